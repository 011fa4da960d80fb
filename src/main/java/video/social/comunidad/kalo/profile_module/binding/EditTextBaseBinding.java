/*
 * Holds the views of a single-text editing screen and the EditTextViewModel they show.
 * EditTextBinding finds the views, passes them in, and later sets the view model through its
 * setViewModel.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.profile.edit.EditTextViewModel;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    public final EditText editText;
    public final ImageView ivDivider;
    public final Toolbar toolbar;
    public final TextView tvDone;
    public final TextView tvHint;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    /**
     * Stays null until setViewModel runs. The subclass's binding pass and text listener both check
     * for null before reading it.
     */
    protected EditTextViewModel viewModel;

    /**
     * The local field count sizes the LiveData slots; EditTextBinding passes 5.
     */
    protected EditTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , ImageView ivDivider
        , Toolbar toolbar
        , TextView tvDone
        , TextView tvHint
        , TextView tvSubtitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.ivDivider = ivDivider;
        this.toolbar = toolbar;
        this.tvDone = tvDone;
        this.tvHint = tvHint;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
