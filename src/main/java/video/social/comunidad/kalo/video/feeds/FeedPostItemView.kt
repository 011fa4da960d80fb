package video.social.comunidad.kalo.video.feeds

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.R

/**
 * A feed post's picture (item_feed_post), with a dark band over its top when asked for.
 */
class FeedPostItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    val picture: SimpleDraweeView get() = findViewById(R.id.feedPostPicture)

    val topGradient: View get() = findViewById(R.id.feedPostTopGradient)
}
