package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cover screen (activity_video_cover); it binds no variables.
 */
public class ActivityVideoCoverBinding extends ViewsOnlyBinding {
  public ActivityVideoCoverBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
