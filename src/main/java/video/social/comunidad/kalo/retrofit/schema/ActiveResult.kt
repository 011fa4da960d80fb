package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * Both properties default to null, so a response missing either key still builds.
 */
@i_2(generateAdapter = true)
data class ActiveResult(
    @g_2(name = "activity")
    val activity: Active? = null,
    @g_2(name = "user")
    val user: User? = null,
)
