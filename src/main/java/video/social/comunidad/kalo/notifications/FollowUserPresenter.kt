package video.social.comunidad.kalo.notifications

import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.mvp.Presenter
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.NotificationGroupRecords
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The notification list's presenter: a subclass loads a page of notifications older than an
 * offset time; a row's sender is followed or unfollowed here, one request at a time.
 */
abstract class FollowUserPresenter : Presenter<FollowUserPresenter.View, KaloServiceApi> {

    interface View {
        /** A page: its records and the offset time of the next one (null at the end). */
        fun showNotifications(page: NotificationGroupRecords)

        fun showError(message: String?)

        /** The user's youFollowed changed. */
        fun showFollowChanged(user: KaloUser)
    }

    protected val disposables = CompositeDisposable()
    protected val repository: KaloServiceApi get() = KaloApplication.getApp().appComponent.kaloServiceApi
    protected var view: View? = null

    /** A follow or unfollow is on its way. */
    var isLoading = false
        private set

    abstract fun loadNotifications(offsetTime: String)

    abstract fun onEmpty(position: Int)

    fun follow(user: KaloUser, follow: Boolean) {
        isLoading = true
        disposables.add(repository.followUser(mapOf("user_hash" to user.userHash, "follow" to follow)).simpleSubscribeData({
            isLoading = false
            user.youFollowed = it.youFollowed
            view?.showFollowChanged(user)
        }, {
            isLoading = false
            view?.showError(it.message)
        }))
    }

    override fun initialize() {}

    override fun onDestroy() = disposables.clear()

    override fun attachView(view: View) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
}
