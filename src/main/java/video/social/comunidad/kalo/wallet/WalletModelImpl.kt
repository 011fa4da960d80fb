/*
 * Fetches banners, the current user's profile and the wallet balance, and pushes each result or
 * error to the presenter bound through bindModel. Results are dropped while no presenter is bound.
 * Banners are cached after the first successful load.
 */
package video.social.comunidad.kalo.wallet

import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.request.ProfileRequest
import video.social.comunidad.kalo.retrofit.schema.Banner
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

class WalletModelImpl : WalletModel {
    private val disposables = CompositeDisposable()
    private val serviceApi: KaloServiceApi = KaloApplication.instance.kaloServiceApi

    private var cachedBanners: List<Banner>? = null
    private var presenter: WalletPresenter? = null

    override fun loadBanners(type: Int) {
        // A cached list, even an empty one, ends the call without a request; an empty cache shows
        // nothing.
        this.cachedBanners?.let {
            if (it.isNotEmpty()) {
                this.presenter?.showBanners(it)
            }
            return
        }
        this.disposables.add(this.serviceApi.getBanners(type).simpleSubscribeData({
            this.cachedBanners = it
            this.presenter?.showBanners(it)
        }, {
            // A failure reports a null message instead of the error itself.
            this.presenter?.showError(null)
        }))
    }

    override fun loadUserProfile() {
        val userId = KaloApplication.instance.accountManager.session.userId
        // The session's user id is sent as both ids of the request, so the profile fetched is the
        // user's own.
        this.serviceApi.getUserProfile(ProfileRequest(userId, userId))
            .simpleSubscribeData({ kaloUser ->
                this.presenter?.showUser(kaloUser)
            }, { error ->
                this.presenter?.showError(null)
            })
    }

    override fun loadBalance() {
        KaloApplication.instance.accountManager.wallet.fetchBalance({
            this.presenter?.showBalance(it)
        }, {
            this.presenter?.showError(it)
        })
    }

    override fun bindModel(presenter: WalletPresenter) {
        this.presenter = presenter
    }

    override fun onRelease() {
        this.disposables.clear()
    }
}
