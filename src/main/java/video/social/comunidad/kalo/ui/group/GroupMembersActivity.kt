/*
 * Lists a group's creator, admins and members in one RecyclerView and lets the viewer change their
 * roles. The view model reloads on create and on pull to refresh. Reaching the bottom asks for the
 * next page while more exist and no load runs. Each new state is kept in shown and drives the
 * title, the rows and an error toast shown once per distinct message. Group member events from the
 * event bus go to the view model.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.mvrx.ActivityViewModelContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.events.GroupMemberEvent
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.group_module.data.GroupMemberInfo
import video.social.comunidad.kalo.retrofit.schema.GroupInfo

/**
 * A group's members: the creator, the admins, then the members, a page at a time. The creator
 * names and removes admins; the creator and admins remove members.
 */
class GroupMembersActivity : BaseActivity() {

    lateinit var viewModel: GroupMembersViewModel
        private set
    private val adapter = MembersAdapter()
    /**
     * The last error message handled, so the same message is not toasted again on every new state.
     */
    private var shownMessage: String? = null
    /**
     * The latest state, read by the scroll listener to decide whether to page.
     */
    private var shown = GroupMembersState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_members)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupMembersViewModel.create(
                ActivityViewModelContext(this@GroupMembersActivity, null), GroupMembersState()) as T
        }).get(GroupMembersViewModel::class.java)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        val refresh = findViewById<SwipeRefreshLayout>(R.id.refreshGroupMembers)
        refresh.setOnRefreshListener { viewModel.reload() }
        findViewById<RecyclerView>(R.id.rvGroupMembers).also { list ->
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = adapter
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list cannot scroll further down;
                    // paging then also needs hasMore and isLoaded false.
                    if (!recyclerView.canScrollVertically(1) && shown.hasMore && !shown.isLoaded) viewModel.loadNextPage()
                }
            })
        }
        viewModel.subscribe(this) { state ->
            shown = state
            // The spinner follows isLoaded, which the state marks true while a page loads.
            refresh.isRefreshing = state.isLoaded
            // A null count shows as 0.
            findViewById<TextView>(R.id.tvMembersTitle).text = getString(R.string.group_members_title, state.membersCount ?: 0)
            adapter.show(state)
            // Only a new non-null message toasts; because shownMessage is reset on every state, a
            // message that clears and later comes back toasts again.
            if (state.errorMessage != null && state.errorMessage != shownMessage) {
                Toast.makeText(this, state.errorMessage, Toast.LENGTH_SHORT).show()
            }
            shownMessage = state.errorMessage
        }
        // Registered once viewModel is set, since the event handler calls it.
        EventBus.getDefault().register(this)
        viewModel.reload()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupMemberEvent(event: GroupMemberEvent) = viewModel.onGroupEvent(event)

    /**
     * A list row: a member and the role it is listed under, which comes from the list it sits in
     * rather than from the member.
     */
    private class Row(val info: GroupMemberInfo, val role: Int)

    private inner class MembersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows = emptyList<Row>()
        private var myRole = GroupInfo.GROUP_ROLE_OTHER

        fun show(state: GroupMembersState) {
            // Rows run creator first when there is one, then admins, then members, each tagged
            // with the role of its list.
            rows = listOfNotNull(state.creator?.let { Row(it, GroupInfo.GROUP_ROLE_CREATOR) }) +
                state.admins.map { Row(it, GroupInfo.GROUP_ROLE_ADMIN) } + state.members.map { Row(it, GroupInfo.GROUP_ROLE_MEMBER) }
            // An unknown viewer role counts as GROUP_ROLE_OTHER.
            myRole = state.role ?: GroupInfo.GROUP_ROLE_OTHER
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_group_member, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.tvMemberName).text = row.info.userName
            view.findViewById<TextView>(R.id.tvMemberRole).setText(when (row.role) {
                GroupInfo.GROUP_ROLE_CREATOR -> R.string.group_role_creator
                GroupInfo.GROUP_ROLE_ADMIN -> R.string.group_role_admin
                else -> R.string.group_role_member
            })
            view.setOnClickListener {
                DeepLinkNavigator.openUserProfile(this@GroupMembersActivity, row.info.userHash, ProfileLocation.group_members)
            }
            // A creator viewing an admin row gets REMOVE_ADMIN and REMOVE, so the admin button
            // reads remove-admin and the remove button shows; an admin viewing another admin gets
            // nothing, so both buttons hide.
            val actions = memberActions(myRole, row.role)
            val admin = view.findViewById<TextView>(R.id.tvMemberAdmin)
            admin.visibility = if (MemberAction.MAKE_ADMIN in actions || MemberAction.REMOVE_ADMIN in actions) View.VISIBLE else View.GONE
            admin.setText(if (MemberAction.REMOVE_ADMIN in actions) R.string.group_remove_admin else R.string.group_make_admin)
            admin.setOnClickListener {
                // One button both names and removes admins; which call it makes depends on whether
                // REMOVE_ADMIN is allowed.
                if (MemberAction.REMOVE_ADMIN in actions) viewModel.removeAdmin(row.info.userHash, row.info)
                else viewModel.addAdmin(row.info.userHash, row.info)
            }
            val remove = view.findViewById<TextView>(R.id.tvMemberRemove)
            remove.visibility = if (MemberAction.REMOVE in actions) View.VISIBLE else View.GONE
            remove.setOnClickListener { viewModel.removeMember(row.info.userHash, row.info) }
        }
    }

    companion object {
        fun start(context: Context, groupId: Int) {
            context.startActivity(Intent(context, GroupMembersActivity::class.java).putExtra("group_id", groupId))
        }
    }
}

/**
 * The buttons a member row can offer.
 */
enum class MemberAction { MAKE_ADMIN, REMOVE_ADMIN, REMOVE }

/**
 * What a viewer of the given role may do to a member of the given role: the creator names and
 * removes admins and removes anyone but itself; an admin removes plain members.
 */
fun memberActions(viewerRole: Int, memberRole: Int): Set<MemberAction> = when (viewerRole) {
    // The creator viewing its own row, or any row whose role is neither admin nor member, gets
    // nothing.
    GroupInfo.GROUP_ROLE_CREATOR -> when (memberRole) {
        GroupInfo.GROUP_ROLE_ADMIN -> setOf(MemberAction.REMOVE_ADMIN, MemberAction.REMOVE)
        GroupInfo.GROUP_ROLE_MEMBER -> setOf(MemberAction.MAKE_ADMIN, MemberAction.REMOVE)
        else -> emptySet()
    }
    // An admin acts only on plain members, and can only remove them.
    GroupInfo.GROUP_ROLE_ADMIN -> if (memberRole == GroupInfo.GROUP_ROLE_MEMBER) setOf(MemberAction.REMOVE) else emptySet()
    else -> emptySet()
}
