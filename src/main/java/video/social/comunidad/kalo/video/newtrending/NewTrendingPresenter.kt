/*
 * Presenter contract for the trending screen, bound to NewTrendingView, that takes refresh and
 * load results and page/offset updates.
 */
package video.social.comunidad.kalo.video.newtrending

import video.social.comunidad.kalo.mvp.Presenter

interface NewTrendingPresenter : Presenter<NewTrendingView, Any> {

    fun onRefreshFinished(hasItems: Boolean, hasMore: Boolean)

    fun updatePageOffset(page: Int, offset: Int)

    fun onLoadFinished(endReached: Boolean, setMoved: Boolean)
}
