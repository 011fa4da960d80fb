/*
 * Declares the typed handle for a data-bound layout whose only exposed view is the parent include,
 * with no bindable variables.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedViewBinding extends ViewDataBinding {
  public final View layoutParentInclude;

  protected IncludedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutParentInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParentInclude = layoutParentInclude;
  }
}
