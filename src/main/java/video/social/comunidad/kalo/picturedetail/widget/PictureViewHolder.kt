/*
 * Row holder for PictureAdapter that caches the row's image view.
 */
package video.social.comunidad.kalo.picturedetail.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.videodetail_module.R

class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once when the holder is created, then reused on each bind.
     */
    val imageView: SimpleDraweeView = itemView.findViewById(R.id.itemPicture)
}
