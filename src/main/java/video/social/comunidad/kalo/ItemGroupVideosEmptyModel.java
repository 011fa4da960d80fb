/*
 * Describes the empty-videos row: an Epoxy model with no data of its own that shows
 * epoxy_layout_item_group_videos_empty. Both setDataBindingVariables overloads set nothing, so
 * binding passes no variables to the layout. addTo, handlePreBind and handlePostBind still compare
 * hashCode against the value recorded when the model was added. That hashCode is built from the
 * superclass hash and the presence of four lifecycle listeners.
 */
package video.social.comunidad.kalo;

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

public class ItemGroupVideosEmptyModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemGroupVideosEmptyModelBuilder {
  /**
   * Read by the lifecycle callbacks; counted in equals and hashCode only by whether each is null.
   */
  private OnModelBoundListener<ItemGroupVideosEmptyModel, DataBindingHolder> onBoundListener;

  private OnModelUnboundListener<ItemGroupVideosEmptyModel, DataBindingHolder> onUnboundListener;

  private OnModelVisibilityStateChangedListener<ItemGroupVideosEmptyModel, DataBindingHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemGroupVideosEmptyModel, DataBindingHolder> onVisibilityChangedListener;

  @Override
  protected int getDefaultLayout() {
    // The layout needs no data variables, since none are set on it here.
    return R.layout.epoxy_layout_item_group_videos_empty;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    OnModelBoundListener<ItemGroupVideosEmptyModel, DataBindingHolder> listener = onBoundListener;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // The bound listener runs first, so a change it makes to hashed state fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, DataBindingHolder holder, int position) {
    // With no data fields, only state covered by super.hashCode() or listener presence can differ
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  public ItemGroupVideosEmptyModel setId(long id) {
    super.id(id);
    return this;
  }

  public ItemGroupVideosEmptyModel setKey(CharSequence key) {
    // Epoxy hashes the key into the model's long id.
    super.id(key);
    return this;
  }

  @Override
  public ItemGroupVideosEmptyModelBuilder key(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    OnModelVisibilityChangedListener<ItemGroupVideosEmptyModel, DataBindingHolder> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    OnModelVisibilityStateChangedListener<ItemGroupVideosEmptyModel, DataBindingHolder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind finishes before the unbind listener is called.
    super.unbind(holder);
    OnModelUnboundListener<ItemGroupVideosEmptyModel, DataBindingHolder> listener = onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording after super.addTo ties the saved hashCode to the model as added.
    addWithDebugValidation(controller);
  }

  /**
   * A full bind has no variables to push, so it cannot throw for a missing layout variable.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
    // Whatever the previous model, nothing is set: both the fallback and the same-class path end
    // without binding anything.
    if (!(previousModel instanceof ItemGroupVideosEmptyModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemGroupVideosEmptyModel that = (ItemGroupVideosEmptyModel) previousModel;

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemGroupVideosEmptyModel)) {
      return false;
    }
    // The superclass comparison decides most of the result, since only listener presence is
    // checked after it.
    if (!super.equals(o)) {
      return false;
    }
    ItemGroupVideosEmptyModel that = (ItemGroupVideosEmptyModel) o;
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
    return (onVisibilityChangedListener == null) == (that.onVisibilityChangedListener == null);
  }

  @Override
  public String toString() {
    // Only the base class description follows the empty braces.
    return "ItemGroupVideosEmptyBindingModel_{" +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // With all four listeners null the result is 31^4 = 923521 times super.hashCode(), wrapped to
    // 32 bits; each listener present adds 1 at its step before the remaining multiplications.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }
}
