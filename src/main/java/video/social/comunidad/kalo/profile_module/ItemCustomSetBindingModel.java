/*
 * Epoxy list item model for the custom set row: it holds a click listener and a nullable canClick
 * flag, pushes both into the row's data binding layout, and exposes chained setters through
 * ItemCustomSetModelBuilder. The builder methods delegate to the set* methods, which call
 * onMutation before storing a value. handlePreBind and handlePostBind then check that the model
 * was not changed after being added to a controller. On a rebind, the previousModel overload of
 * setDataBindingVariables pushes only values that differ, and equals and hashCode define what
 * counts as different.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemCustomSetBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, ItemCustomSetModelBuilder {
  /**
   * The four listener fields below take part in equals and hashCode only by whether they are null,
   * not by which listener they hold.
   */
  private OnModelBoundListener<ItemCustomSetBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemCustomSetBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemCustomSetBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemCustomSetBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Like the listeners, onClick is compared only by nullness, so two models holding different
   * non-null click listeners compare equal and hash the same.
   */
  private View.OnClickListener onClick;

  /**
   * Boxed, so it may be null; null is compared and hashed without error and is passed to the
   * layout variable unchanged.
   */
  private Boolean canClick;

  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public ItemCustomSetBindingModel id(CharSequence key) {
    setId(key);
    return this;
  }


  @Override
  public ItemCustomSetModelBuilder onClick(View.OnClickListener onClick) {
    setOnClick(onClick);
    return this;
  }

  @Override
  public ItemCustomSetModelBuilder canClick(Boolean canClick) {
    setCanClick(canClick);
    return this;
  }

  /**
   * Equal only if the base model state matches, each listener is set in both or absent in both,
   * and canClick matches by value, with null equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemCustomSetBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemCustomSetBindingModel that = (ItemCustomSetBindingModel) o;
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
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if (canClick != null ? !canClick.equals(that.canClick) : that.canClick != null) {
      return false;
    }
    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable of that name, so a layout
    // lacking onClick or canClick fails at the first full bind.
    if (!dataBinding.setVariable(BindingVariables.onClick, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BindingVariables.canClick, canClick)) {
      throw new IllegalStateException("The attribute canClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if present and 0 if not. With base hash h, no extra
    // listeners, a click listener and canClick TRUE, the result is ((h*31^4)*31+1)*31+1231, since
    // Boolean.TRUE hashes to 1231; FALSE would add 1237 and null adds 0.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (canClick != null ? canClick.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every variable is set
    // in full.
    if (!(previousModel instanceof ItemCustomSetBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemCustomSetBindingModel that = (ItemCustomSetBindingModel) previousModel;
    // Only a change between null and non-null rebinds onClick; when both models hold a non-null
    // listener, the binding keeps the listener it already had.
    if ((onClick == null) != (that.onClick == null)) {
      dataBinding.setVariable(BindingVariables.onClick, onClick);
    }
    // canClick is rebound only when its value changes, for example from null to TRUE or from TRUE
    // to FALSE.
    if (canClick != null ? !canClick.equals(that.canClick) : that.canClick != null) {
      dataBinding.setVariable(BindingVariables.canClick, canClick);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public ItemCustomSetBindingModel setCanClick(Boolean canClick) {
    // onMutation runs before the field changes, so the base model can see a change made after the
    // model was added to a controller.
    onMutation();
    this.canClick = canClick;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound listener runs before the check, so a listener that changes the model makes the
    // check fail with the during-bind message.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemCustomSetBindingModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public ItemCustomSetBindingModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first, then runs the base class's debug validation for that
    // same controller.
    super.addTo(controller);
    addWithDebugValidation( controller);
  }

  public ItemCustomSetBindingModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float x, float y, int width, int height, DataBindingHolder holder) {
    // The custom listener sees the position and size before the base class handles the event;
    // visibility state changes below follow the same order.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, x, y, width, height);
    }
    super.onVisibilityChanged(x, y, width, height, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public String toString() {
    return "ItemCustomSetBindingModel_{onClick=" + onClick
        + ", canClick=" + canClick
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // ProfileDataBinderMapper maps this layout to CustomizeCardBindingImpl, so that layout must
    // declare the onClick and canClick variables set above.
    return R.layout.epoxy_layout_item_custom_set;
  }
}
