/*
 * Stand-in for the backend's short-video endpoints: photo-MV templates, magic effects, stickers,
 * text labels and sounds, kept in memory and made here; lists are paged by page_number (from 0)
 * and pull_number, details are looked up by id, and sounds are filtered by category; each sound's
 * author is a seeded user. A few videos of the store are made with a sound, a magic effect or a
 * template (a seeded video that names a sound of its own makes that sound): the creative page
 * lists them, originals first, and each resource's used_count is its number of videos. Their
 * pictures, template previews and sounds come from the media server (MediaFiles): a picture of a
 * colour of the resource's own, a placeholder video, and a tone of the sound's length.
 */
package backend

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

private fun resource(id: Int, type: Int, name: String, author: String? = null, category: String? = null) = mutableMapOf<String, Any?>(
        "id" to id, "name" to name, "resource_type" to type, "active" to 1, "status" to 1, "version" to 1,
        "link" to "https://cdn.example.com/resource/$id.zip", "preview_link" to picture(id),
        "author" to author, "duration" to 15_000, "used_count" to id * 10, "category" to category)

/** A picture of a colour of the item's own (the media server's /image/RRGGBB.png). */
private fun picture(id: Int) = MediaFiles.url("image/%06X.png".format(java.awt.Color.HSBtoRGB(id * 0.29f % 1, 0.6f, 0.85f) and 0xFFFFFF))

/** The sound's file on the media server: a tone of its length. */
private fun MutableMap<String, Any?>.sound() = apply { this["link"] = MediaFiles.url("sound/${this["id"]}/${number(this["duration"]) / 1000}.wav") }

/** Points the resource's link at the package server below. */
private fun MutableMap<String, Any?>.packaged() = apply { this["link"] = ResourcePackages.url("${this["id"]}_${this["name"]}") }

/**
 * The stand-in's server of resource packages: /resource/ID_NAME.zip is a zip holding config.json
 * with that id and name. One per process.
 */
internal object ResourcePackages {
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool { Thread(it, "resource-packages").apply { isDaemon = true } }
            createContext("/resource/") { exchange ->
                val name = exchange.requestURI.path.removePrefix("/resource/").removeSuffix(".zip")
                val bytes = ByteArrayOutputStream().also { out ->
                    ZipOutputStream(out).use { zip ->
                        zip.putNextEntry(ZipEntry("config.json"))
                        zip.write("{\"id\":${name.substringBefore('_')},\"name\":\"${name.substringAfter('_')}\"}".toByteArray())
                        zip.closeEntry()
                    }
                }.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            // the dispatcher thread takes its daemon state from the thread that starts it
            Thread { start() }.apply { isDaemon = true; start(); join() }
        }
    }

    fun url(name: String) = "http://127.0.0.1:${server.address.port}/resource/${name.replace(' ', '_')}.zip"
}

internal class ShortVideoState(authors: List<Map<String, Any?>>) {
    val magic = (1..25).map { resource(100 + it, 2, "Magic $it").packaged() }
    val stickers = (1..6).map { resource(200 + it, 3, "Sticker $it") }
    val staticStickers = (1..4).map { resource(300 + it, 4, "Static sticker $it") }
    val sounds = listOf("pop", "latin", "pop", "funny", "latin", "pop").mapIndexedTo(ArrayList()) { i, c ->
        val author = authors[i % authors.size]
        resource(400 + i, 1, "Sound ${i + 1}", author["username"] as String?, c).sound().apply { this["user_hash"] = author["user_hash"] }
    }
    val composers = (1..22).map {
        mutableMapOf<String, Any?>("id" to it, "title" to "Template $it", "name" to "template_$it",
                "image_count" to 3 + it % 4, "icon_url" to picture(500 + it),
                "video_url" to MediaFiles.url("media/${500 + it}/${(3 + it % 4) * 3}.mp4"), "cover_url" to picture(500 + it), "used_count" to it * 7,
                "resource" to resource(500 + it, 5, "Template package $it").packaged())
    }
    val labels = (1..5).map {
        mapOf("id" to it, "link" to "https://cdn.example.com/label/$it.zip", "preview_link" to picture(600 + it))
    }
}

private fun Map<String, Any?>.int(key: String) =
        this[key]?.toString()?.toDoubleOrNull()?.toInt() ?: throw KaloBackend.Failure(400, 40002, "Missing $key", "Falta $key")

private fun <T> List<T>.page(body: Map<String, Any?>, page: String = "page_number", size: String = "pull_number"): List<T> {
    val count = body.int(size)
    return drop(body.int(page) * count).take(count)
}

