/*
 * Builds the JSON string for one analytics event. The constructor fixes the top-level fields,
 * chained withDetail calls fill an optional detail map, and toJson then writes everything out as
 * one JSON object. The map is only created on the first detail with a non-empty key, so payloads
 * without details carry no detail object.
 */
package analytics.tracking

import android.text.TextUtils
import org.json.JSONObject

class EventPayload(
    private val action: String,
    private val deviceId: String,
    private val userHash: String?,
    private val mediaSource: String?,
    private val campaign: String?,
    private val version: String?,
    var sessionId: String?,
    private val timestamp: String
) {

    private val platform = "android"

    private var details: MutableMap<String, Any
>? = null

    /**
     * Empty keys are ignored and null values are not stored. A valid key still creates the map
     * even when its value is null, so toJson then writes an empty detail object.
     */
    private fun putDetail(key: String, value: Any?) {
        if (TextUtils.isEmpty(key)) return

        if (details == null) details = HashMap()

        if (value != null) details?.put(key, value)
    }

    /**
     * Returns this same payload so several details can be chained before toJson.
     */
    fun withDetail(key: String, value: Any?): EventPayload {
        putDetail(key, value)
        return this
    }

    fun toJson(): String {
        val json = JSONObject()

        // putOpt leaves out null values, so a missing user hash, media source, campaign or version
        // omits that key instead of writing null.
        json.putOpt("platform", platform)
        json.putOpt("device_id", deviceId)
        json.putOpt("action", action)
        json.putOpt("user_hash", userHash)
        json.putOpt("media_source", mediaSource)
        json.putOpt("campaign", campaign)
        json.putOpt("version", version)
        json.putOpt("timestamp", timestamp)

        if (details != null) {
            val detailJson = JSONObject()
            json.putOpt("detail", detailJson)

            details?.let {
                for ((key, value) in it) {
                    var finalValue = value
                    // An empty string detail is sent as the text "empty"; for example,
                    // withDetail("q", "") serializes as "q":"empty".
                    if (value.javaClass == String::class.java && (value as String).isEmpty()) {
                        finalValue = "empty"
                    }
                    detailJson.putOpt(key, finalValue)
                }
            }
        }
        return json.toString()
    }

    companion object
}
