/*
 * Currency data keyed by strings, parsed by a generated Moshi adapter. Every field defaults to
 * null, so a missing key leaves it null. The maps are vars and can be replaced after parsing.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCurrencyInfo(

    @Json(name = "activity_id")
    val activityId : String? = null,

    @Json(name = "country_currency_map")
    var countryCurrencyMap: Map<String, String>? = null,

    @Json(name = "country_symbol_map")
    var countrySymbolMap: Map<String, String>? = null,

    @Json(name = "country_with_draw_rule")
    var countryWithDrawRule: Map<String, Int>? = null,

    @Json(name = "usd_2_currency_rate")
    var usd2CurrencyRate: Map<String, Double>? = null
)
