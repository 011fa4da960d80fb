/*
 * Clickable text span that opens the profile for the stored user hash with the follow-feed
 * location, drawn in the given color without an underline.
 */
package video.social.comunidad.kalo.video.feeds

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import timber.log.Timber
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation

class UserNameSpan(private val userHash: String, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        Timber.d("click comment name: $userHash")
        DeepLinkNavigator.openUserProfile(widget.context, userHash, ProfileLocation.follow_feed)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first, so the color and underline
        // settings that follow override it.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
