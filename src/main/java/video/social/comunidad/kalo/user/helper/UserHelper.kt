package video.social.comunidad.kalo.user.helper

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.common.event.LoginEvent
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * Who is using the app: this install's device id and the signed-in user as the backend last
 * sent it (its login token says the user is signed in), kept in the app's preferences.
 */
class UserHelper(private val preferences: SharedPreferences, private val moshi: Moshi) {

    private val adapter get() = moshi.adapter(KaloUser::class.java)

    fun isLoggedIn(): Boolean = !token().isNullOrEmpty()

    fun token(): String? = getCurrentUser()?.loginToken

    fun userHash(): String? = getCurrentUser()?.userHash

    fun getUserHash(): String? = userHash()

    fun getCurrentUser(): KaloUser? = preferences.getString(KEY_USER, null)?.let { adapter.fromJson(it) }

    fun currentUser(): KaloUser = getCurrentUser() ?: KaloUser()

    fun getUserId(): String? = getCurrentUser()?.userId

    fun userId(): String = getUserId().orEmpty()

    /**
     * True after a sign-in that made the account.
     */
    fun isNewUser(): Boolean = preferences.getBoolean(KEY_NEW_USER, false)

    /**
     * Signs the user in; LoginEvent tells the screens.
     */
    fun saveUser(user: KaloUser, isNewUser: Boolean = true) {
        preferences.edit().putString(KEY_USER, adapter.toJson(user)).putBoolean(KEY_NEW_USER, isNewUser).apply()
        EventBus.getDefault().post(LoginEvent(true))
    }

    /**
     * The signed-in user as the backend now sends it; the login token is kept when the new copy
     * has none.
     */
    fun updateUser(user: KaloUser) {
        val token = user.loginToken ?: token()
        preferences.edit().putString(KEY_USER, adapter.toJson(user.copy(loginToken = token))).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY_USER).remove(KEY_NEW_USER).apply()
        EventBus.getDefault().post(LoginEvent(false))
    }

    /**
     * Made once per install and kept.
     */
    fun deviceId(): String {
        preferences.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    companion object {
        private const val KEY_USER = "KEY_USER"
        private const val KEY_NEW_USER = "KEY_NEW_USER"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
    }
}
