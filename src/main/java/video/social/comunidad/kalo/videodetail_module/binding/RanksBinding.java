/*
 * Declares a ranking layout's KaloTop123ViewNew and TextView as public final fields, set once by
 * the constructor. It also holds a RanksItem list, a title and a click listener as protected
 * variables for a concrete subclass to bind.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.RanksItem;
import video.social.comunidad.kalo.videodetail.widget.KaloTop123ViewNew;

public abstract class RanksBinding extends ViewDataBinding {
  public final KaloTop123ViewNew top123View;

  public final TextView textView;

  protected List<RanksItem> ranks;

  protected String title;

  protected View.OnClickListener clickHandler;

  protected RanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KaloTop123ViewNew top123View, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top123View = top123View;
    this.textView = textView;
  }
}
