/*
 * Lists the users that the user in ARG_TARGET_USER_HASH follows, or that follow them, as seen by
 * the signed-in user. Each page shows the first 50 from the profile service. The inner adapter
 * reads only the friends field, and every load or follow result replaces that list wholesale and
 * then notifies the adapter. All requests go into one CompositeDisposable that is disposed in
 * onDestroy, so results arriving after that are dropped. A follow or unfollow tap first passes
 * through doAfterLogin.
 */
package video.social.comunidad.kalo.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.profile_module.R
import video.social.comunidad.kalo.retrofit.request.FollowAllRequest
import video.social.comunidad.kalo.retrofit.request.GetFriendRequest
import video.social.comunidad.kalo.retrofit.schema.Friend
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * Whom a user follows (page 0) and who follows them (page 1) (route /user_profile/follow_list,
 * extras ARG_TARGET_USER_HASH and EXTRA_PAGE). A row opens that user's profile; its button follows
 * or unfollows them.
 */
@Route(path = "/user_profile/follow_list")
class FollowListActivity : BaseActivity() {

    /**
     * Read through a getter, so every use asks the application for its component again.
     */
    private val component get() = KaloApplication.getApp().appComponent
    private val disposables = CompositeDisposable()
    private var page = 0
    /**
     * Always replaced, never changed in place, so a bind always sees a whole list.
     */
    private var friends = emptyList<Friend>()
    private val adapter = FriendAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_list)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rvFollowList).apply {
            layoutManager = LinearLayoutManager(this@FollowListActivity)
            adapter = this@FollowListActivity.adapter
        }
        findViewById<View>(R.id.tvFollowingTab).setOnClickListener { showPage(0) }
        findViewById<View>(R.id.tvFollowersTab).setOnClickListener { showPage(1) }
        // Opens the following page (0) when EXTRA_PAGE is missing.
        showPage(intent.getIntExtra("EXTRA_PAGE", 0))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun showPage(page: Int) {
        this.page = page
        findViewById<View>(R.id.tvFollowingTab).isSelected = page == 0
        findViewById<View>(R.id.tvFollowersTab).isSelected = page == 1
        // Only the first PAGE_SIZE entries (offset 0) are requested. A missing target hash is sent
        // as an empty string.
        val request = GetFriendRequest(component.userHelper.userHash(), intent.getStringExtra("ARG_TARGET_USER_HASH").orEmpty(), PAGE_SIZE, 0)
        val profiles = component.profileService
        // Page 0 loads followings and any other value loads followers. A value other than 0 or 1
        // therefore shows followers with neither tab selected.
        disposables.add((if (page == 0) profiles.getFollowings(request) else profiles.getFollowers(request)).simpleSubscribeData({
            // A response for a page the user has since left is ignored. For example, tap Followers
            // and then Following: if the followers result comes back second, page is 0 and that
            // result is dropped.
            if (page == this.page) {
                friends = it
                findViewById<View>(R.id.tvFollowEmpty).isVisible = it.isEmpty()
                adapter.notifyDataSetChanged()
            }
        }, { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() }))
    }

    private fun toggleFollow(position: Int) {
        val friend = friends[position]
        val request = FollowAllRequest(friend.userHash.orEmpty())
        val profiles = component.profileService
        // The friend was captured before login, so that friend's isFollowing decides between
        // follow and unfollow.
        doAfterLogin(SignupScene.FROM_FOLLOW) {
            disposables.add((if (friend.isFollowing) profiles.unfollow(request) else profiles.follow(request)).simpleSubscribeData({ user ->
                friends = friends.map { if (it.userHash == user.userHash) it.copy(isFollowing = user.youFollowed) else it }
                adapter.notifyDataSetChanged()
            }, { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() }))
        }
    }

    /**
     * An inner class, so it reads the activity's current friends list on every count and bind.
     */
    private inner class FriendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = friends.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_follow_user, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val friend = friends[position]
            holder.itemView.findViewById<TextView>(R.id.tvFollowUserName).text = friend.username
            holder.itemView.setOnClickListener {
                DeepLinkNavigator.openUserProfile(this@FollowListActivity, friend.userHash.orEmpty(), ProfileLocation.follow_list)
            }
            holder.itemView.findViewById<TextView>(R.id.tvFollowUserButton).apply {
                // The signed-in user's own row has no follow button.
                isVisible = friend.userHash != component.userHelper.userHash()
                setText(if (friend.isFollowing) R.string.profile_unfollow else R.string.profile_follow)
                // The position is read at click time, because rows can move after binding.
                setOnClickListener { toggleFollow(holder.bindingAdapterPosition) }
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
