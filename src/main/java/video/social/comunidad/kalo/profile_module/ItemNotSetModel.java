/*
 * Describes a data-bound Epoxy list row whose layout receives a click listener and an Integer
 * showSelected value. Builder calls set the model id, the listener and showSelected, and each
 * setter calls onMutation before writing; title(CharSequence) only sets the base id. equals and
 * hashCode define when Epoxy sees the row as changed. The setDataBindingVariables overloads bind
 * both variables on a fresh view, or only the changed ones on a rebind.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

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

public class ItemNotSetModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemNotSetModelBuilder {
  private OnModelBoundListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  public ItemNotSetModel() {
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * The title becomes the base model id through setTitle; no field here stores it and the layout
   * never receives it.
   */
  @Override
  public ItemNotSetModelBuilder title(CharSequence title) {
    setTitle(title);
    return this;
  }

  @Override
  public ItemNotSetModelBuilder onClick(
      View.OnClickListener onClick) {
    setOnClick(onClick);
    return this;
  }

  /**
   * Drives Epoxy's diffing. Listeners and onClick count only by whether they are set, while
   * showSelected compares by value, so a null and a zero showSelected differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemNotSetModel)) return false;
    if (!super.equals(o)) return false;
    ItemNotSetModel that = (ItemNotSetModel) o;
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
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if (showSelected != null ? !showSelected.equals(that.showSelected) : that.showSelected != null) {
      return false;
    }
    return true;
  }

  /**
   * Used for a fresh bind. A false return from setVariable means the layout has no variable with
   * that id, which is raised as an IllegalStateException naming the attribute.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.onClick, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.showSelected, showSelected)) {
      throw new IllegalStateException("The attribute showSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Combines the same fields as equals with 31 * result + term. For a base hash of 0, no
   * listeners, onClick set and showSelected 2, the sequence is 0, 0, 0, 0, 1, then 31 * 1 + 2 =
   * 33.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (showSelected != null ? showSelected.hashCode() : 0);
    return result;
  }

  /**
   * Rebinds against the holder's previous model, and another class falls back to the full bind.
   * Otherwise onClick is resent only when exactly one side is null, and showSelected when the
   * values differ, including a change to or from null.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemNotSetModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemNotSetModel that = (ItemNotSetModel) previousModel;
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(BindingVariables.onClick, onClick);
    }
    if (showSelected != null ? !showSelected.equals(that.showSelected) : that.showSelected != null) {
      binding.setVariable(BindingVariables.showSelected, showSelected);
    }
  }

  /**
   * Calls the optional bound listener, then runs Epoxy's check that the model's state still
   * matches what was recorded when it was added.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The unbound listener is notified only after the base unbind has finished.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  public ItemNotSetModel setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemNotSetModelBuilder showSelected(Integer showSelected) {
    setShowSelected(showSelected);
    return this;
  }

  public ItemNotSetModel setTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  private Integer showSelected;
  /**
   * Field writes go through onMutation first so Epoxy can refuse changes to a model already added
   * to a controller; setShowSelected follows the same order.
   */
  public ItemNotSetModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  private View.OnClickListener onClick;

  /**
   * After the base add, addWithDebugValidation registers the model for the pre- and post-bind
   * state checks.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * The optional listener gets this model with the percentages and pixel sizes before the base
   * class handles the event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    OnModelVisibilityChangedListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
        visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    OnModelVisibilityStateChangedListener<ItemNotSetModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public ItemNotSetModel setShowSelected(Integer showSelected) {
    onMutation();
    this.showSelected = showSelected;
    return this;
  }


  @Override
  public String toString() {
    return "ItemNotSetBindingModel_{"
        + "onClick=" + onClick
        + ", showSelected=" + showSelected
        + "}"
        + super.toString();
  }

  /**
   * Layout inflated for this row; it must declare onClick and showSelected variables or the full
   * bind throws.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_not_set;
  }
}
