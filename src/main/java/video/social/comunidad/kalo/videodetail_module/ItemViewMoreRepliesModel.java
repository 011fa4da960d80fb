/*
 * Describes one "view more replies" row for an Epoxy list, filled through data binding from three
 * values: a label, a click listener and a Boolean flag. Callers set the values through the builder
 * methods or the setters; each setter calls onMutation before it writes. addTo then registers the
 * model with a controller. On bind, the three values are pushed into the layout binding, either
 * all of them or only those that differ from the previously bound model. equals and hashCode cover
 * the same values, so Epoxy's checks before and after binding can detect a change made after the
 * model was added.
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

public class ItemViewMoreRepliesModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, VideoActionModelBuilder {


    private String viewMoreRepliesText;

    private View.OnClickListener onClickViewMore;

    /**
     * Nullable Boolean; equals, hashCode and the partial rebind all treat null as a distinct value
     * equal only to another null.
     */
    private Boolean isRequestMore;

    private OnModelBoundListener<ItemViewMoreRepliesModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

    private OnModelUnboundListener<ItemViewMoreRepliesModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    /**
     * Despite its name, this field holds the plain visibility-changed listener and is invoked from
     * onVisibilityChanged below.
     */
    private OnModelVisibilityChangedListener<ItemViewMoreRepliesModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

    /**
     * Holds the visibility-state listener and is invoked from onVisibilityStateChanged; the two
     * field names are the reverse of their types.
     */
    private OnModelVisibilityStateChangedListener<ItemViewMoreRepliesModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

    @Override
    public EpoxyModel id(long duration) {
        setId(duration);
        return this;
    }

    @Override
    public VideoActionModelBuilder text(String text) {
        setViewMoreRepliesText(text);
        return this;
    }

    @Override
    public ItemViewMoreRepliesModel id(CharSequence summary) {
        setText(summary);
        return this;
    }

    @Override
    public VideoActionModelBuilder enabled(Boolean enabled) {
        setIsRequestMore(enabled);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemViewMoreRepliesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemViewMoreRepliesModel that = (ItemViewMoreRepliesModel) o;
        // Listeners count only by whether they are set, so two models holding different non-null
        // listeners compare equal here.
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
        // The label is compared by value, and two null labels are equal.
        if (viewMoreRepliesText != null ? !viewMoreRepliesText.equals(that.viewMoreRepliesText)
                : that.viewMoreRepliesText != null) {
            return false;
        }
        if ((onClickViewMore == null) != (that.onClickViewMore == null)) {
            return false;
        }
        if (isRequestMore != null ? !isRequestMore.equals(that.isRequestMore) : that.isRequestMore != null) {
            return false;
        }
        return true;
    }


    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id, and the
        // model then fails loudly instead of showing a half-bound row.
        if (!binding.setVariable(BindingVariables.viewMoreRepliesText, viewMoreRepliesText)) {
            throw new IllegalStateException(
                    "The attribute viewMoreRepliesText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) " +
                            "but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.onClickViewMore, onClickViewMore)) {
            throw new IllegalStateException(
                    "The attribute onClickViewMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) " +
                            "but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.isRequestMore, isRequestMore)) {
            throw new IllegalStateException(
                    "The attribute isRequestMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            +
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
        result = 31 * result + (viewMoreRepliesText != null ? viewMoreRepliesText.hashCode() : 0);
        // Only presence is hashed, matching the null-only comparison in equals so that equal
        // models always hash alike.
        result = 31 * result + (onClickViewMore == null ? 0 : 1);
        result = 31 * result + (isRequestMore != null ? isRequestMore.hashCode() : 0);
        return result;
    }


    @Override
    protected void
    setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // A previous model of another type cannot be diffed, so every variable is bound.
        if (!(previouslyBoundModel instanceof ItemViewMoreRepliesModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemViewMoreRepliesModel that = (ItemViewMoreRepliesModel) previouslyBoundModel;
        if (viewMoreRepliesText != null ? !viewMoreRepliesText.equals(that.viewMoreRepliesText)
                : that.viewMoreRepliesText != null) {
            binding.setVariable(BindingVariables.viewMoreRepliesText, viewMoreRepliesText);
        }
        // The listener is rebound only when it switches between set and unset; replacing one
        // non-null listener with another writes nothing here.
        if ((onClickViewMore == null) != (that.onClickViewMore == null)) {
            binding.setVariable(BindingVariables.onClickViewMore, onClickViewMore);
        }
        if (isRequestMore != null ? !isRequestMore.equals(that.isRequestMore) : that.isRequestMore != null) {
            binding.setVariable(BindingVariables.isRequestMore, isRequestMore);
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
    public VideoActionModelBuilder onClick(View.OnClickListener clickListener) {
        setOnClickViewMore(clickListener);
        return this;
    }


    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_layout_item_view_more_replies;
    }


    public ItemViewMoreRepliesModel setId(long id) {
        super.id(id);
        return this;
    }

    public ItemViewMoreRepliesModel setText(CharSequence summary) {
        super.id(summary);
        return this;
    }

    public ItemViewMoreRepliesModel setIsRequestMore(Boolean isRequestMore) {
        // Called before the write so that Epoxy can refuse changes to a model already added to a
        // controller.
        onMutation();
        this.isRequestMore = isRequestMore;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public ItemViewMoreRepliesModel setOnClickViewMore(View.OnClickListener onClickViewMore) {
        onMutation();
        this.onClickViewMore = onClickViewMore;
        return this;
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


    public ItemViewMoreRepliesModel setViewMoreRepliesText(String viewMoreRepliesText) {
        onMutation();
        this.viewMoreRepliesText = viewMoreRepliesText;
        return this;
    }

    @Override
    public String toString() {
        return "ItemViewMoreRepliesBindingModel_{" +
                "viewMoreRepliesText=" + viewMoreRepliesText +
                ", onClickViewMore=" + onClickViewMore +
                ", isRequestMore=" + isRequestMore +
                "}" + super.toString();
    }
}
