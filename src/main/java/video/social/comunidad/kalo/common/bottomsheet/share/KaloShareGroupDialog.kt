package video.social.comunidad.kalo.common.bottomsheet.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.events.GroupMemberEvent
import video.social.comunidad.kalo.group_module.data.GroupJoinOrExitRequest
import video.social.comunidad.kalo.nim.main.activity.ChatUserActivity
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The share sheet of a group: sends an invite link to the group through an app of the user's
 * choice; a member who did not create the group may also leave it here.
 */
class KaloShareGroupDialog : DialogFragment() {

    private val groupInfo get() = requireArguments().getParcelable<GroupInfo>(ARG_GROUP_INFO)
    private val groupId get() = requireArguments().getInt(ARG_GROUP_ID)

    /** The packages of the apps the targets share through; the others use the system's chooser. */
    private val packages = mapOf(
        ShareItem.SHARE_TO_WHATSAPP to "com.whatsapp",
        ShareItem.SHARE_TO_INSTAGRAM to "com.instagram.android",
        ShareItem.SHARE_TO_FACEBOOK to "com.facebook.katana",
        ShareItem.SHARE_TO_MESSAGER to "com.facebook.orca"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val items = ShareItem.values().filter { it.id < 100 }.toMutableList()
        val info = groupInfo
        items += ShareItem.SHARE_TO_CHAT
        if (info != null && info.isJoin() && !info.isCreator()) items += ShareItem.QUIT_GROUP
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = object : RecyclerView.Adapter<ShareItemViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    ShareItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share, parent, false))

                override fun getItemCount() = items.size

                override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) =
                    holder.bind(items[position]) { onItemClick(it) }
            }
        }
    }

    /** The link that opens the group for whoever receives it, with this user as the inviter. */
    fun inviteLink(): String {
        val me = KaloApplication.getApp().appComponent.userHelper.userHash().orEmpty()
        return "https://videoshare.example/group_invite?group_id=$groupId&invite_user_hash=$me"
    }

    private fun onItemClick(item: ShareItem) {
        if (item == ShareItem.QUIT_GROUP) {
            quitGroup()
            return
        }
        if (item == ShareItem.SHARE_TO_CHAT) {
            ChatUserActivity.shareGroup(requireContext(), groupInfo, "group")
            dismiss()
            return
        }
        val text = getString(R.string.group_share_text, groupInfo?.name.orEmpty(), inviteLink())
        val send = when (item) {
            ShareItem.SHARE_TO_EMAIL -> Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, groupInfo?.name).putExtra(Intent.EXTRA_TEXT, text)
            ShareItem.SHARE_TO_SMS -> Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:")).putExtra("sms_body", text)
            else -> Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setPackage(packages[item])
        }
        try {
            startActivity(send)
        } catch (notInstalled: ActivityNotFoundException) {
            startActivity(Intent.createChooser(send.setPackage(null), null))
        }
        dismiss()
    }

    private fun quitGroup() {
        val component = KaloApplication.getApp().appComponent
        val me = component.userHelper.userHash().orEmpty()
        val context = requireContext().applicationContext
        component.groupService.exitGroup(GroupJoinOrExitRequest(me, groupId)).simpleSubscribeData({
            EventBus.getDefault().post(GroupMemberEvent(groupId, me, 1, component.userHelper.currentUser().profileUrl))
        }, { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() })
        dismiss()
    }

    companion object {
        private const val ARG_GROUP_INFO = "group_info"
        private const val ARG_GROUP_ID = "group_id"

        fun newInstance(groupInfo: GroupInfo?, groupId: Int, coverLink: String?) = KaloShareGroupDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_GROUP_INFO, groupInfo)
                putInt(ARG_GROUP_ID, groupId)
                putString("cover_link", coverLink)
            }
        }
    }
}
