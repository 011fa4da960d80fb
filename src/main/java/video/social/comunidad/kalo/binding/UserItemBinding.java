/*
 * Base type for a user item binding, exposing twelve view references as public final fields and
 * one KaloUser variable. Subclasses supply the views from their layout through the constructor and
 * implement setUser. getUser reads back whatever value was stored.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.common.view.OnLineStatusView;
import video.social.comunidad.kalo.core.widget.label.SocialLabelView;
import video.social.comunidad.kalo.retrofit.schema.KaloUser;

public abstract class UserItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final OnLineStatusView onlineStatus;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final SocialLabelView label;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView followerCountText;

  @NonNull
  public final TextView userNameText;

  /**
   * Protected so subclasses can write it in setUser; it is null until a user is set.
   */
  protected KaloUser mUser;

  protected UserItemBinding(Object _l, View _root, int _localFieldCount,
      TextView nameText,
      Guideline guidelineStart,
      Guideline guidelineEnd,
      OnLineStatusView onlineStatus,
      SimpleDraweeView avatar,
      ImageView badgeIcon,
      ImageView verifiedIcon,
      SocialLabelView label,
      TextView bioText,
      LinearLayout statsContainer,
      TextView followerCountText,
      TextView userNameText) {
    super(_l, _root, _localFieldCount);
    this.nameText = nameText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.onlineStatus = onlineStatus;
    this.avatar = avatar;
    this.badgeIcon = badgeIcon;
    this.verifiedIcon = verifiedIcon;
    this.label = label;
    this.bioText = bioText;
    this.statsContainer = statsContainer;
    this.followerCountText = followerCountText;
    this.userNameText = userNameText;
  }

  /**
   * Implementations decide how the new user reaches the views.
   */
  public abstract void setUser(@Nullable KaloUser user);

  /**
   * Returns the stored user without triggering a bind. The result is null if no user or a null
   * user was set.
   */
  @Nullable
  public KaloUser getUser() {
    return mUser;
  }
}
