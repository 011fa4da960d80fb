package video.social.comunidad.kalo.profile_module;

import com.airbnb.epoxy.EpoxyModel;

/**
 * A builder interface to ease constructing ItemSocialSignDividerBindingModel instances in a
 * chain.
 */
public interface ItemSocialSignDividerBindingModelBuilder {
  /**
   * Takes a text key, unlike the id(long) that the model also offers.
   */
  ItemSocialSignDividerBindingModelBuilder id(CharSequence id);

  ItemSocialSignDividerBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
