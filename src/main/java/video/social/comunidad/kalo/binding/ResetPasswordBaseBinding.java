/*
 * Abstract data-binding base for the reset-password screen. The constructor stores five views
 * passed in once by a concrete binding, and the protected handler field holds the variable that
 * the subclass reads for the email text and for click handling.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding {
    public final Button submitButton;
    public final EditText emailField;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Null until a subclass setter assigns it, so code that reads it checks for null first.
     */
    protected video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordHandler handler;
    protected ResetPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, EditText emailField, ImageView iconImage, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
