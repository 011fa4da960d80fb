/*
 * Describes an Epoxy list row that shows a progress value and its text, binding both into the
 * layout from getDefaultLayout. Builder calls forward to *Value setters that run onMutation before
 * storing a field. addTo registers the model, and the pre-bind and post-bind checks then need its
 * state to stay as it was when added. equals and hashCode compare both values, and the
 * two-argument bind pushes only the value that changed since the previous model.
 */
package video.social.comunidad.kalo.group_module;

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

public class EditProgressModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, EditProgressModelBuilder {
    /**
     * Sent to the layout unchanged; the model builds no text from progress.
     */
    private String progressText;
    /**
     * An int passed as-is, with no range check, so any value, including a negative one, reaches
     * the layout.
     */
    private int progress;

    /**
     * Sets both variables, throwing at the first one the layout does not declare; a variable set
     * before that miss stays set.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if(!binding.setVariable(BR.progressText, progressText)) {
            throw new IllegalStateException("The attribute progressText was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if(!binding.setVariable(BR.progress, progress)) {
            throw new IllegalStateException("The attribute progress was defined in your data binding model"
                    + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Compares the base parts, whether each listener is set, progressText by value (null matching
     * only null) and progress numerically; a progress of 40 against 50 makes two models unequal.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof EditProgressModel)) return false;
        if (!super.equals(o)) return false;
        EditProgressModel that = (EditProgressModel) o;
        // Listeners only count by whether they are set.
        if((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        if((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
        if((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
        if(progressText != null ? !progressText.equals(that.progressText) : that.progressText != null) return false;
        if(progress != that.progress) return false;
        return true;
    }

    /**
     * progress is folded in last with factor 31, so two models that differ only by progress 40
     * against 41 get hashes exactly 1 apart.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (progressText != null ? progressText.hashCode() : 0);
        result = 31 * result + progress;
        return result;
    }

    /**
     * With a previous model of the same class, each value is pushed only if it differs, so a
     * progress change from 40 to 41 with the same text sets BR.progress alone. Any other previous
     * model takes the full bind, and setVariable results are ignored here.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel _previousModel) {
        if(!(_previousModel instanceof EditProgressModel)) {
            setDataBindingVariables(binding);
            return;
        }

        EditProgressModel that = (EditProgressModel) _previousModel;
        if(progressText != null ? !progressText.equals(that.progressText) : that.progressText != null) {
            binding.setVariable(BR.progressText, progressText);
        }
        if(progress != that.progress) {
            binding.setVariable(BR.progress, progress);
        }
    }

    /**
     * The unbound listener is called after the base unbind.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    public EditProgressModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public EditProgressModel setCharSequenceIdValue(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Each setter calls onMutation before assigning, so the base model can check a change made
     * after the model was added to a controller.
     */
    public EditProgressModel setProgressTextValue(String progressText) {
        onMutation();
        this.progressText = progressText;
        return this;
    }

    public EditProgressModel setProgressValue(int progress) {
        onMutation();
        this.progress = progress;
        return this;
    }

    /**
     * Callbacks fire only for non-null listeners, and equals and hashCode compare only whether
     * each one is set.
     */
    private OnModelBoundListener<EditProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<EditProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<EditProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener;

    /**
     * The listener runs before the state check, so a field changed in it is reported as a change
     * during the bind call.
     */
    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        if(onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, dataBindingHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        if(onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    /**
     * Base add first, then registration for debug validation, giving handlePreBind and
     * handlePostBind an add-time state to compare with.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityStateChanged(int position, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        if(onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, position);
        }
        super.onVisibilityStateChanged(position, dataBindingHolder);
    }

    /**
     * Checks only that nothing changed between addTo and binding; the holder arguments are not
     * used.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    @Override
    public EditProgressModelBuilder modelId(CharSequence key) {
        setCharSequenceIdValue(key);
        return this;
    }

    /**
     * Builder methods forward to the *Value setters and return this as the builder interface.
     */
    @Override
    public EditProgressModelBuilder progress(int progress) {
        setProgressValue(progress);
        return this;
    }

    @Override
    public EditProgressModelBuilder progressText(String progressText) {
        setProgressTextValue(progressText);
        return this;
    }

    /**
     * Prints both values, followed by the base model's string.
     */
    @Override
    public String toString() {
        return "ItemEditProgressBindingModel_{"
                + "progressText=" + progressText
                + ", progress=" + progress
                + "}"
                + super.toString();
    }

    /**
     * This layout must declare the progressText and progress variables, or the full bind throws.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_layout_item_edit_progress;
    }
}
