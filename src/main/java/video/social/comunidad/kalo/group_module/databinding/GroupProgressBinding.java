/*
 * Abstract data-binding base for a row with a progress bar and a title, holding those two views
 * and the progress value and title text that GroupProgressBindingImpl applies.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GroupProgressBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView titleView;

  /**
   * A plain int, so it reads 0 until it is set.
   */
  protected int progress;

  protected String titleText;

  protected GroupProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleView = titleView;
  }
}