/** The resources, each with its used_count: the number of the store's videos made with it (their key holds its id). */
private fun KaloBackend.used(resources: List<MutableMap<String, Any?>>, key: String) =
        resources.onEach { resource -> resource["used_count"] = pageVideos.count { it[key] == resource["id"] } }

private fun List<Map<String, Any?>>.byId(body: Map<String, Any?>, key: String = "id") =
        body.int(key).let { id -> firstOrNull { it["id"] == id } } ?: throw KaloBackend.Failure(404, 40401, "No such resource", "No existe el recurso")

internal fun KaloBackend.shortVideoRoutes() {
    val state = ShortVideoState(users.values.toList())
    routes["v2/video_composer_configs"] = { body, _ -> used(state.composers, "composer_config_id").page(body) }
    routes["v2/composer_detail"] = { body, _ -> used(state.composers, "composer_config_id").byId(body) }
    routes["v2/get_magic_resources"] = { body, _ -> used(state.magic, "magic_id").page(body) }
    routes["v2/magic_detail"] = { body, _ -> used(state.magic, "magic_id").byId(body) }
    routes["v2/get_sticker_resources"] = { body, _ -> state.stickers.page(body) }
    routes["v2/get_static_sticker"] = { body, _ -> state.staticStickers.page(body) }
    routes["v2/video/text_label"] = { _, _ -> state.labels }
    routes["v2/music_detail"] = { body, _ -> used(state.sounds, "audio_id").byId(body) }
    creativeRoutes(state)
    uploadRoutes(state)
    routes["v1/audio_list"] = { body, _ ->
        val category = body["category"] as String?
        if (category == null) {
            mapOf("categories" to state.sounds.map { it["category"] }.distinct(), "list" to used(state.sounds, "audio_id"))
        } else {
            used(state.sounds, "audio_id").filter { it["category"] == category }.page(body)
        }
    }
}

/** (title, author, sound id, magic id, template id, original): the videos made with the resources. */
private val creativeSeed = listOf(
        listOf("My first beat", "ana", 400, null, null, true),
        listOf("Dancing to Sound 1", "tomas", 400, null, null, false),
        listOf("Sound 1 with sparkles", "sofia", 400, 101, null, false),
        listOf("Magic mask fun", "diego", null, 101, null, false),
        listOf("Holiday photos", "sol", 401, null, 1, false))
private val COVERS = listOf("1F618D", "B03A2E", "7D3C98", "117A65", "B9770E")

private fun KaloBackend.creativeRoutes(state: ShortVideoState) {
    creativeSeed.forEachIndexed { i, made ->
        val sound = state.sounds.firstOrNull { it["id"] == made[2] }
        addVideo(7001 + i, userNamed(made[1]), mapOf("title" to made[0], "preview_link" to url("/image/${COVERS[i]}.png"),
                "audio_id" to made[2], "audio_info" to sound, "music_name" to sound?.get("name"), "is_original" to made[5],
                "magic_id" to (made[3] ?: -1), "composer_config_id" to (made[4] ?: -1), "created_at" to minutesAgo(600 * (i + 1))))
    }
    // A video that names a sound no list holds (a seeded one) makes that sound, by its author, with it as the original.
    pageVideos.filter { it["music_name"] != null && it["audio_id"] == null }.forEach { video ->
        val sound = resource(400 + state.sounds.size, 1, video["music_name"] as String, video["username"] as String?, "funny").sound()
                .apply { this["user_hash"] = video["user_hash"] }
        state.sounds += sound
        video.putAll(mapOf("audio_id" to sound["id"], "audio_info" to sound, "is_original" to true))
    }
    // A video that names its template (a seeded one) is made with the template of that title.
    pageVideos.filter { it["composer_config_name"] != null && it["composer_config_id"] == null }.forEach { video ->
        state.composers.firstOrNull { it["title"] == video["composer_config_name"] }?.let { video["composer_config_id"] = it["id"] }
    }
    fun madeWith(key: String, id: Int) = pageVideos.filter { it[key] == id }.sortedByDescending { it["is_original"] == true }

    routes["v1/audio_detail"] = { body, user ->
        val sound = used(state.sounds, "audio_id").byId(body, "audio_id")
        mapOf("detail" to sound, "videos" to madeWith("audio_id", sound["id"] as Int).page(body).map { videoJson(it, user) })
    }
    routes["v2/props_videos"] = { body, user ->
        val key = when (body["props_type"]) {
            "magic" -> "magic_id"
            "composer" -> "composer_config_id"
            else -> "audio_id"
        }
        mapOf("list" to madeWith(key, body.int("props_id")).page(body, "page", "limit").map { videoJson(it, user) }, "page" to body.int("page"))
    }
}
