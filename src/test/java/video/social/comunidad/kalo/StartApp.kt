package video.social.comunidad.kalo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.KaloBackend
import backend.imUrl
import com.sw926.bombplayer.BombPlayer
import com.netease.nim.uikit.extension.NimMsgCustomSend
import com.netease.nim.uikit.extension.msg.GiftAttachment
import com.netease.nim.uikit.extension.msg.GiftMsgSendInfo
import com.netease.nim.uikit.extension.msg.GiftReplyAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import video.social.comunidad.kalo.nim.ImRedirectActivity
import video.social.comunidad.kalo.retrofit.request.GetSpecificVideosRequest
import video.social.comunidad.kalo.retrofit.request.ProfileRequest
import backend.fairBidConfigUrl
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.threeten.bp.LocalDate
import video.social.comunidad.kalo.common.helper.AppPreferences
import org.robolectric.shadows.ShadowLog
import com.onesignal.OneSignal
import org.json.JSONArray
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import javax.sound.sampled.AudioSystem

/**
 * Starts the app under Robolectric as its user sees it (see the README): launches the launcher
 * activity, then does each action of -Dactions (separated by ';'), following the activities that
 * open. After the start and after each action it prints the texts on screen and writes a picture
 * of the window to -Dshots (target/screens), on a screen of -Dscreen's size (resource qualifiers) if given.
 * Actions: click:TEXT (the visible view showing TEXT, or described as TEXT; TEXT@NEAR the one closest
 * to the view showing NEAR), type:ID=TEXT (TEXT into the field with
 * that id), scroll:TEXT (a swipe that brings the view showing TEXT up the screen; scroll:ID see below), back (a dialog shown closes first), restart (the app is started again from its launcher, keeping its data),
 * backend (print the backend stand-in's state), revoke:EMAIL (the backend ends that account's
 * sessions), clear-data (as "clear storage" in the system settings, then a restart), im-send:USER=KIND:ARG
 * (the signed-in account sends USER, through the IM service, a video, group or profile as the
 * app's share to a chat does: video:ID, group:ID, profile:USERNAME; or a gift message or its
 * reply: gift:TEXT, reply:TEXT), im-from:USER=TEXT (USER, signed in to the IM service on a device
 * of their own, sends the signed-in account TEXT), im-push:USER,USER (the IM service's notification
 * of the last message from each USER, tapped), whatsapp-status:FILE (WhatsApp saves a status FILE,
 * a clip, in its status folder), picture:NAME (the camera takes a picture NAME into the media
 * store), link:URL (a link opened from outside the app, delivered to the activity that takes it as
 * the system does),
 * push:URL (a push with that link, tapped, through the push stand-in), sent (print what the app
 * last handed to the system's send intent), gallery (print the media store's items, a video with
 * its length), days-pass:N (N days pass since the app's first start, as the rating prompt counts them), swipe-up (a finger
 * drawn up the window from a little below its middle; swipe-up:TEXT from the view showing TEXT),
 * wait:SECONDS (the user looks on while time passes), log:TAG (the app's log lines under TAG since
 * the last log action), location:LAT,LONG (the device's last known location), scroll:ID (the user
 * scrolls the shown list of that id to its end), refresh:ID (the user pulls the shown list of that
 * id down to refresh it), tap:ID (a finger on the first shown view of that id, a picture with no
 * text; tap:ID=N the Nth). A click on TEXT that no view shows taps a link (a span) showing TEXT
 * inside a text. In TEXT and URL, {code:EMAIL} is the last code the backend mailed to EMAIL and
 * {hash:EMAIL} that account's user hash. A video on screen is printed with its player's state and
 * position. video:NAME (the camera films a clip NAME into the media store: the Qiniu recorder
 * stand-in's sample), drag:ID=FRACTION (a finger drawn across the view with that id, from its left
 * to FRACTION of its width). Media files are read as the device's retriever would
 * (HostMediaRetriever), and a file the app has the media scanner scan joins the media store. The
 * media player reads each source's length from the file its link serves (a WAV sound, or an MP4);
 * a source it can't read fails through the player's error callback. Each player the app holds
 * with a source is printed with its state, position and the source's path.
 * The backend stand-in runs on 127.0.0.1; the app's api_base_url setting and the IM SDK's server
 * setting point at it (and the ad service's fairbid.config.url at its mediation configuration).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostMediaRetriever::class])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val shots = File(System.getProperty("shots") ?: "target/screens").apply { mkdirs() }
    private val open = ArrayList<ActivityController<out Activity>>()
    /** The opened activities that another one covers (paused and stopped). */
    private val covered = HashSet<ActivityController<out Activity>>()
    private var step = 0
    private val answered = HashSet<Any>()
    /** Each opened activity's intent and the activity that started it. */
    private val startedBy = HashMap<Activity, Pair<Intent, Activity?>>()

    private val backend = KaloBackend().start()
    private var toastsShown = 0
    private var lastSystemIntent: Intent? = null
    private val gallery = Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
    private val sounds = ArrayList<ShadowMediaPlayer>()

    @Test
    fun run() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        app.getSharedPreferences("nim_sdk", 0).edit().putString("server", backend.imUrl).commit()
        System.setProperty("fairbid.config.url", backend.fairBidConfigUrl)
        // the device's media scanner: a file the app asks it to scan becomes an item of the media store
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = gallery.scan(File(intent.data!!.path!!))
        }, IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply { addDataScheme("file") }, Context.RECEIVER_EXPORTED)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the device's media player: it knows a source by the length its decoder reads; one it can't read fails as it prepares
        ShadowMediaPlayer.setCreateListener { _, player -> sounds += player }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val length = mediaLength(ReflectionHelpers.getField(source, "dataSource"))
            if (length == null) Handler(Looper.getMainLooper()).post {
                sounds.filter { it.dataSource == source && it.state == ShadowMediaPlayer.State.PREPARING }
                        .forEach { it.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO) }
            }
            ShadowMediaPlayer.MediaInfo(length ?: 0, if (length == null) -1 else 0)
        }
        // the device's screen, if asked for (-Dscreen: Android's resource qualifiers, such as h740dp)
        System.getProperty("screen")?.let { RuntimeEnvironment.setQualifiers("+$it") }
        println("[backend stand-in at ${backend.baseUrl}]")
        launch()
        show("start")
        for (action in (System.getProperty("actions") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                action.startsWith("click:") -> click(action.removePrefix("click:"))
                action.startsWith("type:") -> type(action.removePrefix("type:"))
                action.startsWith("scroll:") -> action.removePrefix("scroll:").let {
                    if (app.resources.getIdentifier(it, "id", app.packageName) != 0) scroll(it) else scrollTo(it)
                }
                action == "back" -> shownDialog()?.onBackPressed() ?: top().onBackPressed() // a dialog closes first
                action == "backend" -> println("[backend] " + backend.state())
                action.startsWith("revoke:") -> backend.revokeSessions(action.removePrefix("revoke:"))
                action.startsWith("im-send:") -> imSend(action.removePrefix("im-send:"))
                action.startsWith("im-from:") -> imFrom(action.removePrefix("im-from:"))
                action.startsWith("im-push:") -> open(Intent(app, ImRedirectActivity::class.java).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT",
                        ArrayList(action.removePrefix("im-push:").split(',').map { name -> NIMClient.getService(MsgService::class.java)
                                .queryMessageListBlock(backend.users.values.first { it["username"] == name }["user_id"] as String, SessionTypeEnum.P2P).last() })))
                action.startsWith("whatsapp-status:") -> File(Environment.getExternalStorageDirectory(),
                        "WhatsApp/Media/.Statuses/" + action.removePrefix("whatsapp-status:")).apply { parentFile!!.mkdirs() }
                        .writeBytes(StartApp::class.java.getResource("/com/qiniu/pili/droid/shortvideo/sample.mp4")!!.readBytes())
                action.startsWith("picture:") -> gallery.addPicture(action.removePrefix("picture:"))
                action.startsWith("video:") -> gallery.addVideo(action.removePrefix("video:"))
                action.startsWith("drag:") -> drag(action.removePrefix("drag:"))
                action.startsWith("link:") -> {
                    val link = Intent(Intent.ACTION_VIEW, Uri.parse(fill(action.removePrefix("link:")))).addCategory(Intent.CATEGORY_BROWSABLE)
                    val target = app.packageManager.resolveActivity(link, 0) ?: error("no activity takes ${link.data}")
                    open(link.setClassName(app, target.activityInfo.name))
                }
                action == "sent" -> sent()
                action == "gallery" -> gallery.rows.forEach { (table, row) ->
                    val file = File(row.getAsString(MediaStore.MediaColumns.DATA))
                    val length = MediaMetadataRetriever().apply { setDataSource(file.path) }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    println("[gallery] $table ${row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)}/${row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)} " +
                            "${row.getAsString(MediaStore.MediaColumns.MIME_TYPE)} ${file.length()} bytes" + (length?.let { ", %.1f s".format(it.toLong() / 1000f) } ?: ""))
                }
                action.startsWith("days-pass:") -> {
                    val data = JSONObject(AppPreferences.getSatisfactionDialogController() ?: "{}")
                    val first = LocalDate.parse(data.optString("firstDay", LocalDate.now().toString()))
                    AppPreferences.setSatisfactionDialogController(data.put("firstDay",
                            first.minusDays(action.removePrefix("days-pass:").toLong()).toString()).toString())
                }
                action.startsWith("push:") -> OneSignal.handleNotificationOpen(app, JSONArray().put(JSONObject().put("custom",
                        JSONObject().put("i", "push-$step").put("u", action.removePrefix("push:")))), false, "push-$step")
                action == "swipe-up" || action.startsWith("swipe-up:") -> swipeUp(action.substringAfter(':', ""))
                action.startsWith("wait:") -> repeat(action.removePrefix("wait:").toInt() * 4) {
                    Thread.sleep(10)
                    ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
                }
                action.startsWith("log:") -> log(action.removePrefix("log:"))
                action.startsWith("location:") -> locate(action.removePrefix("location:"))
                action.startsWith("refresh:") -> pull(action.removePrefix("refresh:"))
                action.startsWith("tap:") -> tap(action.removePrefix("tap:"))
                action == "restart" || action == "clear-data" -> {
                    open.reversed().forEach { if (it in covered) it.destroy() else if (!it.get().isDestroyed) it.pause().stop().destroy() }
                    open.clear()
                    covered.clear()
                    if (action == "clear-data") {
                        PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
                                .putString("api_base_url", backend.baseUrl).commit()
                        app.databaseList().forEach { app.deleteDatabase(it) }
                    }
                    launch()
                }
                else -> error("unknown action $action")
            }
            settle()
            show(action)
        }
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(intent)
        settle()
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val caller = open.lastOrNull()?.get()
        // The screen underneath leaves the foreground until the new one finishes.
        open.lastOrNull()?.takeIf { !it.get().isFinishing }?.let { it.pause().stop(); covered += it }
        open += Robolectric.buildActivity(type, intent).setup()
        startedBy[open.last().get()] = intent to caller
    }

    /**
     * Lets the app work (its requests to the backend included), opens the activities that were
     * started, answers permission requests and closes finished ones.
     */
    private fun settle() {
        val requests = (app as KaloApplication).appComponent.okHttpClient.dispatcher()
        repeat(20) {
            Thread.sleep(25)
            // the backend requests under way are let finish first (they take longer on a busy machine)
            val end = System.currentTimeMillis() + 5000
            while (requests.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            open.lastOrNull()?.get()?.window?.decorView?.let { picture(it) } // a frame: scrolls move on
            shadowOf(app).nextStartedActivity?.let {
                if (it.component != null) open(it) else { println("[asked the system: ${it.action}]"); lastSystemIntent = it }
            }
            open.lastOrNull()?.let { screen ->
                val activity = screen.get()
                shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) }?.let { request ->
                    println("[permission asked: ${request.requestedPermissions.joinToString()}; the user allows]")
                    // The system's permission dialog covers the screen while it asks.
                    screen.pause()
                    shadowOf(app).grantPermissions(*request.requestedPermissions)
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                            IntArray(request.requestedPermissions.size))
                    screen.resume()
                }
            }
            open.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
                if (covered.remove(it)) it.destroy() else it.pause().stop().destroy()
                returnResult(it.get())
            }
            open.removeAll { it.get().isDestroyed }
            open.lastOrNull()?.takeIf { covered.remove(it) }?.restart()?.resume()
        }
    }

    private fun top(): Activity = open.last().get()

    /** The length in ms of the media at the link or path, as a decoder reads it (a WAV sound, an MP4); null if it can't be read. */
    private fun mediaLength(source: String): Int? = runCatching {
        val file = File.createTempFile("media", null).apply { deleteOnExit() }
        (if (source.contains("://")) URL(source).openStream() else File(source).inputStream()).use { input -> file.outputStream().use { input.copyTo(it) } }
        runCatching { AudioSystem.getAudioFileFormat(file).let { (it.frameLength * 1000L / it.format.frameRate).toInt() } }.getOrNull()
                ?: MediaMetadataRetriever().apply { setDataSource(file.path) }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
    }.getOrNull()

    private fun imSend(spec: String) {
        val (name, what) = spec.split('=', limit = 2)
        val (kind, arg) = what.split(':', limit = 2)
        fun user(username: String) = backend.users.values.first { it["username"] == username }
        val to = user(name)["user_id"] as String
        val component = (app as KaloApplication).appComponent
        val me = component.userHelper.getCurrentUser()!!
        fun send(attachment: MsgAttachment) = NIMClient.getService(MsgService::class.java)
                .sendMessage(MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, attachment), false)
        when (kind) {
            "video" -> NimMsgCustomSend.sendMsgVideoShare(top(), to, component.kaloServiceApi
                    .getSpecificVideos(GetSpecificVideosRequest(me.userHash!!, arg)).blockingGet().body()!!.data!!.single())
            "group" -> NimMsgCustomSend.sendMsgGroupInfoShare(top(), to, component.groupService
                    .getGroupInfo(mapOf("group_id" to arg.toInt())).blockingGet().body()!!.data!!)
            "profile" -> NimMsgCustomSend.sendMsgProfileShare(top(), to, component.kaloServiceApi
                    .getUserProfile(ProfileRequest(me.userHash!!, user(arg)["user_hash"] as String)).blockingGet().body()!!.data!!)
            "gift" -> send(GiftAttachment(GiftMsgSendInfo(arg, me.userId, to)))
            "reply" -> send(GiftReplyAttachment(arg))
            else -> error("unknown message kind $kind")
        }
    }

    /** USER, signed in to the IM service on a device of their own, sends the signed-in account a text through the IM server. */
    private fun imFrom(spec: String) {
        val (name, text) = spec.split('=', limit = 2)
        val sender = backend.users.values.first { it["username"] == name }
        val message = JSONObject().put("uuid", UUID.randomUUID().toString()).put("session_type", SessionTypeEnum.P2P.value)
                .put("to", (app as KaloApplication).appComponent.userHelper.getCurrentUser()!!.userId).put("msg_type", "text")
                .put("content", text).put("time", System.currentTimeMillis())
        // the IM token that the sender's sign-in on that device hands out
        val token = sender.getOrPut("im_token") { "im-" + UUID.randomUUID() }
        (URL(backend.imUrl + "send").openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write(JSONObject().put("account", sender["user_id"]).put("token", token).put("message", message).toString().toByteArray()) }
            check(responseCode == 200) { "the IM server answered $responseCode" }
        }
    }

    /** The intent the app last handed to the system, and the one a chooser carries. */
    private fun sent() {
        val intent = lastSystemIntent ?: return println("[sent] nothing")
        for (each in listOfNotNull(intent, intent.getParcelableExtra(Intent.EXTRA_INTENT))) {
            val extras = each.extras?.keySet()?.filter { it != Intent.EXTRA_INTENT }?.joinToString { "$it=${each.extras!!.get(it)}" }
            println("[sent] ${each.action} to ${each.`package` ?: "any app"} ${each.type ?: each.dataString ?: ""} $extras")
        }
    }

    /** The device is at LAT,LONG: its GPS reports that place as its last known location. */
    private fun locate(spec: String) {
        val (latitude, longitude) = spec.split(',').map { it.trim().toDouble() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })
    }

    /** The shown view with that resource id. */
    private fun shown(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return find(window()) { it.id == id && it.isShown && it.getGlobalVisibleRect(Rect()) }
                ?: error("no view $name shown on ${top().javaClass.simpleName}")
    }

    /** A finger on the Nth shown view with that id (ID=N, the first without N): the nearest view that takes clicks takes it. */
    private fun tap(spec: String) {
        val id = app.resources.getIdentifier(spec.substringBefore('='), "id", app.packageName)
        var left = spec.substringAfter('=', "1").toInt()
        var target = find(window()) { it.id == id && it.isShown && it.getGlobalVisibleRect(Rect()) && --left == 0 }
                ?: error("no view $spec shown on ${top().javaClass.simpleName}")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** The user scrolls the list down to its end, a screen at a time. */
    private fun scroll(name: String) {
        val list = shown(name) as RecyclerView
        repeat(50) {
            if (!list.canScrollVertically(1)) return
            list.scrollBy(0, list.height)
        }
    }

    /**
     * The user pulls the list down and lets go, as far as a refresh needs. The spinner's animations
     * (which start the refresh, and hide the spinner once it is done) are let end: the host's frames
     * do not move a view animation's clock on.
     */
    private fun pull(name: String) {
        val layout = shown(name) as SwipeRefreshLayout
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0)
                .also { layout.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * layout.height / 12f)
        touch(MotionEvent.ACTION_UP, 10f + layout.height * 10 / 12f)
        repeat(40) {
            // a frame starts the spinner's animation; one as if its time had passed ends it
            picture(window())
            for (i in 0 until layout.childCount) layout.getChildAt(i).animation?.startTime = Long.MIN_VALUE / 2
            picture(window())
            Thread.sleep(25)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** A finished activity that was started for a result hands it to its caller. */
    private fun returnResult(finished: Activity) {
        val (intent, caller) = startedBy[finished] ?: return
        if (caller == null || caller.isDestroyed) return
        try {
            shadowOf(caller).receiveResult(intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        } catch (notForResult: RuntimeException) {
        }
    }

    /** The window the user sees: a dialog over the activity, or the activity. */
    private fun window(): View = shownDialog()?.window?.decorView ?: top().window.decorView

    /** The last shown dialog still up whose window the host placed over the top activity's (it carries that window's token). */
    private fun shownDialog() = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.window?.attributes?.token?.let { token -> token === top().window.attributes.token } == true
    }

    private fun type(spec: String) {
        val (name, raw) = spec.split('=', limit = 2)
        val text = fill(raw)
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val field = window().findViewById<TextView>(id) ?: error("no field $name on ${top().javaClass.simpleName}")
        field.setText(text)
    }

    /** TEXT with {code:EMAIL} (the last code mailed to EMAIL) and {hash:EMAIL} (the account's user hash) filled in. */
    private fun fill(text: String) = Regex("\\{(code|hash):([^}]+)}").replace(text) {
        (if (it.groupValues[1] == "code") backend.lastResetCode(it.groupValues[2]) else backend.users[it.groupValues[2]]?.get("user_hash") as String?) ?: ""
    }

    private fun click(spec: String) {
        // a leading '@' is part of the text (a user name)
        val text = if (spec.indexOf('@') > 0) spec.substringBefore('@') else spec
        val shows = { it: View -> (it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text) && it.isShown && it.getGlobalVisibleRect(Rect()) }
        // TEXT@NEAR: the TEXT closest to the view showing NEAR (a row's button).
        var root = window()
        if (text != spec) {
            val near = spec.substringAfter('@')
            root = find(root) { it is TextView && it.text.toString() == near } ?: error("no view shows \"$near\"")
            while (find(root, shows) == null && root.parent is View) root = root.parent as View
        }
        val view = find(root) { shows(it) && it.isClickable } ?: find(root, shows)
                ?: return clickLink(text)
        // A tap on a text that does not take clicks goes to the nearest parent that does.
        // A row of a list view takes the tap through its list (which checks the row).
        if (!view.isClickable) (view.parent as? AbsListView)?.let { list -> list.performItemClick(view, list.getPositionForView(view), 0); return }
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** Swipes that bring the view showing TEXT up to the top of the screen. */
    private fun scrollTo(text: String) {
        // on this page (not one beside it in a pager)
        val here = { it: View -> it.isShown && IntArray(2).also { xy -> it.getLocationInWindow(xy) }[0] in 0 until window().width }
        repeat(20) {
            find(window()) { it is TextView && it.text.toString() == text && here(it) }?.let {
                it.requestRectangleOnScreen(Rect(0, 0, it.width, window().height), true)
                return
            }
            // not in the list's laid-out rows yet: half a screen further down
            val list = find(window()) { here(it) && it.canScrollVertically(1) } ?: return@repeat
            list.scrollBy(0, list.height / 2)
            settle()
        }
        error("no view shows \"$text\" on ${top().javaClass.simpleName}")
    }

    private fun clickLink(text: String) {
        fun links(view: View) = ((view as? TextView)?.text as? Spanned)?.let { spans ->
            spans.getSpans(0, spans.length, ClickableSpan::class.java).filter { spans.substring(spans.getSpanStart(it), spans.getSpanEnd(it)) == text }
        }.orEmpty()
        val view = find(window()) { it.isShown && links(it).isNotEmpty() } ?: error("no view shows \"$text\" on ${top().javaClass.simpleName}")
        links(view).first().onClick(view)
    }

    /** A finger drawn up by 40% of the window, from a little below its middle or from the view showing TEXT. */
    private fun swipeUp(text: String) {
        val root = window()
        val (x, y) = if (text.isEmpty()) root.width / 2f to root.height * 0.6f else Rect().let { rect ->
            (find(root) { (it as? TextView)?.text?.toString() == text && it.isShown } ?: error("no view shows \"$text\"")).getGlobalVisibleRect(rect)
            rect.exactCenterX() to rect.exactCenterY()
        }
        val start = SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, start + step * 20L, action, x, y - root.height * step * 0.04f, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private var logged = 0

    private fun log(tag: String) {
        val lines = ShadowLog.getLogs()
        lines.drop(logged).filter { it.tag == tag }.forEach { println("   [log $tag] ${it.msg}") }
        logged = lines.size
    }

    /** A finger put down at the left of the view with the id, moved across to FRACTION of its width, and lifted. */
    private fun drag(spec: String) {
        val (name, to) = spec.split('=', limit = 2)
        val view = window().findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))
                ?: error("no view $name on ${top().javaClass.simpleName}")
        val (y, end) = view.height / 2f to to.toFloat() * view.width
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to end / 2, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)
                .forEachIndexed { i, (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, x, y, 0)) }
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun picture(root: View): Bitmap {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private fun show(after: String) {
        val activity = top()
        val root = window()
        val lines = ArrayList<String>().also { texts(root, it) }
        val file = File(shots, "%02d-%s.png".format(step++, activity.javaClass.simpleName))
        file.outputStream().use { picture(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dialog = if (root !== activity.window.decorView) " + dialog" else ""
        println("== after $after: ${activity.javaClass.simpleName}$dialog ($file)")
        lines.forEach { println("   $it") }
        fun players(view: View): List<BombPlayer> = if (!view.isShown) emptyList() else if (view is BombPlayer) listOf(view)
                else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { players((view as ViewGroup).getChildAt(it)) }
        players(root).forEach { println("   [video] %s at %.1f s of %.1f s".format(it.playbackState, it.currentPosition / 1000f, it.duration / 1000f)) }
        sounds.filter { it.state != ShadowMediaPlayer.State.END && it.state != ShadowMediaPlayer.State.IDLE }.forEach {
            val state = if (it.state == ShadowMediaPlayer.State.STARTED) "Playing" else it.state.name.lowercase().replaceFirstChar(Char::uppercase)
            val source = Uri.parse(ReflectionHelpers.getField(it.dataSource, "dataSource")).path
            println("   [sound] %s at %.1f s of %.1f s: %s".format(state, it.currentPositionRaw / 1000f, it.mediaInfo.duration / 1000f, source))
        }
        // each toast shown since the last action
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsShown).forEach { println("   [toast] ${ReflectionHelpers.getField<String>(shadowOf(it), "text")}") }
        toastsShown = toasts.size
    }
}
