package video.social.comunidad.kalo.user.helper

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.util.UUID
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * Who is using the app: this install's device id, and the signed-in user's token and hash,
 * kept in the app's preferences.
 */
class UserHelper(private val preferences: SharedPreferences, private val moshi: Moshi) {

    fun isLoggedIn(): Boolean = !token().isNullOrEmpty()

    fun token(): String? = preferences.getString(KEY_TOKEN, null)

    fun userHash(): String? = preferences.getString(KEY_USER_HASH, null)

    fun getCurrentUser(): KaloUser? =
            preferences.getString(KEY_USER, null)?.let { moshi.adapter(KaloUser::class.java).fromJson(it) }

    fun getUserId(): String? = getCurrentUser()?.userId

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
        private const val KEY_TOKEN = "KEY_USER_TOKEN"
        private const val KEY_USER_HASH = "KEY_USER_HASH"
        private const val KEY_USER = "KEY_USER"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
    }
}
