/*
 * Chainable builder whose five methods each return the builder: a bound callback typed on
 * ItemImageGalleryModel, fullSpan and fixedSize flags, a layout tag and a key.
 */
package video.social.comunidad.kalo;

import com.airbnb.epoxy.OnModelClickListener;

public interface ItemGroupModelBuilder {
  ItemGroupModelBuilder onBoundCallback(
      OnModelClickListener<ItemImageGalleryModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBoundCallback);

  ItemGroupModelBuilder fullSpan(boolean fullSpan);

  ItemGroupModelBuilder fixedSize(boolean fixedSize);

  ItemGroupModelBuilder layoutTag(String layoutTag);

  ItemGroupModelBuilder key(CharSequence key);
}
