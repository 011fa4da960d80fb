/*
 * Drives the notification list through NotificationListPresenter. load asks for a page by offset
 * time, showNotifications or showError ends that request, and the endless-scroll listener asks for
 * the next offset. An empty offset means the first page, which resets the scroll listener and is
 * passed to setItems as the first. Rows call back through NotificationItemListener to follow,
 * unfollow or open a link.
 */
package video.social.comunidad.kalo.notifications

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.common.loadmore.EndlessScrollListener
import video.social.comunidad.kalo.common.recycler.BaseAdapter
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.mvp.MvpStubViewFragment
import video.social.comunidad.kalo.mvp.Presenter
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Notification
import video.social.comunidad.kalo.retrofit.schema.NotificationGroupRecords

/**
 * The notification center: the signed-in user's notifications, newest first, a page at a time
 * (the next one when the list is scrolled to its end); a pull reloads it. A row opens its link as
 * a link from the notification center.
 */
class NotificationFragment : MvpStubViewFragment(), FollowUserPresenter.View, NotificationItemListener {

    private val adapter = BaseAdapter()
    /**
     * Asks only when a next offset is known, so after the last page (null offset) scrolling loads
     * nothing.
     */
    private val loadMore = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
        override fun onLoadMore() {
            nextOffset?.let { load(it) }
        }
    })
    private var refresh: SwipeRefreshLayout? = null
    private var empty: View? = null
    /** The offset time of the page asked for, and of the next page (null after the last). */
    private var loadingOffset: String? = null
    private var nextOffset: String? = null

    /**
     * The cast holds because createPresenter makes a NotificationListPresenter.
     */
    private val notifications get() = presenter as NotificationListPresenter

    override fun createPresenter(): Presenter<*, *> = NotificationListPresenter()

    override fun getLayoutResId(): Int = R.layout.fragment_notification

    override fun getFragmentName(): String = "NotificationFragment"

    override fun onViewReady(rootView: View?, savedInstanceState: Bundle?) {
        val root = rootView ?: return
        empty = root.findViewById(R.id.noNotification)
        // A pull always reloads from the first page, using an empty offset.
        refresh = root.findViewById<SwipeRefreshLayout>(R.id.notificationSwipeRefresh).apply { setOnRefreshListener { load("") } }
        root.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.addOnScrollListener(loadMore)
        }
        // Attached after the views are found, so a result always has views to fill.
        notifications.attachView(this)
    }

    override fun onDataLoaded() = load("")

    private fun load(offsetTime: String) {
        // Only one request runs at a time: a pull or scroll while a page is on its way is dropped,
        // not queued. The guard is loadingOffset being non-null, so an empty string still counts
        // as a request in flight.
        if (loadingOffset != null) return
        loadingOffset = offsetTime
        notifications.loadNotifications(offsetTime)
    }

    override fun showNotifications(page: NotificationGroupRecords) {
        // Read before loadingOffset is cleared. Example: load("") gives first = true, and
        // load("t1") gives first = false.
        val first = loadingOffset.isNullOrEmpty()
        loadingOffset = null
        refresh?.isRefreshing = false
        nextOffset = page.offsetTime
        // Resetting before setHasMore lets a fresh first page start paging from scratch.
        if (first) loadMore.reset()
        loadMore.setHasMore(nextOffset != null)
        adapter.setItems(page.records.map { NotificationAdapter(it, 2, this) }, first)
        // Checked after setItems, so it reflects the whole list and not just this page.
        empty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        // Clearing the guard lets the next pull or scroll send the request again.
        loadingOffset = null
        refresh?.isRefreshing = false
        context?.let { Toast.makeText(it, message ?: getString(R.string.fail_to_fetch_data), Toast.LENGTH_SHORT).show() }
    }

    /**
     * The presenter set youFollowed on the same object the row passed in, so a redraw shows the
     * new state.
     */
    override fun showFollowChanged(user: KaloUser) = adapter.notifyDataSetChanged()

    /**
     * True while a follow or unfollow from any row is pending.
     */
    override fun isLoading(): Boolean = notifications.isLoading

    override fun follow(user: KaloUser) = notifications.follow(user, true)

    override fun unfollow(user: KaloUser) = notifications.follow(user, false)

    override fun onNotificationClick(notification: Notification, position: Int) {
        // A notification without a deep link does nothing on tap.
        val link = notification.message.deepLink ?: return
        DeepLinkRouter.openDeepLink(requireActivity(), link, DeepLinkSource.NotificationCenter)
    }
}
