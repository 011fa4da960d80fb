/*
 * Base binding for a row with a label, a container and a progress bar, and the three values
 * subclasses bind into it: a loading flag, a click listener and the label text. The constructor
 * only stores the view references.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingLabelBinding extends ViewDataBinding {
    public final TextView labelView;
    public final LinearLayout container;
    public final ProgressBar progressBar;
  protected Boolean loading;
  protected View.OnClickListener clickListener;
  protected String label;
    protected LoadingLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
        , LinearLayout container
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.container = container;
        this.progressBar = progressBar;
    }
}
