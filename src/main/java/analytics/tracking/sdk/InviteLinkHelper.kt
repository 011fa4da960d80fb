package analytics.tracking.sdk

import android.content.Context
import android.net.Uri
import io.reactivex.Single
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R

/**
 * Makes invite links on the app's link domain: the link carries the inviter, the campaign
 * fields and the in-app link it opens, so the app attributes the install and routes the user.
 */
object InviteLinkHelper {

    fun getInviteLink(context: Context, params: InviteLinkParams): Single<String> = Single.fromCallable {
        val inviter = KaloApplication.getApp().appComponent.userHelper.userHash()
        Uri.parse(context.getString(R.string.invite_link_base)).buildUpon().apply {
            mapOf("~id" to params.identifier, "~channel" to params.channel, "~campaign" to params.campaign,
                    "~feature" to params.feature, "\$deeplink_path" to params.deepLink,
                    "\$og_title" to params.contentTitle, "\$og_description" to params.contentDescription,
                    "\$og_image_url" to params.contentImageUrl, "inviter" to inviter)
                    .plus(params.params)
                    .forEach { (key, value) -> if (!value.isNullOrEmpty()) appendQueryParameter(key, value) }
        }.build().toString()
    }
}
