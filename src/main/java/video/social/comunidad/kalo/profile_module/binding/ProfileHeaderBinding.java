package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Header binding with an avatar and three text views. The bound values are all nullable
 * references, including isVerified as a Boolean. This class declares no setters for them.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView locationText;

    @Bindable
    protected String imageUrl;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected Boolean isVerified;

    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   SimpleDraweeView avatar, TextView nameText, TextView bioText, TextView locationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.bioText = bioText;
        this.locationText = locationText;
    }

}
