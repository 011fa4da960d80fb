/*
 * Binds one video to a trending-feed card and forwards card taps to an OnInteractionListener.
 * onBindViewHolder fills the VideoCardHolder's cached views from the Video held in data. It sets a
 * random placeholder and a cover aspect ratio taken from parseResolution, then text and counts,
 * then badges whose visibility depends on follow, like, KOL and shop state. Taps on the whole card
 * go through an RxBinding stream throttled to one per second, and LikeClickConsumer then calls
 * onLikeClick with the position given to the constructor. getItemHeight also serves as the view
 * type that GridAdapter uses to size spans.
 */
package video.social.comunidad.kalo.video.newtrending

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding3.view.clicks
import video.social.comunidad.kalo.R
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import timber.log.Timber
import video.social.comunidad.kalo.common.helper.FriendApi
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.common.view.KaloVideoCoverDraweeView
import video.social.comunidad.kalo.common.adapter.BaseItemModel
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.loadImageAccordingToScreenWidth
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.widget.label.SocialLabelView
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.CountFormatter

class VideoCardItem(video: Video, private val interaction: OnInteractionListener, private val position: Int) :
    BaseItemModel<VideoCardItem.VideoCardHolder, Video>(video, R.layout.item_video_card) {

    /**
     * GridAdapter uses this value as the view type; because 420 is non-zero, this card takes one
     * span rather than the full row.
     */
    override fun getItemHeight(): Int = 420

    override fun onCreateViewHolder(view: View): VideoCardHolder = VideoCardHolder(view)

    /**
     * Reads resource ids from the new_trending_placeholders array and returns one at random, so a
     * card that is bound again may get a different placeholder. Entries that hold no resource fall
     * back to new_trending_placeholder1.
     */
    private fun pickPlaceholder(context: Context): Int {
        val ta = context.resources.obtainTypedArray(R.array.new_trending_placeholders)
        val resIds = IntArray(ta.length()) { ta.getResourceId(it, R.color.new_trending_placeholder1) }
        // The typed array is recycled only after its ids are copied out, because it cannot be read
        // once recycled.
        ta.recycle()
        return resIds[Random.nextInt(resIds.size)]
    }

    // Parses "WIDTHxHEIGHT"; null unless both sides are positive.
    private fun parseResolution(): Pair<Float, Float>? {
        val resolution = data?.resolution ?: return null
        val parts = resolution.split("x")
        val width = parts.getOrNull(0)?.toFloatOrNull() ?: 0f
        val height = parts.getOrNull(1)?.toFloatOrNull() ?: 0f
        return if (width > 0 && height > 0) Pair(width, height) else null
    }

    override fun onBindViewHolder(holder: VideoCardHolder, position: Int) {
        holder.cover.hierarchy.setPlaceholderImage(pickPlaceholder(holder.itemView.context))
        val resolution = parseResolution()
        if (resolution != null) {
            val (width, height) = resolution
            // Portrait covers keep their own ratio, e.g. 720x1280 gives 0.5625; square and
            // landscape covers are shown square.
            holder.cover.aspectRatio = if (width < height) width / height else 1f
        } else {
            // A missing or unparsable resolution gets a fixed 1:2 width-to-height ratio.
            holder.cover.aspectRatio = 0.5f
        }
        holder.cover.bindVideo("main_feed", data, position)
        holder.cover.loadImageAccordingToScreenWidth(
            data.previewLink,
            0.3f,
            holder.cover
        )
        holder.title.setText(data.title)

        holder.avatar.loadImageWithMaxSize(data.profilePhotoUrl, 30)
        // Tapping the avatar opens the author's profile; with no userHash the tap does nothing.
        holder.avatar.setOnClickListener {
            data.userHash?.let {
                DeepLinkNavigator.openUserProfile(holder.avatar.context, it, ProfileLocation.home)
            }
        }

        // Throttled item click forwarded to the listener
        holder.itemView.clicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(LikeClickConsumer(holder.itemView, this), ErrorLogger, EmptyAction)

        // Zero or negative counts leave the label empty.
        if (data.likeCount > 0) {
            holder.likeCount.text = CountFormatter.format(data.likeCount)
        } else {
            holder.likeCount.text = ""
        }

        if (data.userHash != null && FriendApi.getInstance().isFollowing(data.userHash!!)) {
            holder.followStatus.visibility = View.VISIBLE
        } else {
            holder.followStatus.visibility = View.INVISIBLE
        }

        // This check runs after followStatus is set, so the like badge appears only when the
        // follow badge is hidden, and the two are never visible together.
        if (holder.followStatus.visibility == View.INVISIBLE && data.likeInfo != null) {
            holder.likeStatus.visibility = View.VISIBLE
        } else {
            holder.likeStatus.visibility = View.INVISIBLE
        }

        if (data.isKol) {
            // Levels 1 and 3 show different certification drawables; level 2 hides the icon.
            when (data.kolLevel) {
                1 -> {
                    holder.kaloIcon.visibility = View.VISIBLE
                    holder.kaloIcon.setImageResource(R.drawable.ic_certified_kalo_identity)
                }
                2 -> {
                    holder.kaloIcon.visibility = View.GONE
                }
                3 -> {
                    holder.kaloIcon.visibility = View.VISIBLE
                    holder.kaloIcon.setImageResource(R.drawable.ic_kalo_official)
                }
            }
        } else {
            holder.kaloIcon.visibility = View.GONE
        }
        holder.name.text = data.userName ?: ""
        when {
            data.socialSignal.isNullOrEmpty() -> {
                holder.socialView.visibility = View.GONE
            }
            else -> {
                holder.socialView.visibility = View.VISIBLE
                holder.socialView.bind(socialSignal = data.socialSignal)
            }
        }
        // The selected state marks the count as liked, looked up by the video id as a string.
        holder.likeCount.isSelected = LikeVideoIdsHelper.getInstance().isLiked(data.id.toString())
        holder.searchShop.visibility = if (data.isShopVideo == true) View.VISIBLE else View.GONE
        // INVISIBLE keeps the tag's space in the layout, unlike searchShop, which collapses with
        // GONE.
        holder.imageTag.visibility = if (data.postType == 20) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Looks up each child view once per holder, so rebinding a recycled card does not search the
     * view tree again.
     */
    inner class VideoCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: KaloVideoCoverDraweeView = itemView.findViewById(R.id.preview)
        val title: TextView = itemView.findViewById(R.id.title)
        val avatar: SimpleDraweeView = itemView.findViewById(R.id.avatar)
        val likeCount: TextView = itemView.findViewById(R.id.like_count)
        val followStatus: TextView = itemView.findViewById(R.id.follow_status)
        val kaloIcon: ImageView = itemView.findViewById(R.id.iv_kalo)
        val likeStatus: LinearLayout = itemView.findViewById(R.id.like_status)
        val name: TextView = itemView.findViewById(R.id.name)
        val socialView: SocialLabelView = itemView.findViewById(R.id.socialView)
        val searchShop: ConstraintLayout = itemView.findViewById(R.id.searchShop)
        val imageTag: ImageView = itemView.findViewById(R.id.imageTag)
    }

    /**
     * Reports the item's constructor position rather than the holder's current adapter position.
     */
    private class LikeClickConsumer(private val itemView: View, private val item: VideoCardItem) : Consumer<Unit> {
        override fun accept(t: Unit?) {
            item.interaction.onLikeClick(item.position)
        }
    }

    /**
     * Errors from the click stream are only passed to Timber.e.
     */
    private object ErrorLogger : Consumer<Throwable?> {
        override fun accept(t: Throwable?) {
            Timber.e(t)
        }
    }

    /**
     * Completion of the click stream needs no handling, so this action does nothing.
     */
    private object EmptyAction : Action {
        override fun run() {

        }
    }

    /**
     * Receives the position passed to VideoCardItem when its card is tapped.
     */
    interface OnInteractionListener {
        fun onLikeClick(position: Int)
    }
}
