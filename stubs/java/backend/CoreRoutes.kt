/*
 * The backend stand-in's endpoints for the core part (see KaloBackend): app ratings, exchange
 * rates, and the users to chat with (who follows whom, in the store's follow graph; each account's
 * IM token), seeded under "core" in stubs/backend/seed.json. A user's IM account is its user id.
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

/** A user as the chat lists show it, seen by viewer. */
private fun KaloBackend.contact(user: Map<String, Any?>, viewer: Map<String, Any?>?) = mapOf(
        "user_hash" to user["user_hash"], "username" to user["username"], "profile_photo" to user["profile_photo"],
        "user_id" to user["user_id"], "is_kol" to false, "kol_level" to 0, "is_online" to false,
        "followed_you" to (viewer != null && (user["user_hash"] to viewer["user_hash"]) in follows),
        "you_followed" to (viewer != null && (viewer["user_hash"] to user["user_hash"]) in follows))

@Suppress("UNCHECKED_CAST")
internal fun KaloBackend.coreRoutes() {
    val seed = coreSeed()
    val rates = seed["exchange_rates"]
    (seed["im_tokens"] as Map<String, String>).forEach { (email, token) -> users[email]?.set("im_token", token) }
    /** The users the viewer follows, mutual or not, a page at a time. */
    fun followed(body: Map<String, Any?>, viewer: Map<String, Any?>, mutual: Boolean): List<Map<String, Any?>> {
        val page = (body["page"] as? String)?.toIntOrNull() ?: 0
        val size = (body["page_size"] as? String)?.toIntOrNull() ?: 10
        return users.values.filter { (viewer["user_hash"] to it["user_hash"]) in follows && ((it["user_hash"] to viewer["user_hash"]) in follows) == mutual }
                .drop(page * size).take(size).map { contact(it, viewer) }
    }
    routes["v1/im/friend_relation_users"] = { body, user -> followed(body, signedIn(user), true) }
    routes["v1/im/follow_relation_users"] = { body, user -> followed(body, signedIn(user), false) }
    routes["v1/im/contact_users_info"] = { body, user ->
        users.values.filter { it["user_id"] == body["account"] }.map { contact(it, user) }
    }
    routes["v1/submit_rating"] = { body, _ ->
        val rating = (body["rating"] as? Number)?.toInt() ?: (body["rating"] as? String)?.toIntOrNull()
        if (rating == null || rating !in 1..5) throw KaloBackend.Failure(400, 40001, "A rating is 1 to 5 stars", "Una calificación es de 1 a 5 estrellas")
        ratings[body["user_id"] as? String ?: ""] = rating
        emptyMap<String, Any>()
    }
    routes["v1/exchange_rates"] = { _, _ -> mapOf("rates" to rates) }
}
