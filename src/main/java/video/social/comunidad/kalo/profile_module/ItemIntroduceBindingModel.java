/*
 * Epoxy list item model for the introduce row, which carries no data attributes of its own and
 * only supplies the layout epoxy_layout_item_introduce. Both setDataBindingVariables overloads
 * push nothing, so what the row shows comes from the layout itself. Equality and hashing rest on
 * the base model state plus whether each optional listener is set. The id setters, addTo and the
 * pre- and post-bind checks follow the same order as in the custom set model, and the optional
 * bound, unbound and visibility listeners fire around the base class callbacks.
 */
package video.social.comunidad.kalo.profile_module;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemIntroduceBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, ItemIntroduceModelBuilder {
  /**
   * Listeners count in equals and hashCode only by presence, so two models with the same base
   * state and the same set of non-null listeners are equal.
   */
  private OnModelBoundListener<ItemIntroduceBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemIntroduceBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemIntroduceBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemIntroduceBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public ItemIntroduceBindingModel id(CharSequence key) {
    setId(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemIntroduceBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemIntroduceBindingModel that = (ItemIntroduceBindingModel) o;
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
    return true;
  }

  /**
   * Empty because the model defines no binding variables; any variables the layout declares stay
   * at whatever the binding holds.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Another model type falls back to the full bind, which here sets nothing; a previous model of
    // this type needs no per-field comparison.
    if (!(previousModel instanceof ItemIntroduceBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemIntroduceBindingModel that = (ItemIntroduceBindingModel) previousModel;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, then the optional unbind listener receives the holder.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The optional bound listener runs first, and the check after it fails if that listener
    // changed the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    // Fails before binding if the model changed after it was added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemIntroduceBindingModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public ItemIntroduceBindingModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float x, float y, int width, int height, DataBindingHolder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, x, y, width, height);
    }
    super.onVisibilityChanged(x, y, width, height, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation( controller);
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
    return "ItemIntroduceBindingModel_{"
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // ProfileDataBinderMapper maps this layout to ImageTextBindingImpl when the view tag is
    // layout/epoxy_layout_item_introduce_0.
    return R.layout.epoxy_layout_item_introduce;
  }
}
