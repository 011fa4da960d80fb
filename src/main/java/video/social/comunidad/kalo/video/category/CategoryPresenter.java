/*
 * Presenter contract for a category. The view asks it to load pages, the model reports results or
 * errors back, and getVideo maps a list position to a video.
 */
package video.social.comunidad.kalo.video.category;

import java.util.List;

import video.social.comunidad.kalo.mvp.Presenter;
import video.social.comunidad.kalo.retrofit.schema.Video;

public interface CategoryPresenter extends Presenter<CategoryView, CategoryModel> {


  //delegated from view
  void loadVideos(boolean reset);

  //delegated from model
  void onVideosLoaded(List<Video> videoList, boolean reset);
  void onLoadError(String reason);
  Video getVideo(int pos);
}
