/*
 * Adapts one Video to a grid cell: BaseItemModel is given item_video_list, onCreateViewHolder
 * wraps the inflated view in a Holder that looks up the four child views once, and
 * onBindViewHolder fills them from data on every bind. Two positions are in play: pos, the adapter
 * position, goes only to the cover, while a tap reports the index fixed when the item was built.
 */
package video.social.comunidad.kalo.video.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.adapter.BaseItemModel
import video.social.comunidad.kalo.common.view.KaloVideoCoverDraweeView
import video.social.comunidad.kalo.core.loadImageWithAspectRatio
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.CountFormatter

/**
 * One video of a category's two-column grid: cover, title, creator and likes; a tap reports index,
 * the video's place in the category's list.
 */
class VideoListItem(video: Video, private val listener: OnItemClickListener, private val index: Int) :
        BaseItemModel<VideoListItem.Holder, Video>(video, R.layout.item_video_list) {

    fun interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: KaloVideoCoverDraweeView = view.findViewById(R.id.preview)
        val title: TextView = view.findViewById(R.id.title)
        val name: TextView = view.findViewById(R.id.name)
        val likes: TextView = view.findViewById(R.id.like_count)
    }

    /**
     * A fixed height, the same for every video whatever the shape of its cover.
     */
    override fun getItemHeight(): Int = 420

    override fun onCreateViewHolder(view: View): Holder = Holder(view)

    override fun onBindViewHolder(holder: Holder, pos: Int) {
        holder.cover.bindVideo("explore", data, pos)
        holder.cover.loadImageWithAspectRatio(data.previewLink, 0.5f, 0.75f, holder.cover)
        holder.title.text = data.title
        holder.name.text = data.userName
        holder.likes.text = CountFormatter.format(data.likeCount)
        // A new listener replaces the old one on every bind, so a recycled holder reports the
        // index of the item it now shows, not one it showed before.
        holder.itemView.setOnClickListener { listener.onItemClick(index) }
    }
}
