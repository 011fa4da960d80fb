/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that
 * serves the endpoints the app's API interfaces declare (a GET's query is read as its body, and a
 * multipart form's fields too), from
 * in-memory state seeded by a data file (stubs/backend/seed.json): one store of users, groups and
 * videos for every part (Store.kt), and pictures of a colour at /image/RRGGBB.png. It checks each request's signature, keeps accounts, sessions,
 * invite codes and password-reset codes, and sends "mail" (reset codes) to its outbox.
 * Answers follow the app's envelope: {"status", "data", "error", "code"}; failures are HTTP 4xx
 * with {"code", "message": {"en", "es"}}. A session the stand-in has revoked answers error 1005;
 * a banned account answers 403 with code 40301.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class KaloBackend(seed: File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")) {

    class Failure(val httpCode: Int, val code: Int, val en: String, val es: String) : Exception(en)

    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    internal val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** Handlers by path under /api/: (JSON body or query, signed-in user) -> data. */
    internal val routes = HashMap<String, (Map<String, Any?>, MutableMap<String, Any?>?) -> Any?>()

    // The store (see Store.kt): the tables every part's routes read and change.

    /** Users by email (a seeded person without one is NAME@seed.example); each is the user's JSON as the app reads it, plus the stand-in's own keys. */
    val users = LinkedHashMap<String, MutableMap<String, Any?>>()

    /** Groups, each with its members by user hash (creator 1, admin 2, member 0). */
    val groups = ArrayList<MutableMap<String, Any?>>()

    /** Every video and picture post; videoJson shows one. */
    val pageVideos = ArrayList<MutableMap<String, Any?>>()

    /** Comments, replies and gift comments of every video. */
    val comments = ArrayList<MutableMap<String, Any?>>()

    /** Who liked which video, for every part: (user's hash, video id) -> when, in epoch seconds; in the order liked (addLike). */
    val videoLikes = LinkedHashMap<Pair<String, Int>, Long>()

    /** Who follows whom, for every part: (follower's hash, followed user's hash). */
    val follows = LinkedHashSet<Pair<String, String>>()

    /** (to, text) of every mail sent. */
    val outbox = ArrayList<Pair<String, String>>()
    private val resetCodes = HashMap<String, String>()
    private val revokedTokens = HashSet<String>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        val seeded = mapAdapter.fromJson(seed.readText())!!
        // a seeded person without a password is no account: nobody signs in as them
        @Suppress("UNCHECKED_CAST")
        (seeded["users"] as List<Map<String, Any?>>).forEach { person ->
            newUser(person["email"] as String? ?: "${person["username"]}@seed.example", person["password"] as String?,
                    person["username"] as String?).apply { putAll(person.filterKeys { it != "password" }) }
        }
        seedStore(seeded)
        routes["v1/register"] = { body, _ -> register(body) }
        routes["v1/login"] = { body, _ -> login(body) }
        routes["v2/login_user_media"] = { body, _ -> socialLogin(body) }
        routes["v1/edit_my_profile"] = { body, user -> editProfile(body, signedIn(user)) }
        routes["v2/user_invite"] = { body, user -> invite(body, signedIn(user)) }
        routes["v1/password/send_code"] = { body, _ -> sendResetCode(body) }
        routes["v1/password/check_code"] = { body, _ -> checkResetCode(body); emptyMap<String, Any>() }
        routes["v1/password/reset"] = { body, _ -> resetPassword(body) }
        server.createContext("/api/") { exchange -> handle(exchange) }
        server.createContext("/image/") { exchange -> servePicture(exchange) }
        server.createContext("/fairbid/") { exchange -> adRoutes(exchange) }
        videoDetailRoutes()
        feedRoutes()
        groupProfileRoutes(seed)
        coreRoutes()
        rewardsRoutes(seed)
        shortVideoRoutes()
        imRoutes()
        pictureRoutes()
        notificationRoutes(seed)
    }

    fun start(): KaloBackend = apply { server.start() }

    fun stop() = server.stop(0)

    /** Ends every session of the account: its next call answers error 1005. */
    @Synchronized
    fun revokeSessions(email: String) {
        users[email]?.let { user -> (user["login_token"] as String?)?.let { revokedTokens += it }; user["login_token"] = null }
    }

    /** Bans the account: its next call answers 403, code 40301. */
    @Synchronized
    fun ban(email: String) {
        users[email]?.set("banned", true)
    }

    /** The accounts and the outbox, as JSON (passwords are kept hashed). */
    @Synchronized
    fun state(): String = mapAdapter.toJson(mapOf("users" to users.values.toList(),
            "outbox" to outbox.map { mapOf("to" to it.first, "text" to it.second) }))

    /** The last reset code mailed to the address. */
    @Synchronized
    fun lastResetCode(email: String): String? = resetCodes[email]

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/")
        val (status, answer) = try {
            checkSignature(exchange)
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Token ")?.takeIf { it.isNotEmpty() }
            if (token != null && token in revokedTokens) {
                200 to mapOf("status" to false, "code" to 1005,
                        "error" to mapOf("code" to 1005, "message" to message("Your session has ended, please log in again", "Tu sesión terminó, vuelve a iniciar sesión")))
            } else {
                val user = token?.let { t -> users.values.firstOrNull { it["login_token"] == t } }
                if (user?.get("banned") == true) throw Failure(403, 40301, "This account is banned", "Esta cuenta está bloqueada")
                val route = routes[path] ?: throw Failure(404, 40400, "Not found: $path", "No encontrado: $path")
                val bytes = exchange.requestBody.readBytes()
                val body = bytes.toString(Charsets.UTF_8)
                val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
                val query = exchange.requestURI.rawQuery?.split('&')?.filter { '=' in it }?.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
                } ?: emptyMap()
                val fields = when {
                    type.startsWith("multipart/form-data") -> readMultipart(type, bytes)
                    body.isBlank() -> emptyMap()
                    else -> mapAdapter.fromJson(body)!!
                }
                val data = route(query + fields, user)
                200 to mapOf("status" to true, "data" to data, "code" to (if (path == "v2/login_user_media" && created) 201 else 0))
            }
        } catch (failure: Failure) {
            failure.httpCode to mapOf("code" to failure.code, "message" to message(failure.en, failure.es))
        }
        created = false
        val bytes = mapAdapter.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("timestamp", System.currentTimeMillis().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private var created = false

    /** RequestSign is the SHA-256 of the signed headers' values, joined by '&' in descending name order. */
    private fun checkSignature(exchange: HttpExchange) {
        val headers = exchange.requestHeaders
        val text = listOf("Version", "Timestamp", "Nonce", "ClientType", "Authorization")
                .joinToString("&") { headers.getFirst(it) ?: "" }
        if (headers.getFirst("RequestSign") != sha256(text)) {
            throw Failure(400, 40001, "Bad request signature", "Firma de solicitud inválida")
        }
    }

    private fun message(en: String, es: String) = mapOf("en" to en, "es" to es)

    internal fun signedIn(user: MutableMap<String, Any?>?) =
            user ?: throw Failure(401, 40100, "Please log in", "Inicia sesión")

    private fun newUser(email: String, password: String?, username: String?): MutableMap<String, Any?> {
        val id = (users.size + 1).toString()
        val user = linkedMapOf<String, Any?>(
                "id" to id, "user_id" to id, "user_hash" to UUID.randomUUID().toString(), "email" to email,
                "username" to username, "created_at" to now(), "invite_code" to "K" + id.padStart(5, '0'),
                "invited_by" to null, "login_token" to null, "password_sha256" to password?.let { sha256(it) })
        users[email] = user
        return user
    }

    private fun signIn(user: MutableMap<String, Any?>): Map<String, Any?> {
        if (user["frozen"] == true) throw Failure(400, 40304, "This account is frozen", "Esta cuenta está congelada")
        user["login_token"] = UUID.randomUUID().toString()
        return user.filterKeys { it != "password_sha256" }
    }

    private fun register(body: Map<String, Any?>): Map<String, Any?> {
        val email = (body["email"] as String?)?.trim()?.lowercase()
        val password = body["password"] as String?
        if (email.isNullOrEmpty() || !email.contains('@')) throw Failure(400, 40302, "Please enter a valid email", "Introduce un correo válido")
        if (password == null || password.length < 6) throw Failure(400, 40302, "The password needs 6 characters or more", "La contraseña necesita 6 caracteres o más")
        if (email in users) throw Failure(400, 40302, "This email is already registered", "Este correo ya está registrado")
        val user = newUser(email, password, body["username"] as String?)
        user["device_id"] = body["device_id"]
        user["install_source"] = body["install_source"]
        return signIn(user)
    }

    private fun login(body: Map<String, Any?>): Map<String, Any?> {
        val user = users[(body["email"] as String?)?.trim()?.lowercase()]
        if (user == null || user["password_sha256"] != sha256(body["password"] as String? ?: "")) {
            throw Failure(400, 40303, "Wrong email or password", "Correo o contraseña incorrectos")
        }
        return signIn(user)
    }

    /** A sign-in through Facebook or Google: the provider's account (media_auth) is the key. */
    private fun socialLogin(body: Map<String, Any?>): Map<String, Any?> {
        val source = body["media_source"] as String?
        val account = body["media_auth"] as String?
        if (source.isNullOrEmpty() || account.isNullOrEmpty() || (body["media_token"] as String?).isNullOrEmpty()) {
            throw Failure(400, 40001, "Sign-in was refused", "Inicio de sesión rechazado")
        }
        val key = "$source:$account"
        val user = users.values.firstOrNull { it["media_key"] == key } ?: run {
            created = true
            newUser((body["email"] as String?) ?: "$account@$source.example", UUID.randomUUID().toString(),
                    body["username"] as String?).apply {
                this["media_key"] = key
                this["media_source"] = source
                this["profile_photo"] = body["profile_photo"]
            }
        }
        return signIn(user)
    }

    private fun editProfile(body: Map<String, Any?>, user: MutableMap<String, Any?>): Map<String, Any?> {
        (body["username"] as String?)?.let { name ->
            if (name.isBlank()) throw Failure(400, 40302, "Please enter a username", "Introduce un nombre de usuario")
            if (users.values.any { it !== user && it["username"] == name }) {
                throw Failure(400, 40302, "This username is taken", "Este nombre de usuario ya existe")
            }
            user["username"] = name
        }
        (body["bio"] as String?)?.let { user["bio"] = it }
        return user.filterKeys { it != "password_sha256" }
    }

    private fun invite(body: Map<String, Any?>, user: MutableMap<String, Any?>): Map<String, Any?> {
        val code = (body["invited_by"] as String?)?.trim()?.uppercase()
        val inviter = users.values.firstOrNull { it["invite_code"] == code && it !== user }
                ?: throw Failure(400, 40305, "This invite code does not exist", "Este código de invitación no existe")
        if (user["invited_by"] != null) throw Failure(400, 40306, "You already used an invite code", "Ya usaste un código de invitación")
        user["invited_by"] = inviter["user_hash"]
        return mapOf("code" to 0, "message" to "Invited by ${inviter["username"]}")
    }

    private fun sendResetCode(body: Map<String, Any?>): Map<String, Any?> {
        val email = (body["email"] as String?)?.trim()?.lowercase()
        if (email == null || email !in users) throw Failure(400, 40307, "No account uses this email", "Ninguna cuenta usa este correo")
        val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        resetCodes[email] = code
        outbox += email to "Your Kalo password reset code is $code"
        return emptyMap()
    }

    private fun checkResetCode(body: Map<String, Any?>): String {
        val email = (body["email"] as String?)?.trim()?.lowercase() ?: ""
        if (resetCodes[email] == null || resetCodes[email] != (body["code"] as String?)?.trim()) {
            throw Failure(400, 40308, "The code is not right", "El código no es correcto")
        }
        return email
    }

    private fun resetPassword(body: Map<String, Any?>): Map<String, Any?> {
        val email = checkResetCode(body)
        val password = body["password"] as String?
        if (password == null || password.length < 6) throw Failure(400, 40302, "The password needs 6 characters or more", "La contraseña necesita 6 caracteres o más")
        users[email]!!["password_sha256"] = sha256(password)
        resetCodes.remove(email)
        return emptyMap()
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
