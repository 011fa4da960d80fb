package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordAltBaseBinding extends ViewDataBinding {
    public final Button submitButton;
    public final EditText emailField;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    /**
     * Null until a subclass assigns it, so code that reads it checks for null first.
     */
    protected video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordAltViewModel viewModel;
    protected ResetPasswordAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, EditText emailField, ImageView iconImage, TextView titleText,
            TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
