/*
 * Declares the chainable setters that ProfileWhatsAppStatusBarModel implements, covering data,
 * label and span override, each returning the builder so that calls can be chained.
 */
package video.social.comunidad.kalo.profile;

import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

import kotlin.Pair;

/**
 * A builder interface to ease constructing the `ProfileWhatsAppStatusBarModel`.
 */
public interface ProfileWhatsAppStatusBarModelBuilder {

    ProfileWhatsAppStatusBarModelBuilder setData(List<Pair<String, Boolean>> data);

    ProfileWhatsAppStatusBarModelBuilder setLabel(CharSequence label);
    ProfileWhatsAppStatusBarModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
