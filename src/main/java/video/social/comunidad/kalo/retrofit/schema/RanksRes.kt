package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * Every field is nullable with a null default, so any key may be absent and then reads as null.
 */
@i_2(generateAdapter = true)
data class RanksRes(

    @g_2(name = "has_more_tips")
    val hasMoreTips: Boolean? = null,

    @g_2(name = "video_id")
    val videoId: Int? = null,

    @g_2(name = "pull_number")
    val pullNumber: Int? = null,

    @g_2(name = "page_number")
    val pageNumber: Int? = null,

    @g_2(name = "amount")
    val amount: Int? = null,

    @g_2(name = "kalo_token")
    val kaloToken: Int? = null,

    @g_2(name = "tips")
    val tips: List<RanksItem?>? = null
)
