/*
 * Base binding for a layout with an action text view and a permission text view, plus a click
 * listener field that subclasses store and read when the action view is tapped.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    public final TextView actionView;
    public final TextView permissionView;
  protected View.OnClickListener clickListener;
    protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionView
        , TextView permissionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.permissionView = permissionView;
    }
}
