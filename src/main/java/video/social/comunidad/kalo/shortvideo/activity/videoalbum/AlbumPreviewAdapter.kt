package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.view.View
import com.sw926.bombplayer.e_2
import video.social.comunidad.kalo.core.widget.BaseRecyclerAdapter
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig

class AlbumPreviewAdapter : BaseRecyclerAdapter<ComposerConfig, AlbumPreviewHolder>() {
    /**
     * Stays null until setPlayerManager is called; rows bound before then receive null.
     */
    private var playerManager: e_2? = null
    override val layoutId: Int
        get() = R.layout.item_video_preview

    override fun createHolder(view: View) = AlbumPreviewHolder(view)

    override fun bindItem(holder: AlbumPreviewHolder, config: ComposerConfig?, position: Int) {
        holder.itemView.findViewById<AlbumVideoPreview>(R.id.playerView).bindVideo(playerManager,
            config)
    }


    /**
     * Takes effect only for rows bound after this call, since bindItem reads the field at bind
     * time.
     */
    fun setPlayerManager(playerManager: e_2) {
        this.playerManager = playerManager
    }
}
