/*
 * Describes a single see-all-comments row in an Epoxy list whose one value, a click handler, is
 * bound into epoxy_layout_item_group_video_see_all_comment. The setter runs onMutation before
 * storing. addTo records the hashCode, which handlePreBind and handlePostBind recheck, so hashCode
 * and equals, which look at listeners only by presence, define what counts as a change.
 * setDataBindingVariables either sets the handler outright or, given a previous model of this
 * class, sets it only when its presence differs.
 */
package video.social.comunidad.kalo;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemGroupVideoSeeAllCommentModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemGroupVideoSeeAllCommentModelBuilder {
  /**
   * Lifecycle listeners read by the callbacks below; equals and hashCode track only whether each
   * is null.
   */
  private OnModelBoundListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> onBoundListener;

  private OnModelUnboundListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> onUnboundListener;

  private OnModelVisibilityStateChangedListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> onVisibilityChangedListener;

  private View.OnClickListener onClickSeeAllComment;

  public ItemGroupVideoSeeAllCommentModel setOnClickSeeAllComment(
      View.OnClickListener onClickSeeAllComment) {
    // onMutation is called before the field changes, so a change made after the model was added
    // can be reported first.
    this.onMutation();
    this.onClickSeeAllComment = onClickSeeAllComment;
    return this;
  }

  @Override
  public ItemGroupVideoSeeAllCommentModelBuilder onClickSeeAllComment(
      View.OnClickListener onClickSeeAllComment) {
    setOnClickSeeAllComment(onClickSeeAllComment);
    // Delegates to the setter and returns the builder interface for chaining.
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The layout must declare an onClickSeeAllComment variable, or the full bind throws.
    return R.layout.epoxy_layout_item_group_video_see_all_comment;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    OnModelBoundListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> listener = onBoundListener;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // Validation follows the bound listener, so a listener that changes the handler's presence
    // fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, DataBindingHolder holder, int position) {
    // A handler set or cleared after addTo changes hashCode and is caught before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  public ItemGroupVideoSeeAllCommentModel setId(long id) {
    super.id(id);
    return this;
  }

  public ItemGroupVideoSeeAllCommentModel setKey(CharSequence key) {
    // Epoxy hashes the key into the model's long id.
    super.id(key);
    return this;
  }

  @Override
  public ItemGroupVideoSeeAllCommentModelBuilder key(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    OnModelVisibilityChangedListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // This model's own visibility-state listener runs before the base class sees the event.
    OnModelVisibilityStateChangedListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind completes before the unbind listener is called.
    super.unbind(holder);
    OnModelUnboundListener<ItemGroupVideoSeeAllCommentModel, DataBindingHolder> listener = onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the recorded state belongs to the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    // Throws when the layout lacks the variable, naming the missing attribute.
    if (!binding.setVariable(BR.onClickSeeAllComment, onClickSeeAllComment)) {
      throw new IllegalStateException("The attribute onClickSeeAllComment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
    // Any other class, or null, triggers a full bind of the handler.
    if (!(previousModel instanceof ItemGroupVideoSeeAllCommentModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemGroupVideoSeeAllCommentModel that = (ItemGroupVideoSeeAllCommentModel) previousModel;

    // Sets the handler only when it switches between null and non-null; a different non-null
    // handler is not rebound.
    if ((onClickSeeAllComment == null) != (that.onClickSeeAllComment == null)) {
      binding.setVariable(BR.onClickSeeAllComment, onClickSeeAllComment);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemGroupVideoSeeAllCommentModel)) {
      return false;
    }
    // Superclass equality is checked before this class's presence comparisons.
    if (!super.equals(o)) {
      return false;
    }
    ItemGroupVideoSeeAllCommentModel that = (ItemGroupVideoSeeAllCommentModel) o;
    // Listeners are compared by presence only.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    return (onClickSeeAllComment == null) == (that.onClickSeeAllComment == null);
  }

  @Override
  public String toString() {
    return "ItemGroupVideoSeeAllCommentBindingModel_{" +
        "onClickSeeAllComment=" + onClickSeeAllComment +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // Example: with all four listeners null and the handler set, the result is 31^5 times
    // super.hashCode() plus 1, wrapped to 32 bits.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClickSeeAllComment != null ? 1 : 0);
    return result;
  }
}
