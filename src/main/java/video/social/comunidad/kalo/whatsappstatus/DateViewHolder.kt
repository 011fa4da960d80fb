/*
 * Holds an inflated date header row; StatusAdapter binds its text.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DateViewHolder(view: View) : RecyclerView.ViewHolder(view)
