/*
 * Abstract data-binding base for a row that shows a group avatar image with a title. It holds the
 * avatar and title views and the image URL and title text that GroupAvatarBindingImpl writes into
 * them.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class GroupAvatarBinding extends ViewDataBinding {
  public final SimpleDraweeView avatar;

  public final TextView titleView;

  protected String imageUrl;

  protected String titleText;

  protected GroupAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.titleView = titleView;
  }
}
