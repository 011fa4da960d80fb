/*
 * Stand-in for the backend's short-video endpoints: photo-MV templates, magic effects, stickers,
 * text labels and sounds, kept in memory and made here; lists are paged by page_number (from 0)
 * and pull_number, details are looked up by id, and sounds are filtered by category; each sound's
 * author is a seeded user.
 */
package backend

private fun resource(id: Int, type: Int, name: String, author: String? = null, category: String? = null) = mutableMapOf<String, Any?>(
        "id" to id, "name" to name, "resource_type" to type, "active" to 1, "status" to 1, "version" to 1,
        "link" to "https://cdn.example.com/resource/$id.zip", "preview_link" to "https://cdn.example.com/resource/$id.png",
        "author" to author, "duration" to 15_000, "used_count" to id * 10, "category" to category)

internal class ShortVideoState(authors: List<Map<String, Any?>>) {
    val magic = (1..25).map { resource(100 + it, 1, "Magic $it") }
    val stickers = (1..6).map { resource(200 + it, 2, "Sticker $it") }
    val staticStickers = (1..4).map { resource(300 + it, 3, "Static sticker $it") }
    val sounds = listOf("pop", "latin", "pop", "funny", "latin", "pop").mapIndexed { i, c ->
        val author = authors[i % authors.size]
        resource(400 + i, 4, "Sound ${i + 1}", author["username"] as String?, c).apply {
            this["link"] = "https://cdn.example.com/sound/${400 + i}.mp3"
            this["user_hash"] = author["user_hash"]
        }
    }
    val composers = (1..22).map {
        mutableMapOf<String, Any?>("id" to it, "title" to "Template $it", "name" to "template_$it",
                "image_count" to 3 + it % 4, "icon_url" to "https://cdn.example.com/composer/$it/icon.png",
                "video_url" to "https://cdn.example.com/composer/$it/preview.mp4",
                "cover_url" to "https://cdn.example.com/composer/$it/cover.png", "used_count" to it * 7,
                "resource" to resource(500 + it, 5, "Template package $it"))
    }
    val labels = (1..5).map {
        mapOf("id" to it, "link" to "https://cdn.example.com/label/$it.zip", "preview_link" to "https://cdn.example.com/label/$it.png")
    }
}

private fun Map<String, Any?>.int(key: String) =
        this[key]?.toString()?.toDoubleOrNull()?.toInt() ?: throw KaloBackend.Failure(400, 40002, "Missing $key", "Falta $key")

private fun <T> List<T>.page(body: Map<String, Any?>, page: String = "page_number", size: String = "pull_number"): List<T> {
    val count = body.int(size)
    return drop(body.int(page) * count).take(count)
}

private fun List<Map<String, Any?>>.byId(body: Map<String, Any?>, key: String = "id") =
        body.int(key).let { id -> firstOrNull { it["id"] == id } } ?: throw KaloBackend.Failure(404, 40401, "No such resource", "No existe el recurso")

internal fun KaloBackend.shortVideoRoutes() {
    val state = ShortVideoState(users.values.toList())
    routes["v2/video_composer_configs"] = { body, _ -> state.composers.page(body) }
    routes["v2/composer_detail"] = { body, _ -> state.composers.byId(body) }
    routes["v2/get_magic_resources"] = { body, _ -> state.magic.page(body) }
    routes["v2/magic_detail"] = { body, _ -> state.magic.byId(body) }
    routes["v2/get_sticker_resources"] = { body, _ -> state.stickers.page(body) }
    routes["v2/get_static_sticker"] = { body, _ -> state.staticStickers.page(body) }
    routes["v2/video/text_label"] = { _, _ -> state.labels }
    routes["v2/music_detail"] = { body, _ -> state.sounds.byId(body) }
    routes["v1/audio_list"] = { body, _ ->
        val category = body["category"] as String?
        if (category == null) {
            mapOf("categories" to state.sounds.map { it["category"] }.distinct(), "list" to state.sounds)
        } else {
            state.sounds.filter { it["category"] == category }.page(body)
        }
    }
}
