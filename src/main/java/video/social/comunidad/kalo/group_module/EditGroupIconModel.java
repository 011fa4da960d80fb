/*
 * Describes an Epoxy list row that shows an icon from a URL string and reacts to clicks, binding
 * both values into the layout from getDefaultLayout. Builder calls forward to *Value setters that
 * run onMutation before storing a field. After addTo, the pre-bind and post-bind checks require
 * the state to match the state at add time. equals and hashCode drive diffing, and the
 * two-argument bind reuses their comparisons to push only the values that changed.
 */
package video.social.comunidad.kalo.group_module;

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

public class EditGroupIconModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, EditGroupIconModelBuilder {
    /**
     * Passed to the layout as-is; the model neither parses nor loads it, and null is allowed.
     */
    private String iconUrl;
    /**
     * Counted only by whether it is set, in equals, hashCode and the diff bind alike.
     */
    private View.OnClickListener onClickItem;

    /**
     * Sets both variables; a false return from setVariable means the layout lacks that variable,
     * and the bind throws at the first such miss.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if(!binding.setVariable(BR.iconUrl, iconUrl)) {
            throw new IllegalStateException("The attribute iconUrl was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.onClickItem, onClickItem)) {
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Equal only when the base parts match, the same listeners are set, iconUrl matches by value
     * (null matching only null) and both models either have or lack a click listener.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditGroupIconModel)) return false;
        if (!super.equals(o)) return false;
        EditGroupIconModel that = (EditGroupIconModel) o;
        // Listeners only count by whether they are set.
        if((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        if((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
        if((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
        if(iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
        if((onClickItem == null) != (that.onClickItem == null)) return false;
        return true;
    }

    /**
     * The 31-fold ends with the click flag, so two models that differ only in having a click
     * listener get hashes exactly 1 apart.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (onClickItem != null ? 1 : 0);
        return result;
    }

    /**
     * For a previous model of the same class, it pushes iconUrl only when the strings differ and
     * the listener only when one side is null. Any other previous model gets the full bind.
     * setVariable results are not checked on this path.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel _previousModel) {
        if(!(_previousModel instanceof EditGroupIconModel)) {
            setDataBindingVariables(binding);
            return;
        }

        EditGroupIconModel that = (EditGroupIconModel) _previousModel;
        if(iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
            binding.setVariable(BR.iconUrl, iconUrl);
        }
        if((onClickItem == null) != (that.onClickItem == null)) {
            binding.setVariable(BR.onClickItem, onClickItem);
        }
    }

    /**
     * The base unbind runs before the unbound listener is told.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    public EditGroupIconModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public EditGroupIconModel setCharSequenceIdValue(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Both setters run onMutation before assigning, so a change made after the model was added to
     * a controller goes through the base model's check.
     */
    public EditGroupIconModel setOnClickItemValue(View.OnClickListener onClickItem) {
        onMutation();
        this.onClickItem = onClickItem;
        return this;
    }

    public EditGroupIconModel setIconUrlValue(String iconUrl) {
        onMutation();
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * Each callback fires only if its listener is non-null; equals and hashCode count only whether
     * each one is set.
     */
    private OnModelBoundListener<EditGroupIconModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<EditGroupIconModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<EditGroupIconModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditGroupIconModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener;

    /**
     * The bound listener runs before the state check, so any field it changes is caught as a
     * change during the bind call.
     */
    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, dataBindingHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int position, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, position);
        }
        super.onVisibilityStateChanged(position, dataBindingHolder);
    }

    /**
     * Only checks for a change made between addTo and binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Base add first, then debug registration, which gives the bind checks a stored state to
     * compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public EditGroupIconModelBuilder modelId(CharSequence key) {
        setCharSequenceIdValue(key);
        return this;
    }

    /**
     * Builder methods delegate to the *Value setters and return this as the builder interface.
     */
    @Override
    public EditGroupIconModelBuilder onClickItem(View.OnClickListener onClickItem) {
        setOnClickItemValue(onClickItem);
        return this;
    }

    @Override
    public EditGroupIconModelBuilder iconUrl(String iconUrl) {
        setIconUrlValue(iconUrl);
        return this;
    }

    /**
     * Prints iconUrl and the listener, followed by the base model's string.
     */
    @Override
    public String toString() {
        return "ItemEditGroupIconBindingModel_{"
                + "iconUrl=" + iconUrl
                + ", onClickItem=" + onClickItem
                + "}"
                + super.toString();
    }

    /**
     * This layout must declare the iconUrl and onClickItem variables, or the full bind throws.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_layout_item_edit_group_icon;
    }
}
