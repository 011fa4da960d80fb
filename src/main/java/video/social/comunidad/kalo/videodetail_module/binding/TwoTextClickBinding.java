/*
 * Holds two TextViews as public fields, plus a click listener and a string that a concrete
 * subclass binds; the constructor only stores the views.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextClickBinding extends ViewDataBinding {
  public final TextView primaryView;

  public final TextView secondaryView;

  protected View.OnClickListener clickHandler;

  protected String text;

  protected TwoTextClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryView, TextView secondaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }
}
