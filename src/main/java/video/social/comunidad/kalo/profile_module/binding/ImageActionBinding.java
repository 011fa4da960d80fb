/*
 * Abstract binding for a layout with an action image and an icon image, plus two bindable inputs:
 * a click listener and a nullable Integer used as the action image's visibility. The Impl subclass
 * supplies the setters.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionView;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected Integer visibility;

    protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView actionView, ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
    }
}
