package video.social.comunidad.kalo.profile_module;

/**
 * Builder interface implemented by {@link ItemIntroduceBindingModel}.
 */
public interface ItemIntroduceModelBuilder {
  /**
   * Only the id can be set, because this model binds no layout variables.
   */
  ItemIntroduceModelBuilder id(CharSequence key);
}
