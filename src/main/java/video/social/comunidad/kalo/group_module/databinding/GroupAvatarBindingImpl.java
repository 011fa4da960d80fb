/*
 * Binds two String variables, a title and an image URL, onto a title TextView and an avatar image.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * copies only the changed values into the views, loading the image through the ViewBinder adapters
 * reached via the binding component. Nothing is observed, so only setter calls or invalidateAll
 * cause updates.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.group_module.BindingVariables;
import video.social.comunidad.kalo.tutorial.ViewBinder;

public class GroupAvatarBindingImpl extends GroupAvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    
    /**
     * Bits are 0x1 title, 0x2 image URL and 0x4 full invalidation. The field starts all-set until
     * the constructor's invalidateAll writes 0x4.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout root;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    
    public GroupAvatarBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // There are 3 slots: the root, the avatar and the title view. With no id map, all three
        // are tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private GroupAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            );
        // Construction fails when the binding component does not provide ViewBinder, because
        // executeBindings calls getViewBindingAdapters on mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBinder.class);
        this.avatar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is tracked as an observable field, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        boolean variableSet = true;
        // Ids other than title and imageUrl return false.
        if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        } else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((String) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }
    public void setTitle(final String Title) {
        this.titleText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = titleText;
        final String ImageUrl = imageUrl;
        if ((dirtyFlags & 0x6L) != 0) {
                // Runs when the URL changed (0x2) or on the full bind (0x4), and 0x6 covers both.
                // A null URL is passed to the adapter as is.
                mBindingComponent.getViewBindingAdapters().loadImageWithSize(
                    this.avatar,
                    ImageUrl,
                    32);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // 0x5 is the title bit plus the full bit.
                TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    
    private static final android.util.SparseIntArray sViewsWithIds;
}
