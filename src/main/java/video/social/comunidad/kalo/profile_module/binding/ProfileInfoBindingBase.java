/*
 * Holds the icon and label views of an info row, plus four protected fields that a subclass fills
 * through its setters and reads in its binding pass. The fields start null, and ProfileInfoBinding
 * unboxes a null Integer to 0.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileInfoBindingBase extends ViewDataBinding {
            @NonNull
    public final ImageView icon;
            @NonNull
    public final TextView label;
        protected ProfileInfoBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
                                        , ImageView icon
                                        , TextView label
            ) {
        super(bindingComponent, root, localFieldCount);
                this.icon = icon;
                this.label = label;
        }
        protected String text;
        protected Integer visibility;
        protected View.OnClickListener clickListener;
        protected Integer textColor;
}
