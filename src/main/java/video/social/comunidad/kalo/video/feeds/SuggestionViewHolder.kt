/*
 * Holds a feed row's data binding and its suggestion views. The image and the list are looked up
 * when the holder is created, while the container is looked up lazily on the first access of
 * headerLayout.
 */
package video.social.comunidad.kalo.video.feeds

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.BaseFeedVideoBinding

class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imageView: ImageView? = null
    var recyclerView: RecyclerView? = null
    val binding = DataBindingUtil.bind<BaseFeedVideoBinding>(view)
    private val headerLazy =
            lazy { view.findViewById<LinearLayout>(R.id.llSuggestedFollowsContainer) }
    val headerLayout: LinearLayout by headerLazy

    init {
        imageView = view.findViewById(R.id.iv_follow_suggest)
        recyclerView = view.findViewById(R.id.rv_suggest_list)
    }
}
