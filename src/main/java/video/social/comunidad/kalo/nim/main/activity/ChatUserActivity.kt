/*
 * Shows a paged list of the user's friends followed by the people they follow, and tapping an
 * entry opens a share dialog that sends the video, group or profile carried in the launching
 * intent as a chat message. initViews triggers the first load, and loadMore fetches friend pages
 * until one comes back empty, then switches to follow pages. handleResult appends each page to
 * userList, advances or resets the shared page counter, and keeps loading while the list does not
 * fill the screen. Every subscription goes into disposables, which onDestroy disposes. The
 * ShareLauncher companion writes the extras that shareCategory and showShareDialog read back.
 */
package video.social.comunidad.kalo.nim.main.activity

import analytics.tracking.TrackEvent
import analytics.tracking.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.session.tracker.ImTrackerEvent
import com.netease.nim.uikit.extension.NimMsgCustomSend
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicActivity
import video.social.comunidad.kalo.common.bottomsheet.share.KaloChatShareBottomDialog
import video.social.comunidad.kalo.common.bottomsheet.share.ShareSuccessDialog
import video.social.comunidad.kalo.common.view.LoadingDialog
import video.social.comunidad.kalo.core.fragment.FragmentUtils
import video.social.comunidad.kalo.nim.bean.RecentUserInfo
import video.social.comunidad.kalo.nim.list.adapter.UserAdapter
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

class ChatUserActivity: KaloBasicActivity() {
    private lateinit var adapter: UserAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * One counter serves both the friend and follow queries; handleResult resets it to 0 when the
     * friend list runs out, so follow paging starts from its own first page.
     */
    private var page = 0
    /**
     * Set before each request and cleared in handleResult or the trailing callback, so scroll
     * events cannot start overlapping requests.
     */
    private var isLoading = false
    private val loadingDialog = LoadingDialog()
    private val userList = arrayListOf<RecentUserInfo>()
    private var hasMoreFriends = true
    private var hasMoreFollows = true
    private var pageSize = 10
    /**
     * Is null when the extra is absent; then the when in showShareDialog matches no branch and
     * nothing is sent, yet the success dialog still shows.
     */
    val shareCategory by lazy {
        intent?.extras?.getString("share_im_category")
    }
    private val disposables = CompositeDisposable()

    private val kaloServiceApi = KaloApplication.from().reCreateKaloService()

    /**
     * Returns without doing anything while a request is in flight, or once both sources are
     * exhausted.
     */
    private fun loadMore() {
        if (isLoading) {
            return
        }
        if (hasMoreFriends) {
            loadFriendPage()
        } else if (hasMoreFollows) {
            loadFollowPage()
        }
    }

    // marks the first follow entry with identity = 1
    private fun loadFollowPage() {
        isLoading = true
        val sub = kaloServiceApi.getFollowRelationUser(page, pageSize).simpleSubscribeData({
            Timber.tag("imclient_chat # follow").d(it.size.toString())
            if (page == 0 && it.isNotEmpty()) {
                it[0].identity = 1
            }
            handleResult(it, false)
        }) {
            // Only clears the flag, so a later scroll can try again; unlike the friend path, it
            // leaves the loading dialog as it is.
            isLoading = false
        }
        disposables.add(sub)
    }

    // marks the first friend entry with identity = 0
    private fun loadFriendPage() {
        isLoading = true
        val sub = kaloServiceApi.getFriendRelationUser(page, pageSize).simpleSubscribeData({
            Timber.tag("imclient_chat # friend").d(it.size.toString())
            if (page == 0 && it.isNotEmpty()) {
                it[0].identity = 0
            }
            handleResult(it, true)
        }) {
            // The first request is always a friend page, so this path also has to close the dialog
            // opened in initViews.
            loadingDialog.dismiss()
            isLoading = false
        }
        disposables.add(sub)
    }

