/*
 * The backend stand-in's video page endpoints (see KaloBackend): videos and picture posts with
 * their likes and views, comments, replies and their likes, stickers, the author follows, gifts
 * (tips paid from the user's wallet, RewardsRoutes' account, which make gift comments and the
 * gift ranks) and the coins earned by watching, over the store's videos (Store.kt); its comments,
 * gifts and stickers are seeded from the "videodetail" key of the seed file (a comment with
 * "voice": SECONDS is a voice comment of that length). The video files come
 * from a small media server on 127.0.0.1 (MediaFiles): single-colour videos of their length, and
 * single-colour PNG pictures.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.qiniu.pili.droid.shortvideo.Mp4Clips
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal fun KaloBackend.videoDetailRoutes(seedFile: File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")) {
    val root = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).fromJson(seedFile.readText())!!
    val seed = root["videodetail"] as Map<*, *>? ?: emptyMap<String, Any?>()
    /** The events' hashtags (the "feeds" key): a hashtag of type 3, any other of type 0. */
    val eventTags = ((root["feeds"] as Map<*, *>?)?.get("events") as List<*>?).orEmpty().map { (it as Map<*, *>)["hash_tag"] }
    @Suppress("UNCHECKED_CAST")
    val gifts = (seed["gifts"] as List<*>? ?: emptyList<Any>()).map { LinkedHashMap(it as Map<String, Any?>) }
            .onEach { it["image_link"] = MediaFiles.url("image/${it.remove("color")}.png") }
    @Suppress("UNCHECKED_CAST")
    val stickers = (seed["stickers"] as List<*>? ?: emptyList<Any>()).map { LinkedHashMap(it as Map<String, Any?>) }
            .onEach { it["image_url"] = MediaFiles.url("image/${it.remove("color")}.png") }
    /** (user's hash, comment id) liked */
    val commentLikes = HashSet<Pair<String, Int>>()
    /** user's hash -> ids of the stickers collected; (user's hash, video id) -> coins earned */
    val collected = HashMap<String, MutableSet<String>>()
    val earned = HashMap<Pair<String, Int>, Int>()

    fun int(value: Any?) = number(value)
    fun fail(code: Int, en: String, es: String): Nothing = throw KaloBackend.Failure(400, code, en, es)
    fun now() = minutesAgo(0)
    fun ago(minutes: Any?) = minutesAgo(minutes)
    fun byName(name: Any?) = userNamed(name)
    fun hash(user: Map<String, Any?>) = user["user_hash"] as String
    /** Whether the viewer has the sticker: a default one, or one collected. */
    fun has(user: Map<String, Any?>?, sticker: Map<*, *>) = sticker["default"] == true || sticker["id"] in collected[user?.let { hash(it) }].orEmpty()

    fun video(id: Any?) = findVideo(id) ?: fail(40420, "This video does not exist", "Este video no existe")
    fun comment(id: Any?) = comments.firstOrNull { it["id"] == int(id) } ?: fail(40421, "This comment does not exist", "Este comentario no existe")
    fun newComment(video: Map<String, Any?>, user: Map<String, Any?>, text: String?, extra: Map<String, Any?> = emptyMap()) =
            linkedMapOf<String, Any?>("id" to comments.size + 1, "video_id" to video["id"], "user_hash" to hash(user),
                    "commenter_name" to user["username"], "profile_photo" to user["profile_photo"], "comment" to text,
                    "category" to 0, "created_at" to now()).apply { putAll(extra); comments += this }
    fun repliesOf(root: Map<String, Any?>) = comments.filter { it["based_on_root_id"] == root["id"].toString() }
    /** The comment as the caller reads it: its likes, its replies' count and, for a top comment, its first reply. */
    fun shown(comment: Map<String, Any?>, user: Map<String, Any?>?, withReply: Boolean = true): Map<String, Any?> = LinkedHashMap(comment).apply {
        remove("tip")
        (comment["sticker"] as Map<*, *>?)?.let { this["sticker"] = it.filterKeys { k -> k != "default" } + ("is_collect" to has(user, it)) }
        this["total_likes"] = commentLikes.count { it.second == comment["id"] }
        this["user_liked_this_comment"] = user != null && (hash(user) to comment["id"]) in commentLikes
        if (comment["based_on_root_id"] == null) {
            val replies = repliesOf(comment)
            this["total_replies"] = replies.size
            if (withReply) this["replies"] = replies.take(1).map { shown(it, user, false) }
        }
    }
    fun distance(video: Map<String, Any?>, latitude: Any?, longitude: Any?): String? {
        val lat1 = video["lat"] as? Double ?: return null
        val long1 = video["long"] as? Double ?: return null
        val lat2 = (latitude as? Number)?.toDouble() ?: (latitude as? String)?.toDoubleOrNull() ?: return null
        val long2 = (longitude as? Number)?.toDouble() ?: (longitude as? String)?.toDoubleOrNull() ?: return null
        val r = Math.PI / 180
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((long2 - long1) * r / 2).pow(2)
        val km = 2 * 6371 * asin(sqrt(a))
        return if (km < 1) "${(km * 1000).toInt()} m" else String.format(Locale.US, "%.1f km", km)
    }
    fun relation(video: Map<String, Any?>, user: Map<String, Any?>?) = mapOf(
            "liked" to (user != null && (hash(user) to video["id"]) in videoLikes),
            "followed" to (user != null && (hash(user) to video["user_hash"]) in follows),
            "followed_you" to (user != null && (video["user_hash"] to hash(user)) in follows),
            "like_count" to likeCount(video))
    fun ranks(video: Map<String, Any?>): List<Map<String, Any?>> = comments.filter { it["video_id"] == video["id"] && it["tip"] == true && it["based_on_root_id"] == null }
            .groupBy { it["user_hash"] as String }.map { (userHash, tips) ->
                mapOf("user_hash" to userHash, "video_id" to video["id"].toString(), "user_name" to tips[0]["commenter_name"],
                        "profile_photo" to tips[0]["profile_photo"], "amount" to tips.sumOf { int(it["amount"]) },
                        "kalo_token" to tips.sumOf { int(it["kalo_token"]) })
            }.sortedByDescending { int(it["kalo_token"]) }
    fun page(body: Map<String, Any?>) = int(body["page"]).coerceAtLeast(1)

    routes["v1/get_specific_videos"] = { body, user ->
        (body["video_ids"] as String? ?: "").split(',').mapNotNull { id -> findVideo(id.trim()) }.map { video ->
            videoJson(video, user) + ("dist_str" to distance(video, body["latitude"], body["longitude"])) +
                    ("hash_tag_info" to (video["hash_tag"] as List<*>).map { mapOf("hash_tag" to it, "type" to if (it in eventTags) 3 else 0) })
        }
    }
    routes["v1/video_relation"] = { body, user -> relation(video(body["video_id"]), user) }
    routes["v1/video_view"] = { body, _ -> video(body["video_id"]).let { it["views"] = int(it["views"]) + 1; mapOf("views" to it["views"]) } }
    routes["v1/like_video"] = { body, user ->
        val video = video((body["video"] as Map<*, *>?)?.get("id"))
        val key = hash(signedIn(user)) to int(video["id"])
        if (body["action"] == "like") { addLike(key); notify(video["user_hash"], user!!, "likedvideo", video) } else videoLikes -= key
        relation(video, user)
    }
    routes["v1/follow_user"] = { body, user ->
        val me = hash(signedIn(user))
        val target = body["user_hash"] as String? ?: fail(40422, "No such user", "No existe ese usuario")
        if (target == me) fail(40423, "You can't follow yourself", "No puedes seguirte a ti mismo")
        if (body["follow"] == false) follows -= me to target else { follows += me to target; notify(target, user!!, "followedyou") }
        mapOf("you_followed" to ((me to target) in follows), "followed_you" to ((target to me) in follows))
    }
    routes["v1/get_video_comments"] = { body, user ->
        val video = video(body["video_id"])
        val tip = body["tip"] == true || body["tip"] == "true"
        val list = comments.filter { it["video_id"] == video["id"] && it["based_on_root_id"] == null && (it["tip"] == true) == tip }.reversed()
        val from = (page(body) - 1) * 10
        val shownPage = list.drop(from).take(10).map { shown(it, user) }
        val more = list.size > from + 10
        mapOf("page_number" to page(body), "pull_number" to 10, "comments" to if (tip) emptyList() else shownPage,
                "has_more_comments" to (!tip && more), "tip_comments" to if (tip) shownPage else emptyList(),
                "has_more_tip_comments" to (tip && more), "tip_user_count" to ranks(video).size,
                "tip_comments_count" to comments.count { it["video_id"] == video["id"] && it["tip"] == true })
    }
    routes["v1/comment_replies"] = { body, user ->
        val root = comment(body["comment_id"])
        repliesOf(root).drop((page(body) - 1) * 10).take(10).map { shown(it, user) }
    }
    routes["v1/make_comment"] = { body, user ->
        val me = signedIn(user)
        val video = video(body["video_id"])
        val category = int(body["category"])
        val sticker = if (category == 2) stickers.firstOrNull { it["id"] == body["sticker_id"] }
                ?: fail(40424, "This sticker does not exist", "Este sticker no existe") else null
        val text = (body["comment"] as String?)?.trim()
        if (category == 0 && text.isNullOrEmpty()) fail(40425, "Write something first", "Escribe algo primero")
        shown(newComment(video, me, text, mapOf("category" to category, "sticker" to sticker, "tag_info" to body["tag_info"]))
                .also { notify(video["user_hash"], me, "commentedyou", video, it) }, user)
    }
    routes["v1/reply_comment"] = { body, user ->
        val me = signedIn(user)
        val target = comment(body["based_on_id"])
        val text = (body["reply"] as String?)?.trim()
        if (text.isNullOrEmpty()) fail(40425, "Write something first", "Escribe algo primero")
        val rootId = target["based_on_root_id"] ?: target["id"].toString()
        shown(newComment(video(target["video_id"]), me, text, mapOf("based_on_id" to target["id"].toString(),
                "based_on_root_id" to rootId, "target_name" to target["commenter_name"], "target_user_hash" to target["user_hash"],
                "tip" to comment(rootId)["tip"], "tag_info" to body["tag_info"])).also { notify(target["user_hash"], me, "repliedyou", video(target["video_id"]), it) }, user)
    }
    routes["v1/delete_comment"] = { body, user ->
        val me = hash(signedIn(user))
        val target = comment(body["comment_id"])
        if (target["user_hash"] != me && video(target["video_id"])["user_hash"] != me) {
            throw KaloBackend.Failure(403, 40312, "You can't delete this comment", "No puedes borrar este comentario")
        }
        comments.removeAll { it === target || it["based_on_root_id"] == target["id"].toString() }
        emptyMap<String, Any?>()
    }
    routes["v1/like_comment"] = { body, user ->
        val target = comment(body["comment_id"])
        val key = hash(signedIn(user)) to int(target["id"])
        if (body["like"] == false) commentLikes -= key else commentLikes += key
        shown(target, user, false)
    }
    routes["v1/tip_list_123"] = { body, _ ->
        val video = video(body["video_id"])
        val ranked = ranks(video)
        mapOf("video_id" to video["id"], "amount" to ranked.size, "kalo_token" to ranked.sumOf { int(it["kalo_token"]) }, "tips" to ranked.take(3))
    }
    routes["v1/video_ranks"] = { body, _ ->
        val ranked = ranks(video(body["video_id"]))
        val from = (page(body) - 1) * 10
        mapOf("page_number" to page(body), "pull_number" to 10, "has_more_tips" to (ranked.size > from + 10),
                "amount" to ranked.size, "tips" to ranked.drop(from).take(10))
    }
    routes["v1/gift_list"] = { _, _ -> gifts }
    routes["v1/send_tip"] = { body, user ->
        val me = signedIn(user)
        val video = video(body["video_id"])
        // the gift by its id, or by its type (the gift panel's form)
        val gift = gifts.firstOrNull { int(it["id"]) == int(body["gift_id"]) || (body["type"] != null && it["type"] == body["type"]) }
                ?: fail(40426, "This gift does not exist", "Este regalo no existe")
        val price = int(gift["kalo_token"])
        if (hash(me) == video["user_hash"]) fail(40315, "You can't send gifts to your own video", "No puedes enviar regalos a tu propio video")
        // tips are paid from the user's wallet (the rewards account's coins)
        val wallet = account(me)
        if (wallet.tokens < price) fail(40303, "You don't have enough coins", "No tienes suficientes monedas")
        wallet.tokens -= price
        video["kalo_token"] = int(video["kalo_token"]) + price
        val tip = newComment(video, me, "sent ${gift["name"]}", mapOf("tip" to true, "gift_image_link" to gift["image_link"],
                "amount" to int(gift["amount"]).coerceAtLeast(1), "kalo_token" to price))
        notify(video["user_hash"], me, "tipvideo", video, tip)
        mapOf("tip_comments" to listOf(shown(tip, user)), "tip_user_count" to ranks(video).size)
    }
    routes["v1/add_token"] = { body, user ->
        val me = signedIn(user)
        val video = video(body["video_id"])
        val key = hash(me) to int(video["id"])
        if ((earned[key] ?: 0) >= 2) fail(40314, "You collected this video's coins", "Ya recogiste las monedas de este video")
        earned[key] = (earned[key] ?: 0) + 1
        account(me).tokens += 1
        mapOf("id" to video["id"], "kalo_token" to account(me).tokens, "user_hash" to hash(me), "earned_coin" to 1)
    }
    routes["v1/comment_stickers"] = { _, user ->
        stickers.filter { has(user, it) }.map { it.filterKeys { k -> k != "default" } + ("is_collect" to true) }
    }
    routes["v1/collect_sticker"] = { body, user ->
        val sticker = stickers.firstOrNull { it["id"] == body["sticker_id"] } ?: fail(40424, "This sticker does not exist", "Este sticker no existe")
        collected.getOrPut(hash(signedIn(user))) { HashSet() } += sticker["id"] as String
        sticker.filterKeys { it != "default" } + ("is_collect" to true)
    }

    (seed["comments"] as List<*>? ?: emptyList<Any>()).forEach {
        val seeded = it as Map<*, *>
        val video = video(seeded["video"])
        val author = byName(seeded["by"])
        val reply = seeded["reply_to"]?.let { index -> comments[int(index)] }
        val sticker = seeded["sticker"]?.let { id -> stickers.first { s -> s["id"] == id } }
        newComment(video, author, seeded["text"] as String?, linkedMapOf<String, Any?>("created_at" to ago(seeded["minutes_ago"])).apply {
            if (sticker != null) { this["category"] = 2; this["sticker"] = sticker }
            // a voice comment: its recording on the media server, SECONDS long
            seeded["voice"]?.let { seconds -> this["category"] = 1; this["duration"] = int(seconds)
                this["audio_url"] = MediaFiles.url("sound/${900 + comments.size}/${int(seconds)}.wav") }
            if (reply != null) {
                this["based_on_id"] = reply["id"].toString(); this["based_on_root_id"] = reply["id"].toString()
                this["target_name"] = reply["commenter_name"]; this["target_user_hash"] = reply["user_hash"]
            }
        })
        (seeded["liked_by"] as List<*>? ?: emptyList<Any>()).forEach { name -> commentLikes += hash(byName(name)) to comments.size }
    }
}

