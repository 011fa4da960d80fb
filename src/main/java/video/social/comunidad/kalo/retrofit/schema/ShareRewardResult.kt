package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

/**
 * A missing kalo_token leaves kaloToken at its default of 0.
 */
@i_2(generateAdapter = true)
data class ShareRewardResult(@g_2(name="kalo_token") var kaloToken :Int = 0)
