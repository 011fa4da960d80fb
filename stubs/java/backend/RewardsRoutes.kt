/*
 * The backend stand-in's rewards, wallet and withdraw endpoints (see KaloBackend): each user's
 * Kalo tokens, daily check-in streak, challenge progress and claims, daily tasks, banners and
 * withdrawals, kept in memory and seeded from the "rewards" key of stubs/backend/seed.json.
 * Tokens are added once per check-in day and once per claim; a withdrawal above the balance is
 * refused.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap

/** One user's rewards and wallet. */
internal class RewardsAccount {
    var tokens = 0
    var lastCheckIn: LocalDate? = null
    var streak = 0
    /** Progress of the challenges no other endpoint counts, by name. */
    val progress = HashMap<String, Int>()
    val claimed = HashSet<String>()
    var lastUpload: LocalDate? = null
    var uploadClaimed: LocalDate? = null
    var adsDay: LocalDate? = null
    var adsWatched = 0
    val withdrawals = ArrayList<MutableMap<String, Any?>>()
}

internal class RewardsState(private val seed: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    private fun <T> key(name: String) = seed[name] as T

    val dailyRewards: List<Int> = key<List<Number>>("daily_check_in_rewards").map { it.toInt() }
    /** name -> (bonus, required count, hashtag) */
    val challenges: Map<String, Map<String, Any?>> = key("challenges")
    val banners: List<Map<String, Any?>> = key("banners")
    val usdPerToken: Double = key<Number>("usd_per_token").toDouble()
    val withdrawOptions: List<Map<String, Any?>> = key("withdraw_amounts")
    val countryTypes: Map<String, String> = key("country_withdraw_types")
    val dailyUploadBonus: Int = key<Number>("daily_upload_bonus").toInt()
    val adBonus: Int = key<Number>("ad_bonus").toInt()
    val adsPerDay: Int = key<Number>("ads_per_day").toInt()
    val seededAccounts: Map<String, Map<String, Any?>> = key("accounts")
    /** By user hash. */
    val accounts = HashMap<String, RewardsAccount>()
    var nextWithdrawalId = 1
}

private val states = WeakHashMap<KaloBackend, RewardsState>()

/** The rewards state of this stand-in. */
internal val KaloBackend.rewards: RewardsState get() = states.getValue(this)

/** The day the stand-in is on (UTC). */
internal var rewardsToday: () -> LocalDate = { LocalDate.now(ZoneOffset.UTC) }

internal fun KaloBackend.rewardsRoutes(seed: File) {
    val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    @Suppress("UNCHECKED_CAST")
    val state = RewardsState(Moshi.Builder().build().adapter<Map<String, Any?>>(mapType)
            .fromJson(seed.readText())!!["rewards"] as Map<String, Any?>)
    states[this] = state

    routes["v1/balance"] = { _, user -> balance(account(signedIn(user)), signedIn(user)) }
    routes["v1/check_in/status"] = { _, user -> checkInStatus(account(signedIn(user))) }
    routes["v1/check_in"] = { _, user -> checkIn(account(signedIn(user))) }
    routes["v1/challenge_status"] = { _, user -> challengeStatus(signedIn(user)) }
    routes["v1/challenge/claim"] = { body, user -> claimChallenge(signedIn(user), body["task"] as String?) }
    routes["v1/daily_task"] = { _, user -> dailyTask(account(signedIn(user))) }
    routes["v1/reward/claim"] = { body, user -> claimReward(account(signedIn(user)), body["reward_action"] as String?) }
    routes["v1/banners"] = { body, user ->
        val type = body["type"]?.toString()
        // The wallet's banners are shown on a visit to the wallet: its challenge is then done.
        if (type == "4" && user != null) account(user).progress["WATCH_WALLET_REWARD"] = 1
        state.banners.filter { it["type"] == type }
    }
    routes["v1/withdraw"] = { body, user -> withdraw(signedIn(user), body) }
    routes["v1/withdraw/history"] = { _, user ->
        account(signedIn(user)).withdrawals.reversed().map { mapOf("month" to it["month"], "kalo_token" to it["kalo_token"], "status" to it["status_map"]) }
    }
    routes["v1/withdraw/detail"] = { body, user ->
        val id = body["id"]?.toString()?.toIntOrNull()
        account(signedIn(user)).withdrawals.firstOrNull { it["id"] == id }?.filterKeys { it != "status_map" && it != "month" }
                ?: throw KaloBackend.Failure(404, 40402, "This withdrawal does not exist", "Este retiro no existe")
    }
}

