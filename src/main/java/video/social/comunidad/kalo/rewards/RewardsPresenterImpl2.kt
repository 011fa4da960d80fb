/*
 * Adapts presenter callbacks for the rewards screen: it implements RewardsView, creates its own
 * RewardsPresenterImpl and binds itself as that presenter's model when constructed. Each callback
 * either forwards a result to the attached RewardsListener or triggers the next presenter request,
 * so loading steps are chained through it (showLoading starts the presenter, hideLoading asks for
 * check-in status, showDay loads banners for the given index). Results reach the screen only
 * between attachView and detachView.
 */
package video.social.comunidad.kalo.rewards

import video.social.comunidad.kalo.common.helper.AppConfig
import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.Banner
import video.social.comunidad.kalo.retrofit.schema.ChallengeStatus
import video.social.comunidad.kalo.retrofit.schema.CheckInResult
import video.social.comunidad.kalo.retrofit.schema.CheckInStatus
import video.social.comunidad.kalo.retrofit.schema.ClaimChallenge
import video.social.comunidad.kalo.retrofit.schema.DailyTask

class RewardsPresenterImpl2 : RewardsView  {

    /**
     * Set by attachView and cleared by detachView; every forward uses a safe call, so callbacks
     * arriving while it is null do nothing.
     */
    private var view: RewardsListener? = null
    private val presenter: RewardsPresenter = RewardsPresenterImpl()

    init {
        // Registering here lets the presenter call back into this object as soon as it exists.
        presenter.bindModel(this)
    }

    override fun initialize() {
    }

    override fun showLoading() {
       presenter.start()
    }

    override fun hideLoading() {
        presenter.loadCheckInStatus()
    }

    override fun showError(message: String?) {
        view?.showMessage(message)
    }

    override fun showCoins(coins: Int) {
       view?.showCoinUpdate(coins)
    }

    override fun showChallenges(challengeStatus: ChallengeStatus, dailyTask: DailyTask) {
        view?.showChallengeList(challengeStatus,dailyTask)
        // showEmpty follows each data update here and in the balance, check-in, check-in status
        // and claim callbacks.
        view?.showEmpty()
    }

    override fun resetChallenges() {
        presenter.claimAdReward()
    }

    override fun resetBalance() {
        presenter.loadBalance()
    }

    override fun showAdRewardClaimed() {
        view?.showAdClaimed()
    }

    override fun showDay(index: Int) {
        presenter.loadBanners(index)
    }

    override fun showBalance(balance: Balance) {
        view?.showBalanceUpdate(balance)
        view?.showEmpty()
    }

    override fun showBanners(banners: MutableList<Banner>, type: Int) {
        // The type code picks the listener method; codes other than 3, 9 and 5 are ignored, and
        // for 3 nothing is shown when no banner's own type is "3".
        if (type == 3){
            // Only the first banner of type "3" is shown
            banners.forEach {
                if (it.type == "3"){
                    view?.showBanner(it)
                    // Non-local return from the inline forEach, leaving showBanners after the
                    // first match.
                    return
                }
            }
        } else if (type == 9){
            view?.showHomeBanners(banners)
        } else if (type == 5){
            view?.showInfoBanners(banners)
        }
    }

    override fun showCheckIn(checkInResult: CheckInResult) {
       view?.showCheckInResult(checkInResult)
       view?.showEmpty()
    }

    override fun showCheckInSubmitted() {
        presenter.submitCheckIn()
    }

    override fun showChallengeClaimed(claimChallenge: ClaimChallenge) {
       view?.showClaimResult(claimChallenge)
       view?.showEmpty()
    }

    override fun showToast(challengeName: String) {
        presenter.claimChallenge(challengeName)
    }

    override fun showSubmitted() {
        view?.showSubmitDone()
    }

    override fun showSubmitError() {
        view?.showSubmitFailure()
    }

    override fun showUploadPending() {
        presenter.claimUploadReward()
    }

    override fun showUploadRewardClaimed() {
        view?.showUploadClaimed()
    }

    override fun showCheckInStatus(checkInStatus: CheckInStatus) {
        view?.showCheckInState(checkInStatus)
        view?.showEmpty()
    }

    override fun showCheckInFailed() {
        presenter.checkIn()
    }

    override fun onDestroy() {
    }

    override fun attachView(view: RewardsListener?) {
        this.view = view
        // Pushes the coin count kept in AppConfig right away, so the listener shows coins before
        // any request completes.
        view?.showCoinUpdate(AppConfig.getInstance().getCoins())
    }

    override fun detachView() {
        this.view = null
    }
}
