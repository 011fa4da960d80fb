/*
 * Abstract data-binding base for a clickable image item, holding the image URL and click listener
 * that GroupClickBindingImpl binds.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GroupClickBinding extends ViewDataBinding {
  protected String imageUrl;

  protected View.OnClickListener clickListener;

  protected GroupClickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
