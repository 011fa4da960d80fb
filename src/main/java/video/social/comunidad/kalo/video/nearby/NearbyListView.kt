package video.social.comunidad.kalo.video.nearby

import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Lists and their entries are nullable, so every implementation must accept a null list and null
 * items.
 */
interface NearbyListView {
    fun isActive(): Boolean
    fun showError(error: String?)
    fun showVideos(videos: List<Video?>?, cursor: Boolean)
    fun showRecommendUsers(recommendUsers: List<KaloUser?>?)
    fun showVideosAndUsers(
        videos: List<Video?>?,
        recommendUsers: List<KaloUser?>?,
        cursor: Boolean
    )
}
