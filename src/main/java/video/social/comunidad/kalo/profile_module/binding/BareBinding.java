/*
 * Abstract data binding base for a layout that exposes no views or variables, only the root handed
 * to ViewDataBinding.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BareBinding extends ViewDataBinding {
    protected BareBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
