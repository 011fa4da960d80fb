/*
 * Abstract binding for a profile group row with an arrow image, a group icon and a group name
 * TextView, plus two bindable inputs: the group name string and a click listener. The Impl
 * subclass supplies the setters and applies the inputs to the views.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileGroupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView groupIcon;

    @NonNull
    public final TextView groupText;

    @Bindable
    protected String groupName;

    @Bindable
    protected View.OnClickListener clickListener;

    protected ProfileGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView arrowIcon, ImageView groupIcon, TextView groupText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.groupIcon = groupIcon;
        this.groupText = groupText;
    }
}
