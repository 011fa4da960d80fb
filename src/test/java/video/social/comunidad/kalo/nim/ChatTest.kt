package video.social.comunidad.kalo.nim

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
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
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private val started get() = shadowOf(app).nextStartedActivity

    @Before
    fun start() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        val ana = app.appComponent.kaloServiceApi.login(LoginRequest("ana@example.com", "sunflower", null, null, null)).blockingGet().body()!!.data
        app.appComponent.userHelper.saveUser(ana)
    }

    @After
    fun stop() = backend.stop()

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
        do { chat = started } while (chat.component!!.className != P2PMessageActivity::class.java.name)
        assertEquals("2", chat.getStringExtra("account"))
        assertEquals("leo-hash", (chat.getSerializableExtra("relation") as NimChatRelation).userHash)
    }

    @Test
    fun aChatPushOpensItsChatOrTheHomeScreen() {
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("from_notification", true).putExtra("account", "2")).setup()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == P2PMessageActivity::class.java.name }
        assertEquals("2", started.getStringExtra("account"))
        // a notification of several messages: the recent chats
        val messages = arrayListOf(MessageBuilder.createEmptyMessage("2", SessionTypeEnum.P2P, 0), MessageBuilder.createEmptyMessage("3", SessionTypeEnum.P2P, 0))
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages)).setup()
        assertEquals(RecentActivity::class.java.name, started.component!!.className)
        // an unknown account, or no IM token: home
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("from_notification", true).putExtra("account", "99")).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        app.appComponent.userHelper.saveUser(KaloUser(userId = "1", loginToken = "t"))
        Robolectric.buildActivity(ImRedirectActivity::class.java, Intent().putExtra("from_notification", true).putExtra("account", "2")).setup()
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aVideoSharedToAFriendArrivesAsItsCard() {
        val video = Video(id = 31, title = "Sunset", previewLink = "https://cdn.example/31.jpg", userHash = "ana-hash",
                profilePhotoUrl = "https://cdn.example/ana.jpg", userName = "ana")
        ChatUserActivity.shareVideo(Robolectric.buildActivity(RecentActivity::class.java).setup().get(), video, "video")
        val screen = Robolectric.buildActivity(ChatUserActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recy_user)
        waitFor { list.adapter!!.itemCount == 2 } // leo and bea follow ana back
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val row = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { it.findViewById<TextView>(R.id.tv_user_name).text.toString() == "leo" }
        row.performClick()
        ShadowLooper.idleMainLooper()
        screen.supportFragmentManager.findFragmentByTag("kalo_chat_share_user_dialog")!!.requireView()
                .findViewById<View>(R.id.btn_share_send).performClick()
        val card = NIMClient.getService(MsgService::class.java).queryLastMessage("2", SessionTypeEnum.P2P)
        assertEquals(31, (card.attachment as VideoAttrachment).videoId)
        assertEquals("2", ((card.pushPayload["nim_message_info"] as Map<*, *>)["session_id"]))
        val sent = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.text_message_prompt_share_x, "leo"), sent.findViewById<TextView>(R.id.dialog_nim_msg_suc).text.toString())
    }

    @Test
    fun attachmentsTravelAsTypedEnvelopes() {
        val parser = CustomAttachParser()
        val user = KaloUser(userHash = "h", userName = "ana", profileUrl = "p", bio = "b", age = "20", city = "Lima", constellation = "leo", country = "PE")
        assertEquals("Lima", (parser.parse(ProfileAttrachment(user).toJson(true)) as ProfileAttrachment).city)
        // every field must be there
        assertTrue(runCatching { parser.parse(ProfileAttrachment(user.copy(city = null)).toJson(true)) }.isFailure)
        assertNull(parser.parse(CustomAttachParser.packData(42, JSONObject())))
        assertEquals(1, JSONObject(VideoAttrachment(Video(id = 5)).toJson(false)).getInt("type"))
    }
}
