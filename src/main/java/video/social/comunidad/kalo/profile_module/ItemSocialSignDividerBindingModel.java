/*
 * Epoxy model for a divider row that inflates epoxy_layout_item_social_sign_divider and binds no
 * data variables. Its content identity is the superclass state plus whether each of the four
 * listeners is present, so two dividers with the same id diff as equal. The builder interface
 * methods for id and span size forward to setId and setSpanSizeOverride, which in turn call
 * Epoxy's own setters. Bind, unbind and visibility events go to the optional listeners, with the
 * same hash checks as the sign row.
 */
package video.social.comunidad.kalo.profile_module;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemSocialSignDividerBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        ItemSocialSignDividerBindingModelBuilder {

  private OnModelBoundListener<ItemSocialSignDividerBindingModel, DataBindingHolder> onBoundListener;
  private OnModelUnboundListener<ItemSocialSignDividerBindingModel, DataBindingHolder> onUnboundListener;
  private OnModelVisibilityChangedListener<ItemSocialSignDividerBindingModel, DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityStateChangedListener<ItemSocialSignDividerBindingModel, DataBindingHolder> onVisibilityChangedListener;

  /**
   * Delegates to setId, which hands the CharSequence to Epoxy's id(CharSequence) to be hashed into
   * the model id.
   */
  @Override
  public ItemSocialSignDividerBindingModel id(CharSequence id) {
    setId(id);
    return this;
  }

  /**
   * The callback lets a grid decide how many spans this divider takes; it is stored through
   * setSpanSizeOverride.
   */
  @Override
  public ItemSocialSignDividerBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    setSpanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * With no data fields, only listener presence is compared beyond super, so dividers that differ
   * only in listener instance are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSocialSignDividerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemSocialSignDividerBindingModel that = (ItemSocialSignDividerBindingModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null)
        != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Nothing is bound, so the layout needs no data variables and a full bind leaves the binding
   * untouched.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {}

  /**
   * Mirrors equals. Only listener presence can change the value, so the added-state checks see a
   * change only if a listener slot changes between null and set.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * A previous model of another class falls back to the empty full bind. A matching one has
   * nothing to compare, so nothing is set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof ItemSocialSignDividerBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemSocialSignDividerBindingModel that = (ItemSocialSignDividerBindingModel) previouslyBoundModel;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Reports any state change made while binding, after the bound listener has run.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemSocialSignDividerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public ItemSocialSignDividerBindingModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      DataBindingHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(
          this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * The superclass add comes first, then addWithDebugValidation records the state used by the
   * pre-bind and post-bind checks.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Passes the callback to Epoxy's spanSizeOverride and returns the divider type, so the chain
   * keeps its type.
   */
  public ItemSocialSignDividerBindingModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride1) {
    super.spanSizeOverride(spanSizeOverride1);
    return this;
  }

  @Override
  public String toString() {
    return "ItemSocialSignDividerBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout for the divider; no data variables are needed in it.
    return R.layout.epoxy_layout_item_social_sign_divider;
  }
}
