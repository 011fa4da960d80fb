/*
 * Holds the view references for a reset-password form and the nullable view model a subclass binds
 * to them. The constructor stores each view as a public final field and passes localFieldCount on
 * to ViewDataBinding.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    // views
    public final Button submitButton;
    public final EditText passwordInput;
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView errorText;
    public final TextView footerText;
    // variables
    @Nullable
    protected ResetPasswordViewModel viewModel;

    /**
     * The views arrive already cast from the subclass's mapped array, and this constructor stores
     * them without any null checks.
     */
    protected ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount,
        Button submitButton, EditText passwordInput, ImageView backIcon, TextView titleText,
        TextView subtitleText, TextView errorText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.footerText = footerText;
    }
}
