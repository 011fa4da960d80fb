/*
 * Binds the feed video layout to seven variables: a video, five Boolean flags (playing, following,
 * liked, selected, favorite) and a comment. Each setter records one dirty bit under the binding's
 * lock and requests a rebind. executeBindings snapshots the bits and runs only the view updates
 * whose masks match; bit 0x80 from invalidateAll is in every mask. Most work hangs off the video,
 * whose getters feed text, images, visibility and click wiring through the CountFormatter and the
 * view binding adapters, while each flag drives one or two visibility or selection states.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.R;
import video.social.comunidad.kalo.common.view.MySpannableTextView;
import video.social.comunidad.kalo.core.widget.label.SocialLabelView;
import video.social.comunidad.kalo.retrofit.schema.Comment;
import video.social.comunidad.kalo.retrofit.schema.GroupInfo;
import video.social.comunidad.kalo.retrofit.schema.LikeInfo;
import video.social.comunidad.kalo.retrofit.schema.Video;
import video.social.comunidad.kalo.video.feeds.CountFormatter;
import video.social.comunidad.kalo.video.feeds.FeedVideoPlayerView;
import video.social.comunidad.kalo.tutorial.KolBadges;

public class FeedVideoBinding extends BaseFeedVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id instead of by tag. Each id
        // maps to an array slot from 37 to 50, the top of the 51-slot array built in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LabeledBellowLeftEnd, 37);
        sViewsWithIds.put(R.id.LabeledBellowLeftStart, 38);
        sViewsWithIds.put(R.id.LabeledRightEnd, 39);
        sViewsWithIds.put(R.id.LabeledRightStart, 40);
        sViewsWithIds.put(R.id.AboveTop, 41);
        sViewsWithIds.put(R.id.TopRowEnd, 42);
        sViewsWithIds.put(R.id.VideoLabelBottomBarrier, 43);
        sViewsWithIds.put(R.id.VideoLabelTopBarrier, 44);
        sViewsWithIds.put(R.id.actions, 45);
        sViewsWithIds.put(R.id.bottom_scrim, 46);
        sViewsWithIds.put(R.id.btn_close, 47);
        sViewsWithIds.put(R.id.checkedLayout, 48);
        sViewsWithIds.put(R.id.controls_container, 49);
        sViewsWithIds.put(R.id.externalKaloRecyclerView, 50);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ConstraintLayout mLikeContainer;
    @NonNull
    private final TextView mCommentCountText;
    @NonNull
    private final ImageView mProfileImage;
    @NonNull
    private final LinearLayout mLabelContainer;
    @NonNull
    private final ConstraintLayout mLikeRow;

    // dirty bits: 0x1 video, 0x2 isPlaying, 0x4 isFollowing, 0x8 isLiked,
    // 0x10 isSelected, 0x20 isFavorite, 0x40 comment, 0x80 everything
    private long mDirtyFlags = -1l;

    /**
     * Builds a 51-slot array (indexes 0 to 50) holding every tagged view plus the id-mapped views
     * above. The private constructor assigns each slot to a field.
     */
    public FeedVideoBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * Unknown ids return false. A known id is cast to its setter's type, so a value of another
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setVideo((Video) variable);
        }
        else if (44 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (42 == variableId) {
            setIsFollowing((Boolean) variable);
        }
        else if (40 == variableId) {
            setIsLiked((Boolean) variable);
        }
        else if (83 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (91 == variableId) {
            setIsFavorite((Boolean) variable);
        }
        else if (103 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its own bit under the lock, notify
     * observers of its id, then request a rebind. isLiked owns 0x8, which only the like button's
     * selected state reads.
     */
    @Override
    public void setIsLiked(@Nullable Boolean isLiked) {
        this.isLiked = isLiked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setIsFollowing(@Nullable Boolean isFollowing) {
        this.isFollowing = isFollowing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean isPlaying) {
        this.isPlaying = isPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable Video video) {
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();

    }

    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setIsFavorite(@Nullable Boolean isFavorite) {
        this.isFavorite = isFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in both the 0xc0 and 0xc1 masks, so a new comment updates the comment view's
     * visibility and content without rereading the video's getters.
     */
    @Override
    public void setComment(@Nullable Comment comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Sets only 0x80, which every mask in executeBindings includes, so the next pass refreshes
     * every bound view. Replacing the value also drops any pending single bits, which the full
     * pass covers.
     */
    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Takes and clears the flags in one locked step, so a setter racing with this pass keeps its
     * bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All variables are read on every pass, so a block that runs for one bit still sees the
        // current value of the others. For example, the comment view is bound with the stored
        // video even when only the comment changed.
        Video video = this.video;
        Boolean isPlaying = this.isPlaying;
        Boolean isFollowing = this.isFollowing;
        Boolean isLiked = this.isLiked;
        Boolean isSelected = this.isSelected;
        Boolean isFavorite = this.isFavorite;
        Comment comment = this.comment;
        String profilePhotoUrl = null;
        String groupName = null;
        String firstProfilePhoto = null;
        String createdAt = null;
        String firstUserName = null;
        Comment firstComment = null;
        String likeTimestamp = null;
        int likeCount = 0;
        boolean hasFirstComment = false;
        boolean hasMoreComments = false;
        Integer likeInfoCount = null;
        boolean isKol = false;
        int commentCount = 0;
        boolean hasComment = false;
        float kaloToken = 0f;
        LikeInfo likeInfo = null;
        String userName = null;
        int groupVisibility = 0;

        // Worked case: after setComment alone, dirtyFlags is 0x40. 0x40 & 0xc1 is nonzero but 0x40
        // & 0x81 is 0, so the video getters are skipped. 0x40 & 0xc0 is nonzero, so only
        // hasComment is computed.
        if ((dirtyFlags & 0xc1L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                GroupInfo groupInfo = null;
                // With a null video every derived value keeps its default (null strings, zero
                // counts, false flags), so the views are cleared rather than skipped, and the
                // adapters still receive the null video.
                if (video != null) {
                    userName = video.getUserName();
                    createdAt = video.getCreatedAt();
                    groupInfo = video.getGroupInfo();
                    likeInfo = video.getLikeInfo();
                    firstComment = video.getFirstComment();
                    commentCount = video.getCommentCount();
                    isKol = video.isKol();
                    likeCount = video.getLikeCount();
                    kaloToken = video.getKaloToken();
                    profilePhotoUrl = video.getProfilePhotoUrl();
                }
                boolean hasGroup = groupInfo != null;
                hasFirstComment = firstComment != null;
                // More-comments needs a count above one: a count of 1 gives false and 2 gives
                // true. The first-comment view depends separately on whether a first comment
                // object exists.
                hasMoreComments = commentCount > 1;
                dirtyFlags |= hasGroup ? 0x200L : 0x100L;
                if (groupInfo != null) {
                    groupName = groupInfo.getName();
                }
                // Like info is optional. When it is absent, the first liker's photo, name, count
                // and timestamp stay null and are passed on as null.
                if (likeInfo != null) {
                    likeTimestamp = likeInfo.getLikeTimestamp();
                    firstProfilePhoto = likeInfo.getFirstProfilePhoto();
                    firstUserName = likeInfo.getFirstUserName();
                    likeInfoCount = likeInfo.getLikeCount();
                }
                // Computed once from hasGroup: VISIBLE with group info, GONE without.
                groupVisibility = hasGroup ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                hasComment = comment != null;
            }
        }
        boolean playing = false;
        // safeUnbox turns a null Boolean into false, so an unset flag hides its views instead of
        // throwing.
        if ((dirtyFlags & 0x82L) != 0) {
            playing = ViewDataBinding.safeUnbox(isPlaying);
        }
        boolean following = (dirtyFlags & 0x84L) != 0 ? ViewDataBinding.safeUnbox(isFollowing) : false;
        boolean selected = false;
        if ((dirtyFlags & 0x90L) != 0) {
            selected = ViewDataBinding.safeUnbox(isSelected);
        }
        boolean favorite = false;
        if ((dirtyFlags & 0xa0L) != 0) {
            favorite = ViewDataBinding.safeUnbox(isFavorite);
        }

        // Everything derived from the video is rebound together on bit 0x1 or a full pass. Several
        // views get both a click binding from the CountFormatter and their content in this block.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mBindingComponent.getCountFormatter().bindPlayState(this.playingIndicator, video);
            this.mBindingComponent.getCountFormatter().bindFollow(this.followButton, video);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.avatarImage, video);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithWidthRatio(this.avatarImage, profilePhotoUrl, 0.12F);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.smallAvatarImage, video);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithWidthRatio(this.smallAvatarImage, profilePhotoUrl, 0.11F);
            this.mBindingComponent.getCountFormatter().bindActionClick(this.playingActionButton, video);
            this.mBindingComponent.getCountFormatter().bindTokenClick(this.tokenButton, video);
            this.mBindingComponent.getCountFormatter().bindLikeClick(this.likeButton, video);
            this.mBindingComponent.getCountFormatter().bindActionClick(this.actionButton, video);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.userBadgeImage, video);
            KolBadges.bindVideo(this.userBadgeImage, video);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.kolBadgeImage, video);
            // kolBadgeImage is visible only when video.isKol() returned true; with no video it is
            // hidden.
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.kolBadgeImage, isKol);
            this.mBindingComponent.getCountFormatter().bindLikersClick(this.likerAvatarImage, video);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithWidthRatio(this.likerAvatarImage, firstProfilePhoto, 0.11F);
            this.mBindingComponent.getCountFormatter().bindLikeInfo(this.likeInfoView, likeInfo);
            // The same like info is bound to likeInfoView and to the private container from slot
            // 14.
            this.mBindingComponent.getCountFormatter().bindLikeInfo(this.mLikeContainer, likeInfo);
            this.mBindingComponent.getCountFormatter().bindCommentsClick(this.mCommentCountText, video);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.mProfileImage, video);
            KolBadges.bindLikeInfo(this.mProfileImage, likeInfo);
            this.mBindingComponent.getCountFormatter().bindLikersClick(this.mLabelContainer, video);
            this.mBindingComponent.getCountFormatter().bindLikeRow(this.mLikeRow, likeInfo);
            this.mBindingComponent.getCountFormatter().bindVideo(this.videoInfoView, video);
            this.mBindingComponent.getCountFormatter().setCommentCount(this.commentCountText, commentCount);
            this.mBindingComponent.getCountFormatter().bindVideoDetail(this.videoDetailView, video);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.createdAtText, video);
            this.mBindingComponent.getCountFormatter().setCreatedAt(this.createdAtText, createdAt);
            this.mBindingComponent.getCountFormatter().bindTokenClick(this.kaloTokenText, video);
            this.mBindingComponent.getCountFormatter().setKaloToken(this.kaloTokenText, kaloToken);
            // Visibility is set before content, and bindComment still runs when the first comment
            // is null.
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.firstCommentView, hasFirstComment);
            this.mBindingComponent.getCountFormatter().bindComment(this.firstCommentView, firstComment, video);
            this.mBindingComponent.getCountFormatter().setLikeCount(this.likeCountText, likeCount);
            this.mBindingComponent.getCountFormatter().bindLikeClick(this.likeCountText, video);
            TextViewBindingAdapter.setText(this.userNameText, userName);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.userNameText, video);
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
            // Group name text and indicator take the same value, so they always appear and
            // disappear together.
            this.groupNameText.setVisibility(groupVisibility);
            this.groupIndicator.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.firstLikerNameText, firstUserName);
            // The user name fills both userNameText and displayNameText, and both forward clicks
            // through bindProfileClick.
            TextViewBindingAdapter.setText(this.displayNameText, userName);
            this.mBindingComponent.getCountFormatter().bindProfileClick(this.displayNameText, video);
            this.mBindingComponent.getCountFormatter().setLikeInfoCount(this.likeInfoCountText, likeInfoCount);
            this.mBindingComponent.getCountFormatter().setLikeTimestamp(this.likeTimestampText, likeTimestamp);
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.moreCommentsView, hasMoreComments);
        }
        // The playing state shows or hides the indicator and the playing action button together.
        if ((dirtyFlags & 0x82L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.playingIndicator, playing);
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.playingActionButton, playing);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.followButton, following);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.selectedIndicator, selected);
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.selectedOverlay, selected);
        }
        // isLiked is passed on boxed, without safeUnbox, so a null value reaches setSelectedState
        // as null.
        if ((dirtyFlags & 0x88L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setSelectedState(this.likeButton, isLiked);
        }
        // Runs on a comment change or a full pass; the view is visible only when a comment object
        // is set.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.commentView, hasComment);
        }
        // Uses 0xc1 rather than 0xc0 because the content depends on both the comment and the
        // video.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mBindingComponent.getCountFormatter().bindComment(this.commentView, comment, video);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.favoriteIndicator, favorite);
        }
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

    /**
     * Hands array slots to the base class in its parameter order; slots 0, 3, 5, 8, 14 and 21 are
     * kept in private fields below. A field count of 0 means no observable fields are watched.
     */
    private FeedVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[41]
            , (RecyclerView) bindings[46]
            , (FeedVideoPlayerView) bindings[19]
            , (Guideline) bindings[38]
            , (Guideline) bindings[37]
            , (EpoxyRecyclerView) bindings[22]
            , (ImageView) bindings[49]
            , (ImageView) bindings[47]
            , (SimpleDraweeView) bindings[9]
            , (SimpleDraweeView) bindings[15]
            , (ImageView) bindings[45]
            , (ImageView) bindings[29]
            , (ImageView) bindings[26]
            , (ImageView) bindings[36]
            , (ImageView) bindings[23]
            , (ImageView) bindings[28]
            , (TextView) bindings[33]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (SimpleDraweeView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[48]
            , (RecyclerView) bindings[50]
            , (ImageView) bindings[43]
            , (SocialLabelView) bindings[12]
            , (Guideline) bindings[40]
            , (Guideline) bindings[39]
            , (TextView) bindings[25]
            , (MySpannableTextView) bindings[18]
            , (LinearLayout) bindings[42]
            , (TextView) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[32]
            , (TextView) bindings[24]
            , (TextView) bindings[11]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[35]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[34]
            , (ConstraintLayout) bindings[20]
            , (Barrier) bindings[44]
            );
    // Fails fast if no component was supplied, because every update reaches the CountFormatter and
    // the view binding adapters through mBindingComponent.
    ensureBindingComponentIsNotNull(CountFormatter.class);
        // Clears the tag each bound view was located by once it has been found.
        this.playingIndicator.setTag(null);
        this.followButton.setTag(null);
        this.avatarImage.setTag(null);
        this.smallAvatarImage.setTag(null);
        this.playingActionButton.setTag(null);
        this.tokenButton.setTag(null);
        this.selectedIndicator.setTag(null);
        this.likeButton.setTag(null);
        this.actionButton.setTag(null);
        this.commentView.setTag(null);
        this.userBadgeImage.setTag(null);
        this.kolBadgeImage.setTag(null);
        this.likerAvatarImage.setTag(null);
        this.likeInfoView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLikeContainer = (ConstraintLayout) bindings[14];
        this.mLikeContainer.setTag(null);
        this.mCommentCountText = (TextView) bindings[21];
        this.mCommentCountText.setTag(null);
        this.mProfileImage = (ImageView) bindings[3];
        this.mProfileImage.setTag(null);
        this.mLabelContainer = (LinearLayout) bindings[5];
        this.mLabelContainer.setTag(null);
        this.mLikeRow = (ConstraintLayout) bindings[8];
        this.mLikeRow.setTag(null);
        this.videoInfoView.setTag(null);
        this.commentCountText.setTag(null);
        this.videoDetailView.setTag(null);
        this.createdAtText.setTag(null);
        this.kaloTokenText.setTag(null);
        this.firstCommentView.setTag(null);
        this.likeCountText.setTag(null);
        this.userNameText.setTag(null);
        this.groupNameText.setTag(null);
        this.groupIndicator.setTag(null);
        this.selectedOverlay.setTag(null);
        this.firstLikerNameText.setTag(null);
        this.displayNameText.setTag(null);
        this.likeInfoCountText.setTag(null);
        this.likeTimestampText.setTag(null);
        this.moreCommentsView.setTag(null);
        this.favoriteIndicator.setTag(null);
        // setRootTag links this binding to root. invalidateAll comes last so the first full pass
        // runs only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no observable fields registered, no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
