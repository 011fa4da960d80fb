/*
 * Chainable setter contract for the custom set row; each method returns the builder so calls can
 * be strung together.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

/**
 * Builder interface implemented by {@link ItemCustomSetBindingModel}.
 */
public interface ItemCustomSetModelBuilder {
  ItemCustomSetModelBuilder id(CharSequence key);

  ItemCustomSetModelBuilder onClick(View.OnClickListener onClick);

  ItemCustomSetModelBuilder canClick(Boolean canClick);
}
