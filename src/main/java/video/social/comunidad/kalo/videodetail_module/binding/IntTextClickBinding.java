/*
 * Holds one TextView as a public field, plus a string, an int and a click listener that a concrete
 * subclass stores and binds onto it.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IntTextClickBinding extends ViewDataBinding {
  public final TextView textView;

  protected String text;

  protected int count;

  protected View.OnClickListener clickHandler;

  protected IntTextClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
