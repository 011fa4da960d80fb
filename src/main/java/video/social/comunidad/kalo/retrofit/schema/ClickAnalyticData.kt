/*
 * Holds one click analytics event: a required name, an optional string map stored under the JSON
 * key extra, and four flags that default to false.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickAnalyticData(
    @Json(name = "toSensors")
    val toSensors: Boolean = false,
    @Json(name = "toAppsFlayer")
    val toAppsFlayer: Boolean = false,
    @Json(name = "toDynamo")
    val toDynamo: Boolean = false,
    @Json(name = "toHms")
    val toHms: Boolean = false,
    @Json(name = "name")
    val name: String,
    @Json(name = "extra")
    var clickAnalyticData: Map<String, String>?
)
