/*
 * Grid adapter that builds each cell in code and keeps the checked pictures in selectedImages, in
 * the order they were checked. Pictures are matched by path everywhere. toggle is the only place
 * the rules are applied: first the count limit, then the shape. After a change it renumbers,
 * redraws and reports the new count to the listener. setSelectedImages replaces the whole
 * selection without those checks, for a selection that arrives from elsewhere.
 */
package video.social.comunidad.kalo.photopicker.imgselect.picture

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.bean.PictureMedia
import video.social.comunidad.kalo.tutorial.ToastUtils

/**
 * The picture grid: a tap on a picture opens it, a tap on its corner checks or unchecks it. At
 * most maxCount are checked, numbered in the order checked; a picture whose width/height lies
 * outside [minAspectRatio, maxAspectRatio] (a bound of 0 or less is none) cannot be checked.
 */
class PictureAdapter(
        private val context: Context,
        images: MutableList<PictureMedia>,
        private val maxCount: Int,
        private val minAspectRatio: Float,
        private val maxAspectRatio: Float,
        private val trackMode: String?
) : RecyclerView.Adapter<PictureAdapter.PictureHolder>() {

    interface PictureAdapterListener {
        fun onItemClick(media: PictureMedia, position: Int)

        fun onSelectedCountChanged(count: Int)
    }

    class PictureHolder(view: FrameLayout, val image: ImageView, val check: TextView) : RecyclerView.ViewHolder(view)

    /**
     * Can be replaced only through setImages, which turns null into an empty list.
     */
    var images: MutableList<PictureMedia> = images
        private set

    val selectedImages = ArrayList<PictureMedia>()

    private var listener: PictureAdapterListener? = null

    fun setListener(listener: PictureAdapterListener) {
        this.listener = listener
    }

    fun setImages(list: MutableList<PictureMedia>?) {
        images = list ?: ArrayList()
        notifyDataSetChanged()
    }

    fun setSelectedImages(list: List<PictureMedia>) {
        // Copying first keeps the call working when the argument is selectedImages itself, which
        // clear would otherwise empty before addAll.
        val copy = ArrayList(list)
        selectedImages.clear()
        selectedImages.addAll(copy)
        notifyDataSetChanged()
    }

    private fun indexOfSelected(media: PictureMedia) = selectedImages.indexOfFirst { it.path == media.path }

    /** True when the picture's shape is within the bounds. */
    fun fitsAspectRatio(media: PictureMedia): Boolean {
        // With both bounds off, the file is not read at all.
        if (minAspectRatio <= 0f && maxAspectRatio <= 0f) return true
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(media.path, options)
        // A file that cannot be read, or cannot be decoded as an image, counts as fitting, so it
        // is never refused on shape.
        if (options.outWidth <= 0 || options.outHeight <= 0) return true
        // For example, 3000x4000 gives 0.75. With min 0.75 and max 1.0 that picture fits, while
        // 4000x3000 (1.333) does not.
        val ratio = options.outWidth.toFloat() / options.outHeight
        return (minAspectRatio <= 0f || ratio >= minAspectRatio) && (maxAspectRatio <= 0f || ratio <= maxAspectRatio)
    }

    /** Checks or unchecks the picture at position; false when a rule refused it. */
    fun toggle(position: Int): Boolean {
        val media = images[position]
        val index = indexOfSelected(media)
        if (index >= 0) {
            selectedImages.removeAt(index)
        } else {
            // The count limit is checked before the shape, so a full selection shows the count
            // toast even for a badly shaped picture. Unchecking never meets either rule.
            if (selectedImages.size >= maxCount) {
                ToastUtils.showToast(context, context.getString(R.string.picture_select_max_count, maxCount))
                return false
            }
            if (!fitsAspectRatio(media)) {
                ToastUtils.showToast(context, context.getString(R.string.image_select_limit_aspact_ratio_3_4))
                return false
            }
            selectedImages.add(media)
            // Tracked only when a picture is added, with the new selection size.
            EventTracker.trackEvent(context, TrackEvent.select_photo, mapOf("number" to selectedImages.size, "mode" to trackMode))
        }
        // Runs after either kind of change. Removing the second of three makes the third picture's
        // num 2. A removed picture keeps its old num.
        selectedImages.forEachIndexed { i, it -> it.num = i + 1 }
        notifyDataSetChanged()
        listener?.onSelectedCountChanged(selectedImages.size)
        return true
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureHolder {
        // Cells are square, a quarter of the grid's width. Before the parent is laid out its width
        // is 0, and the height falls back to wrap content.
        val size = parent.width / 4
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val check = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
        }
        val cell = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(check, FrameLayout.LayoutParams(72, 72, Gravity.END or Gravity.TOP))
        }
        return PictureHolder(cell, image, check)
    }

    override fun onBindViewHolder(holder: PictureHolder, position: Int) {
        val media = images[position]
        // inSampleSize 4 decodes a quarter of the width and height, which is one sixteenth of the
        // pixels. The decode happens each time a cell is bound.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(media.path, BitmapFactory.Options().apply { inSampleSize = 4 }))
        val index = indexOfSelected(media)
        // The badge shows the picture's 1-based place in selectedImages, worked out at bind time.
        holder.check.text = if (index >= 0) (index + 1).toString() else ""
        holder.check.contentDescription = media.title
        holder.check.setBackgroundColor(if (index >= 0) context.getColor(R.color.colorAccent) else 0x66000000)
        // The position is read when the click happens, because the holder may since have moved.
        // NO_POSITION (-1) is ignored.
        holder.image.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { listener?.onItemClick(images[it], it) } }
        holder.check.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { toggle(it) } }
    }
}
