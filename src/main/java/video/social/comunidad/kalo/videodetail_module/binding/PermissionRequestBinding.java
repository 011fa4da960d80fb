/*
 * Binds a layout with an action text view and a permission text view, and routes taps on the
 * action view to a settable click listener. That listener is the only variable; setting it marks a
 * dirty bit and notifies observers, while the action view's own listener is a fixed callback
 * installed on the full rebind that looks up the current listener on each tap. The permission view
 * is exposed but not bound here.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PermissionRequestBinding extends ClickableTextBinding implements video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the permission view is found by id, at slot 2; the root at 0 and the action view at 1
     * are found by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.social.comunidad.kalo.videodetail_module.R.id.tvRequestPermission, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback3;
    // 0x1: click listener, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public PermissionRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PermissionRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.actionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built with this object as its handler and source id 1; handleClick does not read the id.
        mCallback3 = new video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (video.social.comunidad.kalo.videodetail_module.BindingVariables.onClickRequestPermission == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 is in no mask below; only the full-rebind bit 0x2 touches the view, and the
            // stored listener is read later in handleClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.onClickRequestPermission);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            boolean clickListenerJavaLangObjectNull = false;
            android.view.View.OnClickListener clickListener = this.clickListener;

            // With no listener set, a tap is ignored.
            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {

                clickListener.onClick(callbackArg_0);
            }
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock so a setter running meanwhile marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.actionView.setOnClickListener(mCallback3);
        }
    }
}
