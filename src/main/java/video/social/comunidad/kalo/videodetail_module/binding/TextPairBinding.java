/*
 * Base binding holding a title and a subtitle text view, with the title and subtitle strings that
 * subclasses bind into them; the constructor only stores the views.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;
  protected String title;
  protected String subtitle;
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
