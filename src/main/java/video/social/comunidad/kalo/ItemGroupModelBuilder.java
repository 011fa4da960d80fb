package video.social.comunidad.kalo;

import com.airbnb.epoxy.p0;

/**
 * Chained setters, each returning the builder so calls can follow one another.
 */
public interface ItemGroupModelBuilder {
  ItemGroupModelBuilder onBoundCallback(
      p0<ItemImageGalleryModel, com.airbnb.epoxy.i_2.a_2> onBoundCallback);

  ItemGroupModelBuilder fullSpan(boolean fullSpan);

  ItemGroupModelBuilder fixedSize(boolean fixedSize);

  ItemGroupModelBuilder layoutTag(String layoutTag);

  ItemGroupModelBuilder key(CharSequence key);
}
