/*
 * Explore model holding a set of disposables that onRelease clears. Binding does not keep the
 * presenter.
 */
package video.social.comunidad.kalo.video.explore;

import io.reactivex.disposables.CompositeDisposable;

import video.social.comunidad.kalo.KaloApplication;

/**
 * Model implement
 */
public class ExploreModelImpl implements ExploreModel {
  private final CompositeDisposable disposables = new CompositeDisposable();

  ExploreModelImpl() {
    KaloApplication.getInstance().getApi();
  }

  @Override public void bindModel(ExplorePresenter presenter) {
  }

  @Override public void onRelease() {
    disposables.clear();
  }
}
