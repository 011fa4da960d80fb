/*
 * Describes an Epoxy list row that binds no data: it only supplies a layout, an id and an optional
 * span size. Builder calls set the id from a long or a CharSequence and the span size override.
 * equals and hashCode reduce to base state plus whether each lifecycle listener is set. Bind,
 * unbind and visibility events pass through to optional listeners and the base class, with Epoxy's
 * state checks around binding.
 */
package video.social.comunidad.kalo.profile_module;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ItemProfileDividerModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemProfileDividerModelBuilder {
  private OnModelBoundListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  public ItemProfileDividerModel() {
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * The CharSequence title goes to the base model id through setTitle; nothing here keeps or
   * displays it.
   */
  @Override
  public ItemProfileDividerModelBuilder title(CharSequence title) {
    setTitle(title);
    return this;
  }

  @Override
  public ItemProfileDividerModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    setSpanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * With no bound fields, equality rests on the base class's equality and on which listeners are
   * set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemProfileDividerModel)) return false;
    if (!super.equals(o)) return false;
    ItemProfileDividerModel that = (ItemProfileDividerModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Nothing to bind: the layout gets no variables from this model.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  /**
   * Adds four presence terms over the base hash. With base hash 1 and only boundListener set, the
   * value runs 32, 992, 30752, 953312.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * A previous model of another class triggers the full bind, which sets nothing. A previous
   * divider needs no update, so the method returns without touching the binding.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemProfileDividerModel)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  /**
   * The bound listener runs first, then Epoxy verifies the model was not changed during binding.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches changes made after the model was added to the controller but before this bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The base unbind completes before the optional unbound listener is told.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  public ItemProfileDividerModel setId(long id) {
    super.id(id);
    return this;
  }

  public ItemProfileDividerModel setTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    OnModelVisibilityChangedListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
        visibleHeight, visibleWidth, holder);
  }

  /**
   * addWithDebugValidation follows the base add so Epoxy can later detect changes to this added
   * model.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    OnModelVisibilityStateChangedListener<ItemProfileDividerModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Passes the callback to the base model, which uses it to pick this row's span in a grid.
   */
  public ItemProfileDividerModel setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "ItemProfileDividerBindingModel_{"
        + "}"
        + super.toString();
  }

  /**
   * Layout inflated for each divider row.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_profile_divider;
  }
}
