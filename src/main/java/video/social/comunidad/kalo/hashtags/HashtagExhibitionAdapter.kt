/*
 * Shows one HashtagExhibitionData entry as a row with a preview image, a hashtag label and a post
 * count. For some exhibition types it also shows a diamond icon and a reward title. The
 * exhibitionType given at construction picks the variant, and the row text joins the item's data
 * with string resources.
 */
package video.social.comunidad.kalo.hashtags

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.common.recycler.BaseItemModel
import video.social.comunidad.kalo.core.loadImageWithMaxDimens
import video.social.comunidad.kalo.videodetail.CountFormatter

class HashtagExhibitionAdapter(
        data: HashtagExhibitionData,
        private val exhibitionType: Int
): BaseItemModel<HashtagExhibitionAdapter.HashtagExhibitionViewHolder, HashtagExhibitionData>(data, R.layout.adapter_hashtag_exhibition) {

    override fun createViewHolder(itemView: View): HashtagExhibitionViewHolder {
        return HashtagExhibitionViewHolder(itemView)
    }

    override val viewType: Int
        get() = 840

    /**
     * Maximum dimension handed to loadImageWithMaxDimens for the preview.
     */
    private val previewSize = 100

    override fun onBindViewHolder(holder: HashtagExhibitionViewHolder, position: Int) {
        // Any type other than 0 or 2 shows the diamond and a title made of the reward string plus
        // data.title, with the hashtag shown as is. For example, type 1 takes this branch, while
        // types 0 and 2 hide both views and prefix the tag with "#".
        if(exhibitionType != 0 && exhibitionType != 2){
            holder.diamond.visibility = View.VISIBLE;
            holder.title.visibility = View.VISIBLE
            holder.tag.text = data.hashTag
            holder.title.text = holder.itemView.context.getString(R.string.hashtag_reward_text) +  data.title
        }else{
            holder.diamond.visibility = View.GONE;
            holder.tag.text = "#" + data.hashTag
            holder.title.visibility = View.GONE ;
        }
        holder.previewView.loadImageWithMaxDimens(data.image, previewSize)
        // A count of 0 or 1 is printed raw with the singular unit string, while larger counts go
        // through CountFormatter with the plural unit string. For example, 1 uses the singular
        // unit and 2 uses the plural one.
        if(data.totalCount<= 1){
            holder.post.text = data.totalCount.toString() + holder.itemView.context.getString(R.string.unit_hashtag_exhibition)
        }else{
            holder.post.text = CountFormatter.format(data.totalCount) + holder.itemView.context.getString(R.string.units_hashtag_exhibition)
        }
    }

    class HashtagExhibitionViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        val previewView: KaloSimpleDraweeView = itemView.findViewById(R.id.preview) as KaloSimpleDraweeView
        val title: TextView = itemView.findViewById(R.id.title) as TextView
        val post: TextView = itemView.findViewById(R.id.post) as TextView
        val diamond: ImageView = itemView.findViewById(R.id.diamond) as ImageView
        val tag: TextView = itemView.findViewById(R.id.tv_hashtag_title) as TextView
    }
}
