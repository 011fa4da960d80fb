/*
 * The backend stand-in's endpoints for the core part (see KaloBackend): app ratings, exchange
 * rates (seeded under "core" in stubs/backend/seed.json).
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File

private val allRatings = java.util.WeakHashMap<KaloBackend, MutableMap<String, Int>>()

/** The ratings users gave the app, by user id ("" for a signed-out user). */
internal val KaloBackend.ratings: MutableMap<String, Int>
    get() = synchronized(allRatings) { allRatings.getOrPut(this) { HashMap() } }

private val seedAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

@Suppress("UNCHECKED_CAST")
private fun coreSeed(): Map<String, Any?> =
        seedAdapter.fromJson(File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json").readText())!!["core"] as Map<String, Any?>

internal fun KaloBackend.coreRoutes() {
    val rates = coreSeed()["exchange_rates"]
    routes["v1/submit_rating"] = { body, _ ->
        val rating = (body["rating"] as? Number)?.toInt() ?: (body["rating"] as? String)?.toIntOrNull()
        if (rating == null || rating !in 1..5) throw KaloBackend.Failure(400, 40001, "A rating is 1 to 5 stars", "Una calificación es de 1 a 5 estrellas")
        ratings[body["user_id"] as? String ?: ""] = rating
        emptyMap<String, Any>()
    }
    routes["v1/exchange_rates"] = { _, _ -> mapOf("rates" to rates) }
}
