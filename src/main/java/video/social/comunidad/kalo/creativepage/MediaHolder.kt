/*
 * A plain holder that marks the header card row the adapter decorates.
 */
package video.social.comunidad.kalo.creativepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class MediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
