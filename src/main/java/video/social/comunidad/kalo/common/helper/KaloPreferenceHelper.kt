package video.social.comunidad.kalo.common.helper

import android.content.SharedPreferences

/**
 * Settings kept on the device for the profile: whether the social-signal hint was shown, and the
 * social signals the user saved.
 */
class KaloPreferenceHelper(private val preferences: SharedPreferences) {

    /** A true/false setting under one key, false until set. */
    class BooleanSetting(private val preferences: SharedPreferences, private val key: String) {
        fun get(): Boolean = preferences.getBoolean(key, false)

        fun set(value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    }

    val socialTutorialShown = BooleanSetting(preferences, "social_tutorial_shown")

    /** Whether WhatsApp statuses are kept automatically. */
    fun statusAutoSave() = BooleanSetting(preferences, "status_auto_save")

    val socialProfiles: Set<String>
        get() = preferences.getStringSet("social_profiles", null).orEmpty()
}
