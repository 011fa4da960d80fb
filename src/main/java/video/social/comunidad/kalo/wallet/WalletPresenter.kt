/*
 * Presenter contract for the wallet screen: the view triggers loads through it, and the model
 * calls its show methods with results.
 */
package video.social.comunidad.kalo.wallet

import video.social.comunidad.kalo.mvp.Presenter
import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.Banner
import video.social.comunidad.kalo.retrofit.schema.KaloUser

interface WalletPresenter : Presenter<WalletView, WalletModel> {
    fun showUser(profile: KaloUser)
    fun showError(message: String?)
    fun loadUserProfile()
    fun showBanners(data: List<Banner>)
    fun loadData(type: Int)
    fun showBalance(balance: Balance)
}
