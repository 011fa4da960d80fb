/*
 * Binds a clickable row that shows a label and a progress bar driven by a loading flag. Three
 * setters, reached directly or through setVariable, store a value, set its dirty bit, notify
 * observers and schedule a rebind; executeBindings then takes the bits under the lock and updates
 * only the views whose bits are set. Taps on the container go through one callback installed on
 * the full rebind, which forwards to whatever listener is current at tap time.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingLabelRowBinding extends LoadingLabelBinding implements video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback2;
    // 0x1: click listener, 0x2: loading, 0x4: label, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public LoadingLabelRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots found by binding tag, as no ids are mapped: container at 0, label at 1,
        // progress bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingLabelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            );
    // Fails early if no binding component was supplied, since executeBindings calls
    // setVisibleOrGone through it.
    ensureBindingComponentIsNotNull(video.social.comunidad.kalo.tutorial.ViewBinder.class);
        this.labelView.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        mCallback2 = new video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits: 0x8 alone makes every mask in executeBindings
                // match, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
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
        if (video.social.comunidad.kalo.videodetail_module.BindingVariables.onClickViewMore == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (video.social.comunidad.kalo.videodetail_module.BindingVariables.isRequestMore == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (video.social.comunidad.kalo.videodetail_module.BindingVariables.viewMoreRepliesText == variableId) {
            setLabel((java.lang.String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.isRequestMore);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings; a new listener takes effect because
            // handleClick reads the field on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.onClickViewMore);
        super.requestRebind();
    }
    public void setLabel(java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.viewMoreRepliesText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            boolean clickListenerJavaLangObjectNull = false;
            // Read once into a local so the null check and the call use the same value; with no
            // listener set, a tap is ignored.
            android.view.View.OnClickListener clickListener = this.clickListener;

            clickListenerJavaLangObjectNull = (clickListener) != (null);
            if (clickListenerJavaLangObjectNull) {

                clickListener.onClick(callbackArg_0);
            }
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so setter calls made during this pass mark bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.String label = this.label;

        // 0xc is label 0x4 or full 0x8; for example, after setLabel alone the flags are 0x4, so
        // only this branch runs.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is loading 0x2 or full 0x8; safeUnbox turns a null loading into false before it
            // reaches setVisibleOrGone.
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.progressBar, androidx.databinding.ViewDataBinding.safeUnbox(loading));
        }
    }
}
