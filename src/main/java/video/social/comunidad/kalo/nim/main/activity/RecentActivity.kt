package video.social.comunidad.kalo.nim.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import video.social.comunidad.kalo.nim.session.SessionHelper

/**
 * The user's recent chats, the latest first; a tap opens the chat.
 */
class RecentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contacts = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@RecentActivity, android.R.layout.simple_list_item_1, contacts.map { it.contactId })
            setOnItemClickListener { _, _, position, _ ->
                SessionHelper.startP2PSession(this@RecentActivity, contacts[position].contactId,
                        NimChatRelation(null, false, false, false, 0))
            }
        })
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, RecentActivity::class.java))
    }
}
