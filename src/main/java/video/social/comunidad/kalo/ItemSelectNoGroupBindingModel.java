/*
 * Describes one list row for an Epoxy controller that inflates epoxy_layout_item_select_no_group
 * and pushes a title string and a click listener into that layout's data-binding variables.
 * Builder calls route into setTitleText and setClickListener, and the controller then adds the
 * model with addTo and binds it. The controller uses equals and hashCode to decide whether a row
 * changed. On a rebind against a previous model of the same class, only the variables that differ
 * are written. The optional listener fields receive bind, unbind and visibility callbacks, each
 * only when it is non-null.
 */
package video.social.comunidad.kalo;

import android.view.View;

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

public class ItemSelectNoGroupBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemOnClickModelBuilder {
    /**
     * Bound to the layout's title variable; equals and hashCode compare it by value, unlike the
     * listeners.
     */
    private String title;
    private View.OnClickListener onClick;
    private OnModelBoundListener<ItemSelectNoGroupBindingModel, DataBindingHolder> onUnbindListener;
    private OnModelUnboundListener<ItemSelectNoGroupBindingModel, DataBindingHolder> onBindListener;
    private OnModelVisibilityStateChangedListener<ItemSelectNoGroupBindingModel, DataBindingHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ItemSelectNoGroupBindingModel, DataBindingHolder> onVisibilityChangedListener;

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    /**
     * The text given here becomes both the model id and the title, through setTitleText.
     */
    @Override
    public ItemOnClickModelBuilder setIdText(CharSequence idText) {
        setTitleText(idText);
        return this;
    }

    @Override
    public ItemOnClickModelBuilder setOnClick(View.OnClickListener onClick) {
        setClickListener(onClick);
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemSelectNoGroupBindingModel)) return false;
        if (!super.equals(o)) return false;
        ItemSelectNoGroupBindingModel that = (ItemSelectNoGroupBindingModel) o;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    /**
     * Full bind, used when there is no comparable previous model. A false result from setVariable
     * means the inflated layout declares no such variable, and it is turned into an
     * IllegalStateException rather than a silently blank row.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onClick, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_layout_item_select_no_group;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that equal models hash alike: each listener adds 1 or 0 by presence
        // and title adds its string hash. For example, with title null and only onClick set, the
        // steps after the superclass hash add 0, 0, 0, 0, 0 and then 1, each after multiplying by
        // 31.
        int result = super.hashCode();
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemSelectNoGroupBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemSelectNoGroupBindingModel that = (ItemSelectNoGroupBindingModel) previousModel;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            binding.setVariable(BR.title, title);
        }
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(BR.onClick, onClick);
        }
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The superclass unbind runs first, then the listener stored in onBindListener gets
        // onModelUnbound.
        super.unbind(holder);
        if (onBindListener != null) {
            onBindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        if (onUnbindListener != null) {
            onUnbindListener.onModelBound(this, holder, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, DataBindingHolder parentView, int position) {
        // Fails before binding if the model changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ItemSelectNoGroupBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public ItemSelectNoGroupBindingModel setTitleText(CharSequence title) {
        // The text doubles as the model id through super.id; a null argument leaves title null.
        super.id(title);
        this.title = title != null ? title.toString() : null;
        return this;
    }

    public ItemSelectNoGroupBindingModel setClickListener(View.OnClickListener onClick) {
        // onMutation runs before the field changes, so a change made after the model was added is
        // caught by the validation checks.
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void addTo(EpoxyController stickyHeader) {
        // After the superclass adds the model, its current state is recorded for the debug
        // validation done around binding.
        super.addTo(stickyHeader);
        addWithDebugValidation(stickyHeader);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder view) {
        // The optional listener gets the model and holder first, with the percent and pixel values
        // passed through unchanged, before the superclass handles the change.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder view) {
        // The listener sees the new visibility state before the superclass does.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public String toString() {
        return "ItemSelectNoGroupBindingModel_{" +
                "title=" + title +
                ", onClick=" + onClick +
                "}" + super.toString();
    }
}
