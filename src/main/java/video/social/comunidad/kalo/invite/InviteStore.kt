package video.social.comunidad.kalo.invite

import android.content.SharedPreferences

/**
 * The invite code this install came with (from an invite link), offered to a new user.
 */
class InviteStore(private val preferences: SharedPreferences) {

    fun inviteCode(): String? = preferences.getString(KEY_INVITE_CODE, null)

    private companion object {
        const val KEY_INVITE_CODE = "KEY_INVITE_CODE"
    }
}
