/*
 * Holds one TextView as a public field, plus the click listener and string that a concrete
 * subclass stores and binds onto it.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextClickBinding extends ViewDataBinding {
  public final TextView textView;

  protected View.OnClickListener clickListener;

  protected String text;

  protected TextClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
