/*
 * Describes a row drawn with layout epoxy_layout_item_picture_views, which DataBinderMapperImpl
 * resolves to TwoTextBindingImpl. The model holds two strings, bound to the layout variables views
 * and time. Setters call onMutation and return this for chaining. Unlike
 * ItemEmptyStickersBindingModel, it takes no click listener and implements no builder interface,
 * so callers use the class directly. On rebind it writes only the strings that changed, and equals
 * and hashCode compare both strings by value and the four lifecycle listeners by presence only.
 */
package video.social.comunidad.kalo.videodetail_module;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemPictureViewsBindingModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Optional lifecycle callbacks, each called only when non-null. Only whether each one is
     * present counts in equals and hashCode.
     */
    private OnModelBoundListener<ItemPictureViewsBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemPictureViewsBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemPictureViewsBindingModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemPictureViewsBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private String views_String = null;
    private String time_String = null;

    /**
     * Set the value to bind to BindingVariable.views of the item layout for this
     * model.
     */
    public ItemPictureViewsBindingModel views(String views) {
        // Lets the base class detect changes made after the model is in a controller. Both setters
        // call it before writing.
        onMutation();
        this.views_String = views;
        return this;
    }

    /**
     * Set the value to bind to BindingVariable.time of the item layout for this
     * model.
     */
    public ItemPictureViewsBindingModel time(String time) {
        onMutation();
        this.time_String = time;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_layout_item_picture_views;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> lastModel) {
        // With no previous model of this type to compare against, both variables are written in
        // full.
        if (!(lastModel instanceof ItemPictureViewsBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemPictureViewsBindingModel that = (ItemPictureViewsBindingModel) lastModel;
        // Each string is rewritten only when its value differs. For example, if views goes from
        // "10" to "11" while time stays the same, only views is written.
        if ((this.views_String != null) ? !this.views_String.equals(that.views_String) : that.views_String != null) {
            binding.setVariable(BR.views, this.views_String);
        }
        if ((this.time_String != null) ? !this.time_String.equals(that.time_String) : that.time_String != null) {
            binding.setVariable(BR.time, this.time_String);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, DataBindingHolder objectToBind, final int position) {
        // Fails with this message if a setter changed the model between its addition to the
        // controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // The bound listener runs before the second check, so a listener that changes the model
        // during bind is reported.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class unbinds first, then the unbound listener, if any, is told.
        super.unbind(holder);

        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    protected void setDataBindingVariables(final ViewDataBinding binding) {
        // A false result means the layout has no variable with this id. Throwing here exposes a
        // mismatch between layout and model at the first full bind.
        if (!binding.setVariable(BR.views, this.views_String)) {
            throw new IllegalStateException("The attribute views was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.time, this.time_String)) {
            throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public boolean equals(Object o) {
        // Same value rules as the bind diff, plus the lifecycle listeners by presence;
        // super.equals covers the base state.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemPictureViewsBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemPictureViewsBindingModel that = (ItemPictureViewsBindingModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((views_String != null) ? !views_String.equals(that.views_String) : that.views_String != null) {
            return false;
        }
        if ((time_String != null) ? !time_String.equals(that.time_String) : that.time_String != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step is result * 31 plus a share: 1 or 0 for each listener, String.hashCode or 0
        // for each string. With all six fields null, the result is super.hashCode() * 31^6,
        // wrapping on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (views_String != null ? views_String.hashCode() : 0);
        result = 31 * result + (time_String != null ? time_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as "null"; the base model's toString is appended after the closing
        // brace.
        return "ItemPictureViewsBindingModel_{" +
                "views=" + views_String +
                ", time=" + time_String +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller first, then the library's debug validation runs on
        // that addition.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentHeight, float visibilityPercentWidth, int visibleTopDelta, int visibleBottomDelta, DataBindingHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The model's listener runs before the base class handles the visibility change.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, visibilityPercentHeight, visibilityPercentWidth, visibleTopDelta, visibleBottomDelta);
        }
        super.onVisibilityChanged(visibilityPercentHeight, visibilityPercentWidth, visibleTopDelta, visibleBottomDelta, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // Same order as above: the listener first, then the base class.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ItemPictureViewsBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemPictureViewsBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
