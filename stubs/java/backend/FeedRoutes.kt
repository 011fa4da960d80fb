/*
 * The feed endpoints of the backend stand-in (see KaloBackend): the trending, nearby and
 * following feeds, follows and likes, suggested people, hashtag and event pages. Its creators,
 * videos, groups and events come from the "feeds" key of the seed file; follows and likes are kept
 * on the accounts and videos in memory.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal class FeedData(val creators: List<MutableMap<String, Any?>>, val videos: List<MutableMap<String, Any?>>,
                        val groups: List<Map<String, Any?>>, val events: List<Map<String, Any?>>)

@Suppress("UNCHECKED_CAST")
internal fun KaloBackend.feedRoutes() {
    val seed = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .fromJson(File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json").readText())!!["feeds"] as Map<String, Any?>
    val creators = (seed["creators"] as List<Map<String, Any?>>).map { c ->
        val id = (users.size + 1).toString()
        linkedMapOf<String, Any?>("id" to id, "user_id" to id, "user_hash" to UUID.randomUUID().toString(),
                "invite_code" to "K" + id.padStart(5, '0')).apply { putAll(c) }.also { users[c["email"] as String] = it }
    }
    val videos = (seed["videos"] as List<Map<String, Any?>>).map { LinkedHashMap(it) as MutableMap<String, Any?> }
    videos.forEach { addPageVideo(it.int("id", 0), it["title"], creatorOf(it), 0, it["created_at"], it.int("like_count", 0)) }
    val data = FeedData(creators, videos, seed["groups"] as List<Map<String, Any?>>, seed["events"] as List<Map<String, Any?>>)

    routes["v1/new_trending"] = { body, user -> trending(data, body, user) }
    routes["v1/new_trending/recommend_users"] = { body, user ->
        val offset = body.int("offset", 0)
        val limit = body.int("limit", 10)
        mapOf("offset" to offset, "limit" to limit,
                "users" to suggested(user).drop(offset).take(limit).map { userJson(it, user, null) })
    }
    routes["v1/nearby_videos"] = { body, user -> nearby(data, body, user) }
    routes["v1/nearby_users"] = { body, user ->
        val page = body.int("page", 1)
        nearbyUsers(body, user).drop((page - 1) * 10).take(10).map { userJson(it, user, body.place()) }
    }
    // The video page's like (a video object and an action) is the video page's; the lists send a video id.
    val pageLike = routes["v1/like_video"]
    routes["v1/like_video"] = { body, user -> if (body["video"] != null && pageLike != null) pageLike(body, user) else like(data, signedIn(user), body, true) }
    routes["v1/unlike_video"] = { body, user -> like(data, signedIn(user), body, false) }
    routes["v1/follow_feed"] = { body, user -> followFeed(data, body, user) }
    routes["v1/event_detail"] = { body, user ->
        val tag = body["hash_tag"] as String?
        eventJson(data.events.firstOrNull { it["hash_tag"] == tag }
                ?: throw KaloBackend.Failure(404, 40401, "No event has this hashtag", "Ningún evento tiene este hashtag"), data, user)
    }
    routes["v1/event_videos"] = { body, user ->
        val page = body.int("page", 1)
        val limit = body.int("limit", 20)
        val tagged = taggedVideos(data, body["hash_tag"] as String?)
        mapOf("has_more" to (tagged.size > page * limit),
                "results" to tagged.drop((page - 1) * limit).take(limit).map { videoJson(data, it, user, null) })
    }
    routes["v1/videos"] = { body, user ->
        // an explore category's videos, 6 a batch: FEATURED is every video, another key a hashtag's
        val category = (body["categories"] as String?).orEmpty()
        val batch = body.int("batch_number", 0)
        val chosen = if (category == "FEATURED") taggedVideos(data, null, all = true) else taggedVideos(data, category.lowercase())
        chosen.drop(batch * 6).take(6).map { videoJson(data, it, user, null) }
    }
    routes["v1/search/hashtags"] = { body, _ ->
        val key = (body["key"] as String? ?: "").trim().removePrefix("#").lowercase()
        val page = body.int("page", 1)
        val counts = data.videos.flatMap { it["hash_tag"] as List<*> }.map { it as String }.groupingBy { it }.eachCount()
        counts.filterKeys { key.isNotEmpty() && key in it.lowercase() }.entries.sortedByDescending { it.value }
                .drop((page - 1) * 20).take(20)
                .map { (tag, posts) -> mapOf("hash_tag" to tag, "post_count" to posts, "cover_url" to null,
                        "type" to if (data.events.any { it["hash_tag"] == tag }) 3 else 0) }
    }
    routes["v1/search/users"] = { body, user ->
        val key = (body["key"] as String? ?: "").trim().lowercase()
        val offset = body.int("offset", 0)
        val limit = body.int("limit", 20)
        val found = users.values.filter { key.isNotEmpty() && (it["username"] as String?)?.lowercase()?.contains(key) == true }
        mapOf("has_more" to (found.size > offset + limit), "limit" to limit.toString(), "offset" to offset,
                "result" to found.drop(offset).take(limit).map { found ->
                    val hash = found["user_hash"] as String
                    mapOf("profile_photo" to found["profile_photo"], "username" to found["username"], "kalo_id" to "K" + found["id"],
                            "user_hash" to hash, "user_id" to found["user_id"],
                            "follower_count" to users.values.count { hash in following(it) }.toString(),
                            "followed_you" to (user?.get("user_hash") in following(found)), "you_followed" to (hash in following(user)),
                            "is_kol" to (found["is_kol"] ?: false), "kol_level" to (found["kol_level"] ?: 0))
                })
    }
    routes["v1/hashtag_exhibition"] = { body, user ->
        val tag = body["hash_tag"] as String? ?: ""
        val tagged = taggedVideos(data, tag)
        val event = data.events.firstOrNull { it["hash_tag"] == tag }
        mapOf("hash_tag" to tag, "type" to body.int("type", 0), "title" to (event?.get("title") ?: ""), "image" to "",
                "limit" to tagged.size, "offset" to "0", "total_count" to tagged.size,
                "videos" to tagged.map { videoJson(data, it, user, null) })
    }
}

private fun Map<String, Any?>.int(key: String, default: Int): Int = when (val value = this[key]) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull() ?: default
    else -> default
}

private fun Map<String, Any?>.double(key: String): Double? = when (val value = this[key]) {
    is Number -> value.toDouble()
    is String -> value.toDoubleOrNull()
    else -> null
}

/** The viewer's (latitude, longitude), when the request gives one. */
private fun Map<String, Any?>.place(): Pair<Double, Double>? {
    val latitude = double("latitude") ?: return null
    val longitude = double("longitude") ?: return null
    return latitude to longitude
}

