/*
 * Binds a header row from five binding variables held in ProfileHeaderBinding fields. The row has
 * a SimpleDraweeView avatar, three TextViews and a clickable ConstraintLayout root. Each setter
 * stores its value, ORs one bit into mDirtyFlags, notifies property listeners and requests a
 * rebind. executeBindings later copies and clears the flags under the lock and updates only the
 * views whose bits are set. Image loading and badge visibility go through the ViewBinder
 * component, so one must be supplied at construction. Root clicks reach the stored clickListener
 * through a PositionClickListener that calls back into onItemClick.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.tutorial.ViewBinder;
import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.u.a.PositionClickListener;

public class ProfileHeaderBinding2 extends ProfileHeaderBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mBoundView0;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * The bits are 1 for title, 2 for description, 4 for clickListener, 8 for subtitle, 16 for
     * showBadge and 32 for a full refresh. The value starts at -1 so every bit reads as pending
     * until invalidateAll sets it to 32.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        // Fails at construction when no binding component is supplied, instead of later in
        // executeBindings, which calls mBindingComponent.getViewBindingAdapters().
        this.ensureBindingComponentIsNotNull(ViewBinder.class);
        this.avatarView.setTag(null);
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.badgeText.setTag(null);
        this.setRootTag(root);
        // One callback object serves the root for the binding's whole life, and executeBindings
        // attaches it only when the full-refresh bit is set.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Variable ids map to setters as follows: groupIcon to setTitle, groupMemberCountText to
     * setDescription, onClick to setClickListener, title to setSubtitle and isAdmin to
     * setShowBadge. A value of the wrong type throws ClassCastException on the cast. An unknown id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.groupIcon == variableId) {
            setTitle((String) variable);
        }
        else if (BindingVariables.groupMemberCountText == variableId) {
            setDescription((String) variable);
        }
        else if (BindingVariables.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.title == variableId) {
            setSubtitle((String) variable);
        }
        else if (BindingVariables.isAdmin == variableId) {
            setShowBadge((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.groupIcon);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }
    public void setShowBadge(@Nullable Boolean ShowBadge) {
        this.showBadge = ShowBadge;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BindingVariables.isAdmin);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.onClick);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.groupMemberCountText);
        super.requestRebind();
    }

    /**
     * position is ignored because this binding creates only one callback. The listener is read at
     * click time, so a later setClickListener takes effect without view work, and no mask in
     * executeBindings tests bit 4.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = title;
        boolean showBadgeValue = false;
        java.lang.String Description = description;
        java.lang.String Subtitle = subtitle;
        java.lang.Boolean viewModelShowBadge = showBadge;

        // A null showBadge unboxes to false here. Example: after only setShowBadge, dirtyFlags is
        // 16. 16 & 0x30 is nonzero, so the badge is updated, while 16 & 0x21, 0x28 and 0x22 are
        // zero, so the other views are left alone.
        if ((dirtyFlags & 0x30L) != 0) {
                showBadgeValue = safeUnbox(viewModelShowBadge);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The title string is passed as the image source for the avatar, so the groupIcon
            // variable drives this view.
            this.mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.avatarView, Title,30);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mBoundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, Subtitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, Description);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrInvisible(this.badgeText, showBadgeValue);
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
