/*
 * Binds each ComposerConfig in the list to the AlbumVideoPreview inside an item_video_preview
 * layout, and hands every preview the same PlayerBackend. Call setPlayerManager before items are
 * bound, because bindItem reads the field at bind time and passes null until it is set.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.view.View
import com.sw926.bombplayer.PlayerBackend
import video.social.comunidad.kalo.core.widget.BaseRecyclerAdapter
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig

class AlbumPreviewAdapter : BaseRecyclerAdapter<ComposerConfig, AlbumPreviewHolder>() {
    private var playerManager: PlayerBackend? = null
    override fun getItemLayoutId() =
        R.layout.item_video_preview

    override fun createViewHolder(view: View) = AlbumPreviewHolder(view)

    override fun bindItem(holder: AlbumPreviewHolder, config: ComposerConfig?, position: Int) {
        // The view is looked up by id on every bind, and config may be null when it reaches
        // bindVideo.
        holder.itemView.findViewById<AlbumVideoPreview>(R.id.playerView).bindVideo(playerManager,
            config)
    }


    fun setPlayerManager(playerManager: PlayerBackend) {
        this.playerManager = playerManager
    }
}
