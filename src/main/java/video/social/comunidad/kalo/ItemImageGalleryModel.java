/*
 * Epoxy data-binding model for one gallery cell. Builder calls store an image URL, two flags and a
 * click listener, each through a setter that calls onMutation first. setDataBindingVariables then
 * pushes those four values into the layout's binding variables. The first bind writes all four and
 * fails fast if the layout lacks any of them; a later bind against a previous
 * ItemImageGalleryModel writes only the values that differ. Bind, unbind and visibility callbacks
 * go to optional listeners around Epoxy's own handling, and equals and hashCode decide whether
 * Epoxy sees two models as the same content.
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Each ItemGroupModelBuilder method below forwards to one of the *Value setters and returns this
 * same instance, so builder calls can be chained.
 */
public class ItemImageGalleryModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemGroupModelBuilder {

    /**
     * Optional callbacks, each invoked only when non-null; equals and hashCode look only at
     * whether each one is set, not at which listener it is.
     */
    private OnModelBoundListener<ItemImageGalleryModel, DataBindingHolder> bindListener;
    private OnModelUnboundListener<ItemImageGalleryModel, DataBindingHolder> detachListener;
    private OnModelVisibilityStateChangedListener<ItemImageGalleryModel, DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<ItemImageGalleryModel, DataBindingHolder> visibilityListener;
    /**
     * These four values are what setDataBindingVariables writes into the layout; imageUrl may be
     * null and is compared null-safely.
     */
    private String imageUrl;
    private boolean isCover;
    private boolean isAddButton;
    /**
     * Held as a plain View.OnClickListener because setOnClickItemValue wraps the model-aware
     * listener before storing it.
     */
    private View.OnClickListener onClickItem;

    @Override
    public EpoxyModel id(long id) {
        setIdValue(id);
        return this;
    }

