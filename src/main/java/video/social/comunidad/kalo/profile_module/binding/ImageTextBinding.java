/*
 * Abstract binding exposing an icon ImageView and a TextView from a layout with no bindable
 * variables; callers set the views' content directly.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView icon, TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
