package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

@i_2(generateAdapter = true)
data class GeneralIcon(
    @g_2(name = "avatar") val avatar: String,
    @g_2(name = "deep_link") val deepLink: String,
    @g_2(name = "is_kol") val isKol: Boolean,
    @g_2(name = "kol_level") val kolLevel: Int = 0,
    @g_2(name = "click_analytic_data") var clickAnalyticData: ClickAnalyticData?,
)
