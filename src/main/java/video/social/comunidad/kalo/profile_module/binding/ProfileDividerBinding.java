/*
 * Binds a layout that has one view and no variables, so the binding only tracks whether its single
 * dirty flag has been cleared. The constructor maps the root into a one-slot array, clears its tag
 * and calls invalidateAll, which marks the flag and asks for a rebind. executeBindings then just
 * resets the flag.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileDividerBinding extends ProfileEmptyBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mBoundView0;
    /**
     * Every bit starts set, so hasPendingBindings is true even before the constructor's
     * invalidateAll lowers the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ProfileDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProfileDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mBoundView0 = (View) bindings[0];
        this.mBoundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts every variable id and returns true without storing anything, because executeBindings
     * has nothing to bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
