/*
 * Implements ShortVideoDataSource by calling ShortVideoService and passing every answer through
 * one helper, deliver. That helper subscribes with simpleSubscribeData and hands the caller either
 * the data or the error's message. Composer, magic and sticker lists are requested with the
 * signed-in user's hash. Text labels, audio, detail lookups and props videos are requested without
 * it.
 */
package video.social.comunidad.kalo.shortvideo

import io.reactivex.Single
import retrofit2.Response
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.core.data.CoreRepository
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.AudioListData
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig
import video.social.comunidad.kalo.shortvideo.http.response.OriginVideoData
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel
import video.social.comunidad.kalo.shortvideo.http.response.VideosData
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * The short-video data source over ShortVideoService: user-scoped lists are asked for with the
 * signed-in user's hash, and a failure reaches onError as its message.
 */
class ShortVideoRepository(
        private val service: ShortVideoService,
        private val coreRepository: CoreRepository,
        private val userHelper: UserHelper
) : ShortVideoDataSource {

    /**
     * Subscribes at once, so each load method starts its request as soon as it is called. An error
     * without a message reaches onError as an empty string.
     */
    private fun <T : Any> Single<Response<ApiResponse<T>>>.deliver(onSuccess: (T) -> Unit, onError: (String) -> Unit) {
        simpleSubscribeData(onSuccess) { onError(it.message.orEmpty()) }
    }

    /**
     * Read on every call, so a request uses whoever is signed in at that moment, and a missing
     * hash is sent as an empty string.
     */
    private val userHash get() = userHelper.userHash().orEmpty()

    /**
     * Passes the user hash first, then pageNumber and pullNumber unchanged.
     */
    override fun loadComposerConfigs(tag: Any, pageNumber: Int, pullNumber: Int,
                                     onSuccess: (List<ComposerConfig>) -> Unit, onError: (String) -> Unit) =
            service.getComposerConfigs(userHash, pageNumber, pullNumber).deliver(onSuccess, onError)

    /**
     * Same argument order as the composer list, through getMagicResources.
     */
    override fun loadMediaResources(tag: Any, pageNumber: Int, pullNumber: Int,
                                    onSuccess: (List<VideoMediaResource>) -> Unit, onError: (String) -> Unit) =
            service.getMagicResources(userHash, pageNumber, pullNumber).deliver(onSuccess, onError)

    override fun loadTextLabels(onSuccess: (List<TextLabel>) -> Unit, onError: (String) -> Unit) =
            service.getTextLabels().deliver(onSuccess, onError)

    /**
     * Loads through getStickerResources with the user hash, then pageNumber and pullNumber.
     */
    override fun loadResourcePage(pageNumber: Int, pullNumber: Int,
                                  onSuccess: (List<VideoMediaResource>) -> Unit, onError: (String) -> Unit) =
            service.getStickerResources(userHash, pageNumber, pullNumber).deliver(onSuccess, onError)

    /**
     * Loads through getStaticStickers, with the same arguments as loadResourcePage.
     */
    override fun loadResourceItems(pageNumber: Int, pullNumber: Int,
                                   onSuccess: (List<VideoMediaResource>) -> Unit, onError: (String) -> Unit) =
            service.getStaticStickers(userHash, pageNumber, pullNumber).deliver(onSuccess, onError)

    /**
     * Here action and category come first and pageNumber and pullNumber last, with no user hash,
     * through getAudioListByCategory.
     */
    override fun loadCategoryResources(pageNumber: Int, pullNumber: Int, action: String, category: String,
                                       onSuccess: (List<VideoMediaResource>) -> Unit, onError: (String) -> Unit) =
            service.getAudioListByCategory(action, category, pageNumber, pullNumber).deliver(onSuccess, onError)

    override fun loadAudioList(onSuccess: (AudioListData) -> Unit, onError: (String) -> Unit) =
            service.getAudioList().deliver(onSuccess, onError)

    /**
     * audioId comes before the page arguments, and the result is an OriginVideoData rather than a
     * list.
     */
    override fun loadAudioDetail(audioId: Int, pageNumber: Int, pullNumber: Int,
                                 onSuccess: (OriginVideoData) -> Unit, onError: (String) -> Unit) =
            service.getAudioDetail(audioId, pageNumber, pullNumber).deliver(onSuccess, onError)

    override fun loadMagicDetail(id: Int, onSuccess: (VideoMediaResource) -> Unit, onError: (String) -> Unit) =
            service.getMagicDetail(id).deliver(onSuccess, onError)

    override fun loadComposerDetail(id: Int, onSuccess: (ComposerConfig) -> Unit, onError: (String) -> Unit) =
            service.getComposerDetail(id).deliver(onSuccess, onError)

    /**
     * propsType, propsId, page and limit go to getPropsVideos unchanged and in the same order.
     */
    override fun loadPropsVideos(propsType: String, propsId: Int, page: Int, limit: Int,
                                 onSuccess: (VideosData) -> Unit, onError: (String) -> Unit) =
            service.getPropsVideos(propsType, propsId, page, limit).deliver(onSuccess, onError)
}
