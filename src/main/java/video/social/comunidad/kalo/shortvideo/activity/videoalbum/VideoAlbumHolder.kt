/*
 * A plain view holder with no fields or behaviour of its own.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class VideoAlbumHolder(view: View) : RecyclerView.ViewHolder(view)
