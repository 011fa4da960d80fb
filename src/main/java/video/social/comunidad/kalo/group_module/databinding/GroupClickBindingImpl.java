/*
 * Binds an image URL and a click listener onto a clickable item whose root wraps one ImageView.
 * The root gets a single GroupClickCallback on the first bind. That callback calls onClick here,
 * which forwards the tap to whatever listener is stored at the time. The image is loaded through
 * BindingAdapters.loadImage with a group placeholder drawable, and loading is redone only when the
 * URL changes or everything is invalidated.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.group_module.BindingVariables;
import video.social.comunidad.kalo.group_module.R;
import video.social.comunidad.kalo.group_module.generated.callback.GroupClickCallback;
import video.social.comunidad.kalo.tutorial.BindingAdapters;

public class GroupClickBindingImpl extends GroupClickBinding implements GroupClickCallback.GroupClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    
    /**
     * Bits are 0x1 image URL, 0x2 click listener and 0x4 full invalidation. Only 0x1 and 0x4 are
     * tested in executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout root;
    private final ImageView imageView;
    private final android.view.View.OnClickListener callback;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    
    public GroupClickBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // There are 2 slots: the root and its image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private GroupClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // The 1 is the source id passed back to onClick. onClick here ignores it.
        this.callback = new GroupClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        boolean variableSet = true;
        // The URL arrives under the iconUrl variable id and the listener under onClickItem. Other
        // ids return false.
        if (BindingVariables.iconUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BindingVariables.onClickItem == variableId) {
            setClickListener((View.OnClickListener) variable);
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

    public void setImageUrl(final String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.iconUrl);
        super.requestRebind();
    }
    public void setClickListener(final View.OnClickListener ClickListener) {
        // A new listener needs no view update, because the callback already on the root reads this
        // field on each tap.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.onClickItem);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local. When no listener is set, the tap is ignored.
        final View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String imageUrl = this.imageUrl;
        if ((dirtyFlags & 0x4L) != 0) {
                // Attached only on full invalidation, so the same callback object stays on the
                // root.
                this.root.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Runs on the URL bit or the full bit (0x5). The placeholder is resolved from the
                // image view's context on each such pass.
                BindingAdapters.loadImage(this.imageView, imageUrl, 2, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder_group));
        }
    }

    private static final android.util.SparseIntArray sViewsWithIds;
}
