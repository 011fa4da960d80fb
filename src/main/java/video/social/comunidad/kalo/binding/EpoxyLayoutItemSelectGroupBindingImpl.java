/*
 * Binds five variables of a group row: three strings go to text views, the cover string is loaded
 * into the image through the binding component's ViewBinder at a fixed size, and a click listener
 * goes on the root layout. Each variable has its own dirty bit, 0x1 to 0x10; setVariable stores
 * the value and markDirty ORs in the bit, notifies and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock and updates each view whose bit or the full-rebind
 * bit 0x20 is set.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.BR;
import video.social.comunidad.kalo.tutorial.ViewBinder;

/**
 * A group to pick: its cover, title, info and member count; a tap on the row goes to onClick.
 */
public class EpoxyLayoutItemSelectGroupBindingImpl extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Fixed size handed to loadImageWithSize with every cover; it does not follow the view's
     * measured size.
     */
    private static final int COVER_SIZE_DP = 48;

    // 0x1 title, 0x2 info, 0x4 cover, 0x8 memberCountText, 0x10 onClick, 0x20 full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    public final SimpleDraweeView coverImage;
    public final TextView titleText;
    public final TextView infoText;
    public final TextView memberCountText;
    private String mTitle;
    private String mInfo;
    private String mCover;
    private String mMemberCountText;
    private View.OnClickListener mOnClick;

    public EpoxyLayoutItemSelectGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views: the root at index 0, then cover, title, info and member count at 1 to
        // 4, the order the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EpoxyLayoutItemSelectGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws here at construction when there is no binding component to supply the ViewBinder
        // that executeBindings uses for the cover, instead of failing on the first bind.
        ensureBindingComponentIsNotNull(ViewBinder.class);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.infoText = (TextView) bindings[3];
        this.infoText.setTag(null);
        this.memberCountText = (TextView) bindings[4];
        this.memberCountText.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass set all four views and the listener, with null
        // for any variable not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Each branch casts and stores, then markDirty sets the bit; a value of the wrong type
        // throws ClassCastException before any flag is set.
        if (BR.title == variableId) {
            mTitle = (String) variable;
            markDirty(0x1L, variableId);
        } else if (BR.info == variableId) {
            mInfo = (String) variable;
            markDirty(0x2L, variableId);
        } else if (BR.cover == variableId) {
            mCover = (String) variable;
            markDirty(0x4L, variableId);
        } else if (BR.memberCountText == variableId) {
            mMemberCountText = (String) variable;
            markDirty(0x8L, variableId);
        } else if (BR.onClick == variableId) {
            mOnClick = (View.OnClickListener) variable;
            markDirty(0x10L, variableId);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only the flag update is locked; for example setVariable(BR.info, text) ORs in 0x2, notifies
     * callbacks under BR.info and schedules executeBindings.
     */
    private void markDirty(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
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
        // Each mask is one variable bit plus 0x20: after only an info change the snapshot is 0x2,
        // so 0x2 & 0x21 is 0 and the title is left alone, while 0x2 & 0x22 is nonzero and the info
        // text is written.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, mInfo);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // mBindingComponent is the component checked in the constructor; its ViewBinder gets
            // coverImage, mCover and COVER_SIZE_DP, and mCover is passed even when null.
            mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.coverImage, mCover, COVER_SIZE_DP);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.memberCountText, mMemberCountText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The listener goes on the root ConstraintLayout rather than on a child view; a null
            // listener removes the earlier one.
            this.mboundView0.setOnClickListener(mOnClick);
        }
    }
}
