/*
 * Declares the views and the eleven nullable variables of a feed video card's binding, for a
 * concrete subclass to complete. The subclass passes every view to the constructor, which stores
 * each in a final field, and implements the seven abstract setters, the only ones that can change
 * views. Each getter returns its protected field directly, so it shows what was last stored there,
 * or null before any store. The four concrete setters only assign their field and schedule no
 * rebind.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.common.view.MySpannableTextView;
import video.social.comunidad.kalo.core.widget.label.SocialLabelView;
import video.social.comunidad.kalo.retrofit.schema.Comment;
import video.social.comunidad.kalo.retrofit.schema.Video;
import video.social.comunidad.kalo.video.feeds.FeedVideoPlayerView;

/**
 * The base of a Following-feed video card's binding: the card's views and its variables. The
 * variables the card layout binds are set through its implementation (FeedVideoBinding); the
 * others (isVideoShown, isShowLikeInvite, isPostType10/20) are only kept.
 */
public abstract class BaseFeedVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout thumbnail;
    @NonNull
    public final RecyclerView bottomScrim;
    @NonNull
    public final FeedVideoPlayerView videoInfoView;
    /**
     * Guidelines are ConstraintLayout helpers that position other views but draw nothing; they are
     * held here like the drawn views, so code holding the binding can reach them too.
     */
    @NonNull
    public final Guideline labeledBellowLeftStart;
    @NonNull
    public final Guideline labeledBellowLeftEnd;
    @NonNull
    public final EpoxyRecyclerView videoDetailView;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final ImageView likeInviteButton;
    /**
     * likerAvatarImage, smallAvatarImage and avatarImage are Fresco drawee views, which show an
     * image set through a URI or controller rather than a bitmap.
     */
    @NonNull
    public final SimpleDraweeView likerAvatarImage;
    @NonNull
    public final SimpleDraweeView smallAvatarImage;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView playingIndicator;
    @NonNull
    public final ImageView followButton;
    @NonNull
    public final ImageView favoriteIndicator;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final ImageView playingActionButton;
    @NonNull
    public final TextView tokenButton;
    @NonNull
    public final ImageView userBadgeImage;
    @NonNull
    public final ImageView kolBadgeImage;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ConstraintLayout selectedOverlay;
    @NonNull
    public final LinearLayout titleText;
    @NonNull
    public final RecyclerView externalKaloRecyclerView;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final SocialLabelView likeInfoView;
    @NonNull
    public final Guideline labeledRightStart;
    @NonNull
    public final Guideline labeledRightEnd;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final MySpannableTextView firstCommentView;
    @NonNull
    public final LinearLayout captionText;
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView likeInfoCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView selectedIndicator;
    @NonNull
    public final TextView likeTimestampText;
    @NonNull
    public final TextView firstLikerNameText;
    @NonNull
    public final TextView moreCommentsView;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView commentView;
    @NonNull
    public final TextView createdAtText;
    @NonNull
    public final TextView displayNameText;
    @NonNull
    public final TextView kaloTokenText;
    @NonNull
    public final ConstraintLayout groupIndicator;
    /**
     * A Barrier sits at the furthest edge of the views it references, so its position moves as
     * those views resize; it draws nothing.
     */
    @NonNull
    public final Barrier videoLabelTopBarrier;

    /**
     * The variables are boxed and nullable: each Boolean can be true, false or null, and null is
     * the value before the first store; how the card shows null is left to the implementation.
     */
    @Nullable
    protected Video video;
    @Nullable
    protected Comment comment;
    @Nullable
    protected Boolean isPlaying;
    @Nullable
    protected Boolean isFollowing;
    @Nullable
    protected Boolean isLiked;
    @Nullable
    protected Boolean isSelected;
    @Nullable
    protected Boolean isFavorite;
    @Nullable
    protected Boolean isVideoShown;
    @Nullable
    protected Boolean isShowLikeInvite;
    @Nullable
    protected Boolean isPostType10;
    @Nullable
    protected Boolean isPostType20;

    /**
     * Parameters come in the same order as the fields, and the subclass must keep it: many share a
     * type (TextView, ImageView), so two swapped arguments still compile but put the wrong view
     * behind a field name.
     */
    protected BaseFeedVideoBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout thumbnail,
            RecyclerView bottomScrim,
            FeedVideoPlayerView videoInfoView,
            Guideline labeledBellowLeftStart,
            Guideline labeledBellowLeftEnd,
            EpoxyRecyclerView videoDetailView,
            ImageView commentIcon,
            ImageView likeInviteButton,
            SimpleDraweeView likerAvatarImage,
            SimpleDraweeView smallAvatarImage,
            ImageView shareButton,
            ImageView playingIndicator,
            ImageView followButton,
            ImageView favoriteIndicator,
            ImageView likeButton,
            ImageView playingActionButton,
            TextView tokenButton,
            ImageView userBadgeImage,
            ImageView kolBadgeImage,
            SimpleDraweeView avatarImage,
            ConstraintLayout selectedOverlay,
            LinearLayout titleText,
            RecyclerView externalKaloRecyclerView,
            ImageView divider,
            SocialLabelView likeInfoView,
            Guideline labeledRightStart,
            Guideline labeledRightEnd,
            TextView commentCountText,
            MySpannableTextView firstCommentView,
            LinearLayout captionText,
            TextView groupNameText,
            TextView actionButton,
            TextView likeInfoCountText,
            TextView likeCountText,
            TextView selectedIndicator,
            TextView likeTimestampText,
            TextView firstLikerNameText,
            TextView moreCommentsView,
            TextView userNameText,
            TextView commentView,
            TextView createdAtText,
            TextView displayNameText,
            TextView kaloTokenText,
            ConstraintLayout groupIndicator,
            Barrier videoLabelTopBarrier) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // this base passes it through unchanged and observes nothing itself.
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.bottomScrim = bottomScrim;
        this.videoInfoView = videoInfoView;
        this.labeledBellowLeftStart = labeledBellowLeftStart;
        this.labeledBellowLeftEnd = labeledBellowLeftEnd;
        this.videoDetailView = videoDetailView;
        this.commentIcon = commentIcon;
        this.likeInviteButton = likeInviteButton;
        this.likerAvatarImage = likerAvatarImage;
        this.smallAvatarImage = smallAvatarImage;
        this.shareButton = shareButton;
        this.playingIndicator = playingIndicator;
        this.followButton = followButton;
        this.favoriteIndicator = favoriteIndicator;
        this.likeButton = likeButton;
        this.playingActionButton = playingActionButton;
        this.tokenButton = tokenButton;
        this.userBadgeImage = userBadgeImage;
        this.kolBadgeImage = kolBadgeImage;
        this.avatarImage = avatarImage;
        this.selectedOverlay = selectedOverlay;
        this.titleText = titleText;
        this.externalKaloRecyclerView = externalKaloRecyclerView;
        this.divider = divider;
        this.likeInfoView = likeInfoView;
        this.labeledRightStart = labeledRightStart;
        this.labeledRightEnd = labeledRightEnd;
        this.commentCountText = commentCountText;
        this.firstCommentView = firstCommentView;
        this.captionText = captionText;
        this.groupNameText = groupNameText;
        this.actionButton = actionButton;
        this.likeInfoCountText = likeInfoCountText;
        this.likeCountText = likeCountText;
        this.selectedIndicator = selectedIndicator;
        this.likeTimestampText = likeTimestampText;
        this.firstLikerNameText = firstLikerNameText;
        this.moreCommentsView = moreCommentsView;
        this.userNameText = userNameText;
        this.commentView = commentView;
        this.createdAtText = createdAtText;
        this.displayNameText = displayNameText;
        this.kaloTokenText = kaloTokenText;
        this.groupIndicator = groupIndicator;
        this.videoLabelTopBarrier = videoLabelTopBarrier;
    }

    /**
     * Returns the protected field as stored, so it reflects a setVideo call only if the
     * implementation writes the value into this field.
     */
    @Nullable
    public Video getVideo() {
        return video;
    }

    /**
     * Abstract so the implementation decides which views change and when; this base holds no dirty
     * flags or rebind logic of its own.
     */
    public abstract void setVideo(@Nullable Video video);

    @Nullable
    public Comment getComment() {
        return comment;
    }

    public abstract void setComment(@Nullable Comment comment);

    @Nullable
    public Boolean getIsPlaying() {
        return isPlaying;
    }

    /**
     * null is accepted as distinct from false; the implementation decides what the views show for
     * it.
     */
    public abstract void setIsPlaying(@Nullable Boolean isPlaying);

    @Nullable
    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public abstract void setIsFollowing(@Nullable Boolean isFollowing);

    @Nullable
    public Boolean getIsLiked() {
        return isLiked;
    }

    public abstract void setIsLiked(@Nullable Boolean isLiked);

    @Nullable
    public Boolean getIsSelected() {
        return isSelected;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    @Nullable
    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public abstract void setIsFavorite(@Nullable Boolean isFavorite);

    @Nullable
    public Boolean getIsVideoShown() {
        return isVideoShown;
    }

    /**
     * Only assigns: no dirty flag, no notifyPropertyChanged and no requestRebind, so this call
     * alone changes no view.
     */
    public void setIsVideoShown(@Nullable Boolean isVideoShown) {
        this.isVideoShown = isVideoShown;
    }

    @Nullable
    public Boolean getIsShowLikeInvite() {
        return isShowLikeInvite;
    }

    /**
     * Assigns only, like setIsVideoShown.
     */
    public void setIsShowLikeInvite(@Nullable Boolean isShowLikeInvite) {
        this.isShowLikeInvite = isShowLikeInvite;
    }

    @Nullable
    public Boolean getIsPostType10() {
        return isPostType10;
    }

    /**
     * isPostType10 and isPostType20 are separate fields, so both can be true or both null at once;
     * nothing here keeps them exclusive.
     */
    public void setIsPostType10(@Nullable Boolean isPostType10) {
        this.isPostType10 = isPostType10;
    }

    @Nullable
    public Boolean getIsPostType20() {
        return isPostType20;
    }

    public void setIsPostType20(@Nullable Boolean isPostType20) {
        this.isPostType20 = isPostType20;
    }
}
