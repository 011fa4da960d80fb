package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views and variables of a clickable row: an image, the icon shown in its place when selected, and
 * a text shown when enabled.
 */
public abstract class BaseClickableRowBinding extends ViewDataBinding {
    public final SimpleDraweeView iconImage;
    public final ImageView selectedIcon;
    public final TextView enabledText;

    protected String label;
    protected boolean selected;
    protected boolean enabled;
    protected View.OnClickListener clickHandler;

    protected BaseClickableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView iconImage, ImageView selectedIcon, TextView enabledText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.selectedIcon = selectedIcon;
        this.enabledText = enabledText;
    }
}
