/*
 * Binds VideoMediaResource items into music rows showing a cover, a title, the author or a usage
 * count, a play/pause icon and a use-status label. Title and author taps navigate through the
 * click listener classes. Cover and status taps go out to the playClickListener and
 * itemClickListener callbacks. Setting selectedPosition or inUseMusic rebinds every row, so the
 * icon and label follow them.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_select_music.view.*
import video.social.comunidad.kalo.core.loadImageAccordingToScreenWidth
import video.social.comunidad.kalo.core.widget.adapter.BaseFeedAdapter
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R

class SelectMusicAdapter : BaseFeedAdapter<VideoMediaResource, MusicViewHolder>(20, 0) {
    var showUserCount = false
    var itemClickListener: ((VideoMediaResource) -> Unit)? = null
    var playClickListener: ((VideoMediaResource, Int) -> Unit)? = null

    /**
     * Index of the row whose icon shows pause; null shows play on every row. Changing it redraws
     * all rows.
     */
    var selectedPosition: Int? = null
      set(value) {
        field = value
        notifyDataSetChanged()
      }

    /**
     * Rows whose id equals this resource's id show the in-use label instead of the use label.
     */
    var inUseMusic: VideoMediaResource? = null
      set(value) {
        field = value
        notifyDataSetChanged()
      }



    /**
     * Abbreviates to one decimal: 999 gives "999", 1500 gives "1.5 K" and 2500000 gives "2.5 M";
     * String.format uses the default locale, so the decimal mark can differ.
     */
    private fun formatCount(countNumber: Long): String {
        return when {
            countNumber < 1000 -> countNumber.toString()
            countNumber < 1000000 -> String.format("%.1f K", countNumber / 1000.0)
            else -> String.format("%.1f M", countNumber / 1000000.0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return MusicViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_select_music,
                        parent,
                        false
                                                           )
                              )
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_select_music

    // The list has no group header (headerTypes 0), and onCreateViewHolder above makes the rows.
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolder(parent, viewType)

    override fun createGroupHeaderHolder(view: View) = MusicViewHolder(view)

    override fun getHeaderLayoutRes() = R.layout.item_select_music

    override fun bindVideoItem(holder: RecyclerView.ViewHolder, item: VideoMediaResource?, position: Int) {
        // Null items and holders other than MusicViewHolder are left unbound.
        if (item == null || holder !is MusicViewHolder) return
        holder.itemView.ivMusicCover.loadImageAccordingToScreenWidth(item.previewLink, 0.2f)

        // The count replaces the author only when showUserCount is on and there are more than 100
        // uses; the listener is cleared because recycled rows keep the last one set.
        if (showUserCount && item.userCount > 100) {
            holder.itemView.tvMusicInfo.text =
                    holder.itemView.resources.getString(R.string.creative_page_videos_count, formatCount(item.userCount))
            holder.itemView.tvMusicInfo.setOnClickListener(null)
        } else {
            holder.itemView.tvMusicInfo.text = item.author
            holder.itemView.tvMusicInfo.setOnClickListener(UserProfileClickListener(item))
        }
        holder.itemView.tvMusicTitle.text = item.name
        holder.itemView.tvMusicTitle.setOnClickListener(CreativePageClickListener(item))
        holder.itemView.layoutSelectStatus.setOnClickListener {
            itemClickListener?.invoke(item)
        }
        holder.itemView.ivMusicCover.setOnClickListener {
            // position is the one captured at bind time, not read again on tap.
            playClickListener?.invoke(item, position)
        }
        if (selectedPosition == null || position != selectedPosition) {
            holder.itemView.ivPause.setImageResource(R.drawable.ic_audio_play)
        } else {
            holder.itemView.ivPause.setImageResource(R.drawable.ic_audio_pause)
        }
        // Returning early keeps the in-use label; every other row gets the use label, so recycled
        // rows never keep a stale one.
        inUseMusic?.let {
            if (!(it.id != item.id)) {
                holder.itemView.tvSelectStatus.setText(R.string.music_in_use)
                return
            }
        }
        holder.itemView.tvSelectStatus.setText(R.string.use_music)
    }

}
