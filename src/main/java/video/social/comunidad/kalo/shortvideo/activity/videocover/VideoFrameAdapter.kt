/*
 * Holds one slot per thumbnail, which stays empty until setFrame stores a bitmap and refreshes
 * just that row. Each row takes an equal share of the list's inner width.
 */
package video.social.comunidad.kalo.shortvideo.activity.videocover

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A strip of count frame thumbnails, each filled in when its frame arrives.
 */
class VideoFrameAdapter(private val count: Int) : RecyclerView.Adapter<VideoFrameAdapter.FrameHolder>() {

    /**
     * All slots start as null; setFrame's index must lie in 0 until count.
     */
    private val frames = arrayOfNulls<Bitmap>(count)

    class FrameHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun frameCount() = count

    fun setFrame(index: Int, frame: Bitmap) {
        frames[index] = frame
        notifyItemChanged(index)
    }

    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameHolder {
        // A 1080 px parent with no padding and a count of 9 gives 120 px per row; a parent not yet
        // measured gives 0, which is raised to 1.
        val width = (parent.width - parent.paddingLeft - parent.paddingRight) / count
        return FrameHolder(ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(width.coerceAtLeast(1), ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    override fun onBindViewHolder(holder: FrameHolder, position: Int) {
        // An empty slot sets a null bitmap, so the row shows blank until its frame arrives.
        holder.image.setImageBitmap(frames[position])
    }
}
