package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The editor screen (activity_editor): the player of the clip being edited; no variables.
 */
public class ActivityEditorBinding extends ViewDataBinding {
  public final android.widget.VideoView videoView;

  public ActivityEditorBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.videoView = root.findViewById(video.social.comunidad.kalo.shortvideo.R.id.videoView);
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
