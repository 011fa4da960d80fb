/*
 * Describes one full-width VideoDetailView row as an Epoxy model, holding a Video, its
 * VideoLocation, an optional distance label, many display and tutorial flags, and the callbacks
 * the view forwards. Chained setters store values and call onMutation first, and addTo rejects a
 * model that lacks a video or a location. When the row is shown, buildView creates the view and
 * bind copies every value into it. The two-argument bind instead pushes only what differs from the
 * previously bound model, and handlePostBind ends with afterPropsSet. unbind detaches every
 * callback, and equals and hashCode, which Epoxy's diffing relies on, compare listeners only on
 * whether each is present.
 */
package video.social.comunidad.kalo.videodetail;

import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import video.social.comunidad.kalo.core.service.VideoLocation;
import video.social.comunidad.kalo.retrofit.schema.Video;

public class VideoDetailViewModel extends EpoxyModel<VideoDetailView>
    implements GeneratedModel<VideoDetailView> {

  // Bit 2 marks the video location as set, bit 4 the video; both are required.
  private final BitSet setAttributes = new BitSet(30);

  /**
   * These four lifecycle listeners are called from handlePostBind, unbind and the two visibility
   * callbacks. equals and hashCode count only whether each one is present.
   */
  private OnModelBoundListener<VideoDetailViewModel, VideoDetailView> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoDetailViewModel, VideoDetailView> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoDetailViewModel, VideoDetailView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoDetailViewModel, VideoDetailView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * All flags start false and take part in equals, hashCode and both bind paths, so a model that
   * never sets a flag still turns it off on a reused view.
   */
  private boolean isMyVideo_Boolean = false;
  private boolean isFollowedByMe_Boolean = false;
  private VideoLocation videoLocation_VideoLocation;
  private Video video_Video;
  /**
   * Optional, with null as the default. Every comparison of it is null-safe, and bind passes null
   * straight through to setDistance on the view.
   */
  private String distance_String = null;
  private boolean showSendAudioCommentTutorial_Boolean = false;
  private boolean isFollowByFriend_Boolean = false;
  private boolean isLikedVideo_Boolean = false;
  private boolean showKaloBag_Boolean = false;
  private boolean isSendingAudioComment_Boolean = false;
  private boolean showScrollUpTutorial_Boolean = false;
  private boolean showLeftScrollTutorial_Boolean = false;
  private boolean showDoubleTapTutorial_Boolean = false;
  private boolean showGiftTextTutorial_Boolean = false;
  private boolean showKaloBagTutorial_Boolean = false;
  private boolean showStartCoinCountDownTutorial_Boolean = false;
  private boolean showCanGetTokenTutorial_Boolean = false;
  private boolean showCoin_Boolean = false;
  private boolean isPlaying_Boolean = false;
  /**
   * These Kotlin function callbacks are assigned directly to fields on the view rather than
   * through setters, and unbind sets them back to null.
   */
  private Function0<Unit> onVideoEndListener = null;
  private Function2<? super Integer, ? super String, Unit> onSendAudioCommentListener = null;
  private Function0<Unit> onTutorialDismissedListener = null;
  private Function0<Unit> onPlaybackStartedListener = null;
  /**
   * Click handlers reach the view through its setters. unbind passes null to each setter so a
   * recycled view no longer calls into this model.
   */
  private OnClickListener onClickUserProfile_OnClickListener = null;
  private OnClickListener onClickAddFollow_OnClickListener = null;
  private OnClickListener onClickLikeVideo_OnClickListener = null;
  private OnClickListener onClickVideoGift_OnClickListener = null;
  private OnClickListener onClickKaloBag_OnClickListener = null;
  private OnClickListener onClickEarnToken_OnClickListener = null;
  private OnClickListener onClickVideoShare_OnClickListener = null;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoDetailView view, int position) {
    // Epoxy compares the hashCode recorded when the model was added with the current one, so a
    // setter called after addTo makes this throw before any view state is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(VideoDetailView object) {
    // The unbind listener runs before the callbacks are cleared, so it still sees the view wired
    // to this model.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only callbacks are reset here. Flags and data stay on the view until the next bind
    // overwrites them, because both bind paths cover every field.
    object.onVideoEndListener = null;
    object.onSendAudioCommentListener = null;
    object.onTutorialDismissedListener = null;
    object.onPlaybackStartedListener = null;
    object.setOnClickUserProfile(null);
    object.setOnClickAddFollow(null);
    object.setOnClickLikeVideo(null);
    object.setOnClickVideoGift(null);
    object.setOnClickKaloBag(null);
    object.setOnClickEarnToken(null);
    object.setOnClickVideoShare(null);
  }

  public VideoDetailViewModel setVideo(Video video) {
    // Null is refused before anything changes, so the required bit is never set for a missing
    // video.
    if (video == null) {
      throw new IllegalArgumentException("video cannot be null");
    }
    // Recording the bit is what lets addTo accept the model. Without a setVideo call, addTo throws
    // even if everything else is filled in.
    setAttributes.set(4);
    onMutation();
    this.video_Video = video;
    return this;
  }

  public VideoDetailViewModel setVideoLocation(VideoLocation videoLocation) {
    // Like setVideo, this refuses null, which keeps bit 2 meaning that a real location was
    // supplied.
    if (videoLocation == null) {
      throw new IllegalArgumentException("videoLocation cannot be null");
    }
    setAttributes.set(2);
    onMutation();
    this.videoLocation_VideoLocation = videoLocation;
    return this;
  }

