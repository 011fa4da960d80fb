/*
 * Data-loading side of the wallet screen, which reports results back to its bound presenter.
 */
package video.social.comunidad.kalo.wallet

import video.social.comunidad.kalo.mvp.ViewContract

interface WalletModel : ViewContract<WalletPresenter> {
    fun loadBanners(type: Int)
    fun loadUserProfile()
    fun loadBalance()
}
