/*
 * The backend stand-in's upload endpoint (see KaloBackend): v1/upload_video takes a multipart
 * form (readMultipart) with a video post's file and cover, or a photo post's pictures, and its
 * caption, group, sound, template and magic effect; it keeps the files (a video's length read from
 * its MP4 header), serves them at /upload/NAME, and adds the post to the store (Store.addVideo),
 * so it is among the user's posts, the feeds, the group's and the hashtags' videos. The upload
 * also counts as the user's upload of the day (the daily task).
 */
package backend

import org.mp4parser.IsoFile
import java.io.ByteArrayInputStream
import java.net.URI
import java.nio.channels.Channels
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/** A file part of a multipart form. */
internal class UploadedFile(val fileName: String, val bytes: ByteArray)

/** The fields of a multipart/form-data body: text parts as strings, file parts as UploadedFile (a list when repeated). */
internal fun readMultipart(contentType: String, body: ByteArray): Map<String, Any?> {
    val boundary = ("--" + contentType.substringAfter("boundary=").trim('"')).toByteArray(Charsets.ISO_8859_1)
    val text = String(body, Charsets.ISO_8859_1)
    val fields = LinkedHashMap<String, Any?>()
    text.split(String(boundary, Charsets.ISO_8859_1)).drop(1).filter { !it.startsWith("--") }.forEach { part ->
        val headers = part.substringBefore("\r\n\r\n")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
        val file = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        val value: Any = if (file != null) UploadedFile(file, content) else String(content, Charsets.UTF_8)
        fields[name] = when (val before = fields[name]) {
            null -> value
            is List<*> -> before + value
            else -> listOf(before, value)
        }
    }
    return fields
}

internal fun KaloBackend.uploadRoutes(state: ShortVideoState) {
    val files = ConcurrentHashMap<String, ByteArray>()
    server.createContext("/upload/") { exchange ->
        val bytes = files[exchange.requestURI.path.removePrefix("/upload/")]
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
    }
    fun keep(id: Int, file: UploadedFile): String {
        val name = "${id}_${files.size}.${file.fileName.substringAfterLast('.', "bin")}"
        files[name] = file.bytes
        return URI(baseUrl).resolve("/upload/$name").toString()
    }

    routes["v1/upload_video"] = { body, user ->
        val author = signedIn(user)
        val id = (pageVideos.maxOfOrNull { number(it["id"]) } ?: 0) + 1
        val video = body["video"] as UploadedFile?
        val pictures = when (val given = body["pictures"]) {
            is UploadedFile -> listOf(given)
            is List<*> -> given.filterIsInstance<UploadedFile>()
            else -> emptyList()
        }
        if (video == null && pictures.isEmpty()) throw KaloBackend.Failure(400, 40002, "Missing video", "Falta el video")
        val group = number(body["group_id"]).takeIf { it > 0 }?.let { findGroup(it) }
        val sound = state.sounds.firstOrNull { it["id"] == number(body["audio_id"]) }
        val fields = linkedMapOf<String, Any?>("title" to body["title"], "group_id" to (group?.get("id") ?: 0),
                "audio_id" to sound?.get("id"), "audio_info" to sound, "music_name" to sound?.get("name"),
                "composer_config_id" to (number(body["composer_config_id"]).takeIf { it > 0 } ?: -1),
                "magic_id" to (number(body["magic_id"]).takeIf { it > 0 } ?: -1))
        if (video != null) {
            fields["video_link"] = keep(id, video)
            fields["duration"] = IsoFile(Channels.newChannel(ByteArrayInputStream(video.bytes))).use { file ->
                file.movieBox.movieHeaderBox.let { it.duration * 1000 / it.timescale }.toInt()
            }
            fields["preview_link"] = (body["cover"] as UploadedFile?)?.let { keep(id, it) }
        } else {
            val shown = pictures.map { picture ->
                val image = ImageIO.read(ByteArrayInputStream(picture.bytes))
                mapOf("image_url" to keep(id, picture), "width" to image?.width, "height" to image?.height)
            }
            fields.putAll(mapOf("post_type" to 20, "video_link" to null, "duration" to 0,
                    "picture_info" to shown, "preview_link" to shown.first()["image_url"]))
        }
        val added = addVideo(id, author, fields)
        account(author).lastUpload = rewardsToday()
        mapOf("video_id" to id, "video_link" to added["video_link"], "preview_link" to added["preview_link"],
                "picture_info" to added["picture_info"])
    }
}
