/*
 * Loads the current user's system notifications, 20 at a time from an offset time. Each result, or
 * the error's message, goes to the attached view if there is one.
 */
package video.social.comunidad.kalo.notifications

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

class NotificationListPresenter : FollowUserPresenter() {

    override fun loadNotifications(offsetTime: String) {
        val userId = KaloApplication.instance().accountManager.getCurrentUser().userId
        // The subscription joins the inherited disposables so it is cleared along with them.
        disposables.add(
            repository.getSystemNotifications(
                userId,
                20,
                offsetTime
            ).simpleSubscribeData(
                {
                    view?.showNotifications(it)
                },
                {
                    view?.showError(it.message)
                })
        )
    }

    /**
     * Emptied positions need no handling here.
     */
    override fun onEmpty(position: Int) {}
}
