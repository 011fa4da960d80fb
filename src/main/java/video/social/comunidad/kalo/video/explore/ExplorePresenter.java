package video.social.comunidad.kalo.video.explore;

import video.social.comunidad.kalo.mvp.Presenter;

/**
 * Presenter Interface
 */
public interface ExplorePresenter extends Presenter<ExploreView, ExploreModel> {

}