/** Kilometres between two places on the Earth. */
internal fun distanceKm(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
    val rad = Math.PI / 180
    val h = sin((b.first - a.first) * rad / 2).let { it * it } +
            cos(a.first * rad) * cos(b.first * rad) * sin((b.second - a.second) * rad / 2).let { it * it }
    return 2 * 6371 * asin(sqrt(h))
}

private fun distanceText(km: Double) = if (km < 1) "${(km * 1000).toInt()} m" else String.format(java.util.Locale.US, "%.1f km", km)

private fun KaloBackend.creatorOf(video: Map<String, Any?>) = users[video["creator"] as String]!!

private fun KaloBackend.following(user: Map<String, Any?>?): Set<String> =
        follows.filter { it.first == user?.get("user_hash") }.map { it.second }.toSet()

private fun KaloBackend.likedBy(video: Map<String, Any?>): Set<String> =
        videoLikes.filter { it.second == video.int("id", 0) }.map { it.first }.toSet()

private fun KaloBackend.videoJson(data: FeedData, video: Map<String, Any?>, viewer: Map<String, Any?>?, place: Pair<Double, Double>?): Map<String, Any?> {
    val creator = creatorOf(video)
    val liked = likedBy(video)
    val km = place?.let { here -> creator.place()?.let { distanceKm(here, it) } }
    return mapOf("id" to video["id"], "title" to video["title"], "description" to video["title"],
            "like_count" to (video.int("like_count", 0) + liked.size), "comment_count" to video["comment_count"],
            "resolution" to video["resolution"], "created_at" to video["created_at"], "hash_tag" to video["hash_tag"],
            "hash_tag_info" to (video["hash_tag"] as List<*>?)?.map { tag ->
                mapOf("hash_tag" to tag, "type" to if (data.events.any { it["hash_tag"] == tag }) 3 else 0)
            },
            "user_hash" to creator["user_hash"], "user_id" to creator["user_id"], "username" to creator["username"],
            "profile_photo" to creator["profile_photo"], "is_kol" to (creator["is_kol"] ?: false), "kol_level" to (creator["kol_level"] ?: 0),
            "gender" to creator["gender"], "show_age" to creator["show_age"], "age_int" to ((creator["age"] as String?)?.toIntOrNull() ?: -1),
            "dist_str" to km?.let { distanceText(it) }, "post_type" to 10,
            "social_signal" to if (viewer != null && creator["user_hash"] in following(viewer)) "You follow" else null)
}

