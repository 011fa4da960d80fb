/*
 * Declares the typed handle for a data-bound constraint layout with two guidelines, a thumbnail
 * image and a caption text. The constructor only stores the view references it receives. The
 * protected click listener is written by the concrete subclass and read when a click arrives.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelinesLayoutBinding extends ViewDataBinding {
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final ImageView thumbnailImage;

  public final TextView captionText;

  protected View.OnClickListener mClickListener;

  protected GuidelinesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, ImageView thumbnailImage,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.thumbnailImage = thumbnailImage;
    this.captionText = captionText;
  }
}