    /**
     * Example: friend pages of 10, 10 and then 0 move page from 0 to 1 to 2, then clear
     * hasMoreFriends and reset page to 0, so the next loadMore asks for follow page 0. An empty
     * follow page only clears hasMoreFollows and leaves page unchanged.
     */
    private fun handleResult(list: List<RecentUserInfo>, isFriend: Boolean) {
        loadingDialog.dismiss()
        Timber.tag("imclient_list").d("page = $page,size = ${list.size},isFriend = $isFriend")
        isLoading = false
        if (list.isEmpty()) {
            if (isFriend) {
                hasMoreFriends = false
                page = 0
            } else {
                hasMoreFollows = false
            }
        } else {
            page++
        }
        if (list.isNotEmpty()) {
            userList.addAll(list)
            // The adapter receives the whole accumulated list each time, not just the new page.
            adapter.setData(userList)
        }
        // Posting waits for layout, so the visible positions reflect the new data. If the list is
        // empty or every item fits on screen, no scroll event will ever fire, so the next page is
        // requested here. This also carries loading on from an empty friend page into the follows.
        findViewById<RecyclerView>(R.id.recy_user).post {
            if ((hasMoreFriends || hasMoreFollows)
                && (adapter.itemCount == 0
                        || (layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1))) {
                loadMore()
            }
        }
    }

    private fun showShareDialog(info: RecentUserInfo) {
        // track
        ImTrackerEvent.imVideoShare(this, TrackEvent.video_share_im_profile_click, "im_list")

        // Runs when the user confirms in the dialog; share_data is read as the type that matches
        // the category, and a missing parcel gives null, so nothing is sent.
        val dialog = KaloChatShareBottomDialog(info) {
            when(shareCategory) {
                "video" -> {
                    val video: Video? = intent.getParcelableExtra("share_data")
                    video?.let {
                        NimMsgCustomSend.sendMsgVideoShare(this, info.userId, video)
                    }
                }
                "group" -> {
                    val group: GroupInfo? = intent.getParcelableExtra("share_data")
                    group?.let {
                        NimMsgCustomSend.sendMsgGroupInfoShare(this, info.userId, group)
                    }
                }
                "profile" -> {
                    val user: KaloUser? = intent.getParcelableExtra("share_data")
                    user?.let {
                        NimMsgCustomSend.sendMsgProfileShare(this, info.userId, user)
                    }
                }
            }

            // dialog
            showShareSuccess(info)
            // Tracked whatever the category, even when nothing was sent.
            EventTracker.trackEvent(baseContext, TrackEvent.group_send_click, mapOf(
                "item" to "more"
            ))
        }
        FragmentUtils.addFragment(supportFragmentManager, dialog, "kalo_chat_share_user_dialog")
    }

    private fun showShareSuccess(
        info: RecentUserInfo
    ) {
        ShareSuccessDialog(this, info).showAutoDismiss()
    }

    override fun initViews() {
        super.initViews()
        findViewById<LinearLayout>(R.id.btn_close).setOnClickListener {
            finish()
        }
        // Must be assigned before loadMore, because the post in handleResult reads it.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recy_user).layoutManager = layoutManager
        adapter = UserAdapter {
            showShareDialog(it)
        }
        findViewById<RecyclerView>(R.id.recy_user).adapter = adapter

        loadingDialog.show(this)
        loadMore()
        findViewById<RecyclerView>(R.id.recy_user).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Starts prefetching once the last visible item is within the final three;
                // isLoading stops repeated calls while a request is pending.
                if ((layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 3)) {
                    loadMore()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending callbacks from touching the views after the activity is gone.
        disposables.dispose()
    }

    /**
     * Each launcher stores a category and a nullable parcel under share_data; a message is only
     * sent when the category is video, group or profile and the parcel type matches it.
     */
    companion object ShareLauncher {
        fun shareGroup(context: Context, info: GroupInfo?, category: String) {
            context.startActivity(Intent(context, ChatUserActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("share_im_category", category)
                    putParcelable("share_data", info)
                })
            })
        }

        fun shareProfile(context: Context, user: KaloUser?, category: String) {
            context.startActivity(Intent(context, ChatUserActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("share_im_category", category)
                    putParcelable("share_data", user)
                })
            })
        }

        fun shareVideo(context: Context, video: Video?, category: String) {
            context.startActivity(Intent(context, ChatUserActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("share_im_category", category)
                    putParcelable("share_data", video)
                })
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_user
    }

}
