/*
 * The backend stand-in's one store (see KaloBackend): the users, groups and videos that every
 * part's routes read and change, with the follow graph, likes and comments. Seeded from the
 * top-level "users", "follows", "groups" and "videos" keys of stubs/backend/seed.json; the counts
 * the app shows (followers, posts, members, likes, comments) are derived from it as a route
 * answers. Its pictures are plain colours made by the stand-in itself: a seed's
 * "/image/RRGGBB.png" is resolved against the stand-in's own address.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The number a JSON value holds (a number or a numeric string), else 0. */
internal fun number(value: Any?): Int = (value as? Number)?.toInt() ?: (value as? String)?.toIntOrNull() ?: 0

/** A seed's path ("/image/RRGGBB.png") as a URL of this stand-in; any other value stays. */
internal fun KaloBackend.url(path: Any?): Any? =
        (path as? String)?.takeIf { it.startsWith("/") }?.let { URI(baseUrl).resolve(it).toString() } ?: path

/** Answers /image/RRGGBB.png with a picture of that colour. */
internal fun servePicture(exchange: HttpExchange) {
    val bytes = MediaFiles.png(exchange.requestURI.path.substringAfterLast('/').substringBefore('.'))
    exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
    exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
}

internal fun minutesAgo(minutes: Any?): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - number(minutes) * 60_000L))

// Users

internal fun KaloBackend.userByHash(hash: Any?): MutableMap<String, Any?>? = users.values.firstOrNull { it["user_hash"] == hash }

internal fun KaloBackend.userNamed(name: Any?): MutableMap<String, Any?> = users.values.first { it["username"] == name }

/** The hashes of the users the user follows. */
internal fun KaloBackend.following(user: Map<String, Any?>?): Set<String> =
        follows.filter { it.first == user?.get("user_hash") }.map { it.second }.toSet()

internal fun KaloBackend.followerCount(user: Map<String, Any?>): Int = follows.count { it.second == user["user_hash"] }

/** The user's posted videos, in the order they were made. */
internal fun KaloBackend.videosOf(user: Map<String, Any?>): List<MutableMap<String, Any?>> =
        pageVideos.filter { it["user_hash"] == user["user_hash"] }

