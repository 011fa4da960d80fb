/*
 * Holds the display state for one video item on a profile and pushes it onto a
 * ProfileVideoItemView that it creates in code rather than from a layout resource. Callers set
 * attributes through chainable setters, each of which calls onMutation first, and addTo then
 * registers the model with an Epoxy controller. On binding, either every attribute is copied to
 * the view or, given the previous model, only those that differ. handlePostBind then notifies any
 * bound listener, checks the model is unchanged and calls view.updateViews. equals and hashCode
 * cover the same attributes, so Epoxy's diffing sees every change.
 */
package video.social.comunidad.kalo.profile;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import video.social.comunidad.kalo.retrofit.schema.Video;

/**
 * Epoxy model that builds a {@link ProfileVideoItemView} in code and binds its attributes to it.
 */
public class ProfileVideoItemViewModel extends EpoxyModel<ProfileVideoItemView>
    implements GeneratedModel<ProfileVideoItemView>, ProfileVideoItemViewModelBuilder {
  /**
   * Optional callbacks; equals and hashCode look only at whether each is set, so replacing one
   * non-null listener with another does not count as a change.
   */
  private OnModelBoundListener<ProfileVideoItemViewModel, ProfileVideoItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProfileVideoItemViewModel, ProfileVideoItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProfileVideoItemViewModel, ProfileVideoItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProfileVideoItemViewModel, ProfileVideoItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Several attributes land on differently named view fields in bind: isOpenInHomeTab goes to
   * isMyVideos, isPostTab to isShowingPosts, isMyProfile to isOwnProfile and videoId to position.
   */
  private boolean isOpenInHomeTab = false;

  private int videoId = 0;

  /**
   * Compared with equals in both equals and the partial bind, so a Video equal to the previous one
   * is not reassigned to the view.
   */
  private Video video = null;

  private int likeCount = 0;

  private boolean isLiked = false;

  private boolean isPostTab = false;

  private boolean isMyProfile = false;

  /**
   * Reaches the view through setCover rather than a field write; null is allowed and compared
   * null-safely.
   */
  private String cover = null;

  /**
   * Builder-interface methods like this one delegate to the matching setter, so the onMutation
   * check runs whichever entry point a caller uses.
   */
  @Override
  public ProfileVideoItemViewModelBuilder isLiked(boolean isLiked) {
    setIsLiked(isLiked);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public void bind(ProfileVideoItemView view) {
    super.bind(view);
    view.isMyVideos = isOpenInHomeTab;
    view.isShowingPosts = isPostTab;
    view.isOwnProfile = isMyProfile;
    view.setCover(cover);
    view.isLiked = isLiked;
    view.position = videoId;
    view.likeCount = likeCount;
    view.video = video;
  }

  @Override
  public void bind(ProfileVideoItemView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof ProfileVideoItemViewModel)) {
      bind(view);
      return;
    }
    ProfileVideoItemViewModel that = (ProfileVideoItemViewModel) previousModel;
    super.bind(view);
    if (isOpenInHomeTab != that.isOpenInHomeTab) {
      view.isMyVideos = isOpenInHomeTab;
    }
    if (isPostTab != that.isPostTab) {
      view.isShowingPosts = isPostTab;
    }
    if (isMyProfile != that.isMyProfile) {
      view.isOwnProfile = isMyProfile;
    }
    // Two nulls count as equal; setCover runs when exactly one side is null or the strings differ.
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      view.setCover(cover);
    }
    if (isLiked != that.isLiked) {
      view.isLiked = isLiked;
    }
    if (videoId != that.videoId) {
      view.position = videoId;
    }
    if (likeCount != that.likeCount) {
      view.likeCount = likeCount;
    }
    if (video != null ? !video.equals(that.video) : that.video != null) {
      view.video = video;
    }
  }

  @Override public ProfileVideoItemView buildView(ViewGroup parent) {
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills its parent's width and sizes
    // its height to its content.
    ProfileVideoItemView v = new ProfileVideoItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  public ProfileVideoItemViewModel setCover(String cover) {
    // onMutation runs before the assignment so Epoxy can reject a change to a model that is
    // already added to a controller.
    onMutation();
    this.cover = cover;
    return this;
  }

  @Override
  public void handlePostBind(ProfileVideoItemView view, int position) {
    OnModelBoundListener<ProfileVideoItemViewModel, ProfileVideoItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.updateViews();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileVideoItemView view, int position) {
    // Fails if any hashed attribute changed between addTo and this bind, because the diff already
    // computed would no longer match the data being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ProfileVideoItemViewModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Combines several numbers into one model id through Epoxy's multi-value id overload.
   */
  public ProfileVideoItemViewModel setIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public ProfileVideoItemViewModel setIsMyProfile(boolean isMyProfile) {
    onMutation();
    this.isMyProfile = isMyProfile;
    return this;
  }

  public ProfileVideoItemViewModel setIsLiked(boolean isLiked) {
    onMutation();
    this.isLiked = isLiked;
    return this;
  }

  public ProfileVideoItemViewModel setIsOpenInHomeTab(boolean isOpenInHomeTab) {
    onMutation();
    this.isOpenInHomeTab = isOpenInHomeTab;
    return this;
  }

  @Override
  public ProfileVideoItemViewModelBuilder ids(Number... ids) {
    setIds(ids);
    return this;
  }

  public ProfileVideoItemViewModel setIsPostTab(boolean isPostTab) {
    onMutation();
    this.isPostTab = isPostTab;
    return this;
  }

  public ProfileVideoItemViewModel setLikeCount(int likeCount) {
    onMutation();
    this.likeCount = likeCount;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileVideoItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileVideoItemViewModel that = (ProfileVideoItemViewModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isOpenInHomeTab != that.isOpenInHomeTab) {
      return false;
    }
    if (videoId != that.videoId) {
      return false;
    }
    if (video != null ? !video.equals(that.video) : that.video != null) {
      return false;
    }
    if (likeCount != that.likeCount) {
      return false;
    }
    if (isLiked != that.isLiked) {
      return false;
    }
    if (isPostTab != that.isPostTab) {
      return false;
    }
    if (isMyProfile != that.isMyProfile) {
      return false;
    }
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      return false;
    }
    return true;
  }

  @Override
  public ProfileVideoItemViewModelBuilder video(Video video) {
    setVideo(video);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ProfileVideoItemView view) {
    OnModelVisibilityChangedListener<ProfileVideoItemViewModel, ProfileVideoItemView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileVideoItemView view) {
    OnModelVisibilityStateChangedListener<ProfileVideoItemViewModel, ProfileVideoItemView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void unbind(ProfileVideoItemView view) {
    super.unbind(view);
    OnModelUnboundListener<ProfileVideoItemViewModel, ProfileVideoItemView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
  }

  @Override
  public int hashCode() {
    // A 31-multiplier hash over the same fields as equals: booleans and listener presence add 1 or
    // 0, while ints add their own value, so a likeCount of 6 makes the step 31 * result + 6.
    // Overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isOpenInHomeTab ? 1 : 0);
    result = 31 * result + videoId;
    result = 31 * result + (video != null ? video.hashCode() : 0);
    result = 31 * result + likeCount;
    result = 31 * result + (isLiked ? 1 : 0);
    result = 31 * result + (isPostTab ? 1 : 0);
    result = 31 * result + (isMyProfile ? 1 : 0);
    result = 31 * result + (cover != null ? cover.hashCode() : 0);
    return result;
  }

  @Override
  public ProfileVideoItemViewModelBuilder videoId(int videoId) {
    setVideoId(videoId);
    return this;
  }

  public ProfileVideoItemViewModel setVideo(Video video) {
    onMutation();
    this.video = video;
    return this;
  }

  @Override
  public ProfileVideoItemViewModelBuilder likeCount(int likeCount) {
    setLikeCount(likeCount);
    return this;
  }

  public ProfileVideoItemViewModel setVideoId(int videoId) {
    onMutation();
    this.videoId = videoId;
    return this;
  }

  @Override
  public ProfileVideoItemViewModelBuilder cover(String cover) {
    setCover(cover);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Lists each attribute with a type suffix ahead of the superclass text, for debug output.
    return "ProfileVideoItemViewModel_{"
        + "isOpenInHomeTab_Boolean=" + isOpenInHomeTab
        + ", videoId_Int=" + videoId
        + ", video_Video=" + video
        + ", likeCount_Int=" + likeCount
        + ", isLiked_Boolean=" + isLiked
        + ", isPostTab_Boolean=" + isPostTab
        + ", isMyProfile_Boolean=" + isMyProfile
        + ", cover_String=" + cover
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProfileVideoItemViewModelBuilder isOpenInHomeTab(boolean isOpenInHomeTab) {
    setIsOpenInHomeTab(isOpenInHomeTab);
    return this;
  }

  @Override
  public ProfileVideoItemViewModelBuilder isPostTab(boolean isPostTab) {
    setIsPostTab(isPostTab);
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
