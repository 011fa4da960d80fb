package video.social.comunidad.kalo.invite

import android.content.SharedPreferences

/**
 * The campaign and activity this install came from, sent along when an account is made.
 */
class CampaignInfo(private val preferences: SharedPreferences) {

    fun campaignId(): String? = preferences.getString("KEY_CAMPAIGN_ID", null)

    fun activityId(): String? = preferences.getString("KEY_ACTIVITY_ID", null)

    fun activityInviteCode(): String? = preferences.getString("KEY_ACTIVITY_INVITE_CODE", null)
}
