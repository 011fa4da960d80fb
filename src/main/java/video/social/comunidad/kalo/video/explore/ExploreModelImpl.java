package video.social.comunidad.kalo.video.explore;

import l.a.y.b;

import video.social.comunidad.kalo.KaloApplication;

/**
 * Model implement
 */
public class ExploreModelImpl implements ExploreModel {
  private final b disposables = new b();

  ExploreModelImpl() {
    KaloApplication.getInstance().getApi();
  }

  /**
   * Keeps no reference to the presenter.
   */
  @Override public void attach(ExplorePresenter presenter) {
  }

  @Override public void onRelease() {
    disposables.e();
  }
}