/**
 * Each optional setter follows the same pattern: onMutation first, then the field assignment, then
 * return this so calls can be chained.
 */
public VideoDetailViewModel setShowKaloBagTutorial(boolean showKaloBagTutorial) {
    onMutation();
    this.showKaloBagTutorial_Boolean = showKaloBagTutorial;
    return this;
  }

  public VideoDetailViewModel setShowScrollUpTutorial(boolean showScrollUpTutorial) {
    onMutation();
    this.showScrollUpTutorial_Boolean = showScrollUpTutorial;
    return this;
  }

  @Override
  public void bind(VideoDetailView object) {
    // The full bind writes every property without comparing anything. It is used for a fresh view
    // and whenever the previous model was of another type.
    super.bind(object);
    object.setIsSendingAudioComment(isSendingAudioComment_Boolean);
    object.isFollowedByMe = isFollowedByMe_Boolean;
    object.onSendAudioCommentListener = onSendAudioCommentListener;
    object.isMyVideo = isMyVideo_Boolean;
    object.setOnClickKaloBag(onClickKaloBag_OnClickListener);
    object.setShowLeftScrollTutorial(showLeftScrollTutorial_Boolean);
    object.setIsFollowByFriend(isFollowByFriend_Boolean);
    object.setShowCanGetTokenTutorial(showCanGetTokenTutorial_Boolean);
    object.setVideoLocation(videoLocation_VideoLocation);
    object.onPlaybackStartedListener = onPlaybackStartedListener;
    object.setShowScrollUpTutorial(showScrollUpTutorial_Boolean);
    object.onVideoEndListener = onVideoEndListener;
    object.setOnClickVideoGift(onClickVideoGift_OnClickListener);
    // The view's own afterPropsSet is not called here. handlePostBind calls it once the whole bind
    // step is complete.
    object.setVideo(video_Video);
    object.setIsPlaying(isPlaying_Boolean);
    object.setOnClickVideoShare(onClickVideoShare_OnClickListener);
    object.setShowKaloBagTutorial(showKaloBagTutorial_Boolean);
    object.setIsLikedVideo(isLikedVideo_Boolean);
    object.onTutorialDismissedListener = onTutorialDismissedListener;
    object.setShowCoin(showCoin_Boolean);
    object.setOnClickAddFollow(onClickAddFollow_OnClickListener);
    object.setOnClickUserProfile(onClickUserProfile_OnClickListener);
    object.setShowDoubleTapTutorial(showDoubleTapTutorial_Boolean);
    object.setDistance(distance_String);
    object.setOnClickEarnToken(onClickEarnToken_OnClickListener);
    object.setShowSendAudioCommentTutorial(showSendAudioCommentTutorial_Boolean);
    object.setShowKaloBag(showKaloBag_Boolean);
    object.setOnClickLikeVideo(onClickLikeVideo_OnClickListener);
    object.setShowGiftTextTutorial(showGiftTextTutorial_Boolean);
    object.setShowStartCoinCountDownTutorial(showStartCoinCountDownTutorial_Boolean);
  }

  // Rebinds only the values that differ from the previously bound model.
  @Override
  public void bind(VideoDetailView object, EpoxyModel previousModel) {
    // Diffing is only possible against another model of this class. Any other previous model,
    // including null, falls back to the full bind.
    if (!(previousModel instanceof VideoDetailViewModel)) {
      bind(object);
      return;
    }
    VideoDetailViewModel that = (VideoDetailViewModel) previousModel;
    // The base bind still runs on this path so Epoxy's own per-bind handling is kept even when no
    // property changed.
    super.bind(object);
    if (isSendingAudioComment_Boolean != that.isSendingAudioComment_Boolean) {
      object.setIsSendingAudioComment(isSendingAudioComment_Boolean);
    }
    if (isFollowedByMe_Boolean != that.isFollowedByMe_Boolean) {
      object.isFollowedByMe = isFollowedByMe_Boolean;
    }
    // Listeners count as changed only when one side is null and the other is not, the same test
    // equals and hashCode use. For example, replacing one non-null callback with another skips
    // this assignment.
    if ((onSendAudioCommentListener == null) != (that.onSendAudioCommentListener == null)) {
      object.onSendAudioCommentListener = onSendAudioCommentListener;
    }
    if (isMyVideo_Boolean != that.isMyVideo_Boolean) {
      object.isMyVideo = isMyVideo_Boolean;
    }
    if ((onClickKaloBag_OnClickListener == null) != (that.onClickKaloBag_OnClickListener == null)) {
      object.setOnClickKaloBag(onClickKaloBag_OnClickListener);
    }
    if (showLeftScrollTutorial_Boolean != that.showLeftScrollTutorial_Boolean) {
      object.setShowLeftScrollTutorial(showLeftScrollTutorial_Boolean);
    }
    if (isFollowByFriend_Boolean != that.isFollowByFriend_Boolean) {
      object.setIsFollowByFriend(isFollowByFriend_Boolean);
    }
    if (showCanGetTokenTutorial_Boolean != that.showCanGetTokenTutorial_Boolean) {
      object.setShowCanGetTokenTutorial(showCanGetTokenTutorial_Boolean);
    }
    // A null-safe equality test. If the old location was L and the new one is null, the first
    // branch is skipped, the second finds that.videoLocation non-null, and setVideoLocation(null)
    // is pushed.
    if (videoLocation_VideoLocation != null ? !videoLocation_VideoLocation.equals(that.videoLocation_VideoLocation) : that.videoLocation_VideoLocation != null) {
      object.setVideoLocation(videoLocation_VideoLocation);
    }
    if ((onPlaybackStartedListener == null) != (that.onPlaybackStartedListener == null)) {
      object.onPlaybackStartedListener = onPlaybackStartedListener;
    }
    if (showScrollUpTutorial_Boolean != that.showScrollUpTutorial_Boolean) {
      object.setShowScrollUpTutorial(showScrollUpTutorial_Boolean);
    }
    if ((onVideoEndListener == null) != (that.onVideoEndListener == null)) {
      object.onVideoEndListener = onVideoEndListener;
    }
    if ((onClickVideoGift_OnClickListener == null) != (that.onClickVideoGift_OnClickListener == null)) {
      object.setOnClickVideoGift(onClickVideoGift_OnClickListener);
    }
    // The same null-safe test is used for the video. An unchanged Video that compares equal is not
    // pushed again, so the view does not receive setVideo for it.
    if (video_Video != null ? !video_Video.equals(that.video_Video) : that.video_Video != null) {
      object.setVideo(video_Video);
    }
    // If the previous model had isPlaying false and this one has it true, with every other field
    // equal, setIsPlaying(true) is the only view setter this method calls.
    if (isPlaying_Boolean != that.isPlaying_Boolean) {
      object.setIsPlaying(isPlaying_Boolean);
    }
    if ((onClickVideoShare_OnClickListener == null) != (that.onClickVideoShare_OnClickListener == null)) {
      object.setOnClickVideoShare(onClickVideoShare_OnClickListener);
    }
    if (showKaloBagTutorial_Boolean != that.showKaloBagTutorial_Boolean) {
      object.setShowKaloBagTutorial(showKaloBagTutorial_Boolean);
    }
    if (isLikedVideo_Boolean != that.isLikedVideo_Boolean) {
      object.setIsLikedVideo(isLikedVideo_Boolean);
    }
    if ((onTutorialDismissedListener == null) != (that.onTutorialDismissedListener == null)) {
      object.onTutorialDismissedListener = onTutorialDismissedListener;
    }
    if (showCoin_Boolean != that.showCoin_Boolean) {
      object.setShowCoin(showCoin_Boolean);
    }
    if ((onClickAddFollow_OnClickListener == null) != (that.onClickAddFollow_OnClickListener == null)) {
      object.setOnClickAddFollow(onClickAddFollow_OnClickListener);
    }
    if ((onClickUserProfile_OnClickListener == null) != (that.onClickUserProfile_OnClickListener == null)) {
      object.setOnClickUserProfile(onClickUserProfile_OnClickListener);
    }
    if (showDoubleTapTutorial_Boolean != that.showDoubleTapTutorial_Boolean) {
      object.setShowDoubleTapTutorial(showDoubleTapTutorial_Boolean);
    }
    // Distance uses String.equals, so an equal label from a new string instance does not trigger
    // setDistance.
    if (distance_String != null ? !distance_String.equals(that.distance_String) : that.distance_String != null) {
      object.setDistance(distance_String);
    }
    if ((onClickEarnToken_OnClickListener == null) != (that.onClickEarnToken_OnClickListener == null)) {
      object.setOnClickEarnToken(onClickEarnToken_OnClickListener);
    }
    if (showSendAudioCommentTutorial_Boolean != that.showSendAudioCommentTutorial_Boolean) {
      object.setShowSendAudioCommentTutorial(showSendAudioCommentTutorial_Boolean);
    }
    if (showKaloBag_Boolean != that.showKaloBag_Boolean) {
      object.setShowKaloBag(showKaloBag_Boolean);
    }
    if ((onClickLikeVideo_OnClickListener == null) != (that.onClickLikeVideo_OnClickListener == null)) {
      object.setOnClickLikeVideo(onClickLikeVideo_OnClickListener);
    }
    if (showGiftTextTutorial_Boolean != that.showGiftTextTutorial_Boolean) {
      object.setShowGiftTextTutorial(showGiftTextTutorial_Boolean);
    }
    if (showStartCoinCountDownTutorial_Boolean != that.showStartCoinCountDownTutorial_Boolean) {
      object.setShowStartCoinCountDownTutorial(showStartCoinCountDownTutorial_Boolean);
    }
  }

  @Override
  public VideoDetailView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, which is why getDefaultLayout has no
    // layout resource to return.
    VideoDetailView newView = new VideoDetailView(parent.getContext());
    // MarginLayoutParams match the parent's width and wrap the content's height, so the row spans
    // the list and sizes itself vertically.
    newView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return newView;
  }