private fun KaloBackend.userJson(user: Map<String, Any?>, viewer: Map<String, Any?>?, place: Pair<Double, Double>?): Map<String, Any?> {
    val hash = user["user_hash"] as String
    val followers = users.values.count { hash in following(it) }
    val km = place?.let { here -> user.place()?.let { distanceKm(here, it) } }
    return mapOf("id" to user["id"], "user_id" to user["user_id"], "user_hash" to hash, "username" to user["username"],
            "profile_photo" to user["profile_photo"], "bio" to user["bio"], "gender" to (user["gender"] ?: 0),
            "age" to user["age"], "show_age" to (user["show_age"] ?: false), "labels" to user["labels"],
            "is_kol" to (user["is_kol"] ?: false), "kol_level" to (user["kol_level"] ?: 0), "follower_count" to followers,
            "you_followed" to (hash in following(viewer)), "followed_you" to (viewer?.get("user_hash") in following(user)),
            "relationship" to if (followers > 0) "Followed by $followers" else "New on Kalo",
            "dist_str" to km?.let { distanceText(it) })
}

/** The creators the viewer may want to follow: those not followed yet, most followed first. */
private fun KaloBackend.suggested(viewer: Map<String, Any?>?): List<Map<String, Any?>> =
        users.values.filter { it["latitude"] != null && it !== viewer && it["user_hash"] !in following(viewer) }
                .sortedByDescending { user -> users.values.count { user["user_hash"] in following(it) } }

private fun KaloBackend.trending(data: FeedData, body: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
    val page = body.int("page", 1)
    val offset = body.int("offset", 0)
    val ranked = data.videos.sortedWith(compareByDescending<Map<String, Any?>> { it.int("like_count", 0) + likedBy(it).size }
            .thenBy { it.int("id", 0) })
    val answer = mutableMapOf<String, Any?>("has_more" to (ranked.size > offset + 6),
            "videos" to ranked.drop(offset).take(6).map { videoJson(data, it, viewer, null) })
    if (page == 1) {
        answer["banners"] = data.videos.flatMap { it["hash_tag"] as List<*> }.groupingBy { it }.eachCount()
                .entries.sortedByDescending { it.value }.map { it.key }
        answer["groups"] = data.groups
    }
    return answer
}

private fun KaloBackend.nearbyUsers(body: Map<String, Any?>, viewer: Map<String, Any?>?): List<Map<String, Any?>> {
    val here = body.place() ?: return emptyList()
    return users.values.filter { it !== viewer && it.place() != null && distanceKm(here, it.place()!!) <= 50 }
            .sortedBy { distanceKm(here, it.place()!!) }
}

private fun KaloBackend.nearby(data: FeedData, body: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
    val page = body.int("page", 1)
    val here = body.place()
    val ordered = if (here == null) {
        data.videos.sortedByDescending { it["created_at"] as String }
    } else {
        data.videos.sortedBy { distanceKm(here, creatorOf(it).place()!!) }
    }
    val recommend = body["recommend"].toString() == "true"
    return mapOf("videos" to ordered.drop((page - 1) * 10).take(10).map { videoJson(data, it, viewer, here) },
            "users" to if (recommend) nearbyUsers(body, viewer).take(10).map { userJson(it, viewer, here) } else emptyList())
}

private fun KaloBackend.like(data: FeedData, user: MutableMap<String, Any?>, body: Map<String, Any?>, like: Boolean): Map<String, Any?> {
    val id = body["video_id"]?.toString()?.toIntOrNull()
    val video = data.videos.firstOrNull { it.int("id", 0) == id }
            ?: throw KaloBackend.Failure(404, 40403, "This video does not exist", "Este video no existe")
    val pair = user["user_hash"] as String to id!!
    if (like) videoLikes += pair else videoLikes -= pair
    return mapOf("video_id" to id, "is_liked" to like)
}

/** The videos of the people the viewer follows, newest first, 20 a page, older than the given time. */
private fun KaloBackend.followFeed(data: FeedData, body: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
    val followed = following(viewer)
    val before = body["last_feed_timestamp"] as String?
    val page = data.videos.filter { creatorOf(it)["user_hash"] in followed && (before == null || (it["created_at"] as String) < before) }
            .sortedByDescending { it["created_at"] as String }.take(20)
    return mapOf("list" to page.map { videoJson(data, it, viewer, null) }, "last_feed_timestamp" to page.lastOrNull()?.get("created_at"))
}

private fun KaloBackend.taggedVideos(data: FeedData, tag: String?, all: Boolean = false) =
        data.videos.filter { all || tag in (it["hash_tag"] as List<*>) }.sortedByDescending { it.int("like_count", 0) + likedBy(it).size }

private fun KaloBackend.eventJson(event: Map<String, Any?>, data: FeedData, viewer: Map<String, Any?>?) =
        event + mapOf("videos" to taggedVideos(data, event["hash_tag"] as String?).take(3).map { videoJson(data, it, viewer, null) })
