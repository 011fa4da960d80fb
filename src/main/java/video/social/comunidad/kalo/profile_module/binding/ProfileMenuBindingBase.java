/*
 * Holds the views of a two-button videos menu and the five values its subclass binds into them.
 * The constructor stores the eight views in public final fields. The protected fields are written
 * by the subclass setters and read during its binding pass. isExpanded is a primitive and starts
 * false, while label, badgeCount and both listeners start null.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileMenuBindingBase extends ViewDataBinding {
            @NonNull
    public final LinearLayout myVideosButton;
            @NonNull
    public final LinearLayout likedVideosButton;
            @NonNull
    public final ImageView headerIcon;
            @NonNull
    public final View divider;
            @NonNull
    public final TextView myVideosCount;
            @NonNull
    public final ImageView arrowIcon;
            @NonNull
    public final View separator;
            @NonNull
    public final TextView titleText;
        protected ProfileMenuBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
                                        , LinearLayout myVideosButton
                                        , LinearLayout likedVideosButton
                                        , ImageView headerIcon
                                        , View divider
                                        , TextView myVideosCount
                                        , ImageView arrowIcon
                                        , View separator
                                        , TextView titleText
            ) {
        super(bindingComponent, root, localFieldCount);
                this.myVideosButton = myVideosButton;
                this.likedVideosButton = likedVideosButton;
                this.headerIcon = headerIcon;
                this.divider = divider;
                this.myVideosCount = myVideosCount;
                this.arrowIcon = arrowIcon;
                this.separator = separator;
                this.titleText = titleText;
        }
        protected String label;
        /**
         * ProfileVideosBinding uses this value to choose which of the two buttons is selected.
         */
        protected boolean isExpanded;
        /**
         * ProfileVideosBinding passes this unboxed to setVisibility, so it holds a visibility
         * constant rather than a count.
         */
        protected Integer badgeCount;
        protected View.OnClickListener primaryClickListener;
        protected View.OnClickListener secondaryClickListener;
}
