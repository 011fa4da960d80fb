/*
 * Vertical LinearLayoutManager that refuses vertical scrolling, so a list using it never scrolls
 * itself.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollVerticalLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically() = false
}
