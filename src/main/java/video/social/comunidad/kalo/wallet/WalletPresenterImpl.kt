/*
 * Relays wallet data between a WalletModelImpl it creates and the attached view, and drops results
 * while no view is attached. It keeps the last balance so it can tell the first balance from later
 * ones.
 */
package video.social.comunidad.kalo.wallet

import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.Banner
import video.social.comunidad.kalo.retrofit.schema.KaloUser

class WalletPresenterImpl : WalletPresenter {
    private val model: WalletModel by lazy { WalletModelImpl() }
    private var view: WalletView? = null
    private var balance: Balance? = null

    init {
        // Touching model here creates the lazy model at construction and binds this presenter, so
        // the model's callbacks have a target.
        this.model.bindModel(this)
    }

    override fun initialize() {
    }

    override fun attachView(view: WalletView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun showUser(profile: KaloUser) {
        this.view?.showUser(profile)
    }

    override fun showError(s: String?) {
        this.view?.showError(s)
    }

    override fun loadUserProfile() {
        this.model.loadUserProfile()
    }

    override fun showBanners(data: List<Banner>) {
        this.view?.showBanners(data)
    }

    override fun loadData(type: Int) {
        // Before the first load the view gets an empty Balance placeholder, so later showBalance
        // calls treat the fetched balance as a change.
        if (this.balance == null) {
            val b = Balance()
            this.balance = b
            this.view?.showBalance(b)
        }
        this.model.loadBalance()
        this.model.loadBanners(type)
    }

    override fun showBalance(balance: Balance) {
        if (this.view != null) {
            if (this.balance == null) {
                this.balance = balance
                this.view?.showBalance(balance)
            } else {
                this.balance = balance.copy()
                this.view?.showBalance(balance)
                this.view?.onBalanceChanged()
            }
        }
    }

    override fun onDestroy() {
    }
}
