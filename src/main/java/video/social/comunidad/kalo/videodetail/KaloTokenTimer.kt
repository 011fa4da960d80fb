package video.social.comunidad.kalo.videodetail

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The coin count-down shared by every video page: while it runs, its progress climbs from 0 to
 * max; then it stops, and the coin can be collected. stop() pauses it, resume() goes on, reset()
 * starts it over from 0.
 */
class KaloTokenTimer private constructor() {

    class Tick(val progress: Long, val max: Long)

    private val handler = Handler(Looper.getMainLooper())
    private val ticks = BehaviorSubject.createDefault(Tick(0, MAX))
    private var progress = 0L
    private var running = false
    private var paused = false

    private val step = object : Runnable {
        override fun run() {
            if (!running) return
            progress = (progress + 1).coerceAtMost(MAX)
            ticks.onNext(Tick(progress, MAX))
            if (progress < MAX) handler.postDelayed(this, TICK_MS) else running = false
        }
    }

    fun isRunning(): Boolean = running

    fun isPaused(): Boolean = paused

    /** The count-down reached max: the coin can be collected. */
    fun isCompleted(): Boolean = progress >= MAX

    fun start() {
        progress = 0
        ticks.onNext(Tick(progress, MAX))
        run()
    }

    fun resume() = run()

    private fun run() {
        if (running || progress >= MAX) return
        running = true
        paused = false
        handler.postDelayed(step, TICK_MS)
    }

    fun stop() {
        handler.removeCallbacks(step)
        running = false
        paused = true
    }

    fun reset() {
        handler.removeCallbacks(step)
        running = false
        paused = false
        progress = 0
        ticks.onNext(Tick(progress, MAX))
    }

    fun progressUpdates(): Observable<Tick> = ticks

    companion object {
        const val MAX = 100L
        /** 100 steps of 300 ms: a coin every 30 s of watching. */
        const val TICK_MS = 300L

        private val INSTANCE by lazy { KaloTokenTimer() }

        @JvmStatic
        fun getInstance(): KaloTokenTimer = INSTANCE
    }
}
