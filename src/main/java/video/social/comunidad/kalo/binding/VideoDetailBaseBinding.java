/*
 * Abstract data-binding base for a video detail header. It keeps the avatar image, description
 * text view and badge image passed in once by a concrete binding, and protected fields holding the
 * latest value of each bound variable.
 */
package video.social.comunidad.kalo.binding;

import android.text.Spanned;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.videodetail.widget.EllipsizeTextView;

public abstract class VideoDetailBaseBinding extends ViewDataBinding {
    public final SimpleDraweeView avatar;
    public final EllipsizeTextView descriptionView;
    public final ImageView badge;
    /**
     * Stays 0 until set; showIcon below is a boxed Boolean and may be null.
     */
    protected int iconSize;
    protected Spanned description;
    protected MovementMethod movementMethod;
    protected String imageUrl;
    protected Boolean showIcon;
    protected View.OnClickListener clickListener;
    protected View.OnClickListener secondaryClickListener;
    protected VideoDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView avatar, EllipsizeTextView descriptionView, ImageView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.descriptionView = descriptionView;
        this.badge = badge;
    }
}
