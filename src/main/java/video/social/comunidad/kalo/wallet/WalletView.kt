/*
 * Screen-side callbacks the wallet presenter uses to display the user, banners, balance and
 * errors, plus a signal when the balance changes.
 */
package video.social.comunidad.kalo.wallet

import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.Banner
import video.social.comunidad.kalo.retrofit.schema.KaloUser

interface WalletView {
    fun showUser(profile: KaloUser)
    fun showError(message: String?)
    fun showBanners(data: List<Banner>)
    fun onBalanceChanged()
    fun showBalance(balance: Balance)
}
