package video.social.comunidad.kalo.video.feeds

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * A feed post in an Epoxy list, shown by a FeedPostItemView; a tap opens the post's page
 * (FeedPostClickListener).
 */
open class FeedPostModel : EpoxyModel<FeedPostItemView>() {

    var video: Video? = null
        private set

    fun video(video: Video?) = apply { this.video = video }

    override fun getDefaultLayout(): Int = R.layout.item_feed_post

    /** Runs on a tap, before the post opens. */
    protected open fun onTap() {}

    override fun bind(view: FeedPostItemView) {
        val open = WrappedEpoxyModelClickListener(FeedPostClickListener)
        view.setOnClickListener {
            onTap()
            open.onClick(it)
        }
    }
}
