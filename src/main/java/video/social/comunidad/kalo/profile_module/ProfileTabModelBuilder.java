/*
 * Declares the chainable setters for a profile tab row. Each returns the builder so that calls can
 * be strung together.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface ProfileTabModelBuilder {

  /**
   * In ProfileTabItemModel this text becomes the model id, not a layout value.
   */
  ProfileTabModelBuilder setTitle(CharSequence charSequence);

  ProfileTabModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  ProfileTabModelBuilder setCurrentIsPosts(boolean currentIsPosts);

  ProfileTabModelBuilder setShowTabText(Integer showTabText);

  ProfileTabModelBuilder setOnClickMyPosts(View.OnClickListener onClickMyPosts);

  ProfileTabModelBuilder setOnClickMyLikedPosts(View.OnClickListener onClickMyLikedPosts);

  ProfileTabModelBuilder setPostsTitle(String postsTitle);
}
