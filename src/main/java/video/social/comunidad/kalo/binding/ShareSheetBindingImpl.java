/*
 * Binds one share option row: the ShareItem's icon resource goes to the icon view and its display
 * name to the label. setShareItem stores the item, marks bit 0x1 and requests a rebind.
 * executeBindings copies and clears the dirty mask under the lock and writes both views. The
 * superclass constructor takes the icon and label from slots 1 and 2.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.common.bottomsheet.share.ShareItem;

public class ShareSheetBindingImpl extends ShareSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks the share item and 0x2 a full rebind. Every bit is set until the constructor's
     * invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShareSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 view slots: the root at 0, the icon at 1 and the label at 2. No ids are mapped, since
        // every view has a binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 82 is the id setShareItem reports to notifyPropertyChanged. Any other id returns false.
        if (82 == variableId) {
            setShareItem((ShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareItem(ShareItem ShareItem) {
        this.mShareItem = ShareItem;
        synchronized(this) {
            // The bit is ORed in so that a pending full rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than ORed, because 0x2 alone makes executeBindings
            // rewrite both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no item set, the icon stays 0 and the name stays null. setIconResource then
        // receives 0 and the label is set to null.
        int androidxDatabindingViewDataBindingSafeUnboxShareItemIcon = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxShareItemDisplayName = null;
        video.social.comunidad.kalo.common.bottomsheet.share.ShareItem shareItem = mShareItem;

        // Mask 0x3 matches the item bit or the full rebind bit, the only two in use, so every
        // rebind reads both values again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shareItem != null) {
                    // read shareItem.icon
                    androidxDatabindingViewDataBindingSafeUnboxShareItemIcon = shareItem.getIcon();
                    // read shareItem.displayName
                    androidxDatabindingViewDataBindingSafeUnboxShareItemDisplayName = shareItem.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon goes through BindingAdapters.setIconResource as a resource id, while the
            // label uses the standard TextView adapter.
            video.social.comunidad.kalo.tutorial.BindingAdapters.setIconResource(this.icon, androidxDatabindingViewDataBindingSafeUnboxShareItemIcon);
            TextViewBindingAdapter.setText(this.label, androidxDatabindingViewDataBindingSafeUnboxShareItemDisplayName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): shareItem
        flag 1 (0x2L): null
    flag mapping end*/
}
