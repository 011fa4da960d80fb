/*
 * Shows one string variable as the text of the layout's root TextView. setEmpty stores the string,
 * sets dirty bit 0x1 and requests a rebind; executeBindings snapshots and clears the flags under
 * the lock, then writes the text when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.BR;

/**
 * The row shown when the user has no groups: the text of empty.
 */
public class EpoxyLayoutItemMyGroupEmptyBindingImpl extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: empty, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private final TextView mboundView0;
    private String mEmpty;

    public EpoxyLayoutItemMyGroupEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EpoxyLayoutItemMyGroupEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass writes the text even if setEmpty was
        // never called; with the string still null the view ends up with no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.empty is the id generated for the layout variable named empty; any other id returns
        // false.
        if (BR.empty == variableId) {
            setEmpty((String) variable);
            return true;
        }
        return false;
    }

    public void setEmpty(String empty) {
        this.mEmpty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same BR id to registered callbacks before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // rebinding the same string does not reset the view; null shows an empty text.
            TextViewBindingAdapter.setText(this.mboundView0, mEmpty);
        }
    }
}