    public ItemImageGalleryModel setIdValue(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from text instead of a number; key() ends up here.
     */
    public ItemImageGalleryModel setIdTextValue(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemGroupModelBuilder key(CharSequence key) {
        return setIdTextValue(key);
    }

    @Override
    public ItemGroupModelBuilder fullSpan(boolean fullSpan) {
        // The fullSpan argument is stored as isCover.
        return setCoverValue(fullSpan);
    }

    @Override
    public ItemGroupModelBuilder layoutTag(String layoutTag) {
        // The string passed as layoutTag becomes imageUrl.
        return setImageUrlValue(layoutTag);
    }

    @Override
    public ItemGroupModelBuilder onBoundCallback(OnModelClickListener<ItemImageGalleryModel, DataBindingHolder> clickListener) {
        // The click listener passed here becomes onClickItem through the wrapping setter.
        return setOnClickItemValue(clickListener);
    }

    @Override
    public ItemGroupModelBuilder fixedSize(boolean fixedSize) {
        // The fixedSize argument is stored as isAddButton.
        return setAddButtonValue(fixedSize);
    }

    public ItemImageGalleryModel setImageUrlValue(String imageUrl) {
        // onMutation lets Epoxy detect a change made after the model was added to a controller;
        // the same call comes before every field write in these setters.
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    public ItemImageGalleryModel setCoverValue(boolean cover) {
        onMutation();
        this.isCover = cover;
        return this;
    }

    public ItemImageGalleryModel setAddButtonValue(boolean addButton) {
        onMutation();
        this.isAddButton = addButton;
        return this;
    }

    public boolean isAddButton() {
        return isAddButton;
    }

    public ItemImageGalleryModel setOnClickItemValue(OnModelClickListener<ItemImageGalleryModel, DataBindingHolder> clickListener) {
        onMutation();
        // A null listener clears onClickItem. Otherwise the model-aware listener is wrapped so the
        // layout can use it directly as a View.OnClickListener.
        if (clickListener == null) {
            this.onClickItem = null;
        } else {
            this.onClickItem = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no such variable, so a layout missing
        // any of the four throws here rather than showing stale data.
        if (!binding.setVariable(BR.imageUrl, this.imageUrl)) {
            throw new IllegalStateException("The attribute imageUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.isCover, this.isCover)) {
            throw new IllegalStateException("The attribute isCover was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.isAddButton, this.isAddButton)) {
            throw new IllegalStateException("The attribute isAddButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onClickItem, this.onClickItem)) {
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only rebinds the variables that differ from the previously bound model.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> _other) {
        // A previous model of another type has no fields to compare, so every variable is bound in
        // full.
        if (!(_other instanceof ItemImageGalleryModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemImageGalleryModel another= (ItemImageGalleryModel) _other;
        // Null-safe comparison: null against null counts as unchanged, while null against "a"
        // rebinds imageUrl.
        if (this.imageUrl != null ? !this.imageUrl.equals(another.imageUrl) : another.imageUrl != null) {
            binding.setVariable(BR.imageUrl, this.imageUrl);
        }
        if (this.isCover != another.isCover) {
            binding.setVariable(BR.isCover, this.isCover);
        }
        if (this.isAddButton != another.isAddButton) {
            binding.setVariable(BR.isAddButton, this.isAddButton);
        }
        // Only a change in whether a listener is present triggers a rebind of onClickItem.
        if ((this.onClickItem == null) != (another.onClickItem == null)) {
            binding.setVariable(BR.onClickItem, this.onClickItem);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that Epoxy's later validateStateHasNotChangedSinceAdded checks
        // compare against the state recorded when the model was added.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
        // The listener runs before the validation, so the check that follows catches any change
        // the listener makes to this model.
        OnModelBoundListener<ItemImageGalleryModel, DataBindingHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, dataBindingHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder dataBindingHolder, int position) {
        // Runs before binding, so an edit made after the add is reported before its values reach
        // the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingHolder dataBindingHolder) {
        // Base unbind runs first, then the detach listener receives the holder.
        super.unbind(dataBindingHolder);
        OnModelUnboundListener<ItemImageGalleryModel, DataBindingHolder> listener = this.detachListener;
        if (listener != null) {
            listener.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public void onVisibilityChanged(float dx, float dy, int childAdapterPosition, int adapterPosition, DataBindingHolder dataBindingHolder) {
        // The listener is notified before Epoxy's base visibility handling runs.
        OnModelVisibilityChangedListener<ItemImageGalleryModel, DataBindingHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, dataBindingHolder, dx, dy, childAdapterPosition, adapterPosition);
        }
        super.onVisibilityChanged(dx, dy, childAdapterPosition, adapterPosition, dataBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {
        OnModelVisibilityStateChangedListener<ItemImageGalleryModel, DataBindingHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public boolean equals(Object o) {
        // Requires equal base fields, the same listeners present or absent, equal imageUrl and
        // flags, and matching presence of onClickItem; listeners are compared by presence only, in
        // step with hashCode.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemImageGalleryModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemImageGalleryModel that = (ItemImageGalleryModel) o;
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
        if (this.imageUrl != null ? !this.imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            return false;
        }
        if (this.isCover != that.isCover) {
            return false;
        }
        if (this.isAddButton != that.isAddButton) {
            return false;
        }
        if ((this.onClickItem == null) != (that.onClickItem == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31*result plus its hash, with int overflow wrapping. Example with
        // base hash h, no listeners, imageUrl null, isCover true, isAddButton false and no click
        // listener: the four listener steps give h*31^4, imageUrl gives h*31^5, isCover gives
        // h*31^6+1, isAddButton gives h*31^7+31, and onClickItem gives h*31^8+961.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (isCover ? 1 : 0);
        result = 31 * result + (isAddButton ? 1 : 0);
        result = 31 * result + (onClickItem != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the bound values and then appends the base model's description.
        return "ItemImageGalleryBindingModel_{"
                + "imageUrl=" + imageUrl
                + ", isCover=" + isCover
                + ", isAddButton=" + isAddButton
                + ", onClickItem=" + onClickItem
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must declare imageUrl, isCover, isAddButton and onClickItem variables, or
        // the full bind throws.
        return R.layout.epoxy_layout_item_image_gallery;
    }
}
