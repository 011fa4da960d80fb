/*
 * Renders one video tile of a profile grid and opens the video page on tap. Callers set the public
 * fields, then call updateViews, which reads them to choose between the view-count and like-count
 * overlays, show the record and post-type badges, and install a click listener; setCover loads the
 * thumbnail separately.
 */
package video.social.comunidad.kalo.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView

import analytics.tracking.TrackEvent
import analytics.tracking.EventTracker
import video.social.comunidad.kalo.common.view.ShadowLayout
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.loadImageWithAspectRatio
import video.social.comunidad.kalo.core.util.AdEventTracker
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.profile_module.R
import video.social.comunidad.kalo.retrofit.schema.Video

class ProfileVideoItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflates the tile's children into this layout; every findViewById below depends on it.
   */
  init {
    inflate(context, R.layout.item_profile_video, this)
  }

  /**
   * None of these fields refresh the UI when assigned; updateViews must be called after setting
   * them.
   */
  @JvmField
  var position: Int = 0
  @JvmField
  var video: Video? = null
  @JvmField
  var likeCount: Int = 0
  @JvmField
  var isLiked: Boolean = false
  @JvmField
  var isMyVideos: Boolean = false
  @JvmField
  var isShowingPosts: Boolean = true
  @JvmField
  var isOwnProfile: Boolean = true

  fun setCover(url: String?) {
    findViewById<SimpleDraweeView>(R.id.preview).apply {
      loadImageWithAspectRatio(
          url,
          0.3f,
          0.75f
      )
    }
  }

  // Own posts show the view count; everything else shows the like count and heart state.
  fun updateViews() {
    // With isMyVideos and isShowingPosts but a null video, neither overlay is touched, so whatever
    // visibility the tile last had stays.
    if (isMyVideos && isShowingPosts) {
      if (video != null) {
        findViewById<LinearLayout>(R.id.views_layout).visibility =
          VISIBLE
        findViewById<ShadowLayout>(R.id.like_container).visibility =
          GONE
        findViewById<TextView>(R.id.views).text =
          AdEventTracker.formatCount(video!!.views)
      }
    } else {
      findViewById<LinearLayout>(R.id.views_layout).visibility =
        GONE
      findViewById<ShadowLayout>(R.id.like_container).visibility =
        VISIBLE
      findViewById<TextView>(R.id.like_count).text =
        AdEventTracker.formatCount(likeCount)
      findViewById<ImageView>(R.id.heart).setImageResource(
          if (isLiked) R.drawable.ic_heart_filled else R.drawable.ic_heart_border
      )
    }

    // The record badge uses INVISIBLE rather than GONE, keeping its space; on the posts tab with a
    // null video it is left unchanged.
    if (isShowingPosts) {
      if (video != null) {
        if (video!!.isRecord == 1) {
          findViewById<ConstraintLayout>(R.id.record_by_kalo).visibility =
            View.VISIBLE
        } else {
          findViewById<ConstraintLayout>(R.id.record_by_kalo).visibility =
            INVISIBLE
        }
      }
    } else {
      findViewById<ConstraintLayout>(R.id.record_by_kalo).visibility =
        INVISIBLE
    }

    // Each call replaces the listener; it reads the fields when tapped, not when installed.
    setOnClickListener {
      // Position 0 is ignored: no event is tracked and nothing opens.
      if (position > 0) {
        val location = if (isMyVideos) VideoLocation.my else VideoLocation.profile

        // One of four events is picked by tab and owner; for example, the liked tab on someone
        // else's profile sends other_profile_click_liked_video.
        if (isShowingPosts) {
          if (isOwnProfile) {
            EventTracker.trackEvent(
                context,
                TrackEvent.own_profile_click_posted_video
            )
          } else {
            EventTracker.trackEvent(
                context,
                TrackEvent.other_profile_click_posted_video
            )
          }
        } else {
          if (isOwnProfile) {
            EventTracker.trackEvent(
                context,
                TrackEvent.own_profile_click_liked_video
            )
          } else {
            EventTracker.trackEvent(
                context,
                TrackEvent.other_profile_click_liked_video
            )
          }
        }

        // Runs after tracking; video may still be null here.
        DeepLinkNavigator.openVideoPage(context, position, video, location)
      }
    }

    // A null video falls to the else branch, hiding the tag.
    if (video?.postType == 20) {
      findViewById<ImageView>(R.id.imageTag).visibility =
        View.VISIBLE
    } else {
      findViewById<ImageView>(R.id.imageTag).visibility =
        View.INVISIBLE
    }
  }
}
