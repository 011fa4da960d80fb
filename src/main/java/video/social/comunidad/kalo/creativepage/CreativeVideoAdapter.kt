/*
 * Feeds a paged RecyclerView list of Video rows beneath a header card that shows one shared item,
 * either a VideoMediaResource or a ComposerConfig. Rows past headerCount() get their own view type
 * and a CreativeVideoHolder, and bindItem fills them with a preview image, an original badge and a
 * click callback. The header card, held in a MediaHolder, is drawn on attach from the item set
 * through setItem. setPlaying pushes a RefreshPayload so that only the card's play icon is
 * redrawn.
 */
package video.social.comunidad.kalo.creativepage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import timber.log.Timber
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.loadImageAccordingToScreenWidth
import video.social.comunidad.kalo.core.widget.adapter.BaseFeedAdapter
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig
import video.social.comunidad.kalo.tutorial.LocaleHelper

internal class CreativeVideoAdapter : BaseFeedAdapter<Video, RecyclerView.ViewHolder>(20, 0) {

    companion object {}

    init {
        // The status text is set once at construction to the localized loading string.
        setStatusText(LocaleHelper.getLocalizedString(R.string.loading))
    }

    override fun isPagingEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_trending_page_item
    }

    /**
     * Every video row reports the same type; the header card row keeps the base's type.
     */
    override fun getItemViewType(i: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can match it directly. For
        // example, with headerCount() of 1, position 0 defers to the base and position 1 returns
        // the creative item layout.
        return if (i < headerCount()) super.getItemViewType(i) else R.layout.layout_creative_video_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type, including the header types, is created by the base adapter.
        if (viewType != R.layout.layout_creative_video_item) return super.onCreateViewHolder(parent, viewType)
        return CreativeVideoHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_creative_video_item,
                parent,
                false
            )
        )
    }

    /**
     * Holders made by this hook are MediaHolder, the only type that onViewAttachedToWindow and the
     * payload bind act on.
     */
    override fun createHolderForView(view: View): RecyclerView.ViewHolder {
        return MediaHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder?, item: Video?, position: Int) {
        Timber.tag("CreativeVideo").d(position.toString()) // 记录日志
        // The view is looked up by id on each bind. A holder without ivCreativeVideo skips the
        // image, and a null item passes a null link.
        val draweeView: SimpleDraweeView? = holder?.itemView?.findViewById(R.id.ivCreativeVideo)
        draweeView?.let {
            it.loadImageAccordingToScreenWidth(
                item?.previewLink,
                0.3f
            )
        }

        // Only an explicit true shows the badge; false or null hides it, so a recycled row never
        // keeps a stale badge.
        if (item?.isOriginal != null && item.isOriginal == true) {
            holder?.itemView?.findViewById<TextView>(R.id.tv_original_identity)?.visibility = View.VISIBLE
        }else{
            holder?.itemView?.findViewById<TextView>(R.id.tv_original_identity)?.visibility = View.GONE
        }
        // The listener captures this bind's item and position, and a null item makes the click do
        // nothing.
        holder?.itemView?.setOnClickListener {
            if (item != null) {
                itemClickListener?.invoke(item, position)
            }
        }
    }

    /**
     * Holds the shared header card content. onViewAttachedToWindow handles VideoMediaResource and
     * ComposerConfig, and gives anything else, including null, only the default background.
     */
    private var item: Any? = null

    fun setItem(item: Any?) {
        this.item = item
        // A full refresh is requested because the item can change the header card's whole look.
        notifyDataSetChanged()
    }

    /**
     * Receives the header's VideoMediaResource when its play button is tapped.
     */
    var mediaClickListener: ((VideoMediaResource) -> Unit)? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Receives a row's Video and the adapter position captured when the row was bound.
     */
    var itemClickListener: ((Video, Int) -> Unit)? = null
        get() = field
        set(value) {
            field = value
        }

    private var playing: Boolean = false

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        // Position 0 with a RefreshPayload asks for a partial bind, so the payload
        // onBindViewHolder below swaps only the play icon instead of reloading the cover and
        // texts.
        notifyItemChanged(0, RefreshPayload())
    }

    /**
     * Background and card content come from the shared item, not the row's Video, and are applied
     * to the header card row on every attach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is MediaHolder) return // only the header card row holds the card's views
        // For the background, resourceType 2 gets shape_sound_card_bg, any other
        // VideoMediaResource gets a fixed color, and a ComposerConfig or null item gets
        // shape_sound_card_bg1.
        val mediaResource = item as? VideoMediaResource
        if (mediaResource?.resourceType == 2) {
            holder.itemView.setBackgroundResource(R.drawable.shape_sound_card_bg)
        } else if (item is VideoMediaResource) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FF270B4C"))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_sound_card_bg1)
        }
        item?.let {
            if (it is VideoMediaResource) {
                // Only resourceType 1 shows the play button, and its icon follows playing; for
                // example, playing true shows ic_pause.
                if (it.resourceType == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.ivPlayButton).visibility =
                        View.VISIBLE
                    if (playing) {
                        holder.itemView.findViewById<ImageView>(R.id.ivPlayButton)
                            .setImageResource(R.drawable.ic_pause)
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.ivPlayButton)
                            .setImageResource(R.drawable.ic_play_white)
                    }
                    // The click hands back the resource captured at attach time, so a later
                    // setItem reaches this listener only after the next attach.
                    holder.itemView.findViewById<ImageView>(R.id.ivPlayButton).setOnClickListener { _ ->
                        mediaClickListener?.invoke(it)
                    }
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.ivPlayButton).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<SimpleDraweeView>(R.id.ivMediaCover).loadImageAccordingToScreenWidth(
                    it.previewLink,
                    0.3f
                )
                holder.itemView.findViewById<TextView>(R.id.tvTitle).text = it.name
                // For resourceType 1 the description line shows the author; any other type shows
                // the description field.
                if (it.resourceType == 1) {
                    holder.itemView.findViewById<TextView>(R.id.tvDescription).text =  it.author
                }else{
                    holder.itemView.findViewById<TextView>(R.id.tvDescription).text =  it.description
                }
                holder.itemView.findViewById<TextView>(R.id.tvUserCount).text =
                    holder.itemView.resources.getString(
                        R.string.videos_result,
                        formatCount(it.userCount)
                    )
            } else if (it is ComposerConfig) {
                // A ComposerConfig leaves the play button's visibility as it was and clears the
                // description.
                holder.itemView.findViewById<SimpleDraweeView>(R.id.ivMediaCover).loadImageAccordingToScreenWidth(
                    it.coverUrl,
                    0.3f
                )
                holder.itemView.findViewById<TextView>(R.id.tvTitle).text = it.name
                holder.itemView.findViewById<TextView>(R.id.tvDescription).text = null
                holder.itemView.findViewById<TextView>(R.id.tvUserCount).text =
                    holder.itemView.resources.getString(
                        R.string.videos_result,
                        formatCount(it.userCount)
                    )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (holder !is MediaHolder) return
        // Only the first RefreshPayload matters: it redraws the icon from the current playing flag
        // and returns, so merged duplicate payloads redraw once. Other payloads are ignored.
        payloads.forEach {
            if (it is RefreshPayload) {
                if (playing) {
                    holder.itemView.findViewById<ImageView>(R.id.ivPlayButton)
                        .setImageResource(R.drawable.ic_pause)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.ivPlayButton)
                        .setImageResource(R.drawable.ic_play_white)
                }
                return
            }
        }
    }

    /**
     * Counts below 1000, including negatives, print as they are. For example, 1500 becomes "1.5 K"
     * and 2340000 becomes "2.3 M". String.format uses the default locale, so the decimal mark may
     * be a comma.
     */
    private fun formatCount(count: Long): String {
        return when {
            count < 1000 -> count.toString()
            count < 1000000 -> "${String.format("%.1f K", count.toDouble() / 1000)}"
            else -> "${String.format("%.1f M", count.toDouble() / 1000000)}"
        }
    }
}
