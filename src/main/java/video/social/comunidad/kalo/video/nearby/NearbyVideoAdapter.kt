/*
 * Binds one nearby Video into a card showing the cover preview, title, distance, uploader avatar
 * and name, a social label, a shop marker and a tag icon. Tapping the card reports the
 * constructor's position through ItemInteraction. Tapping the avatar opens the uploader's profile.
 */
package video.social.comunidad.kalo.video.nearby

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.common.view.KaloVideoCoverDraweeView
import video.social.comunidad.kalo.common.adapter.BaseItemModel
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.loadImageWithAspectRatio
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.widget.label.SocialLabelView
import video.social.comunidad.kalo.retrofit.schema.Video

class NearbyVideoAdapter(
    video: Video,
    private val interaction: ItemInteraction,
    private val position: Int
) : BaseItemModel<NearbyVideoAdapter.VideoHolder, Video>(
    video,
    R.layout.item_nearby_video
) {

    /**
     * Passed as the maximum size to loadImageWithMaxSize for the avatar.
     */
    private val avatarSize: Int = 30

    override fun getItemHeight(): Int = 420

    override fun onCreateViewHolder(view: View): VideoHolder {
        return VideoHolder(view)
    }

    /**
     * The preview binding uses the pos argument, but the card click reports the position given at
     * construction, so the two can differ if items shift.
     */
    override fun onBindViewHolder(holder: VideoHolder, pos: Int) {
        holder.preview.bindVideo("nearby", data, pos)
        holder.preview.loadImageWithAspectRatio(
            data.previewLink,
            0.3f,
            0.65f,
            holder.preview
        )
        holder.title.text = data.title

        holder.itemView.setOnClickListener {
            interaction.onPositionClick(position)
        }
        holder.distance.text = data.distance
        holder.avatar.loadImageWithMaxSize(
            data.profilePhotoUrl,
            avatarSize
        )
        holder.avatar.setOnClickListener {
            // If userHash is null, the avatar click does nothing.
            data.userHash?.let {
                DeepLinkNavigator.openUserProfile(
                    holder.avatar.context,
                    it,
                    ProfileLocation.home
                )
            }
        }

        holder.name.text = data.userName

        // The label is hidden for both null and empty signals and bound only when there is
        // content.
        if (data.socialSignal.isNullOrEmpty()) {
            holder.socialView.visibility = View.GONE
        } else {
            holder.socialView.visibility = View.VISIBLE
            holder.socialView.bind(
                socialSignal = data.socialSignal
            )
        }
        // isShopVideo is a nullable Boolean; null counts the same as false and hides the shop
        // marker.
        holder.searchShop.visibility =
            if (data.isShopVideo == true) View.VISIBLE else View.GONE
        // Unlike the social label and shop marker, which use GONE, the tag uses INVISIBLE, so it
        // keeps its layout space when hidden.
        holder.imageTag.visibility =
            if (data.postType == 20) {
                View.VISIBLE
            } else View.INVISIBLE
    }

    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val preview: KaloVideoCoverDraweeView = itemView.findViewById(R.id.preview)
        val title: TextView = itemView.findViewById(R.id.title)
        val distance: TextView = itemView.findViewById(R.id.distance)
        val avatar: KaloSimpleDraweeView = itemView.findViewById(R.id.avatar)
        val name: TextView = itemView.findViewById(R.id.name)
        val socialView: SocialLabelView = itemView.findViewById(R.id.socialView)
        val searchShop: ConstraintLayout = itemView.findViewById(R.id.searchShop)
        val imageTag: ImageView = itemView.findViewById(R.id.imageTag)
    }

    /**
     * Implemented by the owner to react to card taps by item position.
     */
    interface ItemInteraction {
        fun onPositionClick(position: Int)
    }

    companion object
}
