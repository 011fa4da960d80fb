package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * Each of "en" and "es" holds a list of string lists, and both default to null.
 */
@i_2(generateAdapter = true)
data class VideoCategoriesData(
    @g_2(name = "en")
    val en: List<List<String>>? = null,
    @g_2(name = "es")
    val es: List<List<String>>? = null,
)
