package video.social.comunidad.kalo.videodetail_module;

import android.view.View;

/**
 * Builder-style setters for a clickable item model.
 */
public interface ClickableItemModelBuilder {
    ClickableItemModelBuilder subtitle(String subtitle);

    /**
     * expanded takes a boxed Boolean, so callers may pass null as well as true or false.
     */
    ClickableItemModelBuilder expanded(Boolean expanded);

    ClickableItemModelBuilder label(String label);

    ClickableItemModelBuilder clickListener(
            View.OnClickListener clickListener);

    ClickableItemModelBuilder secondaryClickListener(
            View.OnClickListener secondaryClickListener);

    /**
     * Stable Id for the model
     *
     * @param key Some string to uniquely identify the model
     */
    ClickableItemModelBuilder id(CharSequence key);
}
