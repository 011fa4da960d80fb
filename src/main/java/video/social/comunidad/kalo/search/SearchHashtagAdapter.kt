/*
 * Binds one hashtag search result to a list row and reports taps on it. The result given to the
 * base class is read back as `data`, and `createViewHolder` builds the holder whose views
 * `onBindViewHolder` fills. The bind shows the tag with or without a leading '#' and a diamond
 * icon, depending on the tag type. It also loads the cover image and formats the post count. A tap
 * logs a tracking event, then passes the hashtag and tag type to `clickHashTag`.
 */
package video.social.comunidad.kalo.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.recycler.BaseItemModel
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.core.loadImageWithMaxDimens
import video.social.comunidad.kalo.photopicker.views.SearchHashtagResult
import video.social.comunidad.kalo.videodetail.CountFormatter

class SearchHashtagAdapter(
  searchHashTag: SearchHashtagResult,
  private val clickHashTag: (String, Int) -> Unit
) : BaseItemModel<SearchHashtagAdapter.HashtagViewHolder, SearchHashtagResult>(searchHashTag,
    R.layout.item_hashtag) {

  /**
   * Single bound passed to `loadImageWithMaxDimens` when loading the cover.
   */
  private val imageSize = 48

  override fun onBindViewHolder(holder: HashtagViewHolder, position: Int) {
    // Tag types other than 0 and 2 show the diamond and no leading '#'.
    if (data.tagType != 0 && data.tagType != 2) {
      holder.diamondView.visibility = View.VISIBLE
      holder.tagView.text = data.hashtag
    } else {
      holder.diamondView.visibility = View.GONE
      holder.tagView.text = "#" + data.hashtag
    }
    holder.previewView.loadImageWithMaxDimens(data.coverUrl, imageSize)
    // Counts of 1 or less, negatives included, print raw with the singular string, so 1 gives "1"
    // plus `R.string.post`. Larger counts go through `CountFormatter` with the plural string. No
    // separator is inserted, so any space must come from the resource.
    if (data.postCount <= 1) {
      holder.postView.text = "${data.postCount}${holder.itemView.context.getString(R.string.post)}"
    } else {
      holder.postView.text = "${CountFormatter.formatCount(data.postCount)}${holder.itemView.context.getString(R.string.posts)}"
    }
    // The listener is replaced on every bind and reads `data` only when tapped. The tracking event
    // is sent before the callback runs.
    holder.itemView.setOnClickListener {
      EventTracker.trackEvent(holder.itemView.context, TrackEvent.search_result_click,
          mapOf("hash_tag" to data.hashtag))
      clickHashTag(data.hashtag, data.tagType)
    }
  }

  override fun createViewHolder(v: View): HashtagViewHolder {
    return HashtagViewHolder(v)
  }

  /**
   * Every row from this model reports view type 0.
   */
  override val viewType: Int get() {
    return 0
  }

  /**
   * Looks up the four row views once per holder, so binds only set their content.
   */
  class HashtagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val previewView: KaloSimpleDraweeView = view.findViewById(R.id.videoPreview)
    val postView: TextView = view.findViewById(R.id.postCount)
    val diamondView: ImageView = view.findViewById(R.id.iv_tag_type)
    val tagView: TextView = view.findViewById(R.id.tv_tag_type)
  }
}
