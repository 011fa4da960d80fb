/*
 * Presenter bound to both a NearbyListView and a NearbyView. It takes lists whose elements may be
 * null, while NearbyListView's display methods take non-null element types. It also gives
 * position-based read access to the loaded videos.
 */
package video.social.comunidad.kalo.video.nearby

import video.social.comunidad.kalo.mvp.Presenter
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.tutorial.KaloLocation

interface NearbyPresenter : Presenter<NearbyListView, NearbyView> {
    fun showError(error: String?)
    fun showVideos(videos: List<Video?>?, cursor: Boolean)
    fun showRecommendUsers(recommendUsers: List<KaloUser?>?)
    fun showVideosAndUsers(videos: List<Video?>?, recommendUsers: List<KaloUser?>?, cursor: Boolean)
    /**
     * The location is nullable here, while NearbyView.showLocation takes a non-null KaloLocation,
     * so an implementation has to resolve null before passing it on.
     */
    fun showLocation(
        isUpdate: Boolean,
        isShowRecommend: Boolean,
        location: KaloLocation?
    )

    fun showLocationPage(position: Int, location: KaloLocation?)

    /**
     * The list is nullable, so callers must handle it.
     */
    fun getVideos(): MutableList<Video>?


    fun getVideo(position: Int): Video?

}
