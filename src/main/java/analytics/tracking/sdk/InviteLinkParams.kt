package analytics.tracking.sdk

/**
 * What an invite link carries: who or what it is for, the campaign it counts for, where it leads
 * in the app, how its preview looks, and extra parameters.
 */
data class InviteLinkParams(
        val identifier: String,
        val channel: String,
        val campaign: String,
        val feature: String,
        val deepLink: String,
        val contentTitle: String,
        val contentImageUrl: String,
        val contentDescription: String,
        val params: Map<String, String>
)
