/*
 * Epoxy data-binding model that shows one string in the empty-state layout. setEmpty and
 * setEmptyValue store the string after calling onMutation, and setDataBindingVariables writes it
 * into the layout's empty variable. A full bind throws if the layout lacks that variable, while a
 * rebind against a previous model of the same type writes the string only when it changed. Bind,
 * unbind and visibility events go to optional listeners, and equals and hashCode decide whether
 * Epoxy sees two instances as the same content.
 */
package video.social.comunidad.kalo;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Implements ItemMyGroupEmptyModelBuilder by forwarding to the *Value setters, which return this
 * instance for chaining.
 */
public class ItemMyGroupEmptyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemMyGroupEmptyModelBuilder {

    /**
     * Optional callbacks, invoked only when non-null and compared only by presence in equals and
     * hashCode.
     */
    private OnModelBoundListener<ItemMyGroupEmptyModel, DataBindingHolder> bindListener;
    private OnModelUnboundListener<ItemMyGroupEmptyModel, DataBindingHolder> detachListener;
    private OnModelVisibilityStateChangedListener<ItemMyGroupEmptyModel, DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<ItemMyGroupEmptyModel, DataBindingHolder> visibilityListener;
    /**
     * The only bound value; it may be null and is compared null-safely.
     */
    private String empty;

    @Override
    public EpoxyModel id(long id) {
        setIdValue(id);
        return this;
    }

    public ItemMyGroupEmptyModel setIdValue(long id) {
        super.id(id);
        return this;
    }

    public ItemMyGroupEmptyModel setIdTextValue(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemMyGroupEmptyModelBuilder setIdText(CharSequence id) {
        return setIdTextValue(id);
    }

    @Override
    public ItemMyGroupEmptyModelBuilder setEmpty(String empty) {
        return setEmptyValue(empty);
    }

    public ItemMyGroupEmptyModel setEmptyValue(String empty) {
        // onMutation comes before the write so that Epoxy can detect a change made after the model
        // was added to a controller.
        onMutation();
        this.empty = empty;
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no empty variable, which turns a
        // mismatched layout into an IllegalStateException on the first bind.
        if (!binding.setVariable(BR.empty, this.empty)) {
            throw new IllegalStateException("The attribute empty was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only rebinds the variables that differ from the previously bound model.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> _other) {
        // A previous model of another type cannot be compared field by field, so the full bind
        // runs instead.
        if (!(_other instanceof ItemMyGroupEmptyModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemMyGroupEmptyModel another= (ItemMyGroupEmptyModel) _other;
        // Null-safe comparison: a previous value of "a" and a new value of null rebinds, while
        // null on both sides leaves the binding alone.
        if (this.empty != null ? !this.empty.equals(another.empty) : another.empty != null) {
            binding.setVariable(BR.empty, this.empty);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time for the later validateStateHasNotChangedSinceAdded
        // checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
        // The bound listener runs before the validation, so any change it makes to this model is
        // caught right after.
        OnModelBoundListener<ItemMyGroupEmptyModel, DataBindingHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, dataBindingHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder dataBindingHolder, int position) {
        // Reports an edit made between adding and binding before the value reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingHolder dataBindingHolder) {
        // Base unbind runs before the detach listener is told.
        super.unbind(dataBindingHolder);
        OnModelUnboundListener<ItemMyGroupEmptyModel, DataBindingHolder> listener = this.detachListener;
        if (listener != null) {
            listener.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public void onVisibilityChanged(float dx, float dy, int childAdapterPosition, int adapterPosition, DataBindingHolder dataBindingHolder) {
        // The listener hears about the change before Epoxy's base handling.
        OnModelVisibilityChangedListener<ItemMyGroupEmptyModel, DataBindingHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, dataBindingHolder, dx, dy, childAdapterPosition, adapterPosition);
        }
        super.onVisibilityChanged(dx, dy, childAdapterPosition, adapterPosition, dataBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {
        OnModelVisibilityStateChangedListener<ItemMyGroupEmptyModel, DataBindingHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the base fields match, the same listeners are present, and the empty
        // strings are equal or both null.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemMyGroupEmptyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemMyGroupEmptyModel that = (ItemMyGroupEmptyModel) o;
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.detachListener == null) != (that.detachListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (this.empty != null ? !this.empty.equals(that.empty) : that.empty != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in as 31*result plus its hash, wrapping on int overflow. With base hash
        // h, no listeners and empty "x", the listener steps give h*31^4 and the last step gives
        // h*31^5+120, since "x".hashCode() is 120.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (empty != null ? empty.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the bound string, then the base model's description.
        return "ItemMyGroupEmptyBindingModel_{"
                + "empty=" + empty
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must declare an empty variable, or the full bind throws.
        return R.layout.epoxy_layout_item_my_group_empty;
    }
}
