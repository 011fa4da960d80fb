/*
 * Binds a menu with two selectable buttons, a title and a count view, from five variables stored
 * in ProfileMenuBindingBase fields. Each setter stores its value, sets one dirty bit, notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * updates only the views those bits affect. Selection state goes through the ViewBinder
 * component's setSelectedState, so a component is required. Each button has its own
 * PositionClickListener, and onItemClick uses the position number to pick the primary or secondary
 * listener.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.tutorial.ViewBinder;
import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.u.a.PositionClickListener;

public class ProfileVideosBinding extends ProfileMenuBindingBase implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 of the nine binding slots are filled by looking up these ids. They become
        // arrowIcon, separator, headerIcon and divider, and none of these views gets a bound
        // value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(video.social.comunidad.kalo.profile_module.R.id.my_videos, 5);
        sViewsWithIds.put(video.social.comunidad.kalo.profile_module.R.id.my_videos_line, 6);
        sViewsWithIds.put(video.social.comunidad.kalo.profile_module.R.id.liked_videos, 7);
        sViewsWithIds.put(video.social.comunidad.kalo.profile_module.R.id.liked_videos_line, 8);
    }

    @NonNull
    private final LinearLayout mBoundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The bits are 1 for label, 2 for the primary listener, 4 for selection, 8 for count, 16 for
     * the secondary listener and 32 for a full refresh. The initial -1 is replaced by 32 in the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProfileVideosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes myVideosButton and slot 1 becomes likedVideosButton. Changing this order
        // swaps which view each listener and selection value reaches.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[7]
                , (View) bindings[8]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[2]
                );
        this.ensureBindingComponentIsNotNull(ViewBinder.class);
        this.myVideosButton.setTag(null);
        this.likedVideosButton.setTag(null);
        this.myVideosCount.setTag(null);
        this.mBoundView0 = (LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // The numbers given here match the cases in onItemClick. mCallback2, created with 1, is
        // attached to likedVideosButton and pairs with primaryClickListener. mCallback1, created
        // with 2, is attached to myVideosButton and pairs with secondaryClickListener.
        this.mCallback2 = new PositionClickListener(this, 1);
        this.mCallback1 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * postsTitle sets the title text, onClickMyLikedPosts the primary listener, currentIsPosts the
     * selection, showTabText the count-visibility value and onClickMyPosts the secondary listener.
     * setSelected takes a primitive, so a null Boolean here throws on unboxing. Other values of
     * the wrong type fail the cast, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.postsTitle == variableId) {
            setLabel((String) variable);
        }
        else if (BindingVariables.onClickMyLikedPosts == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.currentIsPosts == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BindingVariables.showTabText == variableId) {
            setCount((Integer) variable);
        }
        else if (BindingVariables.onClickMyPosts == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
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
    public void setSelected(boolean Selected) {
        this.isExpanded = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.currentIsPosts);
        super.requestRebind();
    }
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BindingVariables.onClickMyPosts);
        super.requestRebind();
    }
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.onClickMyLikedPosts);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.postsTitle);
        super.requestRebind();
    }
    public void setCount(@Nullable Integer Count) {
        this.badgeCount = Count;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.showTabText);
        super.requestRebind();
    }

    /**
     * Any position other than 1 or 2 does nothing. Listeners are read at click time, so a new
     * listener takes effect without view work, and no mask in executeBindings tests bits 2 or 16.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        switch(position) {
            case 1: {
                View.OnClickListener listener = primaryClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = secondaryClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        } 
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Label = label;
        boolean notSelected = false;
        boolean viewModelIsExpansion = isExpanded;
        java.lang.Integer viewModelBadge = badgeCount;
        int aBooleanViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x24L) != 0) {
                notSelected = !viewModelIsExpansion;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null badgeCount unboxes to 0, which is View.VISIBLE, so both views show. Example:
            // after only setCount, dirtyFlags is 8. 8 & 0x28 is nonzero, while 8 & 0x24 and 8 &
            // 0x21 are zero, so only the two visibility calls run.
            aBooleanViewGONEViewVISIBLE = safeUnbox(viewModelBadge);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.myVideosButton.setOnClickListener(mCallback1);
            this.likedVideosButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The two buttons get opposite values, so exactly one is selected. When isExpanded
            // (currentIsPosts) is true, myVideosButton is selected.
            this.mBindingComponent.getViewBindingAdapters().setSelectedState(this.myVideosButton, viewModelIsExpansion);
            this.mBindingComponent.getViewBindingAdapters().setSelectedState(this.likedVideosButton, notSelected);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The same value controls both the count view and the title, so hiding one hides the
            // other.
            this.myVideosCount.setVisibility(aBooleanViewGONEViewVISIBLE);
            this.titleText.setVisibility(aBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Only the title text is bound here, and myVideosCount gets a visibility but no text
            // from this binding.
            TextViewBindingAdapter.setText(this.titleText, Label);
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
