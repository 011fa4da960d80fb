/*
 * Chainable setters for a text id and a plain View click listener.
 */
package video.social.comunidad.kalo;

import android.view.View;

public interface ItemOnClickModelBuilder {
    ItemOnClickModelBuilder setIdText(CharSequence id);
    ItemOnClickModelBuilder setOnClick(View.OnClickListener onClick);
}
