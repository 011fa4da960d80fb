/*
 * Keeps the current query and the users found so far, which an inner adapter shows. onSearch
 * starts a fresh search from offset 0, and when EndlessScrollListener asks for more, the next page
 * is requested from the current list size. Page requests live in searchRequests, which a new
 * search clears so answers for an older query can't land in the new list. Follow and unfollow
 * calls live in disposables. Both are cleared, and the EventBus subscription is dropped, when the
 * view goes. Follow changes posted on the bus update the matching row.
 */
package video.social.comunidad.kalo.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicFragment
import video.social.comunidad.kalo.common.deeplink.LoginGuard
import video.social.comunidad.kalo.common.event.FollowChangeEvent
import video.social.comunidad.kalo.common.helper.FriendApi
import video.social.comunidad.kalo.common.loadmore.EndlessScrollListener
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.loadImageWithMaxDimens
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.tutorial.ToastUtils

/**
 * The users tab of the search screen: the people whose names match the query, twenty at a time,
 * each with a follow button; a row opens the profile.
 */
class SearchKaloFragment : KaloBasicFragment(), SearchActivity.SearchListener {

    /**
     * Follow and unfollow calls, kept apart from page requests so that starting a new search
     * doesn't cancel them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Page requests only, so clearing it on a reset drops pending answers for the previous query.
     */
    private val searchRequests = CompositeDisposable()
    private val users = ArrayList<SearchResultItemBean>()
    private val adapter = UserAdapter()
    private lateinit var loadMore: EndlessScrollListener
    private lateinit var noResult: View
    /**
     * The query last passed to onSearch, which loading further pages reuses.
     */
    private var key = ""

    override fun getLayoutId(): Int = R.layout.fragment_search_user

    override fun getPageName(): String = "SearchKaloFragment"

    override fun bindViews(view: View) {
        noResult = view.findViewById(R.id.no_result_layout)
        loadMore = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() = search(false)
        })
        view.findViewById<RecyclerView>(R.id.result_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchKaloFragment.adapter
            addOnScrollListener(loadMore)
        }
        // Registered here and unregistered in onDestroyView, so follow events arrive only while
        // the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        disposables.clear()
        searchRequests.clear()
    }

    override fun onSearch(key: String) {
        this.key = key
        search(true)
    }

    private fun search(reset: Boolean) {
        // A reset asks from offset 0, and a further page starts at the number of users held, e.g.
        // 40 after two pages of 20.
        val offset = if (reset) 0 else users.size
        if (reset) searchRequests.clear()
        searchRequests.add(KaloApplication.getApp().kaloServiceApi.searchUsers(key, offset, PAGE_SIZE).simpleSubscribeData({ page ->
            if (reset) {
                // The list is emptied only when the new answer arrives, so the old results stay
                // visible until then.
                users.clear()
                loadMore.reset()
            }
            users.addAll(page.resultList)
            loadMore.setHasMore(page.hasMore)
            // The empty-state view shows only for a fresh search that found nothing, and a
            // load-more page never shows it.
            noResult.visibility = if (reset && users.isEmpty()) View.VISIBLE else View.INVISIBLE
            adapter.notifyDataSetChanged()
        }, { ToastUtils.showToast(context, it.message) }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(event: FollowChangeEvent) {
        // Matches by userHash, and a user not among the results is ignored.
        val index = users.indexOfFirst { it.userHash == event.userHash }
        if (index < 0) return
        users[index].youFollowed = event.isFollowed
        adapter.notifyItemChanged(index)
    }

    private inner class UserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_user, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position]
            val view = holder.itemView
            view.findViewById<KaloSimpleDraweeView>(R.id.avatar).loadImageWithMaxDimens(user.avator, 48)
            view.findViewById<TextView>(R.id.name).text = user.name
            view.findViewById<TextView>(R.id.tvFollowers).text = getString(R.string.search_user_followers, user.followers)
            val follow = view.findViewById<TextView>(R.id.tvFollow)
            follow.setText(if (user.youFollowed) R.string.recommend_following else R.string.recommend_follow)
            follow.setOnClickListener {
                LoginGuard.runAfterLogin(view.context, SignupScene.FROM_FOLLOW) {
                    // Only a failure shows a toast, and the row's youFollowed and label are not
                    // changed here.
                    val callback = { ok: Boolean, message: String? -> if (!ok) ToastUtils.showToast(context, message) }
                    // Chooses unfollow or follow from youFollowed as it is when the login step
                    // finishes.
                    disposables.add(if (user.youFollowed) FriendApi.getInstance().unfollow(user.userHash, callback)
                    else FriendApi.getInstance().follow(user.userHash, callback))
                }
            }
            view.setOnClickListener { DeepLinkNavigator.openUserProfile(view.context, user.userHash, ProfileLocation.home) }
        }
    }

    companion object {
        /**
         * Sent as the limit of each request, and with offsets of 0, 20, 40 and so on.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(): SearchKaloFragment = SearchKaloFragment()
    }
}
