/*
 * A single chainable method sets the key that ItemGroupVideosEmptyModel hashes into its id.
 */
package video.social.comunidad.kalo;

public interface ItemGroupVideosEmptyModelBuilder {
  ItemGroupVideosEmptyModelBuilder key(CharSequence key);
}
