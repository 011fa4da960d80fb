/*
 * Holds a page of groups with its list type and more-pages flag; absent list_type and has_more get
 * defaults.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedGroupInfo(

    @Json(name = "group_list")
    var groupInfoList: List<GroupInfo>,

    @Json(name = "list_type")
    var list_type: Int=-1,

    @Json(name = "has_more")
    var has_more : Boolean=false
    )
