package video.social.comunidad.kalo.user.helper

import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.wallet.BalanceManager

/**
 * The signed-in account: who it is (its session) and its wallet.
 */
class AccountManager(private val userHelper: UserHelper, val wallet: BalanceManager) {

    val session = Session()

    fun isLoggedIn(): Boolean = userHelper.isLoggedIn()

    /** The signed-in user; an empty one when nobody is signed in. */
    fun getCurrentUser(): KaloUser = userHelper.currentUser()

    fun getUserHash(): String? = userHelper.getUserHash()

    inner class Session {
        val userId: String get() = userHelper.userId()
    }
}
