/*
 * Explore presenter that builds and binds its model. Detaching the view releases the model; the
 * other lifecycle calls do nothing.
 */
package video.social.comunidad.kalo.video.explore;

/**
 * Presenter Impl
 */
public class ExplorePresenterImpl implements ExplorePresenter {
  private ExploreModel model;

  ExplorePresenterImpl() {
    this.model = new ExploreModelImpl();
    this.model.bindModel(this);
  }


  @Override public void attachView(ExploreView view) {
  }

  @Override public void detachView() {
    this.model.onRelease();
  }

  @Override public void initialize() {
  }

  @Override public void onDestroy() {
  }

}
