/*
 * Shows one Video as a ranked entry in an event's video list. The optional FeaturedEvents decides
 * whether rank decorations appear: status 2 brings a crown and a rank label, and otherwise both
 * stay hidden. The holder is bound with the data, the event and the RecyclerView position, and
 * clicks forward the video and that position to onItemClickListener.
 */
package video.social.comunidad.kalo.hashtags

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.recycler.BaseItemModel
import video.social.comunidad.kalo.core.loadImageWithAspectRatio
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents
import video.social.comunidad.kalo.retrofit.schema.Video

class VideoRankingAdapter(
        video: Video,
        var events: FeaturedEvents?
): BaseItemModel<VideoRankingAdapter.VideoRankingViewHolder, Video>(video, R.layout.adapter_video_ranking) {

    override fun onBindViewHolder(holder: VideoRankingViewHolder, position: Int) {
        holder.bindVideo(data, events, position)
        // The click captures the position from this bind.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(data, position)
        }
    }

    /**
     * Set by the owner. While it is null, clicks do nothing.
     */
    var onItemClickListener: ((Video, Int) -> Unit) ?= null

    override fun createViewHolder(itemView: View): VideoRankingViewHolder {
        return VideoRankingViewHolder(itemView)
    }

    override val viewType: Int
        get() = 280

    class VideoRankingViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        fun bindVideo(video: Video,events:FeaturedEvents?,position:Int) {
            val ivVideoCover = itemView.findViewById<SimpleDraweeView>(R.id.ivVideoCover)
            ivVideoCover.loadImageWithAspectRatio(
                    video.previewLink,
                    0.3F,
                    0.65F)
            // Rank labels are read at position - 1, so position 1 takes the first entry. getOrNull
            // yields null past either end instead of throwing.
            val nos = itemView.resources.getStringArray(R.array.activit_video_ranking)
            if (events?.status==2) {
                // Positions up to 3 show the crown, and the when below picks the image for 1, 2
                // and 3.
                if (position <= 3)
                    itemView.findViewById<ImageView>(R.id.ivCrown).visibility = View.VISIBLE
                else itemView.findViewById<ImageView>(R.id.ivCrown).visibility = View.INVISIBLE
              when(position){
                  1-> itemView.findViewById<ImageView>(R.id.ivCrown).setImageResource(R.drawable.ic_crown_number_1_terra)
                  2-> itemView.findViewById<ImageView>(R.id.ivCrown).setImageResource(R.drawable.ic_crown_number_2_terra)
                  3-> itemView.findViewById<ImageView>(R.id.ivCrown).setImageResource(R.drawable.ic_crown_number_3_terra)
                }

                // For example, position 10 shows the tenth label, while position 11 hides the
                // text.
                if (position <11) {
                    itemView.findViewById<TextView>(R.id.tvNo).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvNo).text = nos.getOrNull(position - 1)
                }else
                {
                    itemView.findViewById<TextView>(R.id.tvNo).visibility = View.INVISIBLE
                }

            } else {
                // With no event, or any status other than 2, both rank decorations are hidden.
                itemView.findViewById<ImageView>(R.id.ivCrown).visibility=View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tvNo).visibility = View.INVISIBLE
            }
            // A null or false isExample removes the label with GONE, so it takes no space.
            itemView.findViewById<TextView>(R.id.tvExampleVideo).visibility =  if(video.isExample == true) View.VISIBLE else View.GONE
            // Only postType 20 shows the image tag. Other values make it INVISIBLE.
            if(video.postType == 20) itemView.findViewById<ImageView>(R.id.imageTag).visibility =  View.VISIBLE else itemView.findViewById<ImageView>(R.id.imageTag).visibility =  View.INVISIBLE
        }

    }
}
