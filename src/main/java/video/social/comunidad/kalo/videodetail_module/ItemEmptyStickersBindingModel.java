/*
 * Describes one list row drawn with layout epoxy_layout_item_empty_stickers, which
 * DataBinderMapperImpl resolves to TextClickBindingImpl. The model holds a text and a click
 * listener and writes them into the layout's data-binding variables text and onClickItem. Each
 * setter calls onMutation and returns this, so calls can be chained and the base class can notice
 * edits made after the model is added to a controller. On rebind, the two-argument
 * setDataBindingVariables compares with the previous model and writes only what changed. equals
 * and hashCode follow the same rules: listeners by presence, text by value.
 */
package video.social.comunidad.kalo.videodetail_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ItemEmptyStickersBindingModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        ItemEmptyStickersModelBuilder {
    /**
     * Optional lifecycle callbacks, each invoked only when non-null. equals and hashCode count
     * only whether each one is present, not which listener it is.
     */
    private OnModelBoundListener<ItemEmptyStickersBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemEmptyStickersBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemEmptyStickersBindingModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemEmptyStickersBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Stored already adapted to View.OnClickListener, so it can be bound straight to the layout
     * variable.
     */
    private View.OnClickListener onClickItem_OnClickListener;
    private String text_String = null;

    /**
     * Set the value to bind to BindingVariable.onClickItem of the item layout for this
     * model. A null listener clears it.
     */
    @Override
    public ItemEmptyStickersBindingModel onClickListener(OnModelClickListener<ItemEmptyStickersBindingModel, DataBindingHolder> onClickItem) {
        // Called before the field changes, as in every setter here, so the base class can act on
        // changes made once the model is in a controller.
        onMutation();
        if (onClickItem == null) {
            this.onClickItem_OnClickListener = null;
        } else {
            // The wrapper turns a plain view click into a call to the model-aware onClickItem. A
            // null argument stays null, so the layout receives no listener.
            this.onClickItem_OnClickListener = new WrappedEpoxyModelClickListener<>(onClickItem);
        }
        return this;
    }

    /**
     * Set the value to bind to BindingVariable.text of the item layout for this
     * model.
     */
    @Override
    public ItemEmptyStickersBindingModel text(String text) {
        onMutation();
        this.text_String = text;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_layout_item_empty_stickers;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> lastModel) {
        // A previous model of another type, or no previous model, offers nothing to compare
        // against, so every variable is written.
        if (!(lastModel instanceof ItemEmptyStickersBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemEmptyStickersBindingModel that = (ItemEmptyStickersBindingModel) lastModel;
        // Listeners are compared by presence only. A switch between null and non-null rewrites the
        // variable; two non-null listeners count as unchanged, so nothing is written.
        if ((this.onClickItem_OnClickListener == null) != (that.onClickItem_OnClickListener == null)) {
            binding.setVariable(BR.onClickItem, this.onClickItem_OnClickListener);
        }
        // Null-safe text comparison. For example, "a" followed by "a" writes nothing, "a" followed
        // by null writes null, and null followed by null writes nothing.
        if ((this.text_String != null) ? !this.text_String.equals(that.text_String) : that.text_String != null) {
            binding.setVariable(BR.text, this.text_String);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, DataBindingHolder objectToBind, final int position) {
        // Checks, through the library, that the model's state still matches what it was when the
        // model was added. A setter called in between makes this fail with the given message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // The bound listener runs before the second check, so a listener that alters the model
        // during bind is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class finishes unbinding before the unbound listener is told.
        super.unbind(holder);

        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    protected void setDataBindingVariables(final ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with that id. Turning
        // that into IllegalStateException makes a mismatch between layout and model fail on the
        // first full bind instead of leaving the row blank.
        if (!binding.setVariable(BR.onClickItem, this.onClickItem_OnClickListener)) {
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.text, this.text_String)) {
            throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public boolean equals(Object o) {
        // Uses the same rules as the bind diff and also compares the four lifecycle listeners by
        // presence. super.equals covers the base model's own state.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemEmptyStickersBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemEmptyStickersBindingModel that = (ItemEmptyStickersBindingModel) o;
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
        if ((onClickItem_OnClickListener == null) != (that.onClickItem_OnClickListener == null)) {
            return false;
        }
        if ((text_String != null) ? !text_String.equals(that.text_String) : that.text_String != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the field's share: 1 or 0 for a listener,
        // String.hashCode or 0 for text. With every field null, the result is super.hashCode()
        // times 31^6 (887503681), with int overflow wrapping.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClickItem_OnClickListener != null ? 1 : 0);
        result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The listener prints through its own toString, or as null.
        return "ItemEmptyStickersBindingModel_{" +
                "onClickItem=" + onClickItem_OnClickListener +
                ", text=" + text_String +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model to the controller, and addWithDebugValidation then applies
        // the library's extra checks to that addition.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentHeight, float visibilityPercentWidth, int visibleTopDelta, int visibleBottomDelta, DataBindingHolder holder) {
        // The model's own listener is notified before the base class handles the visibility
        // change; the state-change method below uses the same order.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, visibilityPercentHeight, visibilityPercentWidth, visibleTopDelta, visibleBottomDelta);
        }
        super.onVisibilityChanged(visibilityPercentHeight, visibilityPercentWidth, visibleTopDelta, visibleBottomDelta, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ItemEmptyStickersBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemEmptyStickersBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemEmptyStickersBindingModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
