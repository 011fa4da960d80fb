package video.social.comunidad.kalo.video.newtrending

import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * Loads the trending feed page by page. The view reports each page it has shown (onRefreshFinished,
 * onLoadFinished); no further page is asked for while one is loading or after the last one.
 */
class NewTrendingPresenterImpl : NewTrendingPresenter {

    private var view: NewTrendingView? = null
    private val disposables = CompositeDisposable()
    private var loading = false
    private var hasMore = true

    override fun initialize() {}

    override fun onDestroy() {
        disposables.clear()
    }

    override fun attachView(view: NewTrendingView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * Page 1 loads the feed again from the start, with its hashtags, groups and suggested
     * creators; a later page loads the videos after offset.
     */
    override fun updatePageOffset(page: Int, offset: Int) {
        if (page > 1 && (loading || !hasMore)) return
        loading = true
        val api = KaloApplication.getApp().appComponent.kaloServiceApi
        disposables.add(api.getNewTrending(page, offset).simpleSubscribeData({ content ->
            val shown = view?.takeIf { it.isActive() } ?: run {
                loading = false
                return@simpleSubscribeData
            }
            val videos = content.videos.orEmpty()
            if (page == 1) {
                shown.showContent(videos, content.banners, content.groups.orEmpty(), content.hasMore)
            } else {
                shown.showVideos(videos, content.hasMore)
            }
        }, {
            loading = false
            view?.showError(it.message ?: "")
        }))
        if (page == 1) {
            disposables.add(api.getNewTrendingRecommendUsers(0, 10).simpleSubscribeData({
                view?.takeIf { view -> view.isActive() }?.showRecommendInfo(it)
            }))
        }
    }

    override fun onRefreshFinished(hasItems: Boolean, hasMore: Boolean) {
        loading = false
        this.hasMore = hasItems && hasMore
    }

    override fun onLoadFinished(endReached: Boolean, setMoved: Boolean) {
        loading = false
        hasMore = !endReached
    }
}
