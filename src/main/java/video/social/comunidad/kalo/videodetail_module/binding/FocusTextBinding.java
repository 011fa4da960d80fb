/*
 * Holds the one FocuseTextView of its layout as a public field, plus the click listener and text
 * that a concrete subclass stores and binds onto that view.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.common.FocuseTextView;

public abstract class FocusTextBinding extends ViewDataBinding {
  public final FocuseTextView focusTextView;

  protected View.OnClickListener clickHandler;

  protected String text;

  protected FocusTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocuseTextView focusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusTextView = focusTextView;
  }
}
