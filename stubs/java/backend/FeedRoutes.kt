/*
 * The feed endpoints of the backend stand-in (see KaloBackend): the trending, nearby and
 * following feeds, follows and likes, suggested people (less those a user is not interested in)
 * and groups, hashtag and event pages, over the store's users, groups and videos (Store.kt). The
 * events and Explore's categories (each a hashtag) come from the "feeds" key of the seed file; a
 * hashtag's cover is its event's picture, else its most liked video's cover.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Registers handlers in routes, reading the seed file's "feeds" key once per call and resolving
 * each event's image through url into the FeedData the handlers share. Lists are cut with drop and
 * take: six videos a trending page or Explore batch, ten a nearby page, most pages counting from
 * 1. taggedVideos orders videos by like count, then id; distances are haversine on a 6371 km
 * radius, and nearby users lie within 50 km. The not-interested set lives only in these closures.
 * A like body with a video object goes to any "v1/like_video" handler registered earlier, else to
 * the list form.
 */
@Suppress("UNCHECKED_CAST")
internal fun KaloBackend.feedRoutes() {
    val seed = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .fromJson(File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json").readText())!!["feeds"] as Map<String, Any?>
    val data = FeedData((seed["events"] as List<Map<String, Any?>>).map { it + ("image" to url(it["image"])) })

    routes["v1/new_trending"] = { body, user -> trending(data, body, user) }
    // (viewer, user): the viewer is not interested in that suggested user
    val notInterested = HashSet<Pair<Any?, Any?>>()
    routes["v1/new_trending/recommend_users"] = { body, user ->
        val offset = body.int("offset", 0)
        val limit = body.int("limit", 10)
        mapOf("offset" to offset, "limit" to limit,
                "users" to suggested(user).filter { (user?.get("user_hash") to it["user_hash"]) !in notInterested }
                        .drop(offset).take(limit).map { userJson(it, user, null) })
    }
    routes["v1/not_interested"] = { body, user ->
        notInterested += signedIn(user)["user_hash"] to (userByHash(body["user_hash"])?.get("user_hash")
                ?: throw KaloBackend.Failure(400, 40401, "No such user", "No existe ese usuario"))
        emptyMap<String, Any?>()
    }
    routes["v1/nearby_videos"] = { body, user -> nearby(data, body, user) }
    routes["v1/nearby_users"] = { body, user ->
        val page = body.int("page", 1)
        nearbyUsers(body, user).drop((page - 1) * 10).take(10).map { userJson(it, user, body.place()) }
    }
    // The video page's like (a video object and an action) is the video page's; the lists send a video id.
    val pageLike = routes["v1/like_video"]
    routes["v1/like_video"] = { body, user -> if (body["video"] != null && pageLike != null) pageLike(body, user) else like(signedIn(user), body, true) }
    routes["v1/unlike_video"] = { body, user -> like(signedIn(user), body, false) }
    routes["v1/follow_feed"] = { body, user -> followFeed(data, body, user) }
    routes["v1/event_detail"] = { body, user ->
        val tag = body["hash_tag"] as String?
        eventJson(data.events.firstOrNull { it["hash_tag"] == tag }
                ?: throw KaloBackend.Failure(404, 40401, "No event has this hashtag", "Ningún evento tiene este hashtag"), data, user)
    }
    routes["v1/event_videos"] = { body, user ->
        val page = body.int("page", 1)
        val limit = body.int("limit", 20)
        val tagged = taggedVideos(body["hash_tag"] as String?)
        mapOf("has_more" to (tagged.size > page * limit),
                "results" to tagged.drop((page - 1) * limit).take(limit).map { videoJson(data, it, user, null) })
    }
    routes["v1/videos"] = { body, user ->
        // an explore category's videos, 6 a batch: FEATURED is every video, another key a hashtag's
        val category = (body["categories"] as String?).orEmpty()
        val batch = body.int("batch_number", 0)
        val chosen = if (category == "FEATURED") taggedVideos(null, all = true) else taggedVideos(category.lowercase())
        chosen.drop(batch * 6).take(6).map { videoJson(data, it, user, null) }
    }
    routes["v1/video_categories"] = { _, _ -> seed["categories"] }
    routes["v1/search/hashtags"] = { body, _ ->
        val key = (body["key"] as String? ?: "").trim().removePrefix("#").lowercase()
        val page = body.int("page", 1)
        val counts = pageVideos.flatMap { it["hash_tag"] as List<*> }.map { it as String }.groupingBy { it }.eachCount()
        counts.filterKeys { key.isNotEmpty() && key in it.lowercase() }.entries.sortedByDescending { it.value }
                .drop((page - 1) * 20).take(20)
                .map { (tag, posts) -> mapOf("hash_tag" to tag, "post_count" to posts, "cover_url" to cover(data, tag),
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
                            "follower_count" to followerCount(found).toString(),
                            "followed_you" to (user?.get("user_hash") in following(found)), "you_followed" to (hash in following(user)),
                            "is_kol" to (found["is_kol"] ?: false), "kol_level" to (found["kol_level"] ?: 0))
                })
    }
    routes["v1/hashtag_exhibition"] = { body, user ->
        val tag = body["hash_tag"] as String? ?: ""
        val tagged = taggedVideos(tag)
        val event = data.events.firstOrNull { it["hash_tag"] == tag }
        mapOf("hash_tag" to tag, "type" to body.int("type", 0), "title" to (event?.get("title") ?: ""), "image" to cover(data, tag),
                "limit" to tagged.size, "offset" to "0", "total_count" to tagged.size,
                "videos" to tagged.map { videoJson(data, it, user, null) })
    }
}

