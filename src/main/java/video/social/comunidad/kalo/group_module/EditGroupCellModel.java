/*
 * Describes one row of an Epoxy list: two paddings, a title, content text, a background id, a
 * divider flag, a click listener and a content line limit, all fed to the data-binding layout from
 * getDefaultLayout. Callers set values through the builder methods, which forward to the matching
 * *Value setters, and each setter runs onMutation before storing its field. addTo registers the
 * model with a controller, and from then on the pre-bind and post-bind checks compare its current
 * state with the state it had when added. equals and hashCode drive list diffing, and the
 * two-argument setDataBindingVariables uses the same comparisons to push only the fields that
 * changed.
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

public class EditGroupCellModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, EditGroupCellModelBuilder {
    /**
     * Both paddings go to the layout as plain ints, and the model applies no unit or range to
     * them.
     */
    private int topPadding, bottomPadding;
    private String title, content;
    private int bgId;
    /**
     * Boxed, so it can be null, and null and FALSE count as different values in equals, hashCode
     * and the diff bind; a null is handed to the layout variable unchanged.
     */
    private Boolean showDivider;
    /**
     * Compared only by whether it is set. Two models holding different non-null listeners
     * therefore count as equal, and the diff bind pushes this field only when one side is null and
     * the other is not.
     */
    private View.OnClickListener onClickItem;
    private int contentMaxLine;

    /**
     * Full bind that pushes every field in a fixed order. ViewDataBinding.setVariable returns
     * false when the layout declares no variable with that id, and the first such miss throws;
     * variables set before the miss stay set.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if(!binding.setVariable(BR.topPadding, topPadding)) {
            throw new IllegalStateException("The attribute topPadding was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.bottomPadding, bottomPadding)) {
            throw new IllegalStateException("The attribute bottomPadding was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.content, content)) {
            throw new IllegalStateException("The attribute content was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.bgId, bgId)) {
            throw new IllegalStateException("The attribute bgId was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.showDivider, showDivider)) {
            throw new IllegalStateException("The attribute showDivider was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.onClickItem, onClickItem)) {
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.contentMaxLine, contentMaxLine)) {
            throw new IllegalStateException("The attribute contentMaxLine was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Starts from the base model's equality, then compares whether each listener is set, then each
     * display field. Strings and the Boolean compare by value, and null equals only null, so a
     * title of null and a title of "" make two models unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditGroupCellModel)) return false;
        if (!super.equals(o)) return false;
        EditGroupCellModel that = (EditGroupCellModel) o;
        // Listeners only count by whether they are set.
        if((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        if((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
        if((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
        if(topPadding != that.topPadding) return false;
        if(bottomPadding != that.bottomPadding) return false;
        if(title != null ? !title.equals(that.title) : that.title != null) return false;
        if(content != null ? !content.equals(that.content) : that.content != null) return false;
        if(bgId != that.bgId) return false;
        if(showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null) return false;
        if((onClickItem == null) != (that.onClickItem == null)) return false;
        if(contentMaxLine != that.contentMaxLine) return false;
        return true;
    }

    /**
     * Folds the base hash and each field in with factor 31, in a fixed order, so equal models
     * always give equal hashes. Listeners and onClickItem add 1 when set and 0 when not.
     * contentMaxLine is folded in last, so two models that differ only by 3 to 4 in that field get
     * hashes exactly 1 apart. Int overflow wraps, which changes the value but not this
     * consistency.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + topPadding;
        result = 31 * result + bottomPadding;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + bgId;
        result = 31 * result + (showDivider != null ? showDivider.hashCode() : 0);
        result = 31 * result + (onClickItem != null ? 1 : 0);
        result = 31 * result + contentMaxLine;
        return result;
    }

    /**
     * If the model previously bound to this view is of the same class, only the fields that differ
     * from it are pushed; otherwise it falls back to the full bind. For example, a previous title
     * of "A", a new title of "B" and all else equal sets only BR.title. On this path the
     * setVariable results are ignored, so a layout variable that is missing raises nothing here.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel _previousModel) {
        if(!(_previousModel instanceof EditGroupCellModel)) {
            setDataBindingVariables(binding);
            return;
        }

        EditGroupCellModel that = (EditGroupCellModel) _previousModel;
        if(topPadding != that.topPadding) {
            binding.setVariable(BR.topPadding, topPadding);
        }
        if(bottomPadding != that.bottomPadding) {
            binding.setVariable(BR.bottomPadding, bottomPadding);
        }
        if(title != null ? !title.equals(that.title) : that.title != null) {
            binding.setVariable(BR.title, title);
        }
        if(content != null ? !content.equals(that.content) : that.content != null) {
            binding.setVariable(BR.content, content);
        }
        if(bgId != that.bgId) {
            binding.setVariable(BR.bgId, bgId);
        }
        if(showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null) {
            binding.setVariable(BR.showDivider, showDivider);
        }
        if((onClickItem == null) != (that.onClickItem == null)) {
            binding.setVariable(BR.onClickItem, onClickItem);
        }
        if(contentMaxLine != that.contentMaxLine) {
            binding.setVariable(BR.contentMaxLine, contentMaxLine);
        }
    }

    /**
     * Runs the base unbind first, then tells the unbound listener, if one is set.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Both id setters delegate to the base id methods and return the concrete type so that calls
     * can chain.
     */
    public EditGroupCellModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public EditGroupCellModel setCharSequenceIdValue(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Each *Value setter calls onMutation before it assigns, which lets the base model check the
     * change against its added state. The assignment itself accepts any value, including null.
     */
    public EditGroupCellModel setOnClickItemValue(View.OnClickListener onClickItem) {
        onMutation();
        this.onClickItem = onClickItem;
        return this;
    }

    public EditGroupCellModel setTopPaddingValue(int topPadding) {
        onMutation();
        this.topPadding = topPadding;
        return this;
    }

    public EditGroupCellModel setBottomPaddingValue(int bottomPadding) {
        onMutation();
        this.bottomPadding = bottomPadding;
        return this;
    }

    public EditGroupCellModel setTitleValue(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public EditGroupCellModel setContentValue(String content) {
        onMutation();
        this.content = content;
        return this;
    }

    public EditGroupCellModel setBgIdValue(int bgId) {
        onMutation();
        this.bgId = bgId;
        return this;
    }

    public EditGroupCellModel setShowDividerValue(Boolean showDivider) {
        onMutation();
        this.showDivider = showDivider;
        return this;
    }

    public EditGroupCellModel setContentMaxLineValue(int contentMaxLine) {
        onMutation();
        this.contentMaxLine = contentMaxLine;
        return this;
    }

    /**
     * Read by the bind, unbind and visibility callbacks and by equals and hashCode; each callback
     * fires only when its field is non-null.
     */
    private OnModelBoundListener<EditGroupCellModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<EditGroupCellModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<EditGroupCellModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditGroupCellModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener;

    /**
     * Runs after binding. It notifies the bound listener first and then checks the state against
     * the add-time state, so a listener that edits a field here makes that check report a change
     * during the bind call.
     */
    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, dataBindingHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Passes the visibility fractions and pixel sizes to the listener, if set, before the base
     * handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    /**
     * Same order as onVisibilityChanged: the listener, if set, is called first and then the base.
     */
    @Override
    public void onVisibilityStateChanged(int position, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, position);
        }
        super.onVisibilityStateChanged(position, dataBindingHolder);
    }

    /**
     * Before binding, this only verifies that the model has not changed since addTo; the holder
     * arguments are not used.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Adds the model through the base, then registers it for debug validation so that the pre-bind
     * and post-bind checks have an add-time state to compare with.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Returns the base EpoxyModel type, as required by the overridden signature.
     */
    @Override
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder modelId(CharSequence key) {
        setCharSequenceIdValue(key);
        return this;
    }

    /**
     * Each builder method forwards to its *Value setter, so it also runs onMutation, and it
     * returns this typed as the builder interface to keep chained calls on the same object.
     */
    @Override
    public EditGroupCellModelBuilder setTopPadding(int topPadding) {
        setTopPaddingValue(topPadding);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder setBottomPadding(int bottomPadding) {
        setBottomPaddingValue(bottomPadding);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder setTitle(String title) {
        setTitleValue(title);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder setContent(String content) {
        setContentValue(content);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder setBgId(int bgId) {
        setBgIdValue(bgId);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder setShowDivider(Boolean showDivider) {
        setShowDividerValue(showDivider);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder setOnClickItem(View.OnClickListener onClickItem) {
        setOnClickItemValue(onClickItem);
        return this;
    }

    @Override
    public EditGroupCellModelBuilder setContentMaxLine(int contentMaxLine) {
        setContentMaxLineValue(contentMaxLine);
        return this;
    }

    /**
     * Lists the display fields and appends the base model's own string; the listener is printed
     * through its own toString.
     */
    @Override
    public String toString() {
        return "ItemEditGroupCellBindingModel_{"
                + "topPadding=" + topPadding
                + ", bottomPadding=" + bottomPadding
                + ", title=" + title
                + ", content=" + content
                + ", bgId=" + bgId
                + ", showDivider=" + showDivider
                + ", onClickItem=" + onClickItem
                + ", contentMaxLine=" + contentMaxLine
                + "}"
                + super.toString();
    }

    /**
     * The data variables set above must exist in this layout, or the full bind throws.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_layout_item_edit_group_cell;
    }
}