public VideoDetailViewModel setDistance(String distance) {
    onMutation();
    this.distance_String = distance;
    return this;
  }

  @Override
  public void handlePostBind(VideoDetailView object, int position) {
    // The bind listener fires after the properties are set but before validation, so a listener
    // that mutates the model is caught by the check that follows.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Finding a hash change here means something altered the model while it was being bound, for
    // example from within the bind listener just above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after all setters from either bind path, so the view can act on a complete and
    // consistent set of properties.
    object.afterPropsSet();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span makes the row fill a whole row of a grid layout. For example, with
    // 3 spans the row takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 is returned instead of one derived from a layout, since
    // getDefaultLayout throws.
    return 0;
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id paths go through setStableId, so code that calls either one ends up in the same
    // super.id call.
    setStableId(id);
    return this;
  }

  public VideoDetailViewModel setStableId(long id) {
    super.id(id);
    return this;
  }
  @Override
  protected int getDefaultLayout() {
    // Any path that asks this model for a layout resource fails loudly instead of inflating the
    // wrong view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

/**
 * A string id is turned into Epoxy's numeric id by the base class. Two models with the same string
 * id therefore collide just as equal long ids would.
 */
public VideoDetailViewModel setStringId(CharSequence stringId) {
    super.id(stringId);
    return this;
  }

  public VideoDetailViewModel setIsFollowedByMe(boolean isFollowedByMe) {
    onMutation();
    this.isFollowedByMe_Boolean = isFollowedByMe;
    return this;
  }

  public VideoDetailViewModel setIsLikedVideo(boolean isLikedVideo) {
    onMutation();
    this.isLikedVideo_Boolean = isLikedVideo;
    return this;
  }

  public VideoDetailViewModel setIsMyVideo(boolean isMyVideo) {
    onMutation();
    this.isMyVideo_Boolean = isMyVideo;
    return this;
  }

/**
 * Like the other optional flags, isPlaying has no requirement bit. A model that never calls this
 * renders as not playing.
 */
public VideoDetailViewModel setIsPlaying(boolean isPlaying) {
    onMutation();
    this.isPlaying_Boolean = isPlaying;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VideoDetailViewModel)) {
      return false;
    }
    // super.equals compares the base model state, including the id, before any field here is
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    VideoDetailViewModel that = (VideoDetailViewModel) o;
    // Listeners are compared by presence only, so two models with different non-null click
    // handlers compare equal and are not rebound because of the handler alone.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isMyVideo_Boolean != that.isMyVideo_Boolean) {
      return false;
    }
    if (isFollowedByMe_Boolean != that.isFollowedByMe_Boolean) {
      return false;
    }
    // Object fields use null-safe equals, in the same order hashCode folds them in, which keeps
    // the two methods consistent.
    if (videoLocation_VideoLocation != null ? !videoLocation_VideoLocation.equals(that.videoLocation_VideoLocation) : that.videoLocation_VideoLocation != null) {
      return false;
    }
    if (distance_String != null ? !distance_String.equals(that.distance_String) : that.distance_String != null) {
      return false;
    }
    if (video_Video != null ? !video_Video.equals(that.video_Video) : that.video_Video != null) {
      return false;
    }
    if (showSendAudioCommentTutorial_Boolean != that.showSendAudioCommentTutorial_Boolean) {
      return false;
    }
    if (isFollowByFriend_Boolean != that.isFollowByFriend_Boolean) {
      return false;
    }
    if (isLikedVideo_Boolean != that.isLikedVideo_Boolean) {
      return false;
    }
    if (showKaloBag_Boolean != that.showKaloBag_Boolean) {
      return false;
    }
    if (isSendingAudioComment_Boolean != that.isSendingAudioComment_Boolean) {
      return false;
    }
    if (showScrollUpTutorial_Boolean != that.showScrollUpTutorial_Boolean) {
      return false;
    }
    if (showLeftScrollTutorial_Boolean != that.showLeftScrollTutorial_Boolean) {
      return false;
    }
    if (showDoubleTapTutorial_Boolean != that.showDoubleTapTutorial_Boolean) {
      return false;
    }
    if (showGiftTextTutorial_Boolean != that.showGiftTextTutorial_Boolean) {
      return false;
    }
    if (showKaloBagTutorial_Boolean != that.showKaloBagTutorial_Boolean) {
      return false;
    }
    if (showStartCoinCountDownTutorial_Boolean != that.showStartCoinCountDownTutorial_Boolean) {
      return false;
    }
    if (showCanGetTokenTutorial_Boolean != that.showCanGetTokenTutorial_Boolean) {
      return false;
    }
    if (showCoin_Boolean != that.showCoin_Boolean) {
      return false;
    }
    if (isPlaying_Boolean != that.isPlaying_Boolean) {
      return false;
    }
    if ((onVideoEndListener == null) != (that.onVideoEndListener == null)) {
      return false;
    }
    if ((onSendAudioCommentListener == null) != (that.onSendAudioCommentListener == null)) {
      return false;
    }
    if ((onTutorialDismissedListener == null) != (that.onTutorialDismissedListener == null)) {
      return false;
    }
    if ((onPlaybackStartedListener == null) != (that.onPlaybackStartedListener == null)) {
      return false;
    }
    if ((onClickUserProfile_OnClickListener == null) != (that.onClickUserProfile_OnClickListener == null)) {
      return false;
    }
    if ((onClickAddFollow_OnClickListener == null) != (that.onClickAddFollow_OnClickListener == null)) {
      return false;
    }
    if ((onClickLikeVideo_OnClickListener == null) != (that.onClickLikeVideo_OnClickListener == null)) {
      return false;
    }
    if ((onClickVideoGift_OnClickListener == null) != (that.onClickVideoGift_OnClickListener == null)) {
      return false;
    }
    if ((onClickKaloBag_OnClickListener == null) != (that.onClickKaloBag_OnClickListener == null)) {
      return false;
    }
    if ((onClickEarnToken_OnClickListener == null) != (that.onClickEarnToken_OnClickListener == null)) {
      return false;
    }
    if ((onClickVideoShare_OnClickListener == null) != (that.onClickVideoShare_OnClickListener == null)) {
      return false;
    }
    return true;
  }

