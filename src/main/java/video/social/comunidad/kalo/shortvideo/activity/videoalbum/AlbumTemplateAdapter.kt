/*
 * Lists template icons, loading each ComposerConfig's iconUrl with a max size of 48, and uses
 * VideoAlbumHolder for the rows.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.view.View
import kotlinx.android.synthetic.main.item_album_template_icon.view.*
import video.social.comunidad.kalo.core.loadImageWithMaxSize
import video.social.comunidad.kalo.core.widget.BaseRecyclerAdapter
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig

internal class AlbumTemplateAdapter : BaseRecyclerAdapter<ComposerConfig, VideoAlbumHolder>() {
  var clickListener: ((ComposerConfig?, Int) -> Unit)? = null
  override fun getItemLayoutId() = R.layout.item_album_template_icon
  override fun createViewHolder(view: View) = VideoAlbumHolder(view)
  override fun bindItem(holder: VideoAlbumHolder, item: ComposerConfig?, position: Int) {
    holder.itemView.ivAlbumTemplateIcon.loadImageWithMaxSize(item?.iconUrl, 48)
    // A tap passes clickListener the item, which may be null, along with the position captured
    // when the row was bound; with no listener set, the tap is ignored.
    holder.itemView.setOnClickListener {
      clickListener?.invoke(item, position)
    }
  }
}
