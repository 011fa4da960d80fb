/*
 * View side of the category screen: it reports whether rows exist and shows loaded pages or an
 * error.
 */
package video.social.comunidad.kalo.video.category;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.Video;

public interface CategoryView {

  boolean hasVideos();

  //update state
  void showVideos(List<Video> videoList, boolean reset);

  void showError(String reason);
}
