/*
 * Presenter that owns the category model and keeps a running list of loaded videos in the same
 * order the view shows them. It forwards model results and errors to the view only while one is
 * attached. Loads are requested only when the category has a non-empty key.
 */
package video.social.comunidad.kalo.video.category;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.Video;
import video.social.comunidad.kalo.retrofit.schema.VideoCategory;

public class CategoryPresenterImpl implements CategoryPresenter {

  private CategoryView view;
  private CategoryModel model;

  private VideoCategory category;
  /**
   * Cleared on reset and appended with each page. getVideo indexes into it with the positions the
   * view assigns.
   */
  private List<Video> videos;

  CategoryPresenterImpl(VideoCategory category) {
    this.model = new CategoryModelImpl();
    this.model.bindModel(this);
    this.category = category;
    this.videos = new ArrayList<>();
  }

  @Override public void attachView(CategoryView view) {
    this.view = view;
    if (this.view.hasVideos()) {
    }
  }

  @Override public void detachView() {
    this.view = null;
  }

  @Override public void initialize() {

  }

  @Override public void loadVideos(boolean reset) {
    // A null category or an empty key means no request is made and the view gets no callback.
    if (category != null && !TextUtils.isEmpty(category.getKey())) {
      model.requestVideos(category.getKey(), reset);
    }
  }

  @Override public void onDestroy() {
    model.onRelease();
  }

  @Override public Video getVideo(int pos) {
    return videos == null ? null : videos.get(pos);
  }

  @Override public void onLoadError(String reason) {
    if (view == null) return;

    view.showError(reason);
  }

  @Override public void onVideosLoaded(List<Video> videoList, boolean reset) {
    // While detached, the page is dropped entirely, including from the videos list.
    if (view == null) return;

    // Clearing before appending keeps the indexes aligned with the view, which also restarts at
    // zero on reset.
    if (reset) {
      videos.clear();
    }
    videos.addAll(videoList);
    view.showVideos(videoList, reset);
  }
}
