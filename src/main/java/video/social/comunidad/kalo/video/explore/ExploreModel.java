/*
 * Model contract for the Explore screen, with no members of its own.
 */
package video.social.comunidad.kalo.video.explore;

import video.social.comunidad.kalo.mvp.ViewContract;

public interface ExploreModel extends ViewContract<ExplorePresenter> {

}
