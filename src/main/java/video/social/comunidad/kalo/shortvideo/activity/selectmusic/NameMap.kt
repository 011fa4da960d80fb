package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import i.h.a.g_2
import i.h.a.i_2

/**
 * Both fields are nullable and default to null, so JSON missing either key still yields an
 * instance.
 */
@i_2(generateAdapter = true)
data class NameMap(
    @g_2(name = "name")
    val name: String? = null,
    @g_2(name = "name_map")
    val nameMap: Map<String, String>? = null
)