/**
 * The media server of the stand-in: /media/ID/N.mp4 is video ID's placeholder, N seconds of a
 * colour of its own at 144x256, in the form of the Qiniu stand-in's clips (Mp4Clips.pictures);
 * /image/RRGGBB.png a 64x64 picture of that colour; /sound/ID/N.wav sound ID's file, N seconds of
 * a tone of its own (8 kHz, 8-bit mono PCM). One per process.
 */
internal object MediaFiles {
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool { Thread(it, "media-files").apply { isDaemon = true } }
            createContext("/") { exchange ->
                val name = exchange.requestURI.path.substringAfterLast('/')
                val bytes = when {
                    exchange.requestURI.path.startsWith("/media/") ->
                        mp4(exchange.requestURI.path.split('/')[2].toIntOrNull() ?: 0, name.substringBefore('.').toIntOrNull() ?: 0)
                    exchange.requestURI.path.startsWith("/image/") -> png(name.substringBefore('.'))
                    exchange.requestURI.path.startsWith("/sound/") ->
                        wav(exchange.requestURI.path.split('/')[2].toIntOrNull() ?: 0, name.substringBefore('.').toIntOrNull() ?: 0)
                    else -> null
                }
                exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
            }
            // the dispatcher thread takes its daemon state from the thread that starts it
            Thread { start() }.apply { isDaemon = true; start(); join() }
        }
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    private val videos = ConcurrentHashMap<Pair<Int, Int>, ByteArray>()

    private fun mp4(id: Int, seconds: Int): ByteArray = videos.getOrPut(id to seconds) {
        val file = File.createTempFile("media", ".mp4")
        Mp4Clips.pictures(listOf(IntArray(144 * 256) { Color.HSBtoRGB(id * 0.13f % 1, 0.5f, 0.8f) }), listOf(seconds * 1000L), 144, 256, file.path)
        file.readBytes().also { file.delete() }
    }

    private fun wav(id: Int, seconds: Int): ByteArray = ByteArrayOutputStream().also { out ->
        val samples = ByteArray(8000 * seconds) { (128 + 60 * sin(2 * Math.PI * (220 + id % 12 * 20) * it / 8000)).toInt().toByte() }
        AudioSystem.write(AudioInputStream(ByteArrayInputStream(samples), AudioFormat(8000f, 8, 1, false, false), samples.size.toLong()),
                AudioFileFormat.Type.WAVE, out)
    }.toByteArray()

    fun png(color: String): ByteArray? {
        val rgb = color.toIntOrNull(16) ?: return null
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = Color(rgb); fillRect(0, 0, 64, 64); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
