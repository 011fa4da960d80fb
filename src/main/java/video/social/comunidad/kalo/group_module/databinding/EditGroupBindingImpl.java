/*
 * Keeps the edit-group screen's views in step with an EditGroupViewModel. Changes to its three
 * LiveData values (name, group id text, loading) arrive through onFieldChange and set bits in
 * mDirtyFlags. setViewModel and invalidateAll also set bits, and each asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the LiveData it
 * reads and updates only the views whose bits are set. Typing in the name field goes the other
 * way, through nameChangedListener into the view model's name.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.util.SparseIntArray;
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
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.group_module.BindingVariables;
import video.social.comunidad.kalo.group_module.EditGroupViewModel;
import video.social.comunidad.kalo.group_module.R;

/**
 * Binds an EditGroupViewModel to the group-name editor: the name both ways, the group's id and
 * the progress bar while a save runs.
 */
public class EditGroupBindingImpl extends EditGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression, keyed to their slots 4 to 8 in the bindings array;
     * slots 0 to 3 are the root and the three bound views, which mapBindings finds by their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarEditGroup, 4);
        sViewsWithIds.put(R.id.ivEditGroup, 5);
        sViewsWithIds.put(R.id.tvEditGroupIdTitle, 6);
        sViewsWithIds.put(R.id.tvEditGroupName, 7);
        sViewsWithIds.put(R.id.tvEditGroupNameText, 8);
    }

    /**
     * Bits: 0x1 name, 0x2 groupIdText, 0x4 loading, 0x8 viewModel, 0x10 first bind.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout root;

    public EditGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are nine slots: the root, three bound views and the five views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EditGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the local ids 0 to 2 that
        // onFieldChange accepts.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[3]
            , (Toolbar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared here.
        this.etEditGroupName.setTag(null);
        this.tvEditGroupIdText.setTag(null);
        this.progressBar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the first-bind bit, so the first pass fills every view and installs the text
        // watcher.
        invalidateAll();
    }

    // Writes the edited name back into the view model.
    private final InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etEditGroupName);
            // An edit made before a view model, or its name LiveData, is set is dropped.
            if (viewModel != null && viewModel.getName() != null) {
                viewModel.getName().setValue(text);
            }
        }
    };

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a new loading value arrives as local id 2 and sets bit 1 << 2 = 0x4; other ids
        // are not this binding's.
        if (fieldId != BindingVariables._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((EditGroupViewModel) variable);
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits; 0x10 alone matches every mask in executeBindings, so
            // all views rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(EditGroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new view model rebinds every view and re-registers
            // all its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EditGroupViewModel viewModel = this.viewModel;
        String name = null;
        String groupIdText = null;
        Boolean loading = null;
        // 0x19 covers first bind, view model and name. Re-registering moves the observer to the
        // current view model's LiveData, or drops it when that is null, so later changes reach
        // onFieldChange as field 0.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> viewModelName = viewModel != null ? viewModel.getName() : null;
            updateLiveDataRegistration(0, viewModelName);
            name = viewModelName != null ? viewModelName.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<String> viewModelGroupIdText = viewModel != null ? viewModel.getGroupIdText() : null;
            updateLiveDataRegistration(1, viewModelGroupIdText);
            groupIdText = viewModelGroupIdText != null ? viewModelGroupIdText.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableLiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(2, viewModelLoading);
            loading = viewModelLoading != null ? viewModelLoading.getValue() : null;
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so the
        // value the listener just wrote back does not reset the cursor.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.etEditGroupName, name);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is set on the first bind only; the listener reads this.viewModel on each
            // change, so it follows later view models.
            TextViewBindingAdapter.setTextWatcher(this.etEditGroupName, null, null, null, nameChangedListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvEditGroupIdText, groupIdText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null loading value unboxes to false, so the bar stays hidden until loading is
            // true.
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
    }
}
