/*
 * Its fluent setters keep a ratio, an image URL, the video and a click listener, and bind applies
 * them to the SimpleDraweeView each time the view is bound.
 */
package video.social.comunidad.kalo.ui.group

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * One picture of a picture post in a row of its pictures (item_picture): as tall as the row, its
 * width following ratio (width / height).
 */
class GroupPictureModel : EpoxyModel<SimpleDraweeView>() {
    private var ratio = 1f
    private var imageUrl: String? = null
    private var video: Video? = null
    private var clickListener: OnModelClickListener<GroupPictureModel, SimpleDraweeView>? = null

    fun ratio(ratio: Float) = apply { this.ratio = ratio }

    fun imageUrl(imageUrl: String?) = apply { this.imageUrl = imageUrl }

    fun video(video: Video?) = apply { this.video = video }

    fun video(): Video? = video

    fun onClickListener(listener: OnModelClickListener<GroupPictureModel, SimpleDraweeView>) = apply { clickListener = listener }

    override fun getDefaultLayout(): Int = R.layout.item_picture

    override fun bind(view: SimpleDraweeView) {
        // With the width left to wrap content and the height set by the row, the drawee view works
        // out the width from aspectRatio: a 200 px tall row and ratio 1.5 give 300 px.
        view.layoutParams = view.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        view.aspectRatio = ratio
        view.setImageURI(imageUrl)
        // A null listener clears any click listener left from an earlier bind of the recycled
        // view.
        view.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }
}