/** The user's rewards account, made (from the seed, if it has one) on first use. */
internal fun KaloBackend.account(user: Map<String, Any?>): RewardsAccount {
    val hash = user["user_hash"] as String
    return rewards.accounts.getOrPut(hash) {
        RewardsAccount().apply {
            rewards.seededAccounts[user["email"]]?.let { seeded ->
                tokens = (seeded["kalo_token"] as Number?)?.toInt() ?: 0
                @Suppress("UNCHECKED_CAST")
                (seeded["progress"] as Map<String, Number>?)?.forEach { (name, count) -> progress[name] = count.toInt() }
            }
        }
    }
}

private fun message(en: String, es: String) = mapOf("en" to en, "es" to es)

private fun KaloBackend.balance(account: RewardsAccount, user: Map<String, Any?>): Map<String, Any?> {
    val used = account.withdrawals.map { it["account_type"] }.toSet()
    return mapOf(
            "id" to (user["user_id"] as String).toInt(), "user_hash" to user["user_hash"], "kalo_token" to account.tokens,
            "usd" to account.tokens * rewards.usdPerToken,
            "withdraw_amount_dict" to rewards.withdrawOptions,
            "country_map_account_type_dict" to rewards.countryTypes,
            "first_cuenca_withdraw" to ("Cuenca" !in used), "first_tpaga_withdraw" to ("Tpaga" !in used),
            "first_dale_withdraw" to ("Dale" !in used),
            "default_cuenca_clabe" to account.withdrawals.lastOrNull { it["account_type"] == "Cuenca" }?.get("account"),
            "default_dale_identity" to account.withdrawals.lastOrNull { it["account_type"] == "Dale" }?.get("account"),
            "initial_withdrawal_amount_config" to emptyMap<String, Any>(), "is_kol" to false)
}

/** The streak as it stands today: kept while the last check-in was today or yesterday (and the week is not over). */
private fun currentStreak(account: RewardsAccount): Int {
    val today = rewardsToday()
    return when (account.lastCheckIn) {
        today -> account.streak
        today.minusDays(1) -> if (account.streak < 7) account.streak else 0
        else -> 0
    }
}

private fun KaloBackend.checkInStatus(account: RewardsAccount): Map<String, Any?> = mapOf(
        "daily_check_in" to mapOf(
                "has_checked_in_today" to (account.lastCheckIn == rewardsToday()),
                "consecutive_days_so_far" to currentStreak(account),
                "daily_check_in_rewards" to rewards.dailyRewards),
        "utc_time_now" to rewardsToday().toString())

private fun KaloBackend.checkIn(account: RewardsAccount): Map<String, Any?> {
    if (account.lastCheckIn == rewardsToday()) {
        return mapOf("daily_check_in_reward" to mapOf("status" to false,
                "message" to message("You already checked in today", "Ya hiciste check-in hoy")))
    }
    account.streak = currentStreak(account) + 1
    account.lastCheckIn = rewardsToday()
    val amount = rewards.dailyRewards[account.streak - 1]
    account.tokens += amount
    return mapOf("daily_check_in_reward" to mapOf("status" to true, "data" to mapOf(
            "kalo_amount" to amount, "number_of_consecutive_daily_check_ins" to account.streak)))
}

/** How far the user is in the challenge: some are counted from what the user did elsewhere. */
private fun KaloBackend.completed(user: Map<String, Any?>, name: String): Int {
    val account = account(user)
    return when (name) {
        "LOGIN_CONTINUOUS" -> currentStreak(account)
        "INVITE_FRIENDS" -> users.values.count { it["invited_by"] == user["user_hash"] }
        "UPLOAD_PROFILE_PICTURE_BONUS" -> if (user["profile_photo"] != null) 1 else account.progress[name] ?: 0
        "UPLOAD_VIDEO_BONUS" -> videosOf(user).size
        "JOIN_EVENT" -> videosOf(user).count { (it["hash_tag"] as List<*>?).orEmpty().contains(rewards.challenges[name]?.get("hash_tag")) }
        else -> account.progress[name] ?: 0
    }
}

private fun KaloBackend.challengeStatus(user: Map<String, Any?>): Map<String, Any?> =
        rewards.challenges.mapValues { (name, challenge) ->
            mapOf("name" to name, "bonus_amount" to challenge["bonus"], "required_count" to challenge["required"],
                    "user_record" to mapOf("bonus_claimed" to if (name in account(user).claimed) 1 else 0,
                            "completed_count" to completed(user, name), "hash_tag" to challenge["hash_tag"]))
        }

