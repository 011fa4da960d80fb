/*
 * Handles clicks on feed post items by opening the video page for the clicked model's video,
 * tagged with the follow-feed location and using the clicked view's context.
 */
package video.social.comunidad.kalo.video.feeds

import android.view.View

import com.airbnb.epoxy.OnModelClickListener

import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation

/** Opens the video page when a feed post is clicked. */
internal object FeedPostClickListener : OnModelClickListener<FeedPostModel, FeedPostItemView> {
  override fun onClick(
      model: FeedPostModel,
      parentView: FeedPostItemView,
      clickedView: View,
      position: Int
  ) {
    val video = model.video
    // A model without a video ignores the click.
    if (video != null) {
      DeepLinkNavigator.openVideoPage(clickedView.context, video.id, video, VideoLocation.follow_feed)
    }
  }
}
