/*
 * The backend stand-in's group and profile endpoints (see KaloBackend): groups with their members
 * and roles (creator 1, admin 2, member 0; 99 for an outsider), joining and leaving, admins,
 * creating and editing groups, user profiles, follows, each user's posted and liked videos, and
 * the profile editor's extra fields. Seeded from the "groups_profile" key of the seed file.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.util.UUID

internal fun KaloBackend.groupProfileRoutes(seedFile: File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")) {
    val seed = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .fromJson(seedFile.readText())!!["groups_profile"] as Map<*, *>? ?: emptyMap<String, Any?>()
    val groups = ArrayList<MutableMap<String, Any?>>()
    val videos = ArrayList<MutableMap<String, Any?>>()

    fun byName(name: Any?) = users.values.first { it["username"] == name }
    fun hashOf(name: Any?) = byName(name)["user_hash"] as String
    fun byHash(hash: Any?) = users.values.firstOrNull { it["user_hash"] == hash }
            ?: throw KaloBackend.Failure(400, 40401, "No such user", "No existe ese usuario")
    fun int(value: Any?) = (value as? Number)?.toInt() ?: (value as? String)?.toIntOrNull() ?: 0

    (seed["people"] as List<*>? ?: emptyList<Any>()).forEach {
        val person = it as Map<*, *>
        val id = (users.size + 1).toString()
        users["${person["username"]}@seed.example"] = linkedMapOf("id" to id, "user_id" to id,
                "user_hash" to UUID.randomUUID().toString(), "username" to person["username"], "bio" to person["bio"],
                "invite_code" to "K" + id.padStart(5, '0'), "login_token" to null)
    }
    users.values.forEach { it.putIfAbsent("kalo_id", (100000 + int(it["id"])).toString()) }
    (seed["follows"] as List<*>? ?: emptyList<Any>()).forEach { follows += hashOf((it as List<*>)[0]) to hashOf(it[1]) }
    (seed["groups"] as List<*>? ?: emptyList<Any>()).forEach {
        val group = it as Map<*, *>
        val members = linkedMapOf(hashOf(group["creator"]) to 1)
        (group["admins"] as List<*>? ?: emptyList<Any>()).forEach { name -> members[hashOf(name)] = 2 }
        (group["members"] as List<*>? ?: emptyList<Any>()).forEach { name -> members[hashOf(name)] = 0 }
        groups += linkedMapOf("id" to groups.size + 1, "name" to group["name"], "intro" to group["intro"],
                "cover_link" to null, "group_type" to (group["category"] ?: "no_category"), "members" to members)
    }
    (seed["videos"] as List<*>? ?: emptyList<Any>()).forEach {
        val video = it as Map<*, *>
        videos += linkedMapOf("id" to 9001 + videos.size, "title" to video["title"], "user_hash" to hashOf(video["by"]),
                "group_id" to (groups.firstOrNull { g -> g["name"] == video["group"] }?.get("id") ?: 0),
                "views" to int(video["views"]))
        (video["liked_by"] as List<*>? ?: emptyList<Any>()).forEach { n -> videoLikes += hashOf(n) to 9000 + videos.size }
        addPageVideo(9000 + videos.size, video["title"], byName(video["by"]), int(video["views"]), null)
    }

    @Suppress("UNCHECKED_CAST")
    fun members(group: Map<String, Any?>) = group["members"] as MutableMap<String, Int>
    fun group(body: Map<String, Any?>) = groups.firstOrNull { it["id"] == int(body["group_id"]) }
            ?: throw KaloBackend.Failure(400, 40402, "This group does not exist", "Este grupo no existe")
    fun roleOf(group: Map<String, Any?>, user: Map<String, Any?>?) = members(group)[user?.get("user_hash")] ?: 99
    fun refuse(): Nothing = throw KaloBackend.Failure(403, 40310, "You can't do this in this group", "No puedes hacer esto en este grupo")

    fun groupInfo(group: Map<String, Any?>, user: Map<String, Any?>?) = linkedMapOf(
            "id" to group["id"], "name" to group["name"], "intro" to group["intro"], "cover_link" to group["cover_link"],
            "owner_user_hash" to members(group).entries.first { it.value == 1 }.key, "member_count" to members(group).size,
            "post_count" to videos.count { it["group_id"] == group["id"] }, "role" to roleOf(group, user),
            "member_preview_list" to members(group).keys.mapNotNull { byHash(it)["profile_photo"] }.take(5),
            "group_type" to group["group_type"])

    fun likers(video: Map<String, Any?>) = videoLikes.filter { it.second == video["id"] }.map { it.first }
    fun videoJson(video: Map<String, Any?>, user: Map<String, Any?>?) = byHash(video["user_hash"]).let { author ->
        video + mapOf("like_count" to likers(video).size,
                "username" to author["username"], "user_id" to author["user_id"],
                "is_liked" to (user?.get("user_hash") in likers(video)))
    }

    fun profileJson(target: Map<String, Any?>, viewer: Map<String, Any?>?) = target.filterKeys {
        it !in setOf("password_sha256", "login_token", "email", "banned", "frozen", "media_key")
    } + mapOf("follower_count" to follows.count { it.second == target["user_hash"] },
            "followee_count" to follows.count { it.first == target["user_hash"] },
            "video_count" to videos.count { it["user_hash"] == target["user_hash"] },
            "you_followed" to ((viewer?.get("user_hash") as String? to target["user_hash"]) in follows),
            "followed_you" to ((target["user_hash"] to viewer?.get("user_hash") as String?) in follows))

    fun <T> page(list: List<T>, body: Map<String, Any?>, sizeKey: String = "limit") =
            (body[sizeKey]?.let { int(it) } ?: 20).coerceAtLeast(1).let { size -> list.drop(int(body["page"]) * size).take(size) }

    fun memberInfo(hash: String, role: Int) = byHash(hash).let { user ->
        mapOf("user_hash" to hash, "username" to (user["username"] ?: ""), "user_id" to user["user_id"],
                "kalo_id" to user["kalo_id"], "profile_photo" to user["profile_photo"], "bio" to user["bio"],
                "post_count" to videos.count { it["user_hash"] == hash }, "title" to role.toString())
    }

    routes["v1/group/info"] = { body, user -> groupInfo(group(body), user) }
    routes["v1/group/list"] = { body, user ->
        // location 2 and 3: groups to explore (not joined); 4: the groups of a profile's owner; 5: the user's groups.
        val hash = body["user_hash"] as String? ?: user?.get("user_hash")
        val found = groups.filter { (members(it)[hash] != null) == (int(body["location"]) >= 4) }
        val shown = page(found, body)
        mapOf("group_list" to shown.map { groupInfo(it, if (int(body["location"]) >= 4) byHash(hash) else user) },
                "list_type" to int(body["location"]), "has_more" to (found.size > (int(body["page"]) + 1) * int(body["limit"] ?: 20)))
    }
    routes["v1/group/videos"] = { body, user ->
        val found = videos.filter { it["group_id"] == group(body)["id"] }.reversed()
        val offset = int(body["offset"])
        mapOf("limit" to int(body["limit"] ?: 20), "offset" to (offset + int(body["limit"] ?: 20)).toString(),
                "videos" to found.drop(offset).take(int(body["limit"] ?: 20)).map { videoJson(it, user) })
    }
    routes["v1/group/join"] = { body, user ->
        val group = group(body)
        val me = signedIn(user)["user_hash"] as String
        if (members(group)[me] != null) throw KaloBackend.Failure(400, 40311, "You are already in this group", "Ya estás en este grupo")
        members(group)[me] = 0
        groupInfo(group, user)
    }
    routes["v1/group/exit"] = { body, user ->
        val group = group(body)
        when (roleOf(group, signedIn(user))) {
            99 -> throw KaloBackend.Failure(400, 40312, "You are not in this group", "No estás en este grupo")
            1 -> throw KaloBackend.Failure(400, 40313, "The creator can't leave the group", "El creador no puede salir del grupo")
        }
        members(group).remove(user!!["user_hash"])
        groupInfo(group, user)
    }
    routes["v1/group/members"] = { body, user ->
        val group = group(body)
        val byRole = members(group).entries.groupBy({ it.value }, { memberInfo(it.key, it.value) })
        mapOf("members_count" to members(group).size, "group_creator" to byRole[1]?.first(),
                "group_admin" to (if (int(body["page"]) == 0) byRole[2].orEmpty() else null),
                "group_members" to page(byRole[0].orEmpty(), body), "role" to roleOf(group, user))
    }
    // Only the creator names or removes admins; the creator and admins remove members, an admin only plain members.
    routes["v1/group/add_admin"] = { body, user ->
        val group = group(body)
        if (roleOf(group, signedIn(user)) != 1 || members(group)[body["user_hash"]] != 0) refuse()
        members(group)[body["user_hash"] as String] = 2
        groupInfo(group, user)
    }
    routes["v1/group/remove_admin"] = { body, user ->
        val group = group(body)
        if (roleOf(group, signedIn(user)) != 1 || members(group)[body["user_hash"]] != 2) refuse()
        members(group)[body["user_hash"] as String] = 0
        groupInfo(group, user)
    }
    routes["v1/group/remove_member"] = { body, user ->
        val group = group(body)
        val target = members(group)[body["user_hash"]] ?: refuse()
        when (roleOf(group, signedIn(user))) {
            1 -> if (target == 1) refuse()
            2 -> if (target != 0) refuse()
            else -> refuse()
        }
        members(group).remove(body["user_hash"])
        groupInfo(group, user)
    }
    routes["v1/group/create"] = { body, user ->
        val name = (body["name"] as String?)?.trim()
        if (name.isNullOrEmpty() || name.length > 30) throw KaloBackend.Failure(400, 40314, "A group name has 1 to 30 characters", "El nombre del grupo tiene de 1 a 30 caracteres")
        if (groups.any { (it["name"] as String).equals(name, true) }) throw KaloBackend.Failure(400, 40315, "This group name is taken", "Este nombre de grupo ya existe")
        val group = linkedMapOf<String, Any?>("id" to groups.size + 1, "name" to name, "intro" to null, "cover_link" to null,
                "group_type" to "no_category", "members" to linkedMapOf(signedIn(user)["user_hash"] as String to 1))
        groups += group
        groupInfo(group, user)
    }
    routes["v1/group/edit"] = { body, user ->
        val group = group(body)
        if (roleOf(group, signedIn(user)) !in setOf(1, 2)) refuse()
        (body["name"] as String?)?.trim()?.let { name ->
            if (name.isEmpty() || name.length > 30) throw KaloBackend.Failure(400, 40314, "A group name has 1 to 30 characters", "El nombre del grupo tiene de 1 a 30 caracteres")
            if (groups.any { it !== group && (it["name"] as String).equals(name, true) }) throw KaloBackend.Failure(400, 40315, "This group name is taken", "Este nombre de grupo ya existe")
            group["name"] = name
        }
        (body["intro"] as String?)?.let { group["intro"] = it }
        (body["cover_link"] as String?)?.let { group["cover_link"] = it }
        groupInfo(group, user)
    }

    // The wallet asks by the user's id, the other pages by the user's hash.
    routes["v1/get_user_profile"] = { body, user ->
        profileJson(users.values.firstOrNull { it["user_id"] == body["owner_user_hash"] } ?: byHash(body["owner_user_hash"]), user)
    }
    routes["v1/follow"] = { body, user ->
        val target = byHash(body["follow_user_hash"] ?: body["user_hash"])
        if (target === signedIn(user)) throw KaloBackend.Failure(400, 40316, "You can't follow yourself", "No puedes seguirte a ti mismo")
        follows += (user!!["user_hash"] as String) to (target["user_hash"] as String)
        profileJson(target, user)
    }
    routes["v1/unfollow"] = { body, user ->
        val target = byHash(body["follow_user_hash"] ?: body["user_hash"])
        follows -= (signedIn(user)["user_hash"] as String) to (target["user_hash"] as String)
        profileJson(target, user)
    }
    fun friends(hashes: List<String>, body: Map<String, Any?>, user: Map<String, Any?>?) = page(hashes, body, "pull_number").map {
        val friend = byHash(it)
        mapOf("user_id" to friend["user_id"], "username" to friend["username"], "user_hash" to it,
                "profile_photo" to friend["profile_photo"], "isFollowing" to ((user?.get("user_hash") to it) in follows))
    }
    routes["v1/followers"] = { body, user ->
        friends(follows.filter { it.second == byHash(body["owner_user_hash"])["user_hash"] }.map { it.first }.reversed(), body, user)
    }
    routes["v1/followings"] = { body, user ->
        friends(follows.filter { it.first == byHash(body["owner_user_hash"])["user_hash"] }.map { it.second }.reversed(), body, user)
    }
    routes["v1/get_my_videos"] = { body, user ->
        page(videos.filter { it["user_hash"] == byHash(body["owner_user_hash"])["user_hash"] }.reversed(), body, "pull_number").map { videoJson(it, user) }
    }
    routes["v1/get_liked_videos"] = { body, user ->
        val hash = byHash(body["owner_user_hash"])["user_hash"]
        page(videos.filter { hash in likers(it) }.reversed(), body, "pull_number").map { videoJson(it, user) }
    }
    val cities = (seed["cities"] as List<*>? ?: emptyList<Any>()).map { it as String }
    routes["v1/search_city"] = { body, _ ->
        val keyword = (body["keyword"] as String?)?.trim().orEmpty()
        if (keyword.isEmpty()) emptyList() else cities.filter { it.contains(keyword, ignoreCase = true) }
    }
    // The profile editor's fields beyond name and bio; then the account part's own handler.
    val editNameAndBio = routes.getValue("v1/edit_my_profile")
    routes["v1/edit_my_profile"] = { body, user ->
        val me = signedIn(user)
        (body["kalo_id"] as String?)?.let { kaloId ->
            if (me["can_change_kalo_id"] != true || kaloId.isBlank()) refuse()
            if (users.values.any { it !== me && it["kalo_id"] == kaloId }) throw KaloBackend.Failure(400, 40317, "This Kalo ID is taken", "Este Kalo ID ya existe")
            me["kalo_id"] = kaloId
            me["can_change_kalo_id"] = false
        }
        (body["gender"] as Number?)?.let { if (it.toInt() !in 0..4) refuse(); me["gender"] = it.toInt() }
        for (key in listOf("birthday", "country", "city", "profile_photo", "social_signal", "show_age")) body[key]?.let { me[key] = it }
        editNameAndBio(body, user)
    }
}
