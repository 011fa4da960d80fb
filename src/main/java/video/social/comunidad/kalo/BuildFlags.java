/*
 * Holds ENABLED, set to true by parsing "true" when the class initializes.
 */
package video.social.comunidad.kalo;

public final class BuildFlags {
    public static final boolean ENABLED = Boolean.parseBoolean("true");
}
