/*
 * Declares the view references and the view-model slot for a data-binding class of a profile edit
 * screen, built on ViewDataBinding. A concrete subclass finds each widget in the inflated layout
 * and passes it to the protected constructor. The constructor stores the widgets in public final
 * fields, so screen code can reach them directly without lookups. The widgets are a toolbar, seven
 * EditMyProfileItemView rows, an avatar ImageView, two ProgressBars, a ScrollView and three
 * TextViews. The viewModel field is left for a subclass to fill, and nothing in this class reads
 * or writes it.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.profile.edit.EditMyProfileItemView;
import video.social.comunidad.kalo.profile.edit.EditMyProfileViewModel;

public abstract class EditMyProfileBindingBase extends ViewDataBinding {
            @NonNull
    public final Toolbar toolbar;
            @NonNull
    public final EditMyProfileItemView nameItem;
            @NonNull
    public final EditMyProfileItemView emailItem;
            @NonNull
    public final EditMyProfileItemView phoneItem;
            @NonNull
    public final EditMyProfileItemView birthdayItem;
            @NonNull
    public final EditMyProfileItemView genderItem;
            @NonNull
    public final EditMyProfileItemView locationItem;
            @NonNull
    public final EditMyProfileItemView bioItem;
            @NonNull
    public final ImageView avatarImage;
            @NonNull
    public final ProgressBar progressBar;
            @NonNull
    public final ProgressBar saveProgressBar;
            @NonNull
    public final ScrollView scrollView;
            @NonNull
    public final TextView emptyText;
            @NonNull
    public final TextView errorText;
            @NonNull
    public final TextView saveText;
        /**
         * Each widget argument must already be found in the root view. The fields are final, so
         * this constructor is the only place to set them, and a null passed here is stored as is
         * despite the NonNull marks. bindingComponent, root and localFieldCount go unchanged to
         * ViewDataBinding, where localFieldCount is the number of observable fields the subclass
         * will track.
         */
        protected EditMyProfileBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
                                        , Toolbar toolbar
                                        , EditMyProfileItemView nameItem
                                        , EditMyProfileItemView emailItem
                                        , EditMyProfileItemView phoneItem
                                        , EditMyProfileItemView birthdayItem
                                        , EditMyProfileItemView genderItem
                                        , EditMyProfileItemView locationItem
                                        , EditMyProfileItemView bioItem
                                        , ImageView avatarImage
                                        , ProgressBar progressBar
                                        , ProgressBar saveProgressBar
                                        , ScrollView scrollView
                                        , TextView emptyText
                                        , TextView errorText
                                        , TextView saveText
            ) {
        super(bindingComponent, root, localFieldCount);
                this.toolbar = toolbar;
                this.nameItem = nameItem;
                this.emailItem = emailItem;
                this.phoneItem = phoneItem;
                this.birthdayItem = birthdayItem;
                this.genderItem = genderItem;
                this.locationItem = locationItem;
                this.bioItem = bioItem;
                this.avatarImage = avatarImage;
                this.progressBar = progressBar;
                this.saveProgressBar = saveProgressBar;
                this.scrollView = scrollView;
                this.emptyText = emptyText;
                this.errorText = errorText;
                this.saveText = saveText;
        }
        /**
         * It is protected and non-final so that a subclass handling binding variables can assign
         * it, and it stays null until then.
         */
        protected EditMyProfileViewModel viewModel;
}
