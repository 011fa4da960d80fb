/*
 * Declares the callback contract for fetching short-video editing assets: templates, effect
 * resources, text labels, sounds and the videos made with them. Each method returns nothing and
 * instead calls exactly one of its two lambdas, a typed result on success or a message string on
 * failure. ShortVideoModule binds this interface to a singleton ShortVideoRepository.
 */
package video.social.comunidad.kalo.shortvideo

import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.AudioListData
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig
import video.social.comunidad.kalo.shortvideo.http.response.OriginVideoData
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel
import video.social.comunidad.kalo.shortvideo.http.response.VideosData

interface ShortVideoDataSource {
    /**
     * tag is typed Any, so the contract places no constraint on it; pageNumber and pullNumber are
     * the paging pair.
     */
    fun loadComposerConfigs(
        tag: Any,
        pageNumber: Int,
        pullNumber: Int,
        onSuccess: (List<ComposerConfig>) -> Unit,
        onError: (String) -> Unit)

    /**
     * Same shape as loadComposerConfigs but delivers VideoMediaResource items.
     */
    fun loadMediaResources(
        tag: Any,
        pageNumber: Int,
        pullNumber: Int,
        onSuccess: (List<VideoMediaResource>) -> Unit,
        onError: (String) -> Unit)

    /**
     * No paging, so the whole label list arrives in one callback.
     */
    fun loadTextLabels(
        onSuccess: (List<TextLabel>) -> Unit,
        onError: (String) -> Unit)

    fun loadResourcePage(
        pageNumber: Int,
        pullNumber: Int,
        onSuccess: (List<VideoMediaResource>) -> Unit,
        onError: (String) -> Unit)

    fun loadResourceItems(
        pageNumber: Int,
        pullNumber: Int,
        onSuccess: (List<VideoMediaResource>) -> Unit,
        onError: (String) -> Unit)

    /**
     * action and category narrow the result beyond paging; the four inputs match the parameters of
     * ShortVideoService.getAudioListByCategory.
     */
    fun loadCategoryResources(
        pageNumber: Int,
        pullNumber: Int,
        action: String,
        category: String,
        onSuccess: (List<VideoMediaResource>) -> Unit,
        onError: (String) -> Unit)

    /**
     * Yields one AudioListData object rather than a list.
     */
    fun loadAudioList(
        onSuccess: (AudioListData) -> Unit,
        onError: (String) -> Unit)

    /** A sound with a page of the videos made with it (pages from 0). */
    fun loadAudioDetail(audioId: Int, pageNumber: Int, pullNumber: Int,
                        onSuccess: (OriginVideoData) -> Unit, onError: (String) -> Unit)

    fun loadMagicDetail(id: Int, onSuccess: (VideoMediaResource) -> Unit, onError: (String) -> Unit)

    fun loadComposerDetail(id: Int, onSuccess: (ComposerConfig) -> Unit, onError: (String) -> Unit)

    /** A page of the videos made with a magic effect or a template (props type "magic" or "composer"). */
    fun loadPropsVideos(propsType: String, propsId: Int, page: Int, limit: Int,
                        onSuccess: (VideosData) -> Unit, onError: (String) -> Unit)
}
