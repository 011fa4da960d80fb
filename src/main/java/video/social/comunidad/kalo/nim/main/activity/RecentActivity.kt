/*
 * Builds a list screen over the IM SDK's recent contacts. onCreate reads the contacts at once,
 * then asks the app's repository for each contact's user info and fills rows as answers arrive. A
 * row tap records a tracker event for that chat's last message, when there is one, and then opens
 * the P2P chat. All requests share one CompositeDisposable, which is disposed on destroy.
 */
package video.social.comunidad.kalo.nim.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nim.uikit.business.session.tracker.ImTrackerEvent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.nim.bean.RecentUserInfo
import video.social.comunidad.kalo.nim.list.adapter.UserAdapter
import video.social.comunidad.kalo.nim.session.SessionHelper
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The user's recent chats, the latest first, each contact with the name and picture the backend
 * gives for its IM account; a tap opens the chat as a profile's Chat does.
 */
class RecentActivity : AppCompatActivity() {
    /**
     * Holds every per-contact request, so onDestroy can dispose them all at once.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messages = NIMClient.getService(MsgService::class.java)
        val contacts = messages.queryRecentContactsBlock()
        // There is one slot per contact, indexed like contacts, so answers that arrive in any
        // order still land in the contacts' order. A slot stays null until its answer arrives.
        val users = arrayOfNulls<RecentUserInfo>(contacts.size)
        val adapter = UserAdapter { user ->
            val account = user.userId.orEmpty()
            val relation = NimChatRelation(user.userHash, user.followedYou, user.youFollowed, user.isKol, user.kolLevel)
            // The tracker event needs a message, so a contact with no stored P2P messages opens
            // its chat without one. The query runs synchronously on the tap.
            messages.queryMessageListBlock(account, SessionTypeEnum.P2P).lastOrNull()?.let { ImTrackerEvent.imListClick(this, it, relation) }
            SessionHelper.startP2PSession(this, account, relation)
        }
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        contacts.forEachIndexed { i, contact ->
            disposables.add(KaloApplication.getApp().getNimRepository().getContactUsersInfo(contact.contactId).simpleSubscribeData({
                // Only the first user of an answer is kept, so an empty answer leaves the slot
                // null and that contact never shows. Example: answers for contacts 2 and then 0
                // give the lists [c2] and then [c0, c2].
                users[i] = it.firstOrNull()
                // The whole non-null list is handed over on each answer. With no contacts, no
                // request is made and setData is never called.
                adapter.setData(users.filterNotNull())
            }))
        }
    }

    override fun onDestroy() {
        // Disposing stops late answers from writing into the adapter of a destroyed screen.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, RecentActivity::class.java))
    }
}
