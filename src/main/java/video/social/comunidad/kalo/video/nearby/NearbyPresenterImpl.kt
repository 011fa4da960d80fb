package video.social.comunidad.kalo.video.nearby

import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.tutorial.KaloLocation

/**
 * Loads the nearby feed page by page, around the viewer's location when there is one, and keeps
 * the videos shown so far for the page's clicks and event updates.
 */
class NearbyPresenterImpl : NearbyPresenter {

    private var view: NearbyListView? = null
    private val disposables = CompositeDisposable()
    private val videos = mutableListOf<Video>()
    private var page = 1

    override fun initialize() {}

    override fun onDestroy() {
        disposables.clear()
    }

    override fun attachView(view: NearbyListView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * isUpdate loads the first page again (with the recommended users when isShowRecommend),
     * otherwise the page after the last one loaded.
     */
    override fun showLocation(isUpdate: Boolean, isShowRecommend: Boolean, location: KaloLocation?) {
        val next = if (isUpdate) 1 else page + 1
        val place = location?.location
        disposables.add(KaloApplication.getApp().appComponent.kaloServiceApi
                .getNearbyVideos(next, isUpdate && isShowRecommend, place?.latitude, place?.longitude)
                .simpleSubscribeData({ result ->
                    page = next
                    if (isUpdate) videos.clear()
                    val fresh = result.videos.orEmpty().filter { video -> videos.none { it.id == video.id } }
                    videos.addAll(fresh)
                    if (isUpdate) {
                        showVideosAndUsers(fresh, result.users.orEmpty(), true)
                    } else {
                        showVideos(fresh, false)
                    }
                }, { showError(it.message) }))
    }

    /**
     * Loads the page position of the users near the location that the feed recommends.
     */
    override fun showLocationPage(position: Int, location: KaloLocation?) {
        val place = location?.location
        disposables.add(KaloApplication.getApp().appComponent.kaloServiceApi
                .getNearbyUsers(position, place?.latitude, place?.longitude)
                .simpleSubscribeData({ showRecommendUsers(it) }, { showError(it.message) }))
    }

    override fun showError(error: String?) {
        view?.showError(error)
    }

    override fun showVideos(videos: List<Video?>?, cursor: Boolean) {
        view?.showVideos(videos.orEmpty().filterNotNull().toMutableList(), cursor)
    }

    override fun showRecommendUsers(recommendUsers: List<KaloUser?>?) {
        view?.appendRecommendUsers(recommendUsers?.filterNotNull())
    }

    override fun showVideosAndUsers(videos: List<Video?>?, recommendUsers: List<KaloUser?>?, cursor: Boolean) {
        view?.showVideosAndUsers(videos?.filterNotNull()?.toMutableList(),
                recommendUsers.orEmpty().filterNotNull().toMutableList(), cursor)
    }

    override fun getVideos(): MutableList<Video>? = videos

    override fun getVideo(position: Int): Video? = videos.getOrNull(position)
}
