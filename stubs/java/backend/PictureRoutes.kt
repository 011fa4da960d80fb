/*
 * The backend stand-in's uploaded pictures (see KaloBackend): a profile edit or a group edit that
 * carries a picture (image_binary, base64) has it stored, and the user's profile_photo or the
 * group's cover_link becomes the picture's link, served on 127.0.0.1.
 */
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

internal fun KaloBackend.pictureRoutes() {
    for ((path, key) in listOf("v1/edit_my_profile" to "profile_photo", "v1/group/edit" to "cover_link")) {
        val edit = routes.getValue(path)
        routes[path] = { body, user ->
            val picture = (body["image_binary"] as String?)?.let { UploadedPictures.store(Base64.getDecoder().decode(it)) }
            edit(if (picture == null) body else body + (key to picture), user)
        }
    }
}

/** The stored pictures, each at its own link. */
internal object UploadedPictures {
    private val pictures = ConcurrentHashMap<String, ByteArray>()
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool { Thread(it, "uploaded-pictures").apply { isDaemon = true } }
            createContext("/picture/") { exchange ->
                val bytes = pictures[exchange.requestURI.path.substringAfterLast('/')]
                exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
            }
            // the dispatcher thread takes its daemon state from the thread that starts it
            Thread { start() }.apply { isDaemon = true; start(); join() }
        }
    }

    fun store(bytes: ByteArray): String {
        val name = "${pictures.size + 1}.jpg"
        pictures[name] = bytes
        return "http://127.0.0.1:${server.address.port}/picture/$name"
    }
}
