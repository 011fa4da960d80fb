/*
 * Drives a coin-style token widget from the shared KaloTokenTimer. A subscription made at
 * construction turns each timer tick into either a progress-bar update or, when progress reaches
 * max, a shaking, looping ready state. Callers spin the token with requestSpin, and the spin
 * repeats while the state stays pending; once onTokenCollected has set the state to idle, the spin
 * ends with a vibration, a scale-and-fade and a progress refresh. Taps are counted per token id
 * from the TokenIdProvider, and after two the token counts as maxed out, which empties the bar and
 * keeps the timer from resuming.
 */
package video.social.comunidad.kalo.videodetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference
import io.reactivex.functions.Consumer
import timber.log.Timber
import video.social.comunidad.kalo.common.ViewAnimationHelper
import video.social.comunidad.kalo.videodetail_module.R

/**
 * Views and provider are held weakly, so the timer subscription, which keeps this object alive,
 * does not keep them; each method returns early once a referent has been collected.
 */
class KaloTokenView(tokenView: View, kaloTicker: ProgressBar, kaloTickerAnimationView: LottieAnimationView, listener: TokenIdProvider) {
    /**
     * Error handler for the timer stream, so a failure there is logged instead of reaching RxJava
     * as an unhandled error.
     */
    private object ErrorLoggingConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }

    private val tokenViewRef: WeakReference<View> = WeakReference(tokenView)
    private val kaloTickerRef: WeakReference<ProgressBar> = WeakReference(kaloTicker)
    private val kaloTickerAnimationRef: WeakReference<LottieAnimationView> = WeakReference(kaloTickerAnimationView)
    private val listenerRef: WeakReference<TokenIdProvider>?

    private var isAnimating = false
    /**
     * Keyed by the provider's token id, or -1 when the provider is gone; entries are only added
     * to, so a maxed-out token stays maxed for this object's life.
     */
    private val tapCounts = SparseIntArray() // Map tokenId -> taps count

    /**
     * Holds one of the STATE_ constants; code that resets it writes 0, which is STATE_IDLE.
     */
    private var state = 0

    init {
        listenerRef = WeakReference(listener)

        subscribeToTimer()
    }

    /**
     * hidden = true keeps the Lottie view INVISIBLE but playing; false removes it from layout with
     * GONE and stops it. The other two views are only checked for presence.
     */
    fun setViewsHidden(hidden: Boolean) {
        val tokenView = tokenViewRef.get()
        val tokenTicker = kaloTickerRef.get()
        val tokenTickerAnim = kaloTickerAnimationRef.get()

        if (tokenView == null || tokenTicker == null || tokenTickerAnim == null) {
            return
        }

        if (hidden) {
            tokenTickerAnim.setVisibility(View.INVISIBLE)
            tokenTickerAnim.playAnimation()
        } else {
            tokenTickerAnim.setVisibility(View.GONE)
            tokenTickerAnim.cancelAnimation()
        }
    }

    // region: Timer

    fun startTimer() {
        // Starts only a fully stopped timer; a paused one is left for resumeTimer.
        val tokenTimer = KaloTokenTimer.getInstance()

        if (!tokenTimer.isRunning() && !tokenTimer.isPaused()) {
            tokenTimer.start()
        }
    }

    fun resumeTimer() {
        val tokenTimer = KaloTokenTimer.getInstance()

        // A maxed-out token never resumes, so its paused timer stays paused.
        if (!tokenTimer.isRunning() && tokenTimer.isPaused() && !isMaxedOut) {
            tokenTimer.resume()
        }
    }

    fun refreshProgress() {
        val tokenTicker = kaloTickerRef.get()
        val tokenTickerAnim = kaloTickerAnimationRef.get()

        if (tokenTicker == null || tokenTickerAnim == null) return

        val max = 100

        // A maxed-out token shows an empty bar (0 of 100); otherwise the shared timer counts to the
        // next coin.
        if (isMaxedOut) {
            updateProgress(0L, max.toLong())
        } else {
            startTimer()
        }
    }
    // endregion

    // region: Spin

    fun requestSpin() {
        // Set before spin so that, if a rotation is already running and spin returns at once, that
        // rotation's end listener still sees the pending state and chains another turn.
        state = STATE_PENDING_SPIN
        spin()
    }

    val isPendingSpin: Boolean get() {
        return state == STATE_PENDING_SPIN
    }

    /**
     * Ends a pending spin loop without the collect effects, because on ANIMATE the end listener
     * does nothing.
     */
    fun markReady() {
        state = STATE_ANIMATE
    }

    /**
     * One full turn in 1000 ms, accelerating; the end listener chooses what follows from the state
     * at that moment.
     */
    private fun spin() {
        if (isAnimating) {
            return
        }

        val tokenView = tokenViewRef.get()

        if (tokenView == null) {
            // With no view left, any pending spin is dropped.
            state = 0
            return
        }

        isAnimating = true

        tokenView.animate()
            .rotationBy(360f)
            .setDuration(1000)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false

                    when (state) {
                        // Idle at the end of a turn, for example after onTokenCollected, plays the
                        // collect feedback: a 100 ms vibration, the scale-and-fade, then the bar
                        // is refreshed or emptied.
                        STATE_IDLE -> {
                            vibrate()
                            runFadeOut()

                            refreshProgress()
                        }

                        // Keeps turning while the state requestSpin set is unchanged; markReady,
                        // or anything that sets idle, ends the loop.
                        STATE_PENDING_SPIN -> restartSpin()
                    }
                }
            }).start()
    }

    private fun restartSpin() {
        spin()
    }
    // endregion

    // region: Fade

    private fun runFadeOut() {
        fadeOut()
    }
    // endregion

    // region: Progress

    private fun updateProgress(current: Long, max: Long) {
        // Every progress update returns the state to idle, including while a spin is pending.
        state = 0

        val tokenView = tokenViewRef.get()
        val tokenTicker = kaloTickerRef.get()
        val tokenTickerAnim = kaloTickerAnimationRef.get()

        if (tokenView == null || tokenTicker == null || tokenTickerAnim == null) return

        // Cancels the shake started by showCompletedState, so the token stops moving once counting
        // resumes.
        if (tokenView.animation != null) {
            tokenView.animation.cancel()
            tokenView.animation = null
        }

        tokenTickerAnim.cancelAnimation()

        tokenTickerAnim.setVisibility(View.GONE)
        tokenTicker.setMax(max.toInt())
        tokenTicker.setProgress(current.toInt())
    }

    @SuppressLint("CheckResult")
    protected fun subscribeToTimer() {
        // Ticks are handled on the main thread because they touch views. Example: 40 of 100 sets
        // the bar to 40, 100 of 100 shows the ready state, and a progress above max is ignored.
        KaloTokenTimer.getInstance().progressUpdates().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ tick ->

            if (tick.progress == tick.max) {
                onProgressComplete()
            } else if (tick.progress < tick.max) {
                onProgressUpdate(tick.progress, tick.max)
            }
        }, ErrorLoggingConsumer)
    }

    private fun onProgressUpdate(current: Long, max: Long) {
        updateProgress(current, max)
    }

    private fun onProgressComplete() {
        showCompletedState()
    }

    private fun showCompletedState() {
        // Ready state: the shake and a looping Lottie animation play, and the bar is drawn full at
        // 100 of 100.
        state = STATE_ANIMATE

        val tokenView = tokenViewRef.get()
        val tokenTicker = kaloTickerRef.get()
        val tokenTickerAnim = kaloTickerAnimationRef.get()

        if (tokenView == null || tokenTicker == null || tokenTickerAnim == null) return

        tokenView.startAnimation(
            AnimationUtils.loadAnimation(tokenView.context, R.anim.shake)
        )

        tokenTickerAnim.setVisibility(View.VISIBLE)
        tokenTickerAnim.playAnimation()
        // -1 repeats the Lottie animation indefinitely.
        tokenTickerAnim.setRepeatCount(-1)
        tokenTicker.setMax(100)
        tokenTicker.setProgress(100)
    }

    // endregion

    // region: Fade
    private fun fadeOut() {
        val tokenView = tokenViewRef.get()

        if (tokenView == null) {
            state = 0
            return
        }

        // View.animate() returns the view's single ViewPropertyAnimator, so this listener replaces
        // the one spin set; the animation starts on its own without start().
        tokenView.animate()
            .setDuration(FADE_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .scaleX(2f).scaleY(2f)
            .alpha(0F)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Scale goes back to 1 before the fade-in of FADE_IN_DURATION ms.
                    tokenView.setScaleX(1f)
                    tokenView.setScaleY(1f)
                    ViewAnimationHelper.fadeIn(tokenView, FADE_IN_DURATION)
                }
            })

    }
    // endregion

    // region: Misc

    private val listenerTokenId get() = listenerRef?.get()?.getTokenId() ?: -1

    private fun incrementTapCount() {
        val key = listenerTokenId

        val count = tapCounts.get(key, 0)
        tapCounts.put(key, count + 1)
    }

    fun onTokenCollected() {
        val tokenTimer = KaloTokenTimer.getInstance()

        // Resetting the shared timer, marking idle and counting the tap happen together; the idle
        // state is what makes a running spin end with the collect effects.
        tokenTimer.reset()
        state = STATE_IDLE
        incrementTapCount()
    }

    /**
     * Two collected taps for the current token id max it out; with no provider (id -1) the token
     * is never maxed.
     */
    val isMaxedOut: Boolean get() {
        val key = listenerTokenId

        if (key < 0) return false

        return tapCounts.get(key, 0) >= 2
    }

    fun resume() {
        // After showing the ticker animation, a maxed token only calls startTimer, which does
        // nothing while the timer is paused; otherwise a paused timer is resumed and any other
        // timer goes through refreshProgress.
        setViewsHidden(true)

        if (isMaxedOut) {
            startTimer()
        } else {
            val tokenTimer = KaloTokenTimer.getInstance()

            if (tokenTimer.isPaused()) {
                resumeTimer()
            } else {
                refreshProgress()
            }
        }
    }

    private fun vibrate() {
        val tokenView = tokenViewRef.get() ?: return

        val vibrator = tokenView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // Deprecated in API level 26
            vibrator.vibrate(100)
        }
    }

    /**
     * Also true after every progress tick, since updateProgress writes 0.
     */
    val isIdle: Boolean get() = state == STATE_IDLE

    /**
     * Supplies the id the tap counts are keyed by.
     */
    interface TokenIdProvider {
        fun getTokenId(): Int
    }

    companion object {

        /**
         * Fade-out length in ms; the fade-in afterwards takes 1000 ms.
         */
        private const val FADE_DURATION = 800L
        private const val FADE_IN_DURATION = 1000

        private const val STATE_IDLE = 0
        private const val STATE_ANIMATE = 1
        private const val STATE_PENDING_SPIN = 2
    }
    //endregion
}