private fun KaloBackend.claimChallenge(user: Map<String, Any?>, name: String?): Map<String, Any?> {
    val challenge = rewards.challenges[name] ?: throw KaloBackend.Failure(400, 40320, "There is no such task", "Esa tarea no existe")
    val account = account(user)
    if (name!! in account.claimed) throw KaloBackend.Failure(400, 40321, "You already claimed this reward", "Ya reclamaste esta recompensa")
    if (completed(user, name) < (challenge["required"] as Number).toInt()) {
        throw KaloBackend.Failure(400, 40322, "Finish the task first", "Primero termina la tarea")
    }
    val bonus = (challenge["bonus"] as Number).toInt()
    account.claimed += name
    account.tokens += bonus
    return mapOf("bonus_claimed" to bonus, "challenge_status" to challengeStatus(user))
}

private fun KaloBackend.adsLeft(account: RewardsAccount): Int =
        rewards.adsPerDay - if (account.adsDay == rewardsToday()) account.adsWatched else 0

private fun KaloBackend.dailyTask(account: RewardsAccount): Map<String, Any?> {
    val today = rewardsToday()
    return mapOf(
            "daily_upload_video" to mapOf("bonus_amount" to rewards.dailyUploadBonus, "reward_action" to "daily_upload_video",
                    "claim" to (account.lastUpload == today && account.uploadClaimed != today),
                    "today_task_done" to (account.uploadClaimed == today)),
            "ad_reward" to mapOf("bonus_amount" to rewards.adBonus, "max_total_count" to rewards.adsPerDay, "left_count" to adsLeft(account)),
            "fyber_reward" to mapOf("bonus_amount" to 0, "max_total_count" to 0, "left_count" to 0))
}

private fun KaloBackend.claimReward(account: RewardsAccount, action: String?): Map<String, Any?> {
    val today = rewardsToday()
    val amount = when (action) {
        "daily_upload_video" -> {
            if (account.uploadClaimed == today) throw KaloBackend.Failure(400, 40321, "You already claimed this reward today", "Ya reclamaste esta recompensa hoy")
            if (account.lastUpload != today) throw KaloBackend.Failure(400, 40322, "Upload a video today first", "Primero sube un video hoy")
            account.uploadClaimed = today
            rewards.dailyUploadBonus
        }
        "ad_reward" -> {
            if (adsLeft(account) <= 0) throw KaloBackend.Failure(400, 40323, "No more ad rewards today", "No hay más recompensas por anuncios hoy")
            if (account.adsDay != today) account.adsWatched = 0
            account.adsDay = today
            account.adsWatched++
            rewards.adBonus
        }
        else -> throw KaloBackend.Failure(400, 40320, "There is no such reward", "Esa recompensa no existe")
    }
    account.tokens += amount
    return mapOf("kalo_amount" to amount)
}

private fun KaloBackend.withdraw(user: Map<String, Any?>, body: Map<String, Any?>): Map<String, Any?> {
    val account = account(user)
    val usd = (body["amount"] as Number?)?.toDouble()
    val option = rewards.withdrawOptions.firstOrNull { (it["usd"] as Number).toDouble() == usd }
            ?: throw KaloBackend.Failure(400, 40330, "This amount cannot be withdrawn", "Este monto no se puede retirar")
    val tokens = (option["kalo_token"] as Number).toInt()
    if (tokens > account.tokens) throw KaloBackend.Failure(400, 40331, "You do not have enough tokens for this amount", "No tienes suficientes tokens para este monto")
    val type = body["account_type"] as String?
    val accountId = body["account"] as String?
    if (type !in listOf("Paypal", "Cuenca", "Tpaga", "Dale") || accountId.isNullOrBlank() || (body["account_owner"] as String?).isNullOrBlank()) {
        throw KaloBackend.Failure(400, 40332, "Please check the account details", "Revisa los datos de la cuenta")
    }
    account.tokens -= tokens
    val id = rewards.nextWithdrawalId++
    account.withdrawals += linkedMapOf("id" to id, "amount" to usd, "currency_type" to (body["currency_type"] ?: "USD"),
            "account_type" to type, "account" to accountId, "status" to 0, "status_text" to "Pending", "memo" to "",
            "tpaga_link" to null, "declare" to "", "kalo_token" to tokens,
            "month" to rewardsToday().format(DateTimeFormatter.ofPattern("yyyy-MM")), "status_map" to message("Pending", "Pendiente"))
    return mapOf("id" to id)
}
