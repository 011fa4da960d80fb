/*
 * Holds a share sheet cell's icon and label views and its ShareItem variable for a concrete
 * subclass, which passes both views to the constructor and implements setShareItem; getShareItem
 * reads the protected field.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.common.bottomsheet.share.ShareItem;

/**
 * Views and variable of a share sheet cell: the target's icon and name.
 */
public abstract class ShareSheetBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    protected ShareItem mShareItem;

    protected ShareSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Abstract so the implementation can update the views; getShareItem returns the new item only
     * if the implementation stores it in mShareItem.
     */
    public abstract void setShareItem(ShareItem shareItem);

    public ShareItem getShareItem() {
        return mShareItem;
    }
}
