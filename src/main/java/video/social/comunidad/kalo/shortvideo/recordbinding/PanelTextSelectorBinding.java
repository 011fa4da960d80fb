package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.shortvideo.R;
import video.social.comunidad.kalo.shortvideo.view.ColorsTextView;

/**
 * The text style panel (panel_text_selector): its text field; no variables.
 */
public class PanelTextSelectorBinding extends ViewDataBinding {
  public final ColorsTextView etEditContent;

  public PanelTextSelectorBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.etEditContent = root.findViewById(R.id.etEditContent);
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
