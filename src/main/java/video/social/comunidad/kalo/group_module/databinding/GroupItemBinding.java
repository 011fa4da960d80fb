/*
 * Abstract data-binding base for a list row with title and subtitle text, an arrow icon and
 * dividers. It holds those views and the plain values (texts, count, color, line limit, icon
 * resource, divider flag, click listener) that GroupItemBindingImpl applies.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GroupItemBinding extends ViewDataBinding {
  public final ImageView arrowIcon;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * A boxed Boolean, so it can be null; the subclass treats null as false.
   */
  protected Boolean dividerVisible;

  protected int count;

  protected View.OnClickListener clickListener;

  protected int iconRes;

  protected int textColor;

  protected int maxLines;

  protected String titleText;

  protected String subtitleText;

  protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
