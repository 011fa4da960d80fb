/*
 * Binds a progress value and a title String onto a progress bar and a TextView. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings then copies only the changed
 * values, and it copies both on the first bind.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.group_module.BindingVariables;

public class GroupProgressBindingImpl extends GroupProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    
    /**
     * Bits are 0x1 title, 0x2 progress and 0x4 full invalidation. The field starts all-set until
     * the constructor's invalidateAll writes 0x4.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout root;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    
    public GroupProgressBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // There are 3 slots: the root, the progress bar and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private GroupProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        boolean variableSet = true;
        // The title arrives under progressText. progress is cast to Integer and unboxed, so a null
        // value throws. Other ids return false.
        if (BindingVariables.progressText == variableId) {
            setTitle((String) variable);
        } else if (BindingVariables.progress == variableId) {
            setProgress((Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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

    public void setProgress(final int Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.progress);
        super.requestRebind();
    }
    public void setTitle(final String Title) {
        this.titleText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.progressText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = titleText;
        final int progress = this.progress;
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: setProgress(40) sets 0x2. 0x2 & 0x6 is nonzero, so the bar gets 40,
                // while the title is left alone because 0x2 & 0x5 is 0.
                this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    private static final android.util.SparseIntArray sViewsWithIds;
}
