/*
 * A plain holder for the creative video rows that adds nothing to ViewHolder.
 */
package video.social.comunidad.kalo.creativepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CreativeVideoHolder(view: View) : RecyclerView.ViewHolder(view)
