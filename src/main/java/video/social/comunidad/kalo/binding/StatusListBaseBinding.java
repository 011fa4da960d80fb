/*
 * Abstract data-binding base for a status list screen. It holds a RecyclerView and four TextViews
 * passed in once by a concrete binding, plus the status selection view model that the subclass
 * stores and this class exposes through its getter.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StatusListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    protected video.social.comunidad.kalo.whatsappstatus.StatusSelectionViewModel statusViewModel;
    protected StatusListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView emptyText, TextView titleText,
            TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
    /**
     * Returns whatever a subclass last stored, or null before that; this class has no setter of
     * its own.
     */
    public video.social.comunidad.kalo.whatsappstatus.StatusSelectionViewModel getStatusViewModel() {
        return statusViewModel;
    }
}
