/*
 * Epoxy data-binding model for one selectable group row. Builder calls store a title, info, cover,
 * member-count text and click listener, each after onMutation, and setDataBindingVariables writes
 * those five values into matching layout variables. A full bind throws if any variable is missing
 * from the layout. A rebind against a previous ItemSelectGroupModel writes only the strings that
 * changed, and writes the click listener only when its presence changed. Optional listeners
 * receive bind, unbind and visibility events, and equals and hashCode tell Epoxy whether the
 * content differs.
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

/**
 * The ItemSelectGroupModelBuilder methods forward to the *Value setters, which return this
 * instance for chaining.
 */
public class ItemSelectGroupModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemSelectGroupModelBuilder {

    /**
     * Optional callbacks, invoked only when non-null and compared only by presence in equals and
     * hashCode.
     */
    private OnModelBoundListener<ItemSelectGroupModel, DataBindingHolder> bindListener;
    private OnModelUnboundListener<ItemSelectGroupModel, DataBindingHolder> detachListener;
    private OnModelVisibilityStateChangedListener<ItemSelectGroupModel, DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<ItemSelectGroupModel, DataBindingHolder> visibilityListener;
    /**
     * The four strings and the click listener are the values written into the layout; any of them
     * may be null.
     */
    private String title;
    private String info;
    private String cover;
    private String memberCountText;
    private View.OnClickListener onClick;

    @Override
    public ItemSelectGroupModelBuilder setIds(Number... ids) {
        return setIdsValue(ids);
    }

    public ItemSelectGroupModel setIdsValue(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdValue(id);
        return this;
    }

    public ItemSelectGroupModel setIdValue(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemSelectGroupModelBuilder setTitle(String title) {
        return setTitleValue(title);
    }

    @Override
    public ItemSelectGroupModelBuilder setInfo(String info) {
        return setInfoValue(info);
    }

    @Override
    public ItemSelectGroupModelBuilder setCover(String cover) {
        return setCoverValue(cover);
    }

    @Override
    public ItemSelectGroupModelBuilder setMemberCountText(String text) {
        return setMemberCountTextValue(text);
    }

    @Override
    public ItemSelectGroupModelBuilder setOnClick(View.OnClickListener onClick) {
        return setOnClickValue(onClick);
    }

    public ItemSelectGroupModel setTitleValue(String title) {
        // onMutation comes before each field write in these setters so that Epoxy can detect a
        // change made after the model was added to a controller.
        onMutation();
        this.title = title;
        return this;
    }

    public ItemSelectGroupModel setInfoValue(String info) {
        onMutation();
        this.info = info;
        return this;
    }

    public ItemSelectGroupModel setCoverValue(String cover) {
        onMutation();
        this.cover = cover;
        return this;
    }

    public ItemSelectGroupModel setMemberCountTextValue(String memberCountText) {
        onMutation();
        this.memberCountText = memberCountText;
        return this;
    }

    public ItemSelectGroupModel setOnClickValue(View.OnClickListener onClick) {
        onMutation();
        // Unlike a model-aware listener, this one is stored as given, with no wrapping.
        this.onClick = onClick;
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout lacks the variable, so each of the five checks
        // turns a mismatched layout into an IllegalStateException on the first bind.
        if (!binding.setVariable(BR.title, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.info, this.info)) {
            throw new IllegalStateException("The attribute info was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.cover, this.cover)) {
            throw new IllegalStateException("The attribute cover was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.memberCountText, this.memberCountText)) {
            throw new IllegalStateException("The attribute memberCountText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onClick, this.onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only rebinds the variables that differ from the previously bound model.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> _other) {
        // A previous model of another type shares no fields to compare, so everything is bound in
        // full.
        if (!(_other instanceof ItemSelectGroupModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemSelectGroupModel another= (ItemSelectGroupModel) _other;
        // Each string is compared null-safely. Example: previous title "A" and info "x", new title
        // "A" and info null, so only info is rebound, with null.
        if (this.title != null ? !this.title.equals(another.title) : another.title != null) {
            binding.setVariable(BR.title, this.title);
        }
        if (this.info != null ? !this.info.equals(another.info) : another.info != null) {
            binding.setVariable(BR.info, this.info);
        }
        if (this.cover != null ? !this.cover.equals(another.cover) : another.cover != null) {
            binding.setVariable(BR.cover, this.cover);
        }
        if (this.memberCountText != null ? !this.memberCountText.equals(another.memberCountText) : another.memberCountText != null) {
            binding.setVariable(BR.memberCountText, this.memberCountText);
        }
        // The click listener is rebound only when one side has a listener and the other does not.
        if ((this.onClick == null) != (another.onClick == null)) {
            binding.setVariable(BR.onClick, this.onClick);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time that the later validateStateHasNotChangedSinceAdded checks
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
        // The bound listener runs first, so any change it makes to this model is caught by the
        // validation after it.
        OnModelBoundListener<ItemSelectGroupModel, DataBindingHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, dataBindingHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder dataBindingHolder, int position) {
        // Reports an edit made between adding and binding before its values reach the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingHolder dataBindingHolder) {
        // Base unbind runs before the detach listener receives the holder.
        super.unbind(dataBindingHolder);
        OnModelUnboundListener<ItemSelectGroupModel, DataBindingHolder> listener = this.detachListener;
        if (listener != null) {
            listener.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public void onVisibilityChanged(float dx, float dy, int childAdapterPosition, int adapterPosition, DataBindingHolder dataBindingHolder) {
        // The listener is told before Epoxy's base visibility handling.
        OnModelVisibilityChangedListener<ItemSelectGroupModel, DataBindingHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, dataBindingHolder, dx, dy, childAdapterPosition, adapterPosition);
        }
        super.onVisibilityChanged(dx, dy, childAdapterPosition, adapterPosition, dataBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {
        // The state listener is told before the base handler runs.
        OnModelVisibilityStateChangedListener<ItemSelectGroupModel, DataBindingHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the base fields match, the same listeners are present or absent, all
        // four strings are equal or both null, and both sides agree on whether onClick is set.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemSelectGroupModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemSelectGroupModel that = (ItemSelectGroupModel) o;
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
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }
        if (this.info != null ? !this.info.equals(that.info) : that.info != null) {
            return false;
        }
        if (this.cover != null ? !this.cover.equals(that.cover) : that.cover != null) {
            return false;
        }
        if (this.memberCountText != null ? !this.memberCountText.equals(that.memberCountText) : that.memberCountText != null) {
            return false;
        }
        if ((this.onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31*result plus its hash, wrapping on int overflow. With base hash
        // h, no listeners, all four strings null and onClick set, the result is h*31^9+1, because
        // only the last step adds a nonzero value.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (memberCountText != null ? memberCountText.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the five bound values, then appends the base model's description.
        return "ItemSelectGroupBindingModel_{"
                + "title=" + title
                + ", info=" + info
                + ", cover=" + cover
                + ", memberCountText=" + memberCountText
                + ", onClick=" + onClick
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must declare title, info, cover, memberCountText and onClick variables, or
        // the full bind throws.
        return R.layout.epoxy_layout_item_select_group;
    }
}
