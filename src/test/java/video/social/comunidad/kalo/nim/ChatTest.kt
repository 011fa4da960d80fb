/*
 * Checks chat features that run through the NIM SDK: opening a user's chat, the redirect from a
 * chat notification, sharing a video to a friend, and the custom attachment cells with their JSON
 * envelopes. Before each test, the api_base_url preference and the SDK's server preference are
 * pointed at the KaloBackend and ana signs in. signIn() waits until NimUIKit reports the signed-in
 * account. Results are read from the next started intent, the messages MsgService holds, the
 * latest dialog, and the texts of views with a given id.
 */
package video.social.comunidad.kalo.nim

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import backend.imUrl
import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.extension.NimMsgCustomSend
import com.netease.nim.uikit.extension.msg.GiftAttachment
import com.netease.nim.uikit.extension.msg.GiftMsgSendInfo
import com.netease.nim.uikit.extension.msg.GiftReplyAttachment
import com.netease.nim.uikit.extension.msg.PicturePostAttrachment
import com.netease.nim.uikit.extension.msg.CustomAttachParser
import com.netease.nim.uikit.extension.msg.ProfileAttrachment
import com.netease.nim.uikit.extension.msg.VideoAttrachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.nim.main.activity.ChatUserActivity
import video.social.comunidad.kalo.nim.main.activity.RecentActivity
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    /**
     * A getter, so every read pops another intent from the shadow application; two reads give two
     * different intents.
     */
    private val started get() = shadowOf(app).nextStartedActivity

    private val api get() = app.appComponent.kaloServiceApi
    /**
     * The SDK's message service, used to send custom messages and to read back what a chat holds.
     */
    private val messages get() = NIMClient.getService(MsgService::class.java)

    @Before
    fun start() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        // Stores the backend's IM URL under server in the nim_sdk preferences file before anyone
        // signs in.
        app.getSharedPreferences("nim_sdk", 0).edit().putString("server", backend.imUrl).commit()
        signIn("ana@example.com", "sunflower")
    }

    /** Signs the account in to the app, and so to the IM service. */
    private fun signIn(email: String, password: String): KaloUser {
        val user = api.login(LoginRequest(email, password, null, null, null)).blockingGet().body()!!.data!!
        app.appComponent.userHelper.saveUser(user)
        // The IM account may not be set right after saveUser, so this polls until NimUIKit's
        // account equals the user id.
        waitFor { NimUIKit.getAccount() == user.userId }
        return user
    }

    /** The texts of the views with the id under root. */
    private fun texts(root: View, id: Int): List<String> =
            if (root.id == id && root is TextView) listOf(root.text.toString())
            else (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it), id) } } ?: emptyList()

    @After
    fun stop() = backend.stop()

    /**
     * Idles the main looper between checks. On timeout, the final assertTrue fails the test.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertTrue(what())
    }

    @Test
    fun chattingWithAUserOpensTheirChatThroughTheImService() {
        val screen = Robolectric.buildActivity(ChatUserActivity::class.java).setup().get()
        DeepLinkNavigator.openChat(screen, KaloUser(userId = "2", userHash = "leo-hash", followedYou = true))
        var chat: Intent
        // Other activities may be started first, so intents are popped until the P2P chat appears.
        // A null intent would throw and fail the test.
        do { chat = started } while (chat.component!!.className != P2PMessageActivity::class.java.name)
        assertEquals("2", chat.getStringExtra("account"))
        // The relation extra carries the user's hash into the chat.
        assertEquals("leo-hash", (chat.getSerializableExtra("relation") as NimChatRelation).userHash)
    }

    @Test
    fun aChatPushOpensItsChatOrTheHomeScreen() {
        // The chat is started asynchronously. peekNextStartedActivity leaves the intent queued, so
        // the next read of started still gets it.
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("from_notification", true).putExtra("account", "2")).setup()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == P2PMessageActivity::class.java.name }
        assertEquals("2", started.getStringExtra("account"))
        // a notification of several messages: the recent chats
        val messages = arrayListOf(MessageBuilder.createEmptyMessage("2", SessionTypeEnum.P2P, 0), MessageBuilder.createEmptyMessage("3", SessionTypeEnum.P2P, 0))
        // A list of messages under the SDK's notify-content extra leads to the recent chats, with
        // no wait needed.
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages)).setup()
        assertEquals(RecentActivity::class.java.name, started.component!!.className)
        // an unknown account, or no IM token: home
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("from_notification", true).putExtra("account", "99")).setup()
        // Account 99 has no matching user, and the redirect ends on MainActivity.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Saving a user with only an id and a login token replaces ana. After that, the redirect
        // starts MainActivity at once.
        app.appComponent.userHelper.saveUser(KaloUser(userId = "1", loginToken = "t"))
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("from_notification", true).putExtra("account", "2")).setup()
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aVideoSharedToAFriendArrivesAsItsCard() {
        val video = Video(id = 31, title = "Sunset", previewLink = "https://cdn.example/31.jpg", userHash = "ana-hash",
                profilePhotoUrl = "https://cdn.example/ana.jpg", userName = "ana")
        // shareVideo starts ChatUserActivity with the video, and that started intent is used to
        // build the screen.
        ChatUserActivity.shareVideo(Robolectric.buildActivity(RecentActivity::class.java).setup().get(), video, "video")
        val screen = Robolectric.buildActivity(ChatUserActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recy_user)
        waitFor { list.adapter!!.itemCount == 2 } // leo and bea follow ana back
        // Measuring and laying out by hand gives the list a size, so it binds view holders for
        // positions 0 and 1.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // The row is picked by name rather than by position.
        val row = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { it.findViewById<TextView>(R.id.tv_user_name).text.toString() == "leo" }
        row.performClick()
        ShadowLooper.idleMainLooper()
        // Tapping a friend shows a share dialog fragment, and its send button sends the card.
        screen.supportFragmentManager.findFragmentByTag("kalo_chat_share_user_dialog")!!.requireView()
                .findViewById<View>(R.id.btn_share_send).performClick()
        // The last stored P2P message with account 2 is the sent card, and it carries the video
        // id.
        val card = messages.queryMessageListBlock("2", SessionTypeEnum.P2P).last()
        assertEquals(31, (card.attachment as PicturePostAttrachment).videoId)
        val sent = ShadowDialog.getLatestDialog()
        // The success dialog names the friend through the text_message_prompt_share_x format.
        assertEquals(app.getString(R.string.text_message_prompt_share_x, "leo"), sent.findViewById<TextView>(R.id.dialog_nim_msg_suc).text.toString())
    }

    @Test
    fun eachAttachmentShowsInItsRegisteredCellAndOpensWhatItShows() {
        // sol's IM id is read from the backend's seeded users.
        val sol = backend.users.getValue("sol@example.com")["user_id"] as String
        NimMsgCustomSend.sendMsgVideoShare(app, sol, Video(id = 101, title = "Tacos at midnight #food", userHash = "sol-hash", userName = "sol",
                previewLink = "https://cdn.example/101.jpg", profilePhotoUrl = "https://cdn.example/sol.jpg"))
        NimMsgCustomSend.sendMsgGroupInfoShare(app, sol, GroupInfo(id = 1, name = "Cat lovers", intro = "Cats, every day", coverLink = "https://cdn.example/cats.jpg"))
        NimMsgCustomSend.sendMsgProfileShare(app, sol, KaloUser(userHash = "tomas-hash", userName = "tomas", gender = 1, age = "29",
                profileUrl = "https://cdn.example/tomas.jpg", bio = "", city = "", constellation = "", country = ""))
        // The gift and gift-reply attachments are sent as custom messages straight through
        // MsgService. false marks them as first sends, not resends.
        messages.sendMessage(MessageBuilder.createCustomMessage(sol, SessionTypeEnum.P2P, GiftAttachment(GiftMsgSendInfo("A rose for you", "1", sol))), false)
        messages.sendMessage(MessageBuilder.createCustomMessage(sol, SessionTypeEnum.P2P, GiftReplyAttachment("Thank you!")), false)
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, Intent().putExtra("account", sol)).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.messageListView)
        // A 4000 px tall layout so that all five message cells are bound.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        val root = chat.window.decorView
        assertEquals(listOf("Tacos at midnight #food"), texts(root, R.id.tv_msg_video_title))
        assertEquals(listOf("Cat lovers"), texts(root, R.id.tv_group_title))
        assertEquals(listOf("tomas"), texts(root, R.id.tv_profile_name))
        // Both gift cells put their text in tvContent, in the order the messages were sent.
        assertEquals(listOf("A rose for you", "Thank you!"), texts(root, R.id.tvContent))
        // Position 2 is the profile card, the third message sent.
        assertEquals(2, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ViewGroup>(R.id.flowlayout).childCount) // gender, age
        // a tap on the post card opens the video page
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.msg_container).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(101, started.getIntExtra("video_id", 0))
    }

    @Test
    fun attachmentsTravelAsTypedEnvelopes() {
        val parser = CustomAttachParser()
        val user = KaloUser(userHash = "h", userName = "ana", profileUrl = "p", bio = "b", age = "20", city = "Lima", constellation = "leo", country = "PE")
        // A profile card survives the toJson and parse round trip with its fields intact.
        assertEquals("Lima", (parser.parse(ProfileAttrachment(user).toJson(true)) as ProfileAttrachment).city)
        // every value must be there: a card without one is no attachment
        assertNull(parser.parse(ProfileAttrachment(user.copy(city = null)).toJson(true)))
        // An envelope of type 42 with empty data also parses to null.
        assertNull(parser.parse(CustomAttachParser.packData(42, JSONObject())))
        // A video card is written with type 1 in its JSON.
        assertEquals(1, JSONObject(VideoAttrachment(Video(id = 5)).toJson(false)).getInt("type"))
    }
}
