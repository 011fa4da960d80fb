package video.social.comunidad.kalo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * Actions: click:TEXT (the visible view showing TEXT), back, restart (the app is started again
 * from its launcher, keeping its data).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val shots = File(System.getProperty("shots") ?: "target/screens").apply { mkdirs() }
    private val open = ArrayList<ActivityController<out Activity>>()
    private var step = 0
    private val answered = HashSet<Any>()

    @Test
    fun run() {
        launch()
        show("start")
        for (action in (System.getProperty("actions") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                action.startsWith("click:") -> click(action.removePrefix("click:"))
                action == "back" -> top().onBackPressed()
                action == "restart" -> {
                    open.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
                    open.clear()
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
        open += Robolectric.buildActivity(type, intent).setup()
    }

    /** Opens the activities that were started, answers permission requests and closes finished ones. */
    private fun settle() {
        repeat(10) {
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
            open.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            open.removeAll { it.get().isDestroyed }
        }
    }

    private fun top(): Activity = open.last().get()

    private fun click(text: String) {
        val view = find(top().window.decorView) { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }
                ?: error("no view shows \"$text\" on ${top().javaClass.simpleName}")
        view.performClick()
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
        val root = activity.window.decorView
        val lines = ArrayList<String>().also { texts(root, it) }
        val file = File(shots, "%02d-%s.png".format(step++, activity.javaClass.simpleName))
        file.outputStream().use { picture(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== after $after: ${activity.javaClass.simpleName} ($file)")
        lines.forEach { println("   $it") }
    }
}
