/*
 * Abstract data-binding base holding one protected String variable that a concrete binding sets
 * and renders; it declares no views itself.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringValueBaseBinding extends ViewDataBinding {
    protected String text;
    protected StringValueBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
