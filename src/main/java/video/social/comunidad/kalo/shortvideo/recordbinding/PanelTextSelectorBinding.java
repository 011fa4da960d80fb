/*
 * Exposes the text style panel's one editable text field, typed as ColorsTextView, so callers can
 * use it directly; ViewsOnlyBinding does all the remaining binding work.
 */
package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import video.social.comunidad.kalo.shortvideo.R;
import video.social.comunidad.kalo.shortvideo.view.ColorsTextView;

/**
 * The text style panel (panel_text_selector): its text field; no variables.
 */
public class PanelTextSelectorBinding extends ViewsOnlyBinding {
  public final ColorsTextView etEditContent;

  public PanelTextSelectorBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Looked up once at construction; findViewById gives null if the root has no view with this
    // id.
    this.etEditContent = root.findViewById(R.id.etEditContent);
  }
}
