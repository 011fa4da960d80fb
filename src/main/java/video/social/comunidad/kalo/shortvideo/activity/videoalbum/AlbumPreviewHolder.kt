/*
 * Holder for a preview item, whose releasePlayer finds the item's AlbumVideoPreview by id and
 * calls restartPlayback on it.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.shortvideo.R

class AlbumPreviewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun releasePlayer() {
        itemView.findViewById<AlbumVideoPreview>(R.id.playerView).restartPlayback()
    }
}
