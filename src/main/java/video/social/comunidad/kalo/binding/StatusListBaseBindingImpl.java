/*
 * Maps the status list layout's views for StatusListBaseBinding and accepts its view model, but
 * binds nothing: executeBindings and invalidateAll do nothing, hasPendingBindings is always false,
 * and setVariable only stores the model. The id table tells mapBindings which view goes at which
 * index, and the constructor passes indices 1 to 5 to the base in that order.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.whatsappstatus.StatusSelectionViewModel;

/**
 * The status list layout's binding: maps its views; the view model is held, no expression binds it.
 */
public class StatusListBaseBindingImpl extends StatusListBaseBinding {

    /**
     * Keys are view ids, values their index in the bindings array; index 0 is the root, so the ids
     * start at 1, and the 6 passed to mapBindings counts the root plus these five.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.recyclerView, 1);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.emptyText, 2);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.titleText, 3);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.subtitleText, 4);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.actionText, 5);
    }

    public StatusListBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StatusListBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root; no first rebind is requested, since executeBindings binds
        // nothing.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores the model in the base's field with no rebind and no notifyPropertyChanged; a
        // value of another type throws ClassCastException.
        if (video.social.comunidad.kalo.BR.statusViewModel == variableId) {
            statusViewModel = (StatusSelectionViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no expression reads a variable, so there is never pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
