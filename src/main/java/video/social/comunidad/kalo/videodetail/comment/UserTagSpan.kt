package video.social.comunidad.kalo.videodetail.comment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation

/**
 * An @mention of a user in a text: shown bold; a tap opens the user's profile.
 */
class UserTagSpan(val userHash: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        userHash?.let { DeepLinkNavigator.openUserProfile(widget.context, it, ProfileLocation.video_page) }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isFakeBoldText = true
    }
}
