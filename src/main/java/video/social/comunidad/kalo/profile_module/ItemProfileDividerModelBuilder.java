package video.social.comunidad.kalo.profile_module;

import com.airbnb.epoxy.EpoxyModel;

/**
 * An interface for generated epoxy models builders.
 */
public interface ItemProfileDividerModelBuilder {

    /**
     * Both methods return this builder, so calls chain in one expression.
     */
    ItemProfileDividerModelBuilder title(CharSequence title);

    ItemProfileDividerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
