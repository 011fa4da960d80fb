/*
 * Stand-in for the NetEase NIM UIKit (the app's customised fork of com.netease.nim.uikit), the IM
 * service's chat screens, which are not rebuilt: the chat with one account, its message cells
 * (the kit's text cell and the cells the app registers) and the kit's options. See NimUIKit.
 */
package com.netease.nim.uikit.business.session.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nim.uikit.business.session.expand
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.support.widget.NimUserInfoView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.uikit.R
import io.reactivex.disposables.Disposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.retrofit.request.ProfileRequest
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The chat with the account of the intent: the other user's info panel (the app's NimUserInfoView,
 * once their profile has loaded), the two accounts' messages, each in the cell registered for its
 * attachment, and an input that sends text.
 */
class P2PMessageActivity : AppCompatActivity() {
    private val msgService get() = NIMClient.getService(MsgService::class.java)
    private lateinit var account: String
    private lateinit var list: RecyclerView
    private val adapter = MsgAdapter()
    private val showMessages = Runnable {
        adapter.setMessages(msgService.queryMessageListBlock(account, SessionTypeEnum.P2P))
        list.scrollToPosition(adapter.itemCount - 1)
    }
    private var profile: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        account = intent.getStringExtra("account").orEmpty()
        title = account
        val userInfo = NimUserInfoView(this).apply { visibility = View.GONE }
        list = RecyclerView(this).apply {
            id = R.id.messageListView
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            adapter = this@P2PMessageActivity.adapter
        }
        val input = EditText(this).apply { id = R.id.editTextMessage; hint = "Message" }
        val send = Button(this).apply { id = R.id.buttonSendMessage; text = "Send"; setOnClickListener { send(input) } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(userInfo, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply {
                id = R.id.messageActivityBottomLayout
                addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(send)
            })
        })
        msgService.observeMessages(showMessages, true)
        showMessages.run()
        (intent.getSerializableExtra("relation") as NimChatRelation?)?.userHash?.let { hash ->
            val app = KaloApplication.getApp().appComponent
            profile = app.kaloServiceApi.getUserProfile(ProfileRequest(app.userHelper.userHash().orEmpty(), hash)).simpleSubscribeData({ user ->
                title = user.userName ?: account
                userInfo.setp2pUserInfo(user, true)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        msgService.pullMessages()
    }

    override fun onDestroy() {
        super.onDestroy()
        msgService.observeMessages(showMessages, false)
        profile?.dispose()
    }

    private fun send(input: EditText) {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        val message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text)
        message.expand(account)
        msgService.sendMessage(message, false)
        input.setText("")
    }

    /** The messages, each in its cell (NimUIKit.getMsgItemViewHolder); a view type per cell class. */
    private class MsgAdapter : BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Holder>() {
        class Holder(val cell: MsgViewHolderBase, row: View) : RecyclerView.ViewHolder(row)

        private var messages: List<IMMessage> = emptyList()
        private val cells = ArrayList<Class<out MsgViewHolderBase>>()

        fun setMessages(list: List<IMMessage>) {
            messages = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = messages.size

        override fun getItemViewType(position: Int): Int {
            val cell = NimUIKit.getMsgItemViewHolder(messages[position])
            if (cell !in cells) cells += cell
            return cells.indexOf(cell)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val cell = cells[viewType].getConstructor(BaseMultiItemFetchLoadAdapter::class.java).newInstance(this)
            return Holder(cell, cell.createView(parent))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.cell.bind(messages[position])
    }
}
