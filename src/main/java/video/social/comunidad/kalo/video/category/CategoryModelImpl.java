/*
 * Fetches pages of videos for a category key through the API. Each request runs on the io
 * scheduler, and its result is delivered on the main thread to the bound presenter. The last page
 * that loaded well is tracked so that non-reset calls ask for the next one.
 */
package video.social.comunidad.kalo.video.category;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.common.helper.AppPreferences;
import video.social.comunidad.kalo.common.helper.ErrorUtils;
import video.social.comunidad.kalo.network.api.KaloServiceApi;
import video.social.comunidad.kalo.retrofit.request.GetVideosRequest;

public class CategoryModelImpl implements CategoryModel {

  private final CompositeDisposable disposables = new CompositeDisposable();
  private final KaloServiceApi api;
  private CategoryPresenter presenter;
  /**
   * A value of -1 means no page has loaded, so the first non-reset request asks for batch 0.
   */
  private int lastBatchNumber = -1;

  CategoryModelImpl() {
    api = KaloApplication.getInstance().getApi();
  }

  private void fetchVideos(String category, boolean reset) {

    // Reset always asks for batch 0. After batches 0 and 1 have loaded, a non-reset call asks for
    // 2.
    int batchNumber = reset ? 0 : lastBatchNumber + 1;

    GetVideosRequest request = new GetVideosRequest()
        .setUserHash(KaloApplication.getInstance().getManagers().getUserManager().getUserHash())
        .setCampaign(AppPreferences.getInstalledCampaign())
        .setCategories(category)
        .setBatchNumber(batchNumber);

    // An effectively final copy for the callback below.
    final int batchNo = batchNumber;
    Disposable disposable = api.getVideos(request).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).filter(response -> response != null)
        .subscribe(response -> {
          if (!response.success) {
            presenter.onLoadError(ErrorUtils.getMessage(response.error));
            return;
          }

          // Only a successful response advances the counter, so a failed page is requested again
          // with the same number.
          lastBatchNumber = batchNo;
          presenter.onVideosLoaded((List) response.data, reset);
        }, throwable -> presenter.onLoadError(null));

    disposables.add(disposable);
  }

  @Override public void requestVideos(String category, boolean reset) {
    fetchVideos(category, reset);
  }

  @Override public void onRelease() {
    // Disposes of pending requests so that no result reaches the presenter after release. The same
    // set can take new requests afterwards.
    disposables.clear();
  }

  @Override public void bindModel(CategoryPresenter presenter) {
    this.presenter = presenter;
  }
}
