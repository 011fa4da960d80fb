/*
 * Declares what the nearby list screen must display: errors, pages of videos with a cursor flag,
 * and recommended users, either appended alone or delivered together with videos.
 */
package video.social.comunidad.kalo.video.nearby

import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * showVideosAndUsers may get null lists, so every implementation must accept them.
 */
interface NearbyListView {
    fun isActive(): Boolean
    fun showError(error: String?)
    fun showVideos(videos: MutableList<Video>, cursor: Boolean)
    fun appendRecommendUsers(recommendUsers: List<KaloUser>?)
    fun showVideosAndUsers(
        videos: MutableList<Video>?,
        recommendUsers: MutableList<KaloUser>?,
        cursor: Boolean
    )
}
