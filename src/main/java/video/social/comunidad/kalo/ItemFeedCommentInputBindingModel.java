/*
 * Describes one feed comment-input row for an Epoxy list, which inflates a data-binding layout and
 * writes two variables into it: a click listener and an integer video id. Callers configure it
 * through chainable setters that call onMutation before each write. The pre- and post-bind hooks
 * then check that no such change happened after the model was added to a controller. Binding
 * writes both variables, or only the changed ones when a previous model is given. Equality and
 * hashing compare listener presence, not listener identity.
 */
package video.social.comunidad.kalo;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemFeedCommentInputBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>,
    ChainableViewSetter {
  /**
   * Optional lifecycle callbacks, each null-checked before it is invoked; only whether each is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private android.view.View.OnClickListener onClickListener;
  private int videoId;

  /**
   * The text is not bound into the layout; setIdString2 makes it the model id, and this is
   * returned for chaining.
   */
  @Override
  public ChainableViewSetter setText(CharSequence card) {
    this.setIdString2(card);
    return this;
  }

  /**
   * The integer is stored as videoId, so it reaches the layout as the second data-binding
   * variable.
   */
  @Override
  public ChainableViewSetter setIconRes(int iconRes) {
    setVideoId(iconRes);
    return this;
  }

  @Override
  public ChainableViewSetter setClickListener(android.view.View.OnClickListener onClickListener_) {
    setOnClickListener(onClickListener_);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_feed_comment_input;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder modelCollector, DataBindingHolder holder, int position) {
    // Runs before binding to confirm the model was not mutated between being added to the
    // controller and being bound at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemFeedCommentInputBindingModel setIdString2(CharSequence idString2) {
    super.id(idString2);
    return this;
  }

  public ItemFeedCommentInputBindingModel setOnClickListener(android.view.View.OnClickListener onClickListener) {
    // onMutation comes before the write so that changing a model already added to a controller is
    // detected.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public ItemFeedCommentInputBindingModel setVideoId(int videoId) {
    onMutation();
    this.videoId = videoId;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable with that id, so a layout
    // mismatch surfaces as an IllegalStateException at bind time.
    if (!dataBinding.setVariable(53, onClickListener)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data " + "variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(105, videoId)) {
      throw new IllegalStateException("The attribute videoId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data " + "variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so every variable is
    // written.
    if (!(previousModel instanceof ItemFeedCommentInputBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemFeedCommentInputBindingModel that = (ItemFeedCommentInputBindingModel) previousModel;
    // The listener is rewritten only when it flips between null and non-null; replacing one
    // non-null listener with another leaves the earlier one bound. For example, if the previous
    // model had videoId 7 and a listener, and this one has videoId 7 and a different listener,
    // nothing is written.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      dataBinding.setVariable(53, onClickListener);;
    }
    if (videoId != that.videoId) {
      dataBinding.setVariable(105, videoId);;
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound callback sees the fully bound holder, and the validation after it catches a model
    // mutated inside that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    // Each visibility method notifies its listener first, then passes the call on to the
    // superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public ItemFeedCommentInputBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemFeedCommentInputBindingModel)) return false;
    if (!super.equals(o)) return false;
    ItemFeedCommentInputBindingModel that = (ItemFeedCommentInputBindingModel) o;
    // Listeners count only by presence, so two models with different non-null click listeners and
    // the same videoId compare equal if the superclass agrees.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    if (videoId != that.videoId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 before the next multiply by 31. For example, if the superclass
    // gives h and only the click listener is set, the steps give 31^4·h, then 31^5·h + 31, and
    // finally 31^5·h + 31·31 + videoId.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    // videoId is added unscaled last, so models differing only by videoId 5 versus 6 differ by
    // exactly 1 in hash.
    result = 31 * result + videoId;
    return result;
  }

  @Override
  public String toString() {
    return "ItemFeedCommentInputBindingModel_{"
        + "onClick=" + onClickListener
        + ", videoId=" + videoId
        + "}"
        + super.toString();
  }
}
