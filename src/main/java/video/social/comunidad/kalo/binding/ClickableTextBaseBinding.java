/*
 * Abstract data-binding base that exposes one label TextView, set once by the constructor, and
 * keeps a protected click listener field for a concrete subclass to store and bind.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBaseBinding extends ViewDataBinding {
    public final TextView label;
    protected android.view.View.OnClickListener clickListener;
    protected ClickableTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
