/*
 * Describes the recommended-group row of the upload-video list for an Epoxy controller, inflating
 * epoxy_layout_item_upload_video_recommended_group and binding a title and a click listener into
 * it. The builder methods forward to setClickListener, setNumbers and setTitleText, so ids come
 * from a number array and the title is set separately. equals and hashCode let the controller spot
 * changed rows, and a rebind against a previous model of this class writes only the variables that
 * differ. Optional listeners receive bind, unbind and visibility callbacks when set.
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

public class ItemUploadVideoRecommendedGroupBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemUploadVideoRecommendedGroupBindingModelBuilder {
    /**
     * Bound to the layout's title variable; compared by value in equals, hashCode and the partial
     * rebind.
     */
    private String title;
    /**
     * Only whether it is set matters to equals, hashCode and the partial rebind, not which
     * listener it is.
     */
    private View.OnClickListener onClick;
    private OnModelBoundListener<ItemUploadVideoRecommendedGroupBindingModel, DataBindingHolder> onUnbindListener;
    private OnModelUnboundListener<ItemUploadVideoRecommendedGroupBindingModel, DataBindingHolder> onBindListener;
    private OnModelVisibilityStateChangedListener<ItemUploadVideoRecommendedGroupBindingModel, DataBindingHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ItemUploadVideoRecommendedGroupBindingModel, DataBindingHolder> onVisibilityChangedListener;

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public ItemUploadVideoRecommendedGroupBindingModelBuilder setOnClickListener(View.OnClickListener onClickListener) {
        this.setClickListener(onClickListener);
        return this;
    }

    @Override
    public ItemUploadVideoRecommendedGroupBindingModelBuilder setValues(Number[] numbers) {
        this.setNumbers(numbers);
        return this;
    }

    @Override
    public ItemUploadVideoRecommendedGroupBindingModelBuilder setTitle(String title) {
        this.setTitleText(title);
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemUploadVideoRecommendedGroupBindingModel)) return false;
        if (!super.equals(o)) return false;
        ItemUploadVideoRecommendedGroupBindingModel that = (ItemUploadVideoRecommendedGroupBindingModel) o;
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
        return R.layout.epoxy_layout_item_upload_video_recommended_group;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: 1 or 0 per listener by presence, and the string hash for title,
        // each folded in with a factor of 31 after the superclass hash.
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
        if (!(previousModel instanceof ItemUploadVideoRecommendedGroupBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemUploadVideoRecommendedGroupBindingModel that = (ItemUploadVideoRecommendedGroupBindingModel) previousModel;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            binding.setVariable(BR.title, title);
        }
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(BR.onClick, onClick);
        }
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The superclass unbind runs first, then the listener held in onBindListener gets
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
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ItemUploadVideoRecommendedGroupBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public ItemUploadVideoRecommendedGroupBindingModel setNumbers(Number... numbers) {
        // The numbers together form the model id; no field is stored.
        super.id(numbers);
        return this;
    }

    public ItemUploadVideoRecommendedGroupBindingModel setClickListener(View.OnClickListener onClick) {
        // onMutation runs before assignment so that a late change trips the validation checks.
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void addTo(EpoxyController stickyHeader) {
        // The model is added to the controller first, and then its state is recorded for the debug
        // validation.
        super.addTo(stickyHeader);
        addWithDebugValidation(stickyHeader);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder view) {
        // Listener first, with the model and holder leading, then the superclass.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder view) {
        // The listener sees the state before the superclass handles it.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public ItemUploadVideoRecommendedGroupBindingModel setTitleText(String title) {
        // Called before assigning, so a change made after addTo is detected at bind time.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return "ItemUploadVideoRecommendedGroupBindingModel_{" +
                "title=" + title +
                ", onClick=" + onClick +
                "}" + super.toString();
    }
}
