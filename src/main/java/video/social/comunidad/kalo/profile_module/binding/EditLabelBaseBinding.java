/*
 * Holds the views of a label-editing screen and the EditLabelViewModel they show, as public final
 * references that callers can reach directly. EditLabelBinding finds these views and passes them
 * into the constructor. It later stores the view model in the protected field that its binding
 * pass and text listener read.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.profile.edit.EditLabelViewModel;

public abstract class EditLabelBaseBinding extends ViewDataBinding {
    public final EditText editText;
    public final ImageView ivDivider;
    public final LinearLayout layoutLabel;
    public final Toolbar toolbar;
    public final TextView tvDone;
    public final TextView tvFillTitle;
    public final TextView tvHobby;
    public final TextView tvJob;
    public final TextView tvSchool;
    public final TextView tvValue;
    public final TextView tvTitle;
    /**
     * Stays null until the subclass's setViewModel runs, so every reader in the subclass checks
     * for null before using it.
     */
    protected EditLabelViewModel viewModel;

    /**
     * The local field count sets how many LiveData slots the subclass can register;
     * EditLabelBinding passes 3, one each for count, text and label.
     */
    protected EditLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , ImageView ivDivider
        , LinearLayout layoutLabel
        , Toolbar toolbar
        , TextView tvDone
        , TextView tvFillTitle
        , TextView tvHobby
        , TextView tvJob
        , TextView tvSchool
        , TextView tvValue
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.ivDivider = ivDivider;
        this.layoutLabel = layoutLabel;
        this.toolbar = toolbar;
        this.tvDone = tvDone;
        this.tvFillTitle = tvFillTitle;
        this.tvHobby = tvHobby;
        this.tvJob = tvJob;
        this.tvSchool = tvSchool;
        this.tvValue = tvValue;
        this.tvTitle = tvTitle;
    }
}
