/*
 * Describes one Epoxy list row that asks for a permission, bound through data binding to a single
 * click listener. The builder interface methods delegate to numbered setters: text becomes the
 * model id, and a span-size callback and the listener can also be set. Only the listener is stored
 * in this class and bound to the layout, either always or, on rebind, only when its presence
 * changes. The bind-time hash checks rely on equals and hashCode, which cover listener presence
 * only.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemWhatsappNoPermissionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemWhatsappNoPermissionModelBuilder {


    private View.OnClickListener onClickRequestPermission;

    private OnModelBoundListener<ItemWhatsappNoPermissionModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

    private OnModelUnboundListener<ItemWhatsappNoPermissionModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    private OnModelVisibilityChangedListener<ItemWhatsappNoPermissionModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

    private OnModelVisibilityStateChangedListener<ItemWhatsappNoPermissionModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

    @Override
    public EpoxyModel id(long duration) {
        setId(duration);
        return this;
    }

    @Override
    public ItemWhatsappNoPermissionModelBuilder setText(CharSequence text) {
        setText2(text);
        return this;
    }

    @Override
    public ItemWhatsappNoPermissionModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        setSpanSizeOverride3(spanSizeOverride);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemWhatsappNoPermissionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemWhatsappNoPermissionModel that = (ItemWhatsappNoPermissionModel) o;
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
        if ((onClickRequestPermission == null) != (that.onClickRequestPermission == null)) {
            return false;
        }
        return true;
    }


    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(BindingVariables.onClickRequestPermission, onClickRequestPermission)) {
            throw new IllegalStateException(
                    "The attribute onClickRequestPermission was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) " +
                            "but a data variable of that name was not found in the layout.");
        }
    }


    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onClickRequestPermission == null ? 0 : 1);
        return result;
    }


    @Override
    protected void
    setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof ItemWhatsappNoPermissionModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemWhatsappNoPermissionModel that = (ItemWhatsappNoPermissionModel) previouslyBoundModel;
        if ((onClickRequestPermission == null) != (that.onClickRequestPermission == null)) {
            binding.setVariable(BindingVariables.onClickRequestPermission, onClickRequestPermission);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }


    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getDefaultLayout() {
        // The inflated layout must declare the onClickRequestPermission variable or binding fails.
        return R.layout.epoxy_layout_item_whatsapp_no_permission;
    }


    public ItemWhatsappNoPermissionModel setId(long id) {
        super.id(id);
        return this;
    }

    public ItemWhatsappNoPermissionModel setText2(CharSequence text) {
        // Uses the text as the Epoxy id.
        super.id(text);
        return this;
    }

    public ItemWhatsappNoPermissionModel setOnClickRequestPermission2(View.OnClickListener onClickRequestPermission) {
        // onMutation runs before the write so that Epoxy can reject changes once the model has
        // been added.
        onMutation();
        this.onClickRequestPermission = onClickRequestPermission;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityChanged(float topView, float bottomView, int left,
                   int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, holder, topView, bottomView, left, visibleWidth);
        }
        super.onVisibilityChanged(topView, bottomView, left, visibleWidth, holder);
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }


    public ItemWhatsappNoPermissionModel setSpanSizeOverride3(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return "ItemWhatsappNoPermissionBindingModel_{" +
                "onClickRequestPermission=" + onClickRequestPermission +
                "}" + super.toString();
    }

    @Override
    public ItemWhatsappNoPermissionModelBuilder setOnClickRequestPermission(View.OnClickListener onClickRequestPermission) {
        setOnClickRequestPermission2(onClickRequestPermission);
        return this;
    }
}
