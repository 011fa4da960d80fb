/*
 * Shows one hashtag string in a banner row. bind prefixes it with "#" and subscribes to the text
 * view's clicks through RxBinding, passing the bare tag to the callback.
 */
package video.social.comunidad.kalo.video.newtrending

import timber.log.Timber

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.x.BaseItemModel
import java.util.concurrent.TimeUnit

class HashtagItem(hashtag: String, private val onClickItem: (tag: String) -> Unit) : BaseItemModel<HashtagItem.HashtagViewHolder, String>(hashtag, R.layout.item_banner_hashtag) {

    class HashtagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hashtagText = view.findViewById<TextView>(R.id.si_hashtag)
    }

    override val itemType: Int
        get() = 0

    override fun createViewHolder(view: View): HashtagViewHolder {
        return HashtagViewHolder(view)
    }

    override fun bind(holder: HashtagViewHolder, position: Int) {
        holder.hashtagText.text = "#" + item
        // Clicks are throttled to one per second
        holder.hashtagText.clicks()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe({
                    // throttleFirst lets the first click of each one-second window through and
                    // drops the rest, so a double tap fires once. The callback gets the tag
                    // without the "#".
                    onClickItem.invoke(item)
                }, {
                    // Errors go to Timber; without an error handler, RxJava would raise
                    // OnErrorNotImplementedException.
                    Timber.e(it)
                }, {})
    }
}