/** The user's profile as the viewer sees it: the account less its private keys, with its counts and follow state. */
internal fun KaloBackend.profileJson(target: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> = target.filterKeys {
    it !in setOf("password_sha256", "login_token", "email", "banned", "frozen", "media_key") &&
            (it != "im_token" || viewer?.get("user_hash") == target["user_hash"])
} + mapOf("follower_count" to followerCount(target),
        "followee_count" to follows.count { it.first == target["user_hash"] },
        "video_count" to videosOf(target).size,
        "age_int" to ((target["age"] as String?)?.toIntOrNull() ?: -1),
        "you_followed" to ((viewer?.get("user_hash") as String? to target["user_hash"]) in follows),
        "followed_you" to ((target["user_hash"] to viewer?.get("user_hash") as String?) in follows)) +
        // a text the user has not set is sent empty, as the server does (a chat card packs each one)
        listOf("profile_photo", "bio", "age", "city", "constellation", "country").associateWith { target[it] ?: "" }

// Groups

/** A group's members: user hash -> role (creator 1, admin 2, member 0). */
@Suppress("UNCHECKED_CAST")
internal fun members(group: Map<String, Any?>) = group["members"] as MutableMap<String, Int>

internal fun KaloBackend.findGroup(id: Any?): MutableMap<String, Any?>? = groups.firstOrNull { it["id"] == number(id) }

/** The viewer's role in the group; 99 for an outsider. */
internal fun roleOf(group: Map<String, Any?>, viewer: Map<String, Any?>?) = members(group)[viewer?.get("user_hash")] ?: 99

/** A new group made by its creator, under the next id. */
internal fun KaloBackend.addGroup(name: Any?, creator: Map<String, Any?>): MutableMap<String, Any?> =
        linkedMapOf<String, Any?>("id" to (groups.maxOfOrNull { number(it["id"]) } ?: 0) + 1, "name" to name, "intro" to null,
                "cover_link" to null, "group_type" to "no_category", "members" to linkedMapOf(creator["user_hash"] as String to 1))
                .also { groups += it }

/** The group as the app reads it (GroupInfo), seen by the viewer. */
internal fun KaloBackend.groupInfo(group: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> = linkedMapOf(
        "id" to group["id"], "name" to group["name"], "intro" to (group["intro"] ?: ""), "cover_link" to (group["cover_link"] ?: ""),
        "owner_user_hash" to members(group).entries.first { it.value == 1 }.key, "member_count" to members(group).size,
        "post_count" to pageVideos.count { it["group_id"] == group["id"] }, "role" to roleOf(group, viewer),
        "member_preview_list" to members(group).keys.mapNotNull { userByHash(it)?.get("profile_photo") }.take(5),
        "friend_exist" to members(group).keys.any { it in following(viewer) }, "group_type" to group["group_type"])

// Videos

internal fun KaloBackend.findVideo(id: Any?): MutableMap<String, Any?>? = pageVideos.firstOrNull { it["id"] == number(id) }

internal fun KaloBackend.likers(video: Map<String, Any?>): Set<String> =
        videoLikes.keys.filter { it.second == video["id"] }.map { it.first }.toSet()

/** The user (hash) likes the video (id) now. */
internal fun KaloBackend.addLike(like: Pair<String, Int>) {
    videoLikes[like] = System.currentTimeMillis() / 1000
}

/** The likes a video had before the stand-in started, and those since. */
internal fun KaloBackend.likeCount(video: Map<String, Any?>) = number(video["likes_before"]) + likers(video).size

/**
 * Adds a video by its author to the store: a 15-second clip posted now unless the fields say
 * otherwise; its hashtags are the title's. The row keeps the author's hash (and name as made);
 * the rest of the author is read when the video is shown.
 */
internal fun KaloBackend.addVideo(id: Int, author: Map<String, Any?>, fields: Map<String, Any?>): MutableMap<String, Any?> {
    val title = fields["title"] as String?
    return linkedMapOf<String, Any?>("id" to id, "title" to title, "description" to null,
            "video_link" to MediaFiles.url("media/$id/15.mp4"), "preview_link" to null, "duration" to 15000, "post_type" to 10,
            "user_hash" to author["user_hash"], "username" to author["username"],
            "hash_tag" to Regex("#(\\w+)").findAll(title.orEmpty()).map { it.groupValues[1] }.toList(),
            "views" to 0, "likes_before" to 0, "kalo_token" to 0, "group_id" to 0, "created_at" to minutesAgo(0),
            "lat" to author["latitude"], "long" to author["longitude"]).apply { putAll(fields); pageVideos += this }
}

/**
 * The video as the app reads it (Video), seen by the viewer: its author, counts and group from
 * the store, its link, the people its title tags (@name), the likes of the people the viewer
 * follows and its first comment.
 */
internal fun KaloBackend.videoJson(video: Map<String, Any?>, viewer: Map<String, Any?>?): MutableMap<String, Any?> {
    val author = userByHash(video["user_hash"]) ?: emptyMap()
    val ownComments = comments.filter { it["video_id"] == video["id"] }
    return LinkedHashMap(video.filterKeys { it != "lat" && it != "long" && it != "likes_before" }).apply {
        this["like_count"] = likeCount(video)
        this["comment_count"] = ownComments.size
        this["tip_comments_count"] = ownComments.count { it["tip"] == true }
        this["username"] = author["username"]
        this["user_id"] = author["user_id"]
        this["kalo_id"] = author["kalo_id"]
        this["profile_photo"] = author["profile_photo"] ?: ""
        this["is_kol"] = author["is_kol"] ?: false
        this["kol_level"] = author["kol_level"] ?: 0
        this["gender"] = author["gender"]
        this["show_age"] = author["show_age"]
        this["age_int"] = (author["age"] as String?)?.toIntOrNull() ?: -1
        findGroup(video["group_id"])?.let { this["group_info"] = groupInfo(it, viewer) }
        Regex("@(\\w+)").findAll(video["title"] as String? ?: "").mapNotNull { tag ->
            users.values.firstOrNull { it["username"] == tag.groupValues[1] }
                    ?.let { mapOf("user_hash" to it["user_hash"], "username" to it["username"], "index" to tag.range.first) }
        }.toList().takeIf { it.isNotEmpty() }?.let { this["tag_info"] = it }
        // the people the viewer follows who liked it: their number, the first of them and when
        likers(video).filter { it in following(viewer) }.takeIf { it.isNotEmpty() }?.let { friends ->
            val first = userByHash(friends.first()) ?: emptyMap()
            this["like_info"] = mapOf("like_count" to friends.size, "like_timestamp" to videoLikes[friends.first() to video["id"]].toString(),
                    "first_user_name" to first["username"], "first_user_hash" to first["user_hash"],
                    "first_profile_photo" to (first["profile_photo"] ?: ""), "is_kol" to (first["is_kol"] ?: false), "kol_level" to (first["kol_level"] ?: 0))
        }
        ownComments.firstOrNull { it["tip"] != true && it["based_on_root_id"] == null }?.let {
            this["first_comment"] = it - "tip" + ("tag_info" to (it["tag_info"] ?: emptyList<Any>()))
        }
    }
}

/** Seeds the people's pictures and ids, the follow graph, the groups and the videos; the accounts are already made. */
@Suppress("UNCHECKED_CAST")
internal fun KaloBackend.seedStore(seed: Map<String, Any?>) {
    fun list(key: String) = seed[key] as List<Map<String, Any?>>? ?: emptyList()
    fun hashOf(name: Any?) = userNamed(name)["user_hash"] as String
    users.values.forEach {
        it["profile_photo"] = url(it["profile_photo"])
        it.putIfAbsent("kalo_id", (100000 + number(it["id"])).toString())
    }
    (seed["follows"] as List<List<String>>? ?: emptyList()).forEach { (from, to) -> follows += hashOf(from) to hashOf(to) }
    list("groups").forEach { seeded ->
        addGroup(seeded["name"], userNamed(seeded["creator"])).apply {
            this["intro"] = seeded["intro"]
            this["cover_link"] = url(seeded["cover"])
            this["group_type"] = seeded["category"] ?: "no_category"
            (seeded["admins"] as List<*>? ?: emptyList<Any>()).forEach { members(this)[hashOf(it)] = 2 }
            (seeded["members"] as List<*>? ?: emptyList<Any>()).forEach { members(this)[hashOf(it)] = 0 }
        }
    }
    list("videos").forEach { seeded ->
        val pictures = (seeded["pictures"] as List<*>?)?.map { url("/image/$it.png") }
        val fields = linkedMapOf<String, Any?>("title" to seeded["title"], "description" to seeded["description"],
                "preview_link" to (url(seeded["cover"]) ?: pictures?.first()), "views" to number(seeded["views"]),
                "likes_before" to number(seeded["likes"]), "resolution" to seeded["resolution"],
                "created_at" to (seeded["created_at"] ?: minutesAgo(seeded["minutes_ago"])),
                "group_id" to (groups.firstOrNull { it["name"] == seeded["group"] }?.get("id") ?: 0))
        seeded["seconds"]?.let { fields["duration"] = number(it) * 1000; fields["video_link"] = MediaFiles.url("media/${number(seeded["id"])}/${number(it)}.mp4") }
        pictures?.let { fields["post_type"] = 20; fields["video_link"] = null; fields["duration"] = 0
            fields["picture_info"] = it.map { image -> mapOf("image_url" to image, "width" to 720, "height" to 960) } }
        seeded["music"]?.let { fields["music_name"] = it }
        seeded["template"]?.let { fields["composer_config_name"] = it }
        seeded["latitude"]?.let { fields["lat"] = it; fields["long"] = seeded["longitude"] }
        val video = addVideo(number(seeded["id"]), userNamed(seeded["by"]), fields)
        (seeded["liked_by"] as List<*>? ?: emptyList<Any>()).forEach { addLike(hashOf(it) to video["id"] as Int) }
    }
}
