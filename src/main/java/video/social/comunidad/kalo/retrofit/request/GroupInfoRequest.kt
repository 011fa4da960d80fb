/*
 * Request body for group info, holding a user hash, an integer location and paging values page and
 * limit that default to 0 and 20; the companion holds named page-type codes 1 to 5.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ktlint-disable max-line-length
@JsonClass(generateAdapter = true)
class GroupInfoRequest(
    @Json(name = "user_hash") val userHash: String,
    @Json(name = "location") val location: Int,
    @Json(name = "page") val page: Int = 0,
    @Json(name = "limit") val limit: Int = 20
) {

    /**
     * 页面类型，1代表视频推荐页，2代表探索推荐页，3代表探索热门页，4代表个人首页，5代表用户群列表
     */
    companion object PageType {
        const val VIDEO_RECOMMEND_PAGE = 1
        // 探索推荐页
        const val EXPLORE_RECOMMEND_PAGE = 2
        // 探索热门页面
        const val EXPLORE_POPULAR_PAGE = 3
        // 个人首页
        const val PROFILE_PAGE = 4
        // 用户群列表
        const val USER_GROUP_PAGE = 5
    }
}
