/*
 * Abstract binding for a gender selection sheet with an icon, five text views and a
 * GenderViewModel variable. Subclasses must implement setViewModel. The Impl subclass reads the
 * model's step LiveData and marks text views selected according to its value. This constructor
 * only stores the views it receives.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.profile.edit.SelectGenderFragment.GenderViewModel;

public abstract class SelectGenderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @Bindable
    protected GenderViewModel mViewModel;

    protected SelectGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView iconView, TextView firstText, TextView secondText, TextView thirdText, TextView cancelText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public abstract void setViewModel(@Nullable GenderViewModel viewModel);
}
