/*
 * Binds a user list row to a single KaloUser variable. setUser stores the user, sets dirty bit 0x1
 * under the lock and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * handles either bit the same way: it reads the user's name, online state, bio and profile URL and
 * pushes them, plus the user itself, into seven views.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.R;
import video.social.comunidad.kalo.common.view.OnLineStatusView;
import video.social.comunidad.kalo.core.widget.label.SocialLabelView;
import video.social.comunidad.kalo.retrofit.schema.KaloUser;
import video.social.comunidad.kalo.user.UserBindingAdapters;
import video.social.comunidad.kalo.tutorial.KolBadges;
import video.social.comunidad.kalo.tutorial.ViewBinder;

public class UserListItemBinding extends UserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 12 hold views found by id rather than by tag. They reach the base class, but
        // executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
        sViewsWithIds.put(R.id.statsContainer, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.locations, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    // dirty bits: 0x1 user, 0x2 everything
    private long mDirtyFlags = -1l;

    /**
     * Builds a 13-slot array, indexes 0 to 12, covering the tagged views and the id-mapped ones
     * above.
     */
    public UserListItemBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Only this one variable id is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setUser((KaloUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable KaloUser user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KaloUser user = this.mUser;
        boolean isOnline = false;
        String avatarUrl = null;
        String bio = null;
        String userName = null;

        // Both bits fall under mask 0x3, so there is only one kind of update. With a null user the
        // getters are skipped and isOnline stays false, so onlineStatus is hidden, the text views
        // receive null and the adapters still get the null user.
        if ((dirtyFlags & 0x3L) != 0 && user != null) {
            userName = user.getUserName();
            isOnline = user.isOnline();
            bio = user.getBio();
            avatarUrl = user.getProfileUrl();
        }

        // Example: setUser(u) after the first bind leaves dirtyFlags at 0x1. 0x1 & 0x3 is nonzero,
        // so all seven updates below run again.
        if ((dirtyFlags & 0x3L) != 0) {
            UserBindingAdapters.bindUserText(this.nameText, user);
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.onlineStatus, isOnline);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithWidthRatio(this.avatar, avatarUrl, 0.12777777F);
            KolBadges.bindUser(this.badgeIcon, user);
            UserBindingAdapters.bindUserLabel(this.label, user);
            TextViewBindingAdapter.setText(this.followerCountText, bio);
            TextViewBindingAdapter.setText(this.userNameText, userName);
        }
    }

    /**
     * True while either bit is set, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, the root layout, stays private; slots 1 to 12 go to the base class in its parameter
     * order.
     */
    private UserListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (OnLineStatusView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (SocialLabelView) bindings[5]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
    // Fails fast without a DataBindingComponent, since executeBindings loads the avatar through
    // its view binding adapters.
    ensureBindingComponentIsNotNull(ViewBinder.class);
    this.nameText.setTag(null);
        this.onlineStatus.setTag(null);
        this.avatar.setTag(null);
        this.badgeIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        this.followerCountText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
    // Runs last so the first full pass sees every assigned view field.
    invalidateAll();
    }

    /**
     * No observable fields are watched, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
