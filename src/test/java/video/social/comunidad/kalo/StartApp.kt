package video.social.comunidad.kalo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.KaloBackend
import backend.imUrl
import com.netease.nim.uikit.extension.NimMsgCustomSend
import com.netease.nim.uikit.extension.msg.GiftAttachment
import com.netease.nim.uikit.extension.msg.GiftMsgSendInfo
import com.netease.nim.uikit.extension.msg.GiftReplyAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import video.social.comunidad.kalo.retrofit.request.GetSpecificVideosRequest
import video.social.comunidad.kalo.retrofit.request.ProfileRequest
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric as its user sees it (see the README): launches the launcher
 * activity, then does each action of -Dactions (separated by ';'), following the activities that
 * open. After the start and after each action it prints the texts on screen and writes a picture
 * of the window to -Dshots (target/screens).
 * Actions: click:TEXT (the visible view showing TEXT, or described as TEXT), type:ID=TEXT (TEXT into the field with
 * that id), back, restart (the app is started again from its launcher, keeping its data),
 * backend (print the backend stand-in's state), revoke:EMAIL (the backend ends that account's
 * sessions), clear-data (as "clear storage" in the system settings, then a restart), im-send:USER=KIND:ARG
 * (the signed-in account sends USER, through the IM service, a video, group or profile as the
 * app's share to a chat does: video:ID, group:ID, profile:USERNAME; or a gift message or its
 * reply: gift:TEXT, reply:TEXT), location:LAT,LONG (the device's last known location), scroll:ID (the user
 * scrolls the shown list of that id to its end), refresh:ID (the user pulls the shown list of that
 * id down to refresh it). In TEXT, {code:EMAIL} is the last code the backend mailed to EMAIL.
 * The backend stand-in runs on 127.0.0.1; the app's api_base_url setting and the IM SDK's server
 * setting point at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val shots = File(System.getProperty("shots") ?: "target/screens").apply { mkdirs() }
    private val open = ArrayList<ActivityController<out Activity>>()
    private var step = 0
    private val answered = HashSet<Any>()
    /** Each opened activity's intent and the activity that started it. */
    private val startedBy = HashMap<Activity, Pair<Intent, Activity?>>()

    private val backend = KaloBackend().start()
    private var lastToast: Toast? = null

    @Test
    fun run() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        app.getSharedPreferences("nim_sdk", 0).edit().putString("server", backend.imUrl).commit()
        println("[backend stand-in at ${backend.baseUrl}]")
        launch()
        show("start")
        for (action in (System.getProperty("actions") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                action.startsWith("click:") -> click(action.removePrefix("click:"))
                action.startsWith("type:") -> type(action.removePrefix("type:"))
                action == "back" -> top().onBackPressed()
                action == "backend" -> println("[backend] " + backend.state())
                action.startsWith("revoke:") -> backend.revokeSessions(action.removePrefix("revoke:"))
                action.startsWith("im-send:") -> imSend(action.removePrefix("im-send:"))
                action.startsWith("location:") -> locate(action.removePrefix("location:"))
                action.startsWith("scroll:") -> scroll(action.removePrefix("scroll:"))
                action.startsWith("refresh:") -> pull(action.removePrefix("refresh:"))
                action == "restart" || action == "clear-data" -> {
                    open.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
                    open.clear()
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
        open += Robolectric.buildActivity(type, intent).setup()
        startedBy[open.last().get()] = intent to caller
    }

    /**
     * Lets the app work (its requests to the backend included), opens the activities that were
     * started, answers permission requests and closes finished ones.
     */
    private fun settle() {
        repeat(20) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            open.lastOrNull()?.get()?.window?.decorView?.let { picture(it) } // a frame: scrolls move on
            shadowOf(app).nextStartedActivity?.let { if (it.component != null) open(it) else println("[asked the system: ${it.action}]") }
            open.lastOrNull()?.get()?.let { activity ->
                shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) }?.let { request ->
                    println("[permission asked: ${request.requestedPermissions.joinToString()}; the user allows]")
                    shadowOf(app).grantPermissions(*request.requestedPermissions)
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                            IntArray(request.requestedPermissions.size))
                }
            }
            open.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
                it.pause().stop().destroy()
                returnResult(it.get())
            }
            open.removeAll { it.get().isDestroyed }
        }
    }

    private fun top(): Activity = open.last().get()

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
    private fun window(): View =
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.ownerActivity === top() }?.window?.decorView
                    ?: top().window.decorView

    private fun type(spec: String) {
        val (name, raw) = spec.split('=', limit = 2)
        val text = Regex("\\{code:([^}]+)}").replace(raw) { backend.lastResetCode(it.groupValues[1]) ?: "" }
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val field = window().findViewById<EditText>(id) ?: error("no field $name on ${top().javaClass.simpleName}")
        field.setText(text)
    }

    private fun click(text: String) {
        val shows = { it: View -> (it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text) && it.isShown && it.getGlobalVisibleRect(Rect()) }
        val view = find(window()) { shows(it) && it.isClickable } ?: find(window(), shows)
                ?: error("no view shows \"$text\" on ${top().javaClass.simpleName}")
        // A tap on a text that does not take clicks goes to the nearest parent that does.
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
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
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
            lastToast = it
            println("   [toast] ${ShadowToast.getTextOfLatestToast()}")
        }
    }
}
