/*
 * Concrete binding for the group detail layout. It locates twelve view slots, accepts twenty-one
 * variable ids through setVariable and pushes the stored values into the views in executeBindings.
 * Each setter stores its field, ors one dirty bit under the lock, notifies observers and requests
 * a rebind. executeBindings copies and clears the bits, unboxes the Boolean flags, and updates
 * only the views whose bit or the full bit 0x200000 is set. Clicks go through seven listener
 * objects built once in the constructor; each calls handleClick with its own id, which forwards to
 * whichever listener field is current.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import video.social.comunidad.kalo.R;
import video.social.comunidad.kalo.core.widget.ExpandTextLayout;
import video.social.comunidad.kalo.generated.callback.ClickListenerImpl;
import video.social.comunidad.kalo.ui.group.GroupMemberView;

/**
 * Implementing ClickHandler lets the listener objects created in the constructor call back into
 * handleClick.
 */
public class GroupDetailContentBinding extends GroupDetailBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The barrier is found by its id and placed in slot 11; it is handed to the parent but
        // never updated.
        VIEW_IDS.put(R.id.contentBarrier, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final View.OnClickListener onTitleClick;
    @NonNull
    private final View.OnClickListener onMuteClick;
    @NonNull
    private final View.OnClickListener onLeaveClick2;
    @NonNull
    private final View.OnClickListener onJoinClick2;
    @NonNull
    private final View.OnClickListener onMoreClickAction;
    @NonNull
    private final View.OnClickListener onShareClick2;
    @NonNull
    private final View.OnClickListener onEditClick2;

    public GroupDetailContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the mapped array, so slots 0 to 11 are filled from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, VIEW_IDS));
    }
    private GroupDetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (video.social.comunidad.kalo.core.widget.ExpandTextLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (video.social.comunidad.kalo.ui.group.GroupMemberView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // executeBindings calls mBindingComponent.getViewBindingAdapters(), so construction fails at once if no
        // DataBindingComponent was supplied, rather than on the first pass.
        ensureBindingComponentIsNotNull(video.social.comunidad.kalo.tutorial.ViewBinder.class);
        // Clearing each mapping tag leaves the views' tag property free once lookup is done.
        this.descriptionLayout.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberView.setTag(null);
        this.nameLabel.setTag(null);
        this.bioLabel.setTag(null);
        this.roleLabel.setTag(null);
        this.joinLabel.setTag(null);
        this.leaveLabel.setTag(null);
        this.shareLabel.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.onTitleClick = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 7);
        this.onMuteClick = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 3);
        this.onLeaveClick2 = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 4);
        this.onJoinClick2 = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 1);
        this.onMoreClickAction = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 5);
        this.onShareClick2 = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 6);
        this.onEditClick2 = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 2);
        // invalidateAll is called last so that the first pass sees every view and listener already
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x200000 is included in every mask that executeBindings tests, so this single bit
            // refreshes all views.
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings are included, so only this object's bits count as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves state unchanged, and a value of the wrong type
        // throws ClassCastException. Id 47 needs a non-null Integer, because the value is unboxed
        // into setMemberCount's int parameter.
        if (23 == variableId) {
            onTitleBound((java.lang.String) variable);
        }
        else if (57 == variableId) {
            onListBound((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setGroupTitle((java.lang.String) variable);
        }
        else if (88 == variableId) {
            onMuteBound((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setOnMoreClick((android.view.View.OnClickListener) variable);
        }
        else if (86 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setExpandListener((video.social.comunidad.kalo.core.widget.ExpandTextLayout.TextExpandListener) variable);
        }
        else if (24 == variableId) {
            setMemberBio((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setOnShareClick((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setMemberName((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setOnEditClick((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setAdmin((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setMemberRole((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setMemberCount((java.lang.Integer) variable);
        }
        else if (72 == variableId) {
            setOnLeaveClick((android.view.View.OnClickListener) variable);
        }
        else if (62 == variableId) {
            setOnJoinClick((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            // The cast is unchecked, so the element type is not verified here.
            setMemberIds((java.util.List<java.lang.String>) variable);
        }
        else if (35 == variableId) {
            setOwner((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setOnMessageClick((android.view.View.OnClickListener) variable);
        }
        else if (85 == variableId) {
            setMuted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits per setter: 0x4 groupTitle, 0x10 onMoreClick, 0x20 isExpanded, 0x40
     * expandListener, 0x80 memberBio, 0x100 avatarUrl, 0x200 onShareClick, 0x400 memberName, 0x800
     * onEditClick, 0x1000 isAdmin, 0x2000 memberRole, 0x4000 memberCount, 0x8000 onLeaveClick,
     * 0x10000 onJoinClick, 0x20000 memberIds, 0x40000 isOwner, 0x80000 onMessageClick, 0x100000
     * isMuted.
     */
    public void setMemberRole(@Nullable java.lang.String MemberRole) {
        this.memberRole = MemberRole;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setMemberName(@Nullable java.lang.String MemberName) {
        this.memberName = MemberName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setGroupTitle(@Nullable java.lang.String GroupTitle) {
        this.groupTitle = GroupTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setMemberBio(@Nullable java.lang.String MemberBio) {
        this.memberBio = MemberBio;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setExpandListener(@Nullable video.social.comunidad.kalo.core.widget.ExpandTextLayout.TextExpandListener ExpandListener) {
        this.expandListener = ExpandListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setOwner(@Nullable java.lang.Boolean Owner) {
        this.isOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setAdmin(@Nullable java.lang.Boolean Admin) {
        this.isAdmin = Admin;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setMemberCount(int MemberCount) {
        this.memberCount = MemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setMemberIds(@Nullable java.util.List<java.lang.String> MemberIds) {
        this.memberIds = MemberIds;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * No executeBindings mask tests the click-listener bits, so a new listener reassigns no view.
     * It takes effect on the next click, because handleClick reads the field then.
     */
    public void setOnMoreClick(@Nullable android.view.View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setOnEditClick(@Nullable android.view.View.OnClickListener OnEditClick) {
        this.onEditClick = OnEditClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setOnJoinClick(@Nullable android.view.View.OnClickListener OnJoinClick) {
        this.onJoinClick = OnJoinClick;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setOnMessageClick(@Nullable android.view.View.OnClickListener OnMessageClick) {
        this.onMessageClick = OnMessageClick;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setOnShareClick(@Nullable android.view.View.OnClickListener OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setOnLeaveClick(@Nullable android.view.View.OnClickListener OnLeaveClick) {
        this.onLeaveClick = OnLeaveClick;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setMuted(@Nullable java.lang.Boolean Muted) {
        this.isMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.isExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void onTitleBound(@Nullable java.lang.String title) {
    }
    /**
     * This stores the listener that handleClick id 6 reads; no view binding uses it, so it sets no
     * dirty bit and requests no rebind.
     */
    public void onListBound(@Nullable android.view.View.OnClickListener view) {
        this.onEditTutorialClick = view;
    }
    public void onMuteBound(@Nullable java.lang.Boolean muted) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps bits set by concurrent setters for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupTitle = this.groupTitle;
        java.lang.Boolean isExpanded = this.isExpanded;
        ExpandTextLayout.TextExpandListener expandListener = this.expandListener;
        java.lang.String memberBio = this.memberBio;
        java.lang.String avatarUrl = this.avatarUrl;
        java.lang.String memberName = this.memberName;
        java.lang.Boolean isAdmin = this.isAdmin;
        java.lang.String memberRole = this.memberRole;
        int memberCount = this.memberCount;
        List<java.lang.String> memberIds = this.memberIds;
        java.lang.Boolean isOwner = this.isOwner;
        java.lang.Boolean isMuted = this.isMuted;

        // These defaults are used only when their own mask is hit, and each computed value is read
        // only under that same mask. A stale default never reaches a view.
        int groupTitleVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExpanded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAdmin = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotIsAdmin = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOwner = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMuted = false;

        // Example: groupTitle null gives length 0, and "" gives 0, so both yield GONE. "Hiking"
        // gives 6, which is greater than 0, so the result is VISIBLE.
        if ((dirtyFlags & 0x200004L) != 0) {

                // read ((groupTitle != null) ? groupTitle.length() : 0) > 0
                boolean groupTitleNotEmpty = ((groupTitle != null) ? groupTitle.length() : 0) > 0;
            if((dirtyFlags & 0x200004L) != 0) {
                if(groupTitleNotEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // the description is hidden while the group title is empty
                groupTitleVisibility = groupTitleNotEmpty ? View.VISIBLE : View.GONE;
        }
        // safeUnbox turns a null isExpanded into false.
        if ((dirtyFlags & 0x200020L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)
                androidxDatabindingViewDataBindingSafeUnboxIsExpanded = ViewDataBinding.safeUnbox(isExpanded);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isAdmin)
                androidxDatabindingViewDataBindingSafeUnboxIsAdmin = ViewDataBinding.safeUnbox(isAdmin);
                // The negated value feeds shareLabel while the plain value feeds joinLabel, so for
                // any isAdmin, null included, the two labels receive opposite flags.
                androidxDatabindingViewDataBindingSafeUnboxNotIsAdmin = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsAdmin);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isOwner)
                androidxDatabindingViewDataBindingSafeUnboxIsOwner = ViewDataBinding.safeUnbox(isOwner);
        }
        // 0x300000 is isMuted's bit 0x100000 plus the full bit.
        if ((dirtyFlags & 0x300000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isMuted)
                androidxDatabindingViewDataBindingSafeUnboxIsMuted = ViewDataBinding.safeUnbox(isMuted);
        }
        if ((dirtyFlags & 0x200004L) != 0) {

            this.descriptionLayout.setVisibility(groupTitleVisibility);
            // Visibility and text share the groupTitle bit, so they always change together.
            ExpandTextLayout.bindText(this.descriptionLayout, groupTitle);
        }
        if ((dirtyFlags & 0x200040L) != 0) {

            // The expand listener has its own bit, so swapping it does not rebind the description
            // text.
            ExpandTextLayout.bindExpandListener(this.descriptionLayout, expandListener);
        }
        // This runs only on the full pass, since the listener objects are final and never
        // replaced.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.avatarView.setOnClickListener(this.onJoinClick2);
            this.memberView.setOnClickListener(this.onMoreClickAction);
            this.bioLabel.setOnClickListener(this.onTitleClick);
            this.roleLabel.setOnClickListener(this.onShareClick2);
            this.joinLabel.setOnClickListener(this.onMuteClick);
            this.leaveLabel.setOnClickListener(this.onLeaveClick2);
            this.shareLabel.setOnClickListener(this.onEditClick2);
        }
        if ((dirtyFlags & 0x200400L) != 0) {

            mBindingComponent.getViewBindingAdapters().loadImageWithWidthRatio(this.avatarView, memberName, 0.2f);
        }
        if ((dirtyFlags & 0x220000L) != 0) {

            // Only the member id bit or a full pass reassigns the list; changing memberCount alone
            // leaves it alone.
            GroupMemberView.bindMemberIds(this.memberView, memberIds);
        }
        if ((dirtyFlags & 0x204000L) != 0) {

            // The count uses bit 0x4000, separate from the ids, so either can update without the
            // other.
            GroupMemberView.bindMemberCount(this.memberView, memberCount);
        }
        if ((dirtyFlags & 0x200100L) != 0) {

            TextViewBindingAdapter.setText(this.nameLabel, avatarUrl);
        }
        if ((dirtyFlags & 0x200020L) != 0) {

            mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.bioLabel, androidxDatabindingViewDataBindingSafeUnboxIsExpanded);
        }
        // roleLabel's visibility follows the unboxed isMuted, with null treated as false.
        if ((dirtyFlags & 0x300000L) != 0) {

            mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.roleLabel, androidxDatabindingViewDataBindingSafeUnboxIsMuted);
        }
        if ((dirtyFlags & 0x201000L) != 0) {

            mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.joinLabel, androidxDatabindingViewDataBindingSafeUnboxIsAdmin);
            mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.shareLabel, androidxDatabindingViewDataBindingSafeUnboxNotIsAdmin);
        }
        if ((dirtyFlags & 0x202000L) != 0) {

            // leaveLabel takes its text from memberRole and its visibility from isOwner under
            // separate bits. Changing one does not redo the other.
            TextViewBindingAdapter.setText(this.leaveLabel, memberRole);
        }
        if ((dirtyFlags & 0x240000L) != 0) {

            // A null isOwner unboxes to false here.
            mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.leaveLabel, androidxDatabindingViewDataBindingSafeUnboxIsOwner);
        }
        if ((dirtyFlags & 0x200080L) != 0) {

            // countLabel's text follows the memberBio bit alone.
            TextViewBindingAdapter.setText(this.countLabel, memberBio);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // Each case copies its listener field into a local before testing it, so a setter running
        // concurrently cannot null it between the check and the call. A null field drops the click
        // silently, and an unknown id reaches default and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onEditClick = this.onEditClick;
                if (onEditClick != null) {
                    onEditClick.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onJoinClick = this.onJoinClick;
                if (onJoinClick != null) {
                    onJoinClick.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener onLeaveClick = this.onLeaveClick;
                if (onLeaveClick != null) {
                    onLeaveClick.onClick(view);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener onMoreClick = this.onMoreClick;
                if (onMoreClick != null) {
                    onMoreClick.onClick(view);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener onShareClick = this.onShareClick;
                if (onShareClick != null) {
                    onShareClick.onClick(view);
                }
                break;
            }
            case 6: {
                // This field is written only by onListBound, reached through variable id 57.
                android.view.View.OnClickListener onEditTutorialClick = this.onEditTutorialClick;
                if (onEditTutorialClick != null) {
                    onEditTutorialClick.onClick(view);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener onMessageClick = this.onMessageClick;
                if (onMessageClick != null) {
                    onMessageClick.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag bits
    private long mDirtyFlags = -1L;
    // the edit tutorial's click listener (onClickEditGroupTutorial)
    @Nullable
    private android.view.View.OnClickListener onEditTutorialClick;
}
