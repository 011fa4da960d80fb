/*
 * Abstract binding for a card layout with a container, an avatar, a divider and a label, plus two
 * bindable inputs: a nullable Boolean that decides whether the card looks customizable, and a
 * click listener. The Impl subclass receives the mapped views in the constructor and applies the
 * inputs to them.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CustomizeCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    @Bindable
    protected Boolean customizable;

    @Bindable
    protected View.OnClickListener clickListener;

    protected CustomizeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout container, ImageView avatarView, View divider, TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatarView = avatarView;
        this.divider = divider;
        this.labelText = labelText;
    }
}
