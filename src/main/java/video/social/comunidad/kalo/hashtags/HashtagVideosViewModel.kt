package video.social.comunidad.kalo.hashtags

import io.reactivex.disposables.Disposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.mvvm.BaseViewModel
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * Pages through a hashtag's videos, 20 per request, and accumulates them in videos.
 */
class HashtagVideosViewModel: BaseViewModel() {

    private val kaloServiceApi: KaloServiceApi = KaloApplication.getInstance().kaloServiceApi
    var pageCallback: ((page: Int, videos: List<Video>, hasMore: Boolean) -> Unit) ?= null
    var errorCallback: ((String ?) -> Unit) ?= null
    var currentPage: Int = 0
    var hasMore: Boolean = true
    val videos = mutableListOf<Video>()
    /** The page request running: another page waits for it, and a reload drops it. */
    private var request: Disposable? = null

    /**
     * With reload, a running request is dropped, and the page, hasMore and the list are reset
     * before page 1 is requested. Without it, nothing is asked while a page is on its way.
     */
    fun loadVideos(hashTag: String, reload: Boolean = false) {
        if (reload) {
            request?.dispose()
            currentPage = 0
            hasMore = true
            videos.clear()
        }
        // After the server reports no more pages, calls do nothing until a reload.
        if (!hasMore || request?.isDisposed == false) return
        // Pages are 1-based: currentPage 0 requests page 1. The callback receives hasMore from
        // before this response, and hasMore is updated after it.
        request = kaloServiceApi.getEventVideos(hashTag, currentPage + 1, 20)
                .simpleSubscribeData(
                        onSuccess = { result ->
                            currentPage++
                            pageCallback?.invoke(currentPage, result.result ?: listOf(), hasMore)
                            hasMore = result.hasMore
                            result.result?.let { videos.addAll(it) }
                        },
                        onError = {
                            it.printStackTrace()
                            errorCallback?.invoke(it.message)
                        }
                )
        request?.addTo(this)
    }
}
