package video.social.comunidad.kalo.videodetail.comment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import video.social.comunidad.kalo.hashtags.ActivityPageActivity
import video.social.comunidad.kalo.hashtags.HashtagExhibitionActivity

/**
 * A #hashtag in a text, of the hashtag's type (VideoHashtagType.type): shown in the colour; a tap
 * opens its page, an event's page for an event's hashtag (type 3), else the hashtag's videos.
 */
class HashtagSpan(val hashTag: String, private val color: Int, val type: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (type == 3) ActivityPageActivity.start(widget.context, hashTag)
        else HashtagExhibitionActivity.start(widget.context, hashTag, type, "caption")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
