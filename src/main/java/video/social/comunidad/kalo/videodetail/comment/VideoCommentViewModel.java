/*
 * Epoxy model that holds one comment row's data and click handlers and copies them onto a
 * VideoCommentView built in code. Callers configure it through chained setters, and each setter
 * reports a mutation before it stores its value. The controller adds the model through addTo,
 * which records its state for later checks. The first bind writes every prop to the view, while a
 * rebind against an earlier model of the same class writes only the props that differ;
 * handlePostBind then runs the bound listener, rechecks state and calls useProps on the view.
 * equals and hashCode compare data by value but listeners only by whether they are set, and unbind
 * clears the click handlers from the view.
 */
package video.social.comunidad.kalo.videodetail.comment;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import video.social.comunidad.kalo.retrofit.schema.Comment;

/**
 * Implementing GeneratedModel lets the controller call handlePreBind and handlePostBind around
 * each bind of this model.
 */
public class VideoCommentViewModel extends EpoxyModel<VideoCommentView>
        implements GeneratedModel<VideoCommentView> {

  /**
   * Lifecycle and visibility callbacks; equals and hashCode see each of them only as set or unset.
   */
  private OnModelBoundListener<VideoCommentViewModel, VideoCommentView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoCommentViewModel, VideoCommentView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Typed as the plain visibility-changed listener and invoked from onVisibilityChanged(float,
   * ...), while the next field is invoked from onVisibilityStateChanged.
   */
  private OnModelVisibilityChangedListener<VideoCommentViewModel, VideoCommentView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoCommentViewModel, VideoCommentView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Props start as null or false and are copied onto the view's fields or setters in bind.
   */
  private String videoUserHash_String = null;
  private Comment comment_Comment = null;
  private boolean isReply_Boolean = false;
  private boolean showBgAnim_Boolean = false;
  private boolean isPlayingAudio_Boolean = false;
  private boolean isLiked_Boolean = false;
  private boolean showCollectSticker_Boolean = false;
  /**
   * The first five listeners are written to view fields directly; the last three go through view
   * setters.
   */
  private View.OnClickListener onSendComment_OnClickListener = null;
  private View.OnClickListener onClickLikeComment_OnClickListener = null;
  private View.OnClickListener onClickUnLikeComment_OnClickListener = null;
  private View.OnClickListener onDeleteComment_OnClickListener = null;
  private View.OnClickListener onClickAudio_OnClickListener = null;
  private View.OnClickListener onClickStickerCollect_OnClickListener = null;
  private View.OnClickListener onItemClick_OnClickListener = null;
  private View.OnClickListener onClickProfile_OnClickListener = null;

  @Override
  public EpoxyModel<VideoCommentView> id(long id) {
    setId(id);
    return this;
  }

  @Override
  public void bind(VideoCommentView object) {
    // A full bind writes every prop whatever the view held before, so a recycled view keeps
    // nothing from another row.
    super.bind(object);
    object.onClickUnLikeComment = onClickUnLikeComment_OnClickListener;
    object.videoUserHash = videoUserHash_String;
    object.onClickAudio = onClickAudio_OnClickListener;
    object.isPlayingAudio = isPlayingAudio_Boolean;
    object.isLiked = isLiked_Boolean;
    object.setOnItemClick(onItemClick_OnClickListener);
    object.onClickLikeComment = onClickLikeComment_OnClickListener;
    object.setOnClickProfile(onClickProfile_OnClickListener);
    object.setShowCollectSticker(showCollectSticker_Boolean);
    object.showBgAnim = showBgAnim_Boolean;
    object.setOnClickStickerCollect(onClickStickerCollect_OnClickListener);
    object.onDeleteComment = onDeleteComment_OnClickListener;
    object.onSendComment = onSendComment_OnClickListener;
    object.comment = comment_Comment;
    object.isReply = isReply_Boolean;
  }

  @Override
  public void bind(VideoCommentView object, EpoxyModel previousModel) {
    // With no earlier model of this class there is nothing to diff against, so it falls back to
    // the full bind.
    if (!(previousModel instanceof VideoCommentViewModel)) {
      bind(object);
      return;
    }
    VideoCommentViewModel that = (VideoCommentViewModel) previousModel;
    super.bind(object);
    // A listener is rewritten only when one side is null and the other is not; replacing one
    // non-null handler with another leaves the earlier handler on the view, which matches how
    // equals treats listeners.
    if ((onClickUnLikeComment_OnClickListener == null) != (that.onClickUnLikeComment_OnClickListener == null)) {
      object.onClickUnLikeComment = onClickUnLikeComment_OnClickListener;
    }
    // Null-safe check that rewrites when exactly one side is null or both are set and unequal; for
    // example, a previous hash of null and a new non-null hash is written.
    if (videoUserHash_String != null ? !videoUserHash_String.equals(that.videoUserHash_String) : that.videoUserHash_String != null) {
      object.videoUserHash = videoUserHash_String;
    }
    if ((onClickAudio_OnClickListener == null) != (that.onClickAudio_OnClickListener == null)) {
      object.onClickAudio = onClickAudio_OnClickListener;
    }
    // Example: the previous model has isPlayingAudio false and this one has true, so only this
    // field changes; flags that match keep the values written by the earlier bind.
    if (isPlayingAudio_Boolean != that.isPlayingAudio_Boolean) {
      object.isPlayingAudio = isPlayingAudio_Boolean;
    }
    if (isLiked_Boolean != that.isLiked_Boolean) {
      object.isLiked = isLiked_Boolean;
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      object.setOnItemClick(onItemClick_OnClickListener);
    }
    if ((onClickLikeComment_OnClickListener == null) != (that.onClickLikeComment_OnClickListener == null)) {
      object.onClickLikeComment = onClickLikeComment_OnClickListener;
    }
    if ((onClickProfile_OnClickListener == null) != (that.onClickProfile_OnClickListener == null)) {
      object.setOnClickProfile(onClickProfile_OnClickListener);
    }
    if (showCollectSticker_Boolean != that.showCollectSticker_Boolean) {
      object.setShowCollectSticker(showCollectSticker_Boolean);
    }
    if (showBgAnim_Boolean != that.showBgAnim_Boolean) {
      object.showBgAnim = showBgAnim_Boolean;
    }
    if ((onClickStickerCollect_OnClickListener == null) != (that.onClickStickerCollect_OnClickListener == null)) {
      object.setOnClickStickerCollect(onClickStickerCollect_OnClickListener);
    }
    if ((onDeleteComment_OnClickListener == null) != (that.onDeleteComment_OnClickListener == null)) {
      object.onDeleteComment = onDeleteComment_OnClickListener;
    }
    if ((onSendComment_OnClickListener == null) != (that.onSendComment_OnClickListener == null)) {
      object.onSendComment = onSendComment_OnClickListener;
    }
    // Compared with Comment's own equals, so whether an edited comment reaches the view depends on
    // how Comment defines equality.
    if (comment_Comment != null ? !comment_Comment.equals(that.comment_Comment) : that.comment_Comment != null) {
      object.comment = comment_Comment;
    }
    if (isReply_Boolean != that.isReply_Boolean) {
      object.isReply = isReply_Boolean;
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width: in a grid of 3 spans this returns 3, so each comment
    // sits alone in its row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero tells Epoxy to derive the view type from the model class, since there is no layout
    // resource to key on.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Reached only if something asks for a layout resource; buildView below creates the view
    // instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public VideoCommentView buildView(ViewGroup parent) {
    // The view is built from the parent's context with MATCH_PARENT width and WRAP_CONTENT height,
    // so its height follows its content.
    VideoCommentView view = new VideoCommentView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final VideoCommentView object, final int position) {
    // Order matters: the bound listener runs first, then the check confirms the model was not
    // changed during bind, and useProps on the view runs last, after every prop is assigned.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoCommentView object,
      int position) {
    // Runs before bind and fails through Epoxy's validation if a setter was called after addTo
    // recorded the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public VideoCommentViewModel setId(long id) {
    // Calls super.id rather than this.id, which would lead back to the override above.
    super.id(id);
    return this;
  }

  public VideoCommentViewModel setIds(Number... id) {
    // Epoxy folds the numbers into one long id, so the same sequence always yields the same id.
    super.id(id);
    return this;
  }

  public VideoCommentViewModel setVideoUserHash(String videoUserHash) {
    // onMutation comes before the write so Epoxy's validation can reject changes to a model that
    // is already added to a controller.
    onMutation();
    this.videoUserHash_String = videoUserHash;
    return this;
  }

  public Comment getComment() {
    return comment_Comment;
  }

  public VideoCommentViewModel setComment(Comment comment) {
    onMutation();
    this.comment_Comment = comment;
    return this;
  }

  public VideoCommentViewModel setReply(boolean isReply) {
    onMutation();
    this.isReply_Boolean = isReply;
    return this;
  }

  public VideoCommentViewModel setShowBgAnim(boolean showBgAnim) {
    onMutation();
    this.showBgAnim_Boolean = showBgAnim;
    return this;
  }

  public VideoCommentViewModel setPlayingAudio(boolean isPlayingAudio) {
    onMutation();
    this.isPlayingAudio_Boolean = isPlayingAudio;
    return this;
  }

  public boolean isPlayingAudio() {
    return isPlayingAudio_Boolean;
  }

  public VideoCommentViewModel setLiked(boolean isLiked) {
    onMutation();
    this.isLiked_Boolean = isLiked;
    return this;
  }

  public VideoCommentViewModel setShowCollectSticker(boolean showCollectSticker) {
    onMutation();
    this.showCollectSticker_Boolean = showCollectSticker;
    return this;
  }

  public VideoCommentViewModel setOnItemClick(
      View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick_OnClickListener = onItemClick;
    return this;
  }

  public VideoCommentViewModel setOnClickProfile(
      View.OnClickListener onClickProfile) {
    onMutation();
    this.onClickProfile_OnClickListener = onClickProfile;
    return this;
  }

  public VideoCommentViewModel setOnClickLikeComment(
      View.OnClickListener onClickLikeComment) {
    onMutation();
    this.onClickLikeComment_OnClickListener = onClickLikeComment;
    return this;
  }

  public VideoCommentViewModel setOnClickUnLikeComment(
      View.OnClickListener onClickUnLikeComment) {
    onMutation();
    this.onClickUnLikeComment_OnClickListener = onClickUnLikeComment;
    return this;
  }

  public VideoCommentViewModel setOnDeleteComment(
      OnModelClickListener<VideoCommentViewModel, VideoCommentView> onDeleteComment) {
    // The model-aware listener is wrapped in a plain View.OnClickListener that passes this model,
    // the view and the position on click; null clears the handler instead of being wrapped.
    onMutation();
    if (onDeleteComment == null) {
      this.onDeleteComment_OnClickListener = null;
    } else {
      this.onDeleteComment_OnClickListener = new WrappedEpoxyModelClickListener<>(onDeleteComment);
    }
    return this;
  }

  public VideoCommentViewModel setOnClickAudio(
      OnModelClickListener<VideoCommentViewModel, VideoCommentView> onClickAudio) {
    onMutation();
    if (onClickAudio == null) {
      this.onClickAudio_OnClickListener = null;
    } else {
      // Same wrapping as setOnDeleteComment; every call makes a new wrapper, which equals sees
      // only as set.
      this.onClickAudio_OnClickListener = new WrappedEpoxyModelClickListener<>(onClickAudio);
    }
    return this;
  }

  public VideoCommentViewModel setOnClickStickerCollect(
      OnModelClickListener<VideoCommentViewModel, VideoCommentView> onClickStickerCollect) {
    onMutation();
    if (onClickStickerCollect == null) {
      this.onClickStickerCollect_OnClickListener = null;
    } else {
      this.onClickStickerCollect_OnClickListener = new WrappedEpoxyModelClickListener<>(onClickStickerCollect);
    }
    return this;
  }

  /**
   * Stores its argument in the field that onVisibilityStateChanged reads, not the one
   * onVisibilityChanged(float, ...) reads.
   */
  public VideoCommentViewModel onVisibilityChanged(
          OnModelVisibilityStateChangedListener<VideoCommentViewModel, VideoCommentView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
    }
    @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, VideoCommentView view) {
    // The listener, when set, runs before the base class handler; otherwise only the base handler
    // runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
        onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }
  @Override
  public void onVisibilityStateChanged(int visibleHeight, VideoCommentView view) {
    // Same order as above: the listener first, then the base class, which gets the call either
    // way.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
        onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibleHeight);
    }
    super.onVisibilityStateChanged(visibleHeight, view);
  }

  @Override
  public void addTo(EpoxyController holder) {
    // super.addTo registers the model, and addWithDebugValidation then records its state so the
    // pre-bind and post-bind checks can detect later setter calls.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public void unbind(VideoCommentView object) {
    super.unbind(object);
    // The unbound listener runs before the handlers are cleared, so the view still holds them when
    // it is called.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only click handlers are cleared; the comment, hash and flags stay on the view until the next
    // bind overwrites them.
    object.onSendComment = null;
    object.onClickLikeComment = null;
    object.onClickUnLikeComment = null;
    object.onDeleteComment = null;
    object.onClickAudio = null;
    object.setOnClickStickerCollect(null);
    object.setOnItemClick(null);
    object.setOnClickProfile(null);
  }

  @Override
  public String toString() {
    // Listeners appear through their own toString, and the base model's text is appended after the
    // closing brace.
    return "VideoCommentViewModel_{" +
        "videoUserHash_String=" + videoUserHash_String +
        ", comment_Comment=" + comment_Comment +
        ", isReply_Boolean=" + isReply_Boolean +
        ", showBgAnim_Boolean=" + showBgAnim_Boolean +
        ", isPlayingAudio_Boolean=" + isPlayingAudio_Boolean +
        ", isLiked_Boolean=" + isLiked_Boolean +
        ", showCollectSticker_Boolean=" + showCollectSticker_Boolean +
        ", onSendComment_OnClickListener=" + onSendComment_OnClickListener +
        ", onClickLikeComment_OnClickListener=" + onClickLikeComment_OnClickListener +
        ", onClickUnLikeComment_OnClickListener=" + onClickUnLikeComment_OnClickListener +
        ", onDeleteComment_OnClickListener=" + onDeleteComment_OnClickListener +
        ", onClickAudio_OnClickListener=" + onClickAudio_OnClickListener +
        ", onClickStickerCollect_OnClickListener=" + onClickStickerCollect_OnClickListener +
        ", onItemClick_OnClickListener=" + onItemClick_OnClickListener +
        ", onClickProfile_OnClickListener=" + onClickProfile_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoCommentViewModel)) return false;
    // Base model state is compared first, and a mismatch there ends the check.
    if (!super.equals(o)) return false;
    VideoCommentViewModel that = (VideoCommentViewModel) o;
    // Every listener, lifecycle or click, counts only as set or unset, so two rows with different
    // non-null handlers are equal and diffing sees no change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data props are compared by value with null-safe checks, in the same order as the hash below.
    if (videoUserHash_String != null ? !videoUserHash_String.equals(that.videoUserHash_String) : that.videoUserHash_String != null) {
      return false;
    }
    if (comment_Comment != null ? !comment_Comment.equals(that.comment_Comment) : that.comment_Comment != null) {
      return false;
    }
    if (isReply_Boolean != that.isReply_Boolean) {
      return false;
    }
    if (showBgAnim_Boolean != that.showBgAnim_Boolean) {
      return false;
    }
    if (isPlayingAudio_Boolean != that.isPlayingAudio_Boolean) {
      return false;
    }
    if (isLiked_Boolean != that.isLiked_Boolean) {
      return false;
    }
    if (showCollectSticker_Boolean != that.showCollectSticker_Boolean) {
      return false;
    }
    if ((onSendComment_OnClickListener == null) != (that.onSendComment_OnClickListener == null)) {
      return false;
    }
    if ((onClickLikeComment_OnClickListener == null) != (that.onClickLikeComment_OnClickListener == null)) {
      return false;
    }
    if ((onClickUnLikeComment_OnClickListener == null) != (that.onClickUnLikeComment_OnClickListener == null)) {
      return false;
    }
    if ((onDeleteComment_OnClickListener == null) != (that.onDeleteComment_OnClickListener == null)) {
      return false;
    }
    if ((onClickAudio_OnClickListener == null) != (that.onClickAudio_OnClickListener == null)) {
      return false;
    }
    if ((onClickStickerCollect_OnClickListener == null) != (that.onClickStickerCollect_OnClickListener == null)) {
      return false;
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      return false;
    }
    return (onClickProfile_OnClickListener == null) == (that.onClickProfile_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: data hashes by content and each listener adds 1 if set or 0
    // if not, so equal models get equal hashes. Example: starting from the base hash r, a set
    // bound listener gives 31 * r + 1; int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (videoUserHash_String != null ? videoUserHash_String.hashCode() : 0);
    result = 31 * result + (comment_Comment != null ? comment_Comment.hashCode() : 0);
    result = 31 * result + (isReply_Boolean ? 1 : 0);
    result = 31 * result + (showBgAnim_Boolean ? 1 : 0);
    result = 31 * result + (isPlayingAudio_Boolean ? 1 : 0);
    result = 31 * result + (isLiked_Boolean ? 1 : 0);
    result = 31 * result + (showCollectSticker_Boolean ? 1 : 0);
    result = 31 * result + (onSendComment_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickLikeComment_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickUnLikeComment_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onDeleteComment_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickAudio_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickStickerCollect_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onItemClick_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickProfile_OnClickListener != null ? 1 : 0);
    return result;
  }
}
