/*
 * Chainable builder contract for the permission-request row: text, span-size override and click
 * listener, where each call returns the builder.
 */
package video.social.comunidad.kalo.videodetail_module;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface ItemWhatsappNoPermissionModelBuilder {
    ItemWhatsappNoPermissionModelBuilder setText(CharSequence text);

    ItemWhatsappNoPermissionModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ItemWhatsappNoPermissionModelBuilder setOnClickRequestPermission(View.OnClickListener listener);
}
