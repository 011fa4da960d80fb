/*
 * The backend stand-in's notification center (see KaloBackend): a user is notified when someone
 * follows them, likes, comments on or tips their video, or replies to their comment (notify, which
 * those routes call), and gets the notifications of the "notifications" key of the seed (the
 * system ones, and the social ones of the seeded store). A user's list comes newest first, a page
 * at a time: the records older than the offset time the app sends, and the next page's offset
 * time. A notification carries its sender's profile, its video and comment as they are when asked
 * for, its text in English and Spanish, and the app's link to what it tells of.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.time.Instant
import java.util.WeakHashMap

private val allNotifications = WeakHashMap<KaloBackend, MutableList<Map<String, Any?>>>()

private val KaloBackend.notifications: MutableList<Map<String, Any?>>
    get() = synchronized(allNotifications) { allNotifications.getOrPut(this) { ArrayList() } }

/** The moment the minutes before now, as the app reads a notification's time (an ISO-8601 instant). */
private fun instantAgo(minutes: Any?): String = Instant.ofEpochMilli(System.currentTimeMillis() - number(minutes) * 60_000L).toString()

/** The text of each social notification, in English and Spanish, with the sender's name for %s. */
private val texts = mapOf(
        "followedyou" to ("%s started following you" to "%s empezó a seguirte"),
        "likedvideo" to ("%s liked your video" to "A %s le gustó tu video"),
        "commentedyou" to ("%s commented on your video" to "%s comentó tu video"),
        "repliedyou" to ("%s replied to your comment" to "%s respondió a tu comentario"),
        "tipvideo" to ("%s sent you a gift" to "%s te envió un regalo"))

/**
 * Notifies the user of hash `to` (not the sender themselves) that the sender did `type` (a key of
 * texts), on the video and comment given.
 */
internal fun KaloBackend.notify(to: Any?, from: Map<String, Any?>, type: String, video: Map<String, Any?>? = null,
                                comment: Map<String, Any?>? = null, createdAt: String = instantAgo(0)) {
    if (to == null || to == from["user_hash"]) return
    val (en, es) = texts.getValue(type)
    val videoId = video?.get("id")
    val commentId = comment?.get("id")
    val link = "blacktail://open/" + when (type) {
        "followedyou" -> "user_profile?user_hash=${from["user_hash"]}"
        "likedvideo" -> "video_list?video_ids=$videoId&show_comment=true&reply_type=$type"
        else -> "video_list?video_ids=$videoId&show_comment=true&comment_id=$commentId" +
                "&based_on_root_id=${comment?.get("based_on_root_id") ?: commentId}&type=${if (type == "tipvideo") 2 else 1}&reply_type=$type"
    }
    notifications += mapOf("id" to notifications.size + 1, "to" to to, "type" to type, "from" to from["user_hash"], "video_id" to videoId,
            "comment" to comment?.get("comment"), "created_at" to createdAt, "deep_link" to link,
            "en" to en.format(from["username"]), "es" to es.format(from["username"]))
}

@Suppress("UNCHECKED_CAST")
internal fun KaloBackend.notificationRoutes(seed: File) {
    val seeded = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .fromJson(seed.readText())!!["notifications"] as List<Map<String, Any?>>? ?: emptyList()
    seeded.forEach {
        val to = userNamed(it["to"])["user_hash"]
        val time = instantAgo(it["minutes_ago"])
        if (it["from"] != null) notify(to, userNamed(it["from"]), it["type"] as String, findVideo(it["video"]), createdAt = time)
        else notifications += it + mapOf("id" to notifications.size + 1, "to" to to, "created_at" to time)
    }
    routes["v1/notifications"] = { body, user ->
        val me = signedIn(user)
        val limit = number(body["limit"]).takeIf { it > 0 } ?: 20
        val before = (body["offset_time"] as String?)?.takeIf { it.isNotEmpty() }?.let { Instant.parse(it) }
        fun time(record: Map<String, Any?>) = Instant.parse(record["created_at"] as String)
        val mine = notifications.filter { it["to"] == me["user_hash"] && (before == null || time(it) < before) }
                .sortedWith(compareByDescending<Map<String, Any?>> { time(it) }.thenByDescending { it["id"] as Int })
        val page = mine.take(limit)
        mapOf("offset_time" to (if (mine.size > limit) page.last()["created_at"] else null), "records" to page.map { record ->
            val id = record["id"]
            val video = findVideo(record["video_id"])
            val link = record["deep_link"]
            mapOf("id" to id, "user_hash" to record["to"], "push_id" to "${record["type"]}_$id", "created_at" to record["created_at"],
                    "message" to mapOf("id" to id.toString(), "English" to mapOf("message" to record["en"], "deep_link" to link),
                            "Spanish" to mapOf("message" to record["es"], "deep_link" to link), "deep_link" to link,
                            "profile" to userByHash(record["from"])?.let { profileJson(it, me) },
                            "video" to video?.let { videoJson(it, me) }, "comment" to record["comment"]))
        })
    }
}
