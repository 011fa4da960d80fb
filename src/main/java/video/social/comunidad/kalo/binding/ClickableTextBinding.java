/*
 * Declares the shared fields for a binding with one clickable text view: the click listener and
 * the string that ClickableTextBindingImpl writes to its view.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
  protected android.view.View.OnClickListener  mClickListener;
  protected String mText;

  protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount  ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

}
