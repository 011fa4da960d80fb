/*
 * Chainable setter contract for the profile group item, covering its id, span size override, click
 * listener and text; each call returns the builder.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder interface for the profile group item model.
 */
public interface ProfileGroupModelBuilder {
    ProfileGroupModelBuilder id(CharSequence key);

    ProfileGroupModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ProfileGroupModelBuilder onClick(View.OnClickListener onClick);

    ProfileGroupModelBuilder text(String text);
}
