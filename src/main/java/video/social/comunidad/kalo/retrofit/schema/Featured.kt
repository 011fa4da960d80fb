package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * Missing has_more or results leave hasMore false and events null.
 */
@i_2(generateAdapter = true)
data class Featured(
    @g_2(name = "has_more") var hasMore: Boolean = false,
    @g_2(name = "results") var events: List<FeaturedEvents>? = null,
)
