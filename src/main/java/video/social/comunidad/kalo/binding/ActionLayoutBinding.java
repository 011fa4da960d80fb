/*
 * Declares the typed handle for a data-bound layout that holds an input field and a frame
 * container, plus three bindable values: an enabled flag and two click listeners. The constructor
 * only stores the view references it is handed. The concrete subclass implements the setters that
 * store each value and schedule the views' update.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActionLayoutBinding extends ViewDataBinding {
  public final EditText inputField;

  public final FrameLayout containerFrame;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean enabled;

  protected View.OnClickListener secondaryClickListener;

  protected View.OnClickListener primaryClickListener;

  protected ActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, FrameLayout containerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.containerFrame = containerFrame;
  }

  public abstract void setEnabled(Boolean Enabled);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);
}
