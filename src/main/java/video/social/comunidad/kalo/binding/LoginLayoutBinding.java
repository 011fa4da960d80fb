/*
 * Declares the typed handle for the login screen's data-bound layout. It holds the action button,
 * email and password inputs, two frames, logo, header, error and link texts, and the
 * LoginViewModel bound to them. The constructor only stores the views it receives. The subclass
 * implements setViewModel, which keeps mViewModel and schedules the rebind that copies the model's
 * values into the views.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.onboarding.login.LoginViewModel;

public abstract class LoginLayoutBinding extends ViewDataBinding {
  public final Button actionButton;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final FrameLayout contentFrame;

  public final FrameLayout progressFrame;

  public final ImageView logoImage;

  public final TextView headerText;

  public final TextView errorText;

  public final TextView linkText;

  /**
   * Read by the subclass when binding, when handling clicks and when copying edited text back.
   */
  protected LoginViewModel mViewModel;

  protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, EditText emailInput, EditText passwordInput, FrameLayout contentFrame,
      FrameLayout progressFrame, ImageView logoImage, TextView headerText, TextView errorText,
      TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.contentFrame = contentFrame;
    this.progressFrame = progressFrame;
    this.logoImage = logoImage;
    this.headerText = headerText;
    this.errorText = errorText;
    this.linkText = linkText;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
