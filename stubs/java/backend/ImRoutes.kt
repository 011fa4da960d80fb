/*
 * The backend stand-in's IM part (see KaloBackend): each account gets an IM token when it signs in
 * (its IM account is its user id), and under /im/ it serves the IM service the NIM SDK stand-in
 * talks to. A request names the account and its IM token ({"account", "token", ...}); "send" keeps
 * a message ({"message": {"uuid", "to", ...}}, its sender being the account) for the pair of
 * accounts, "messages" answers every message the account sent or was sent. Answers are JSON;
 * a wrong token is HTTP 401, an unknown receiver 404.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.UUID

/** Where the IM service of this stand-in is served. */
val KaloBackend.imUrl: String get() = baseUrl.replace("/api/", "/im/")

@Suppress("UNCHECKED_CAST")
internal fun KaloBackend.imRoutes() {
    for (path in listOf("v1/register", "v1/login", "v2/login_user_media")) {
        val signIn = routes.getValue(path)
        routes[path] = { body, user ->
            val data = signIn(body, user) as Map<String, Any?>
            val account = users.values.first { it["login_token"] == data["login_token"] }
            data + ("im_token" to account.getOrPut("im_token") { "im-" + UUID.randomUUID() })
        }
    }
    val json = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    /** The messages of each pair of accounts, in the order they came. */
    val pairs = HashMap<Set<String>, MutableList<Map<String, Any?>>>()
    server.createContext("/im/") { exchange ->
        val (status, answer) = synchronized(this) {
            val body = json.fromJson(exchange.requestBody.readBytes().toString(Charsets.UTF_8).ifBlank { "{}" })!!
            val me = body["account"] as String?
            val signedIn = users.values.any { it["user_id"] == me && it["im_token"] != null && it["im_token"] == body["token"] }
            val message = (body["message"] as Map<String, Any?>?)?.plus("from" to me)
            when {
                !signedIn -> 401 to mapOf("error" to "Not signed in")
                exchange.requestURI.path == "/im/messages" -> 200 to mapOf("messages" to pairs.filterKeys { me in it }.values.flatten())
                exchange.requestURI.path != "/im/send" || message == null -> 404 to mapOf("error" to "Not found")
                users.values.none { it["user_id"] == message["to"] } -> 404 to mapOf("error" to "No such account")
                else -> {
                    val kept = pairs.getOrPut(setOf(me!!, message["to"] as String)) { ArrayList() }
                    if (kept.none { it["uuid"] == message["uuid"] }) kept += message
                    200 to emptyMap<String, Any?>()
                }
            }
        }
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
