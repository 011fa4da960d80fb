/*
 * Gives the editor screen's code typed references to views of one inflated layout. Each view is
 * looked up by id once, in the constructor, from the given root. The fields are final, so they
 * keep the views found when the binding is made. A view whose id is absent from the layout leaves
 * its field null.
 */
package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import video.social.comunidad.kalo.shortvideo.R;
import video.social.comunidad.kalo.shortvideo.activity.videocover.StickerContainerView;
import video.social.comunidad.kalo.shortvideo.view.PaintSelectorPanel;

/**
 * The editor screen (activity_editor): the player of the clip being edited, the doodle and text
 * sticker layers over it, the tool buttons (Next among them) and the panels; no variables.
 */
public class ActivityEditorBinding extends ViewsOnlyBinding {
  public final VideoView videoView;
  public final FrameLayout layoutEditorCanvas;
  public final FrameLayout layoutEditorPaint;
  public final StickerContainerView stickerContainer;
  public final TextView tvEditorText;
  public final TextView tvEditorPaint;
  public final TextView tvEditorNext;
  public final PaintSelectorPanel paintSelectorPanel;
  public final FrameLayout layoutEditorTextPanel;

  /**
   * root should be the inflated activity_editor view; findViewById searches root and all of its
   * descendants.
   */
  public ActivityEditorBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.videoView = root.findViewById(R.id.videoView);
    this.layoutEditorCanvas = root.findViewById(R.id.layoutEditorCanvas);
    this.layoutEditorPaint = root.findViewById(R.id.layoutEditorPaint);
    this.stickerContainer = root.findViewById(R.id.stickerContainer);
    this.tvEditorText = root.findViewById(R.id.tvEditorText);
    this.tvEditorPaint = root.findViewById(R.id.tvEditorPaint);
    this.tvEditorNext = root.findViewById(R.id.tvEditorNext);
    this.paintSelectorPanel = root.findViewById(R.id.paintSelectorPanel);
    this.layoutEditorTextPanel = root.findViewById(R.id.layoutEditorTextPanel);
  }
}
