/*
 * Shows gift items as tappable thumbnails in a recycler list, and tapping one opens the gift
 * dialog for the video this adapter was built with. The base adapter gets the item layout and view
 * holder through the two overrides. bindItem loads each item's image and wires its click to the
 * shared service, together with the video and location given at construction.
 */
package video.social.comunidad.kalo.videodetail.gift

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.core.LoadImageParam
import video.social.comunidad.kalo.core.loadImage
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.core.widget.BaseRecyclerAdapter
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail_module.R

class QuickGiftAdapter(
    private val videoDetailService: SharedService,
    private val video: Video,
    private val from: VideoLocation
) : BaseRecyclerAdapter<GiftItem, QuickGiftViewHolder>() {
    override fun getItemLayoutId(): Int {
        return R.layout.item_quick_gift
    }

    override fun bindItem(holder: QuickGiftViewHolder, item: GiftItem?, position: Int) {
        val ivQuickGift = holder.itemView.findViewById<SimpleDraweeView>(R.id.ivQuickGift)
        ivQuickGift.loadImage(null, LoadImageParam().apply {
            url = item?.imageLink
            // The decoded bitmap is capped at 36 dp, which matches the small thumbnail size.
            maxBitmapSizeDp = 36
        })

        holder.itemView.setOnClickListener {
            // The item is passed through as given, even when it is null, so the dialog decides how
            // to treat a missing gift.
            videoDetailService.showGiftDialog(holder.itemView.context, video, from, item)
        }
    }

    override fun createViewHolder(view: View): QuickGiftViewHolder {
        return QuickGiftViewHolder(view)
    }
}
