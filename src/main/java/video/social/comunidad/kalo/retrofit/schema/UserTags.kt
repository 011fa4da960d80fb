package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * Every property defaults to null, so either key may be left out.
 */
@i_2(generateAdapter = true)
data class UserTags(
    @g_2(name = "tags")
    var tags: Map<String, String>? = null,
    @g_2(name = "remove_tags")
    var removeTags: List<String>? = null,
)
