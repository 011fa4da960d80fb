/*
 * The backend stand-in's group and profile endpoints (see KaloBackend): groups with their members
 * and roles (creator 1, admin 2, member 0; 99 for an outsider), joining and leaving, admins,
 * creating and editing groups, user profiles, follows, each user's posted and liked videos, and
 * the profile editor's extra fields, over the store's users, groups and videos (Store.kt); the
 * cities a profile can name are seeded from the "groups_profile" key of the seed file.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File

/**
 * Registers group and profile handlers in routes, reading the seed's "groups_profile" key from
 * seedFile, or an empty map without it. Roles sit in each group's members map by user hash: join
 * sets 0, add_admin and remove_admin switch between 0 and 2, and exit or removal deletes the
 * entry. Unknown users and groups fail in byHash and group, refused actions in refuse, as a
 * KaloBackend.Failure. The page helper counts pages from 0, 20 a page unless its size key says
 * otherwise, never under 1. The profile editor wraps the "v1/edit_my_profile" handler already in
 * routes, so getValue throws unless that route was registered first.
 */
internal fun KaloBackend.groupProfileRoutes(seedFile: File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")) {
    val seed = Moshi.Builder().build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .fromJson(seedFile.readText())!!["groups_profile"] as Map<*, *>? ?: emptyMap<String, Any?>()
    fun byHash(hash: Any?) = userByHash(hash) ?: throw KaloBackend.Failure(400, 40401, "No such user", "No existe ese usuario")
    fun int(value: Any?) = number(value)

    fun group(body: Map<String, Any?>) = findGroup(body["group_id"])
            ?: throw KaloBackend.Failure(400, 40402, "This group does not exist", "Este grupo no existe")
    fun refuse(): Nothing = throw KaloBackend.Failure(403, 40310, "You can't do this in this group", "No puedes hacer esto en este grupo")

    fun <T> page(list: List<T>, body: Map<String, Any?>, sizeKey: String = "limit") =
            (body[sizeKey]?.let { int(it) } ?: 20).coerceAtLeast(1).let { size -> list.drop(int(body["page"]) * size).take(size) }

    fun memberInfo(hash: String, role: Int) = byHash(hash).let { user ->
        mapOf("user_hash" to hash, "username" to (user["username"] ?: ""), "user_id" to user["user_id"],
                "kalo_id" to user["kalo_id"], "profile_photo" to user["profile_photo"], "bio" to user["bio"],
                "post_count" to videosOf(user).size, "title" to role.toString())
    }

    routes["v1/group/info"] = { body, user -> groupInfo(group(body), user) }
    routes["v1/group/list"] = { body, user ->
        // location 2 and 3: groups to explore (not joined); 4: the groups of a profile's owner; 5: the user's groups;
        // 1 (the Following feed's header): the user's groups (list type 2) if any, else groups to join (list type 1).
        val hash = body["user_hash"] as String? ?: user?.get("user_hash")
        val location = int(body["location"])
        val mine = location >= 4 || (location == 1 && groups.any { members(it)[hash] != null })
        val found = groups.filter { (members(it)[hash] != null) == mine }
        val shown = page(found, body)
        mapOf("group_list" to shown.map { groupInfo(it, if (location >= 4) byHash(hash) else user) },
                "list_type" to (if (location == 1) (if (mine) 2 else 1) else location),
                "has_more" to (found.size > (int(body["page"]) + 1) * int(body["limit"] ?: 20)))
    }
    routes["v1/group/videos"] = { body, user ->
        val found = pageVideos.filter { it["group_id"] == group(body)["id"] }.reversed()
        val offset = int(body["offset"])
        mapOf("limit" to int(body["limit"] ?: 20), "offset" to (offset + int(body["limit"] ?: 20)).toString(),
                "videos" to found.drop(offset).take(int(body["limit"] ?: 20)).map { video -> videoJson(video, user).apply {
                    // its latest comments on the video itself (neither replies nor gifts), newest first
                    this["comments"] = comments.filter { it["video_id"] == video["id"] && it["based_on_root_id"] == null && it["tip"] != true }.takeLast(3).reversed()
                } })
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
        groupInfo(addGroup(name, signedIn(user)), user)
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
        notify(target["user_hash"], user!!, "followedyou")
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
        page(videosOf(byHash(body["owner_user_hash"])).reversed(), body, "pull_number").map { videoJson(it, user) }
    }
    routes["v1/get_liked_videos"] = { body, user ->
        val hash = byHash(body["owner_user_hash"])["user_hash"]
        page(pageVideos.filter { hash in likers(it) }.reversed(), body, "pull_number").map { videoJson(it, user) }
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
