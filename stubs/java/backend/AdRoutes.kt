/*
 * The backend stand-in's ad servers (see KaloBackend), beside /api/ as the ad service's own are:
 * the mediation configuration that the FairBid stand-in reads (GET /fairbid/config: a placement
 * of each ad type the app asks for, each with one ad unit whose waterfall holds the Facebook
 * network, and the exchange's URL), and the ad exchange, which has no demand here and answers
 * each auction with no bid (POST /fairbid/exchange: HTTP 204). The auction requests are kept.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import java.util.WeakHashMap

private val allAuctions = WeakHashMap<KaloBackend, MutableList<Map<String, Any?>>>()

private val jsonAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

/** The auction requests the exchange was sent. */
val KaloBackend.auctions: MutableList<Map<String, Any?>>
    get() = synchronized(allAuctions) { allAuctions.getOrPut(this) { ArrayList() } }

/** The address of the mediation configuration (the FairBid stand-in's fairbid.config.url). */
val KaloBackend.fairBidConfigUrl: String get() = baseUrl.removeSuffix("api/") + "fairbid/config"

/** A placement of the type, named as the app asks for it, with one ad unit; ids are the placement's plus 1000 and 2000. */
private fun KaloBackend.placement(id: Int, name: String, type: String) = mapOf(
        "id" to id, "name" to name, "type" to type, "mediation_fallback" to true,
        "ad_units" to listOf(mapOf(
                "id" to id + 1000, "name" to "$name unit",
                "exchange_url" to baseUrl.removeSuffix("api/") + "fairbid/exchange",
                "waterfall" to listOf(mapOf("network" to "facebook", "id" to id + 2000,
                        "placement_id" to "$id${id + 1000}_${id + 2000}", "pricing_value" to 1.5)))))

private fun KaloBackend.mediationConfig() = mapOf(
        "sdk_configuration" to mapOf(
                "interstitial" to mapOf("tta" to 60, "auction_timeout" to 5, "tmn_timeout" to 5),
                "rewarded" to mapOf("tta" to 60, "auction_timeout" to 5, "tmn_timeout" to 5),
                "banner" to mapOf("tta" to 60, "auction_timeout" to 5, "tmn_timeout" to 5, "refresh_no_fill_limit" to 3),
                "events" to mapOf("enabled" to true, "disabled_events" to emptyList<Int>())),
        "networks" to listOf(mapOf("name" to "facebook", "configuration" to mapOf("default_expiry" to 3600))),
        "placements" to listOf(placement(1001, "YOUR_PLACEMENT_ID", "rewarded"), placement(1002, "video_list", "interstitial"),
                placement(1003, "list_banner", "banner")),
        "exchange_data" to mapOf("app_id" to "kalo"),
        "session_background_timeout" to 1800)

internal fun KaloBackend.adRoutes(exchange: HttpExchange) {
    val body = when (exchange.requestURI.path) {
        "/fairbid/config" -> jsonAdapter.toJson(mediationConfig()).toByteArray()
        "/fairbid/exchange" -> {
            val request = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(auctions) { auctions += jsonAdapter.fromJson(request)!! }
            null
        }
        else -> ByteArray(0)
    }
    exchange.responseHeaders.add("Content-Type", "application/json")
    when {
        body == null -> exchange.sendResponseHeaders(204, -1)
        body.isEmpty() -> exchange.sendResponseHeaders(404, -1)
        else -> {
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }
    exchange.close()
}
