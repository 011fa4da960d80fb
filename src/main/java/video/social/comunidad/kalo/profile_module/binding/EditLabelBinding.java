/*
 * Keeps a label-editing form in step with an EditLabelViewModel in both directions. A change to
 * the view model, or to its count, text or label LiveData, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then reads only the values whose bits are set, re-registers those
 * LiveData slots, and writes max length and text into editText and the label into tvValue. Typing
 * flows back through textListener, which copies the edited string into viewModel.text. The
 * constructor must end with invalidateAll, so that the first pass reads everything and attaches
 * that listener.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.profile.edit.EditLabelViewModel;
import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.R;

public class EditLabelBinding extends EditLabelBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 0 to 2 (root,
     * editText, tvValue) are not listed here; they are the views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.toolbar, 3);
        views.put(R.id.ivDivider, 4);
        views.put(R.id.tvTitle, 5);
        views.put(R.id.tvDone, 6);
        views.put(R.id.layoutLabel, 7);
        views.put(R.id.tvFillTitle, 8);
        views.put(R.id.tvHobby, 9);
        views.put(R.id.tvSchool, 10);
        views.put(R.id.tvJob, 11);
    }
    private final ConstraintLayout rootLayout;
    // writes the edited text back into viewModel.text
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String and stores it only when both the view model and
            // its text LiveData exist; otherwise the edit is dropped. It runs from a text-change
            // callback on the main thread, which MutableLiveData.setValue requires.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(EditLabelBinding.this.editText);
            MutableLiveData<java.lang.String> viewModelText = null;
            EditLabelViewModel viewModel = EditLabelBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // read viewModel.text
                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {

                    viewModelText.setValue(callbackArg_0);
                }
            }
        }
    };

    public EditLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 to 11; the highest is tvJob at 11 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast from the slot it was mapped to, for example editText from 1 and
        // tvValue from 2. The count 3 matches LiveData slots 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (Toolbar) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Sets only the all bit. Every mask tested in executeBindings includes 0x10, so the first
        // pass reads count, text and label and attaches the text listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also reports true before invalidateAll has run, because the flags field starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((EditLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EditLabelViewModel ViewModel) {
        // The field is written before the flag is raised, so the scheduled pass sees the new
        // object. 0x8 appears in masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
        // LiveData. It is not in 0x10, so the text listener is not attached again; the listener
        // reads this.viewModel at each change anyway.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 count, 1 text, 2
        // label. Returning true asks the base class to schedule a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelText((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only a change reported for _all marks the count bit; any other fieldId is ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives mid-pass then sets
        // fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        LiveData<java.lang.String> viewModelLabel = null;
        EditLabelViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextGetValue = null;
        int viewModelCountGetValueInt0 = 0;
        LiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelLabelGetValue = null;

        // 0x1f covers bits 0 to 4, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10 | 0x8 | 0x1, meaning a full invalidation, a new view model or a count
            // change. For example, dirtyFlags 0x2 (text only) skips this block and leaves the max
            // length as it was.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                // Points slot 0 at whatever count LiveData the current view model returns. With a
                // null view model the argument is null and the slot observes nothing.
                updateLiveDataRegistration(0, viewModelCount);

                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.count.getValue())
                viewModelCountGetValueInt0 = ViewDataBinding.safeUnbox(viewModelCountGetValue);
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the bits that can change the edited text.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                updateLiveDataRegistration(1, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the bits that can change the label shown in tvValue.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
                updateLiveDataRegistration(2, viewModelLabel);

                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null count unboxes to 0, and that 0 is the value passed here as the max length.
            TextViewBindingAdapter.setMaxLength(this.editText, viewModelCountGetValueInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter leaves editText alone when the new value matches what is already shown.
            // A value that textListener has just written therefore does not reset the cursor.
            TextViewBindingAdapter.setText(this.editText, viewModelTextGetValue);
        }
        // Only the all bit attaches the listener, so this happens once after construction, or
        // again only if invalidateAll is called.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvValue, viewModelLabelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.label
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
