/*
 * Binds one page's music resources to rows, each sized to the screen width minus 32 dp. Every row
 * shows the cover and title, plus either a formatted user count or the author, and marks the
 * playing resource and the one in use by comparing ids. All state comes in through the constructor
 * and stays fixed for the adapter's life, so the caller must build a new adapter to show changes.
 * Taps on the select area, cover, title and info text go to the callbacks, the creative-video
 * route or a profile listener.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import timber.log.Timber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.core.loadImageAccordingToScreenWidth
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R

class MusicAdapter(
    private val showUserCount: Boolean,
    private val allowNavigation: Boolean,
    private val musicList: List<VideoMediaResource>?,
    private val onPauseClick: ((VideoMediaResource) -> Unit)?,
    private val onSelectClick: ((VideoMediaResource) -> Unit)?,
    private val inUseResource: VideoMediaResource?,
    private val playingResource: VideoMediaResource?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return musicList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = musicList?.get(position)
        if(item != null) {
            if(holder is MusicViewHolder) {
                val itemLp = holder.itemView.layoutParams
                // 32 dp converted to pixels is subtracted; for example, 1080 px wide at density
                // 3.0 gives 1080 - 96 = 984 px.
                itemLp.width = (holder.itemView.resources.displayMetrics.widthPixels - 32 * holder.itemView.resources.displayMetrics.density).toInt()
                holder.itemView.layoutParams = itemLp
                Timber.tag("RecyHeight").d("${itemLp.height} , ${itemLp.width}")

                holder.coverImage?.loadImageAccordingToScreenWidth(item.previewLink, widthRatio = 0.2f)
                // The count replaces the author only above 100. At 100 or below, or when counts
                // are hidden, the author is shown and tapping it opens the profile.
                if(showUserCount && item.userCount > 100) {
                    holder.infoText?.setText(holder.itemView.resources.getString(R.string.creative_page_videos_count, formatCount(item.userCount)))
                    // Cleared so a recycled view does not keep a profile listener from an earlier
                    // author row.
                    holder.infoText?.setOnClickListener(null)
                } else {
                    holder.infoText?.text = item.author
                    holder.infoText?.setOnClickListener(UserProfileClickListener(item))
                }

                holder.titleText?.text = item.name
                holder.titleText?.setOnClickListener {
                    // The tap listener is always set, but it routes to the creative-video page
                    // only when allowNavigation is true; otherwise the tap does nothing.
                    if(allowNavigation) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/app/creative_video")
                            .withInt("creative_page_detail_id", item.id)
                            .withString("creative_page_type", "original")
                            .navigation()
                    }
                }

                holder.selectLayout?.setOnClickListener {
                    onPauseClick?.invoke(item)
                }
                holder.coverImage?.setOnClickListener {
                    onSelectClick?.invoke(item)
                }

                // Matched by id rather than by reference, so a different instance with the same id
                // also counts.
                if(playingResource != null && playingResource.id == item.id) {
                    holder.pauseIcon?.setImageResource(R.drawable.ic_audio_pause)
                } else {
                    holder.pauseIcon?.setImageResource(R.drawable.ic_audio_play)
                }

                if(inUseResource != null && inUseResource.id == item.id) {
                    holder.statusText?.setText(R.string.music_in_use)
                } else {
                    holder.statusText?.setText(R.string.use_music)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_music, parent, false)
        return MusicViewHolder(view)
    }

    /**
     * Counts below 1000 are shown as they are; larger ones get one decimal with K or M, so 1500
     * gives "1.5 K" and 2345678 gives "2.3 M".
     */
    private fun formatCount(count: Long): String {
        return when {
            count < 1000 -> count.toString()
            count < 1000000 -> "%.1f K".format(count / 1000.0)
            else -> "%.1f M".format(count / 1000000.0)
        }
    }

    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: SimpleDraweeView? = itemView.findViewById(R.id.ivMusicCover)
        val infoText: TextView? = itemView.findViewById(R.id.tvMusicInfo)
        val titleText: TextView? = itemView.findViewById(R.id.tvMusicTitle)
        val statusText: TextView? = itemView.findViewById(R.id.tvSelectStatus)
        val selectLayout: FrameLayout? = itemView.findViewById(R.id.layoutSelectStatus)
        val pauseIcon: ImageView? = itemView.findViewById(R.id.ivPause)
    }
}
