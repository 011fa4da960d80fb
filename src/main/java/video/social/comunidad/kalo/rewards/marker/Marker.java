/*
 * Declares an empty class with no fields or methods.
 */
package video.social.comunidad.kalo.rewards.marker;

public class Marker {
}
