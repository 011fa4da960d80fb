package video.social.comunidad.kalo.profile_module;

/**
 * The module's BR under the name some of its files use.
 */
public class BindingVariables extends BR {
}
