package video.social.comunidad.kalo.retrofit.schema

import i.h.a.g_2
import i.h.a.i_2

@i_2(generateAdapter = true)
data class GeneralImage(
    @g_2(name = "url") val url: String,
    @g_2(name = "deep_link") val deepLink: String,
    @g_2(name = "click_analytic_data") var clickAnalyticData: ClickAnalyticData?,
)
