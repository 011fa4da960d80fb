/*
 * RecyclerView adapter that shows one image per row. It inflates item_picture for each holder and
 * binds the image URL at that row's position into the holder's image view. The list is replaced
 * wholesale through setData, which then redraws every row.
 */
package video.social.comunidad.kalo.picturedetail.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.retrofit.schema.ImageInfo
import video.social.comunidad.kalo.videodetail_module.R

class PictureAdapter : RecyclerView.Adapter<PictureViewHolder>() {

    private var imageInfos: List<ImageInfo> = emptyList()

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        // getItemCount returns the list size, so binding only happens for an index inside the
        // current list.
        if (imageInfos.isNotEmpty()) {
            holder.imageView.setImageURI(imageInfos[position].imageUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_picture, parent, false)
        return PictureViewHolder(root)
    }

    override fun getItemCount(): Int {
        return imageInfos.size
    }

    /**
     * Keeps the given list reference instead of copying it, then refreshes all rows, because no
     * per-item change set is computed.
     */
    fun setData(infos: List<ImageInfo>) {
        this.imageInfos = infos
        notifyDataSetChanged()
    }
}
