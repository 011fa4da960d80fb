/*
 * View contract for the trending screen: an error, the first page of videos with banners and
 * groups, recommended users, further video pages and an isActive check.
 */
package video.social.comunidad.kalo.video.newtrending

import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.Video

interface NewTrendingView {

    fun showError(pageDataEmpty: String)

    fun isActive(): Boolean

    fun showContent(videos: List<Video>, banners: List<String>?, groups: List<GroupInfo>, hasMore: Boolean)

    fun showRecommendInfo(newTrendingRecommendInfo: NewTrendingRecommendInfo)

    fun showVideos(videos: List<Video>, hasMore: Boolean)

}