public VideoDetailViewModel setIsSendingAudioComment(boolean isSendingAudioComment) {
    onMutation();
    this.isSendingAudioComment_Boolean = isSendingAudioComment;
    return this;
  }

/**
 * The callback receives an Integer and a String and is assigned directly to the view's field on
 * bind. Passing null clears it on the next diff only if the previous model had one.
 */
public VideoDetailViewModel setOnSendAudioCommentListener(Function2<? super Integer, ? super String, Unit> onSendAudioCommentListener) {
    onMutation();
    this.onSendAudioCommentListener = onSendAudioCommentListener;
    return this;
  }

public VideoDetailViewModel setOnTutorialDismissedListener(Function0<Unit> onTutorialDismissedListener) {
    onMutation();
    this.onTutorialDismissedListener = onTutorialDismissedListener;
    return this;
  }

  @Override
  public int hashCode() {
    // Starting from the base hash keeps the id and other base state in the result, consistent with
    // super.equals.
    int result = super.hashCode();
    // A listener adds 1 or 0 to the hash, never its own hash, so replacing one listener instance
    // with another leaves the hash unchanged.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each term multiplies the running value by 31 before adding, with int overflow wrapping.
    // Flipping isPlaying, which has 11 terms after it, changes the result by 31^11 modulo 2^32.
    result = 31 * result + (isMyVideo_Boolean ? 1 : 0);
    result = 31 * result + (isFollowedByMe_Boolean ? 1 : 0);
    result = 31 * result + (videoLocation_VideoLocation != null ? videoLocation_VideoLocation.hashCode() : 0);
    result = 31 * result + (distance_String != null ? distance_String.hashCode() : 0);
    result = 31 * result + (video_Video != null ? video_Video.hashCode() : 0);
    result = 31 * result + (showSendAudioCommentTutorial_Boolean ? 1 : 0);
    result = 31 * result + (isFollowByFriend_Boolean ? 1 : 0);
    result = 31 * result + (isLikedVideo_Boolean ? 1 : 0);
    result = 31 * result + (showKaloBag_Boolean ? 1 : 0);
    result = 31 * result + (isSendingAudioComment_Boolean ? 1 : 0);
    result = 31 * result + (showScrollUpTutorial_Boolean ? 1 : 0);
    result = 31 * result + (showLeftScrollTutorial_Boolean ? 1 : 0);
    result = 31 * result + (showDoubleTapTutorial_Boolean ? 1 : 0);
    result = 31 * result + (showGiftTextTutorial_Boolean ? 1 : 0);
    result = 31 * result + (showKaloBagTutorial_Boolean ? 1 : 0);
    result = 31 * result + (showStartCoinCountDownTutorial_Boolean ? 1 : 0);
    result = 31 * result + (showCanGetTokenTutorial_Boolean ? 1 : 0);
    result = 31 * result + (showCoin_Boolean ? 1 : 0);
    result = 31 * result + (isPlaying_Boolean ? 1 : 0);
    result = 31 * result + (onVideoEndListener != null ? 1 : 0);
    result = 31 * result + (onSendAudioCommentListener != null ? 1 : 0);
    result = 31 * result + (onTutorialDismissedListener != null ? 1 : 0);
    result = 31 * result + (onPlaybackStartedListener != null ? 1 : 0);
    result = 31 * result + (onClickUserProfile_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickAddFollow_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickLikeVideo_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickVideoGift_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickKaloBag_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickEarnToken_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickVideoShare_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * The bind listener is stored here and called from handlePostBind with this model, the view and
   * its adapter position.
   */
  public VideoDetailViewModel setOnBindListener(
      OnModelBoundListener<VideoDetailViewModel, VideoDetailView> onBindListener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBindListener;
    return this;
  }

public VideoDetailViewModel setOnClickAddFollow(OnClickListener onClickAddFollow) {
    onMutation();
    this.onClickAddFollow_OnClickListener = onClickAddFollow;
    return this;
  }

public VideoDetailViewModel setOnClickEarnToken(OnClickListener onClickEarnToken) {
    onMutation();
    this.onClickEarnToken_OnClickListener = onClickEarnToken;
    return this;
  }

public VideoDetailViewModel setOnClickKaloBag(OnClickListener onClickKaloBag) {
    onMutation();
    this.onClickKaloBag_OnClickListener = onClickKaloBag;
    return this;
  }

public VideoDetailViewModel setOnClickLikeVideo(OnClickListener onClickLikeVideo) {
    onMutation();
    this.onClickLikeVideo_OnClickListener = onClickLikeVideo;
    return this;
  }

public VideoDetailViewModel setOnClickUserProfile(OnClickListener onClickUserProfile) {
    onMutation();
    this.onClickUserProfile_OnClickListener = onClickUserProfile;
    return this;
  }

public VideoDetailViewModel setOnClickVideoGift(OnClickListener onClickVideoGift) {
    onMutation();
    this.onClickVideoGift_OnClickListener = onClickVideoGift;
    return this;
  }

public VideoDetailViewModel setOnClickVideoShare(OnClickListener onClickVideoShare) {
    onMutation();
    this.onClickVideoShare_OnClickListener = onClickVideoShare;
    return this;
  }

@Override
  public void addTo(EpoxyController holder) {
    // The base class adds the model first, then debug validation records its state. The required
    // checks run only after that, so a missing value throws from addTo after the model has been
    // handed over.
    super.addTo(holder);
    addWithDebugValidation(holder);
    // The video location is checked before the video. A model missing both reports the location
    // first.
    if(!setAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setVideoLocation");
    }
    if(!setAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setVideo");
    }
  }
  /**
   * The end callback goes to the view's field on bind. Diffing reassigns it only when its presence
   * changes between models.
   */
  public VideoDetailViewModel setOnVideoEndListener(Function0<Unit> onVideoEndListener) {
    onMutation();
    this.onVideoEndListener = onVideoEndListener;
    return this;
  }

public VideoDetailViewModel setOnPlaybackStartedListener(Function0<Unit> onPlaybackStartedListener) {
    onMutation();
    this.onPlaybackStartedListener = onPlaybackStartedListener;
    return this;
  }

public VideoDetailViewModel setOnUnbindListener(
      OnModelUnboundListener<VideoDetailViewModel, VideoDetailView> onUnbindListener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbindListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float totalHorizontalScroll, float totalVerticalScroll, int visibleWidth, int visibleHeight, VideoDetailView view) {
    // The model's own listener is notified before the base class handles the visibility change.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, totalHorizontalScroll, totalVerticalScroll, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(totalHorizontalScroll, totalVerticalScroll, visibleWidth, visibleHeight, view);
  }

  @Override
  public String toString() {
    // The string lists the data, flags and click handlers but leaves out the Kotlin function
    // callbacks and the four lifecycle listeners, then appends the base class's string.
    return "VideoDetailViewModel_{" +
        "isMyVideo_Boolean=" + isMyVideo_Boolean +
        ", isFollowedByMe_Boolean=" + isFollowedByMe_Boolean +
        ", videoLocation_VideoLocation=" + videoLocation_VideoLocation +
        ", distance_String=" + distance_String +
        ", video_Video=" + video_Video +
        ", showSendAudioCommentTutorial_Boolean=" + showSendAudioCommentTutorial_Boolean +
        ", isFollowByFriend_Boolean=" + isFollowByFriend_Boolean +
        ", isLikedVideo_Boolean=" + isLikedVideo_Boolean +
        ", showKaloBag_Boolean=" + showKaloBag_Boolean +
        ", isSendingAudioComment_Boolean=" + isSendingAudioComment_Boolean +
        ", showScrollUpTutorial_Boolean=" + showScrollUpTutorial_Boolean +
        ", showLeftScrollTutorial_Boolean=" + showLeftScrollTutorial_Boolean +
        ", showDoubleTapTutorial_Boolean=" + showDoubleTapTutorial_Boolean +
        ", showGiftTextTutorial_Boolean=" + showGiftTextTutorial_Boolean +
        ", showKaloBagTutorial_Boolean=" + showKaloBagTutorial_Boolean +
        ", showStartCoinCountDownTutorial_Boolean=" + showStartCoinCountDownTutorial_Boolean +
        ", showCanGetTokenTutorial_Boolean=" + showCanGetTokenTutorial_Boolean +
        ", showCoin_Boolean=" + showCoin_Boolean +
        ", isPlaying_Boolean=" + isPlaying_Boolean +
        ", onClickUserProfile_OnClickListener=" + onClickUserProfile_OnClickListener +
        ", onClickAddFollow_OnClickListener=" + onClickAddFollow_OnClickListener +
        ", onClickLikeVideo_OnClickListener=" + onClickLikeVideo_OnClickListener +
        ", onClickVideoGift_OnClickListener=" + onClickVideoGift_OnClickListener +
        ", onClickKaloBag_OnClickListener=" + onClickKaloBag_OnClickListener +
        ", onClickEarnToken_OnClickListener=" + onClickEarnToken_OnClickListener +
        ", onClickVideoShare_OnClickListener=" + onClickVideoShare_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoDetailView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // As with onVisibilityChanged, the listener is called before the base class so it observes
      // the state change first.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }


public VideoDetailViewModel setShowCanGetTokenTutorial(boolean showCanGetTokenTutorial) {
    onMutation();
    this.showCanGetTokenTutorial_Boolean = showCanGetTokenTutorial;
    return this;
  }

/**
 * The coin flag is stored like the other display flags and only reaches the view through
 * setShowCoin during bind.
 */
public VideoDetailViewModel setShowCoin(boolean showCoin) {
    onMutation();
    this.showCoin_Boolean = showCoin;
    return this;
  }

public VideoDetailViewModel setShowDoubleTapTutorial(boolean showDoubleTapTutorial) {
    onMutation();
    this.showDoubleTapTutorial_Boolean = showDoubleTapTutorial;
    return this;
  }

public VideoDetailViewModel setShowGiftTextTutorial(boolean showGiftTextTutorial) {
    onMutation();
    this.showGiftTextTutorial_Boolean = showGiftTextTutorial;
    return this;
  }

public VideoDetailViewModel setShowKaloBag(boolean showKaloBag) {
    onMutation();
    this.showKaloBag_Boolean = showKaloBag;
    return this;
  }

public VideoDetailViewModel setShowLeftScrollTutorial(boolean showLeftScrollTutorial) {
    onMutation();
    this.showLeftScrollTutorial_Boolean = showLeftScrollTutorial;
    return this;
  }

public VideoDetailViewModel setShowSendAudioCommentTutorial(boolean showSendAudioCommentTutorial) {
    onMutation();
    this.showSendAudioCommentTutorial_Boolean = showSendAudioCommentTutorial;
    return this;
  }

public VideoDetailViewModel setShowStartCoinCountDownTutorial(boolean showStartCoinCountDownTutorial) {
    onMutation();
    this.showStartCoinCountDownTutorial_Boolean = showStartCoinCountDownTutorial;
    return this;
  }
}
