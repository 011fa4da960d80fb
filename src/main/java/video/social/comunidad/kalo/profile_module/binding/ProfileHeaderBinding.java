package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Header binding with an avatar and three text views. The bound values are all nullable
 * references, including showBadge as a Boolean. This class declares no setters for them.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected String description;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected Boolean showBadge;

    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   SimpleDraweeView avatarView, TextView badgeText, TextView descriptionText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.badgeText = badgeText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
    }

}
