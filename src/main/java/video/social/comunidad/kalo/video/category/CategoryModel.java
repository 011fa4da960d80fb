/*
 * Model contract that fetches a category's videos, starting over on reset.
 */
package video.social.comunidad.kalo.video.category;

import video.social.comunidad.kalo.mvp.ViewContract;

public interface CategoryModel extends ViewContract<CategoryPresenter> {
  void requestVideos(String category, boolean reset);
}
