/*
 * Shows one Video as a cover cell in a hashtag's video list, with a preview image, an example tip
 * and an image tag. Tapping the cell logs a cover-click event with the hashtag. It then hands the
 * position given at construction to the Interaction callback.
 */
package video.social.comunidad.kalo.hashtags

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.common.recycler.BaseItemModel
import video.social.comunidad.kalo.core.loadImageWithMaxDimens
import video.social.comunidad.kalo.retrofit.schema.Video

class HashtagVideoAdapter(
        video: Video,
        private val interaction: HashtagExhibitionFragment.Interaction,
        private val position: Int,
        private val hashTag: String?
): BaseItemModel<HashtagVideoAdapter.HashtagVideoViewHolder, Video>(video, R.layout.adapter_hashtag_video) {

    override fun createViewHolder(itemView: View): HashtagVideoViewHolder {
        return HashtagVideoViewHolder(itemView)
    }

    override val viewType: Int
        get() = 280

    /**
     * Maximum dimension handed to loadImageWithMaxDimens for the cover.
     */
    private val previewSize = 140

    override fun onBindViewHolder(holder: HashtagVideoViewHolder, position: Int) {
        holder.previewView.loadImageWithMaxDimens(data.previewLink, previewSize)
        val isExample = data.isExample
        // The tag is hidden when the flag is unknown
        if(isExample != null){
            if(isExample){
                holder.tag.visibility = View.VISIBLE
            }else{
                // INVISIBLE keeps the tip's layout space, so cells with and without it line up.
                holder.tag.visibility = View.INVISIBLE
            }
        }else{
            holder.tag.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            EventTracker.trackEvent(holder.itemView.context, TrackEvent.hashtag_click_cover, mapOf("hash_tag" to hashTag))
            // this.position is the constructor field, because the bind-time position parameter has
            // the same name and would otherwise shadow it.
            interaction.onViewVideo(this.position)
        }
        // Only postType 20 shows the image tag. Any other value makes it INVISIBLE, which keeps
        // its space.
        if(data.postType == 20) holder.imageTag.visibility =  View.VISIBLE else holder.imageTag.visibility =  View.INVISIBLE
    }

    class HashtagVideoViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {
        val previewView: KaloSimpleDraweeView = itemView.findViewById(R.id.preview) as KaloSimpleDraweeView
        val tag: TextView = itemView.findViewById(R.id.tip_tv) as TextView
        val imageTag: ImageView = itemView.findViewById(R.id.imageTag) as ImageView
    }
}
