package video.social.comunidad.kalo.profile_module;

import android.view.View;

/**
 * An interface for generated epoxy models builders.
 */
public interface ItemNotSetModelBuilder {

  /**
   * Every method returns this builder, so settings chain in one expression.
   */
  ItemNotSetModelBuilder title(CharSequence title);

  ItemNotSetModelBuilder onClick(
      View.OnClickListener onClick);

  ItemNotSetModelBuilder showSelected(Integer showSelected);

}
