/*
 * Connects the create-group layout to a CreateGroupViewModel in both directions. The view model's
 * loading, name and hint LiveData are observed as local fields 0, 1 and 2. A change to any of
 * them, to the view model itself, or a full invalidation sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and refreshes
 * only the views whose inputs changed: the progress bar's visibility, the name field's text and
 * the label below it. Text typed into the name field flows back into the name LiveData through
 * nameChangedListener, which is attached on the first full bind.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;

import video.social.comunidad.kalo.group_module.BindingVariables;
import video.social.comunidad.kalo.group_module.CreateGroupViewModel;

public class CreateGroupBindingImpl extends CreateGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the array that
     * mapBindings fills. Slots 0 to 3 hold the root and the three views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    
    
    /**
     * Bits are 0x1 loading, 0x2 name, 0x4 hint, 0x8 view model and 0x10 full invalidation. The
     * field starts with all bits set, but the constructor's invalidateAll replaces that with 0x10
     * before any bind.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout root;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.toolbarCreateGroup, 4);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.tvCreateGroupTitle, 5);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.viewDivider, 6);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.btnCreateGroupDone, 7);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.tvCreateGroupName, 8);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.ivCreateGroupEditBg, 9);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.tvCreateGroupHint, 10);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.tvCreateGroupSimpleTitle, 11);
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.rvCreateGroupSamples, 12);
    }

    
    public CreateGroupBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 13 is the number of view slots: the root, the three tagged views and the nine ids in
        // sViewsWithIds (1 + 3 + 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    
    private CreateGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields (loading, name, hint), matching the ids handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[3]
            , (EpoxyRecyclerView) bindings[12]
            , (Toolbar) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.etCreateGroupName.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.tvCreateGroupNameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads all three LiveData values and
        // attaches the text watcher.
        invalidateAll();
    }

    // Writes the edited group name back into the view model.
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            androidx.lifecycle.MutableLiveData<String> NameViewModelName = null;
            java.lang.String androidDatabindingTextViewbindingAdapterGetTextetCreateGroupName = null;
            // Reads the current text as a String. The write is skipped when the view model or its
            // name LiveData is null, so typing before setViewModel changes nothing.
            androidDatabindingTextViewbindingAdapterGetTextetCreateGroupName = TextViewBindingAdapter.getTextString(etCreateGroupName);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NameViewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (NameViewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    // This uses setValue rather than postValue and runs inside a text-change
                    // callback on the main thread. It fires onChangeViewModelName, which sets bit
                    // 0x2, so the field is bound again with the same text.
                    NameViewModelName.setValue(((java.lang.String) androidDatabindingTextViewbindingAdapterGetTextetCreateGroupName));
                }
            }
        }
    };
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0
        // loading, 1 name, 2 hint. Returning true tells the base class a rebind is needed; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        // Only a whole-object change notice counts, which is the id LiveData observers report. Bit
        // 0x4 then schedules the hint label for refresh.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // On a whole-object notice, bit 0x2 schedules the name field, which also covers the echo
        // of text written by nameChangedListener.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // On a whole-object notice, bit 0x1 schedules the progress bar's visibility.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        // Returns false for any variable id other than viewModel, so the caller can tell the
        // layout has no such variable.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CreateGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
            // executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(final CreateGroupViewModel ViewModel) {
        // Storing the reference does not yet move any observers. Bit 0x8 makes the next
        // executeBindings switch all three LiveData registrations to the new view model's
        // LiveData, or drop them when it is null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so changes that arrive during the bind
            // set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelHint = null;
        java.lang.String viewModelHintGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        int viewVISIBLEViewGONEViewModelLoadingGetValueViewViewGONEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNameGetValueViewModelHintGetValue = null;
        final CreateGroupViewModel viewModel = this.viewModel;
        // 0x1f covers every input bit. Each of the three blocks below reads one LiveData only when
        // its own bit, the view-model bit 0x8 or the full bit 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel.hint
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {viewModelHint = viewModel.getHint();}else {viewModelHint = null;}
                    // Re-registering under the same id replaces the observer on any earlier hint
                    // LiveData. LiveData is observed only while a lifecycle owner is set on the
                    // binding.
                    updateLiveDataRegistration(2, viewModelHint);
                    if (viewModelHint != null) {viewModelHintGetValue = (java.lang.String) viewModelHint.getValue();}
            }
            // read viewModel.loading
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {viewModelLoading = viewModel.getLoading();}else {viewModelLoading = null;}
                    updateLiveDataRegistration(0, viewModelLoading);
                    if (viewModelLoading != null) {viewModelLoadingGetValue = (java.lang.Boolean) viewModelLoading.getValue();}
                    // safeUnbox maps a null value to false, so the progress bar starts hidden
                    // until loading holds true.
                    final boolean viewModelLoadingGetValueGetX2 = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);

                    if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModelLoadingGetValueGetX2) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // True gives 0 (View.VISIBLE) and false gives View.GONE, so a hidden bar takes
                    // no space. Example: setting loading to true sets 0x1; 0x1 & 0x19 is nonzero,
                    // this yields 0 and the bar is shown.
                    viewVISIBLEViewGONEViewModelLoadingGetValueViewViewGONEViewVISIBLEViewGONE = ((viewModelLoadingGetValueGetX2) ? (0) : View.GONE);
            }
            // read viewModel.name
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {viewModelName = viewModel.getName();}else {viewModelName = null;}
                    updateLiveDataRegistration(1, viewModelName);
                    if (viewModelName != null) {viewModelNameGetValue = (java.lang.String) viewModelName.getValue();}
                    // The name field shows only the name value; the hint LiveData feeds the
                    // separate label.
                    viewModelNameGetValueViewModelHintGetValue = viewModelNameGetValue;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // The adapter leaves the field alone when its contents are unchanged, so the value
                // echoed back from nameChangedListener does not reset the cursor.
                TextViewBindingAdapter.setText(this.etCreateGroupName, viewModelNameGetValueViewModelHintGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Runs only on the full-invalidation bit, which in this class is the first bind.
                // The three nulls mean no before, on or after text callbacks besides the inverse
                // listener.
                TextViewBindingAdapter.setTextWatcher(this.etCreateGroupName, null, null, null, nameChangedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.progressBar.setVisibility(viewVISIBLEViewGONEViewModelLoadingGetValueViewViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // A null view model or null hint LiveData writes null into the label.
                TextViewBindingAdapter.setText(this.tvCreateGroupNameText, viewModelHintGetValue);
        }
    }
}
