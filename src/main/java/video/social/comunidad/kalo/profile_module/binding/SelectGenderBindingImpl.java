/*
 * Binds the gender selection sheet to a GenderViewModel: setViewModel stores it and sets bit 0x2,
 * and executeBindings reads the model's step LiveData, registers it as observed local field 0 and
 * marks text views selected through the binding component's adapters. When the observed step
 * changes, onFieldChange routes it to onChangeViewModelStep, which sets bit 0x1 so the next pass
 * re-reads the value. Bit 0x4 is the full rebind from invalidateAll, and any of the three bits
 * runs the whole update. A DataBindingComponent must be supplied, since the constructor checks for
 * it and executeBindings calls into it.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import video.social.comunidad.kalo.profile.edit.SelectGenderFragment.GenderViewModel;
import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.R;
import video.social.comunidad.kalo.tutorial.ViewBinder;

public class SelectGenderBindingImpl extends SelectGenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDivider, 5);
        // Slots 5 and 6 are found by id; slots 1 to 4 are text views mapped without id entries,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.tvCancel, 6);
    }

    // bit flags of the bindings that still have to be applied
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SelectGenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot for the step LiveData. The order passed gives
        // iconView slot 5, firstText slot 6, secondText slot 2, thirdText slot 1, cancelText slot
        // 3 and confirmText slot 4.
        super(bindingComponent, root, 1,
                (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]
        );
        // Fails at construction when no binding component is supplied, instead of at the first
        // executeBindings call that uses it.
        ensureBindingComponentIsNotNull(ViewBinder.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the views mapped without an id entry.
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // 0x4 makes the first pass read the step even before a model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((GenderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GenderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // A null model still runs the update with 0x2: the old step is unregistered and every
            // selection is cleared.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the step LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelStep((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelStep(androidx.lifecycle.MutableLiveData<Integer> ViewModelStep, int fieldId) {
        // Only a change reported as _all marks the step dirty and returns true, which asks for a
        // rebind; other field ids are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenderViewModel viewModel = this.mViewModel;
        boolean isStepOne = false;
        boolean isStepTwo = false;
        boolean isStepThree = false;
        boolean isStepFour = false;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> step = null;
            if (viewModel != null) {
                step = viewModel.getStep();
            }
            // Runs before the value is read, so the binding follows the current model's LiveData;
            // a null step drops the previous registration.
            updateLiveDataRegistration(0, step);
            // Example: a step value of 3 sets isStepThree, so only cancelText is selected; a null
            // model, null LiveData or null value unboxes to 0 and no text is selected.
            int stepValue = ViewDataBinding.safeUnbox(step != null ? step.getValue() : null);
            isStepOne = stepValue == 1;
            isStepTwo = stepValue == 2;
            isStepThree = stepValue == 3;
            isStepFour = stepValue == 4;
        }

        // As written, secondText follows step 2, thirdText step 1, cancelText step 3 and
        // confirmText step 4; firstText and iconView are not touched here.
        if ((dirtyFlags & 0x7L) != 0) {
            // marks the text of the current step as selected
            this.mBindingComponent.getViewBindingAdapters().setSelectedState(this.secondText, isStepTwo);
            this.mBindingComponent.getViewBindingAdapters().setSelectedState(this.thirdText, isStepOne);
            this.mBindingComponent.getViewBindingAdapters().setSelectedState(this.cancelText, isStepThree);
            this.mBindingComponent.getViewBindingAdapters().setSelectedState(this.confirmText, isStepFour);
        }
    }
}
