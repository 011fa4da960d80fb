/*
 * Wraps LocalBroadcastManager so screens in this process can register for, and send, intents that
 * never leave the app. getInstance builds a new helper on each call, always from the application
 * context. Every helper reaches the same process-wide manager, so a receiver registered through
 * one helper gets intents sent through another.
 */
package video.social.comunidad.kalo.photopicker.imgselect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * In-app broadcasts between the picture screens.
 */
class LocalBroadcastHelper private constructor(context: Context) {

    private val manager = LocalBroadcastManager.getInstance(context)

    fun register(receiver: BroadcastReceiver, vararg actions: String) =
            manager.registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } })

    /**
     * The action list is ignored here; the manager drops the receiver from every action it was
     * registered for.
     */
    fun unregister(receiver: BroadcastReceiver, vararg actions: String) = manager.unregisterReceiver(receiver)

    fun send(intent: Intent) = manager.sendBroadcast(intent)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = LocalBroadcastHelper(context.applicationContext)
    }
}
