package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The text style panel (panel_text_selector): its text field; no variables.
 */
public class PanelTextSelectorBinding extends ViewDataBinding {
  public final android.widget.EditText etEditContent;

  public PanelTextSelectorBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.etEditContent = root.findViewById(video.social.comunidad.kalo.shortvideo.R.id.etEditContent);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
