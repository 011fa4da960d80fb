/*
 * Adds nothing to ViewDataBinding beyond passing the constructor arguments through, and gives
 * variable-free layout bindings such as ProfileDividerBinding a common parent.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEmptyBindingBase extends ViewDataBinding {
        protected ProfileEmptyBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
        }

}