internal class FeedData(val events: List<Map<String, Any?>>)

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

/** Where the video was made (its author's place, unless it names its own). */
private fun Map<String, Any?>.videoPlace(): Pair<Double, Double>? =
        (this["lat"] as? Double)?.let { latitude -> (this["long"] as? Double)?.let { latitude to it } }

/** A list item of the feeds: the store's video with its hashtags' kinds, distance and the viewer's follow. */
private fun KaloBackend.videoJson(data: FeedData, video: Map<String, Any?>, viewer: Map<String, Any?>?, place: Pair<Double, Double>?): Map<String, Any?> {
    val km = place?.let { here -> video.videoPlace()?.let { distanceKm(here, it) } }
    return videoJson(video, viewer).apply {
        this["description"] = video["description"] ?: video["title"]
        this["hash_tag_info"] = (video["hash_tag"] as List<*>?)?.map { tag ->
            mapOf("hash_tag" to tag, "type" to if (data.events.any { it["hash_tag"] == tag }) 3 else 0)
        }
        this["dist_str"] = km?.let { distanceText(it) }
        this["social_signal"] = if (viewer != null && video["user_hash"] in following(viewer)) "You follow" else null
    }
}

/** The hashtag's cover: its event's picture, else the cover of its most liked video. */
private fun KaloBackend.cover(data: FeedData, tag: String) = data.events.firstOrNull { it["hash_tag"] == tag }?.get("image")
        ?: taggedVideos(tag).firstOrNull()?.get("preview_link")

private fun KaloBackend.userJson(user: Map<String, Any?>, viewer: Map<String, Any?>?, place: Pair<Double, Double>?): Map<String, Any?> {
    val hash = user["user_hash"] as String
    val followers = followerCount(user)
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

/** The store's videos, most liked first. */
private fun KaloBackend.taggedVideos(tag: String?, all: Boolean = false) =
        pageVideos.filter { all || tag in (it["hash_tag"] as List<*>) }.sortedWith(compareByDescending<Map<String, Any?>> { likeCount(it) }
                .thenBy { it.int("id", 0) })

private fun KaloBackend.trending(data: FeedData, body: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
    val page = body.int("page", 1)
    val offset = body.int("offset", 0)
    val ranked = taggedVideos(null, all = true)
    val answer = mutableMapOf<String, Any?>("has_more" to (ranked.size > offset + 6),
            "videos" to ranked.drop(offset).take(6).map { videoJson(data, it, viewer, null) })
    if (page == 1) {
        answer["banners"] = pageVideos.flatMap { it["hash_tag"] as List<*> }.groupingBy { it }.eachCount()
                .entries.sortedByDescending { it.value }.map { it.key }
        // groups you may like: those the viewer is not in, the most members first
        answer["groups"] = groups.filter { roleOf(it, viewer) == 99 }.sortedByDescending { members(it).size }.map { groupInfo(it, viewer) }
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
        pageVideos.sortedByDescending { it["created_at"] as String }
    } else {
        pageVideos.filter { it.videoPlace() != null }.sortedBy { distanceKm(here, it.videoPlace()!!) }
    }
    val recommend = body["recommend"].toString() == "true"
    return mapOf("videos" to ordered.drop((page - 1) * 10).take(10).map { videoJson(data, it, viewer, here) },
            "users" to if (recommend) nearbyUsers(body, viewer).take(10).map { userJson(it, viewer, here) } else emptyList())
}

private fun KaloBackend.like(user: MutableMap<String, Any?>, body: Map<String, Any?>, like: Boolean): Map<String, Any?> {
    val video = findVideo(body["video_id"]) ?: throw KaloBackend.Failure(404, 40403, "This video does not exist", "Este video no existe")
    val pair = user["user_hash"] as String to video["id"] as Int
    if (like) { addLike(pair); notify(video["user_hash"], user, "likedvideo", video) } else videoLikes -= pair
    return mapOf("video_id" to video["id"], "is_liked" to like)
}

/** The videos of the people the viewer follows, newest first, 20 a page, older than the given time. */
private fun KaloBackend.followFeed(data: FeedData, body: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
    val followed = following(viewer)
    val before = body["last_feed_timestamp"] as String?
    val page = pageVideos.filter { it["user_hash"] in followed && (before == null || (it["created_at"] as String) < before) }
            .sortedByDescending { it["created_at"] as String }.take(20)
    return mapOf("list" to page.map { videoJson(data, it, viewer, null) }, "last_feed_timestamp" to page.lastOrNull()?.get("created_at"))
}

private fun KaloBackend.eventJson(event: Map<String, Any?>, data: FeedData, viewer: Map<String, Any?>?) =
        event + mapOf("videos" to taggedVideos(event["hash_tag"] as String?).take(3).map { videoJson(data, it, viewer, null) })
