/*
 * Declares the state for a group detail layout: nullable text, flags, a member id list, a count
 * and click listeners that a subclass turns into view updates, plus the views it locates. The
 * fields are protected so that subclass setters can write them and its executeBindings can read
 * them. The views are public finals that the constructor sets once.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import video.social.comunidad.kalo.core.widget.ExpandTextLayout;
import video.social.comunidad.kalo.ui.group.GroupMemberView;

public abstract class GroupDetailBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected String memberName;
    @Nullable
    protected String memberBio;
    @Nullable
    protected String memberRole;
    /**
     * Boolean flags may be null; the subclass unboxes them with safeUnbox, so null behaves as
     * false.
     */
    @Nullable
    protected Boolean isOwner;
    @Nullable
    protected Boolean isAdmin;
    @Nullable
    protected String avatarUrl;
    @Nullable
    protected String groupTitle;
    @Nullable
    protected List<String> memberIds;
    @Nullable
    protected View.OnClickListener onJoinClick;
    @Nullable
    protected View.OnClickListener onLeaveClick;
    @Nullable
    protected View.OnClickListener onEditClick;
    @Nullable
    protected View.OnClickListener onShareClick;
    @Nullable
    protected ExpandTextLayout.TextExpandListener expandListener;
    @Nullable
    protected Boolean isExpanded;
    @Nullable
    protected View.OnClickListener onMessageClick;
    @Nullable
    protected View.OnClickListener onMoreClick;
    @Nullable
    protected Boolean isMuted;
    /**
     * memberCount is a primitive, so it reads 0 until a count is set, and a full pass binds that
     * 0.
     */
    protected int memberCount;

    // views
    @NonNull
    public final Barrier contentBarrier;
    @NonNull
    public final ExpandTextLayout descriptionLayout;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final GroupMemberView memberView;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView bioLabel;
    @NonNull
    public final TextView roleLabel;
    @NonNull
    public final TextView joinLabel;
    @NonNull
    public final TextView leaveLabel;
    @NonNull
    public final TextView shareLabel;
    @NonNull
    public final TextView countLabel;

    /**
     * The constructor only stores the view references in the order given. localFieldCount is
     * passed to ViewDataBinding and sets how many observable values the subclass may register.
     */
    protected GroupDetailBinding(Object bindingComponent, View root, int localFieldCount,
        Barrier contentBarrier, ExpandTextLayout descriptionLayout, SimpleDraweeView avatarView,
        GroupMemberView memberView, TextView nameLabel, TextView bioLabel, TextView roleLabel,
        TextView joinLabel, TextView leaveLabel, TextView shareLabel, TextView countLabel) {
        super(bindingComponent, root, localFieldCount);
        this.contentBarrier = contentBarrier;
        this.descriptionLayout = descriptionLayout;
        this.avatarView = avatarView;
        this.memberView = memberView;
        this.nameLabel = nameLabel;
        this.bioLabel = bioLabel;
        this.roleLabel = roleLabel;
        this.joinLabel = joinLabel;
        this.leaveLabel = leaveLabel;
        this.shareLabel = shareLabel;
        this.countLabel = countLabel;
    }
}
