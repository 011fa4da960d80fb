package video.social.comunidad.kalo.video.feeds

import android.view.View

/**
 * One picture of a picture post in a feed card's row of its pictures, frameWidth by frameHeight;
 * the first carries the dark band over its top.
 */
class FeedViewPagerModel : FeedPostModel() {
    private var imageUrl: String? = null
    private var frameWidth = 0
    private var frameHeight = 0
    private var showTopGradient = false
    private var listener: (() -> Unit)? = null

    fun imageUrl(imageUrl: String?) = apply { this.imageUrl = imageUrl }

    fun frameWidth(width: Int) = apply { frameWidth = width }

    fun frameHeight(height: Int) = apply { frameHeight = height }

    fun showTopGradientView(show: Boolean) = apply { showTopGradient = show }

    /** Told when the picture is tapped. */
    fun listenter(listener: () -> Unit) = apply { this.listener = listener }

    override fun onTap() {
        listener?.invoke()
    }

    override fun bind(view: FeedPostItemView) {
        super.bind(view)
        view.layoutParams = view.layoutParams.apply {
            width = frameWidth
            height = frameHeight
        }
        view.picture.setImageURI(imageUrl)
        view.topGradient.visibility = if (showTopGradient) View.VISIBLE else View.GONE
    }
}
