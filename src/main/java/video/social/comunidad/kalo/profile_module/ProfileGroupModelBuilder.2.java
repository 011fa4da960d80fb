/*
 * Chaining contract for the profile group row: each call sets an id, span size, click listener or
 * text and returns the builder for further calls.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * An interface for generated epoxy models builders.
 */
public interface ProfileGroupModelBuilder {

    ProfileGroupModelBuilder id(CharSequence id);

    ProfileGroupModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ProfileGroupModelBuilder onClick(View.OnClickListener onClick);

    ProfileGroupModelBuilder text(String text);

}
