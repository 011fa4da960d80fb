package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * An absent list_type becomes -1 and an absent has_more becomes false. group_list is required.
 */
@i_2(generateAdapter = true)
data class FeedGroupInfo(

    @g_2(name = "group_list")
    var groupInfoList: List<GroupInfo>,

    @g_2(name = "list_type")
    var list_type: Int=-1,

    @g_2(name = "has_more")
    var has_more : Boolean=false
    )
