/*
 * Base for a label row binding: it holds an icon, a container layout and a title text view as
 * public final fields, plus a label string for subclasses to set and bind.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    // variables
    protected String label;

    /**
     * Passes the local field count to ViewDataBinding and stores each view as given.
     */
    protected LabelRowBinding(Object l, View _root, int _localFieldCount
                              ,ImageView icon, ConstraintLayout container,
                                TextView titleText) {
    super(l, _root, _localFieldCount);

        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
}

}
