/*
 * Tracks which one-off tutorials have been shown, storing each as a boolean in shared preferences.
 * It announces the next tutorial by pushing that tutorial's position number into a hot Flowable.
 * The stream is published and connected when the object initializes, which subscribes
 * EmitterSource once and captures its emitter. Subscribers to emitterStream then get only
 * positions emitted after they subscribe. Callers check flags and trigger emits; nothing in this
 * object calls setShown, so marking a tutorial done happens elsewhere.
 */
package video.social.comunidad.kalo.tutorial

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import timber.log.Timber
import video.social.comunidad.kalo.core.DefaultMessages

object TutorialManager {

    /**
     * A flag counts as shown once its stored value differs from defaultValue, and setShown writes
     * the inverse. With defaultValue true, for example, shown means stored false, while an absent
     * key reads as the default and so as not shown.
     */
    class TutorialFlag(private val key: String, val position: Int, private val prefs: SharedPreferences, private val defaultValue: Boolean) {

        fun isShown(): Boolean {
            return prefs.getBoolean(key, defaultValue) != defaultValue
        }

        fun setShown() {
            prefs.edit().putBoolean(key, !defaultValue).apply()
        }
    }

    val scrollTipDisplayed = createFlag("KEY_VIDEO_SCROLL_TIP_DISPLAYED", 1, false)
    private val doubleTapTutorialDisplayed = createFlag("DOUBLE_TAP_TUTORIAL_DISPLAYED", 2, false)
    val bagTutorialShowed = createFlag("KEY_TUTORIAL_SHOWED_BAG", 3, false)
    val giftShakeShown = createFlag("KEY_SHOW_GIFT_SHAKE", 4, false)
    val earnTokenStoreFirst = createFlag("FIRST_EARN_TOKEN_STORE_KEY", 5, true)
    val canClaimKalo = createFlag("KEY_CAN_CLAIM_KALO", 6, true)
    val bagTutorialClicked = createFlag("KEY_TUTORIAL_CLICKED_BAG", 8, false)
    val videoLeftSwipeTutorial = createFlag("KEY_TUTORIAL_VIDEO_LEFT_SWIPE", 9, false)
    val followTutorial = createFlag("KEY_FOLLOW_TUTORIAL_DISPLAYED", 10, false)
    /**
     * Shares its preference key with followTutorial, so marking either one shown marks both; only
     * the emitted position differs, 10 versus 11.
     */
    val followTutorialRepeat = createFlag("KEY_FOLLOW_TUTORIAL_DISPLAYED", 11, false)
    val sendStickerCommentTutorial = createFlag("SEND_STICKER_COMMENT_TUTORIAL", 12, false)

    private object EmitterSource: FlowableOnSubscribe<Int> {
        override fun subscribe(emitter: FlowableEmitter<Int>) {
            setEmitter(emitter)
        }
    }

    private var emitter: FlowableEmitter<Int>? = null
    private fun setEmitter(emitter: FlowableEmitter<Int>?) {
        this.emitter = emitter
    }

    /**
     * publish shares one upstream subscription among all subscribers, and BUFFER queues positions
     * for subscribers that request slowly.
     */
    val emitterStream = Flowable.create(EmitterSource, BackpressureStrategy.BUFFER).publish()

    init {
        // connect right away so the emitter is captured
        emitterStream.connect()
    }

    private fun createFlag(key: String, position: Int, defaultValue: Boolean): TutorialFlag {
        return TutorialFlag(key, position, DefaultMessages.getPreferences(), defaultValue)
    }

    fun getDoubleTapTutorial(): TutorialFlag {
        return doubleTapTutorialDisplayed
    }

    fun checkCommentBarTutorial() {
        Timber.d("onCommentInputBarFirstShow")
        // Called for its side effect of emitting position 12 while the sticker-comment tutorial is
        // unseen.
        if (!isSeenOrEmit(sendStickerCommentTutorial)) {
        }
    }

    fun emitEarnTokenStoreTip() {
        if (!earnTokenStoreFirst.isShown()) {
            // The safe call skips the emit if no emitter has been captured.
            emitter?.onNext(earnTokenStoreFirst.position)
        }
    }

    @SuppressLint("CheckResult")
    fun checkVideoTutorials(emit: Boolean) {
        // With emit false, the chain runs only after the scroll tip has been shown; on a first
        // launch with emit false, nothing is emitted.
        if (!scrollTipDisplayed.isShown() && !emit) {
            return
        }

        /**
         * emit each of the unseen tutorials one by one until they are all shown.
         */

        if (!isSeenOrEmit(scrollTipDisplayed)) return

        // Each check returns right after emitting, so one call emits at most one position: the
        // first unseen one in the order 1, 2, 9, 3, 4, 11.
        if (!isSeenOrEmit(doubleTapTutorialDisplayed)) return

        if (!isSeenOrEmit(videoLeftSwipeTutorial)) return

        if (!isSeenOrEmit(bagTutorialShowed)) return

        if (!isSeenOrEmit(giftShakeShown)) return

        if (!isSeenOrEmit(followTutorialRepeat)) return
    }

    /**
     * Returns true without emitting when the flag is shown, and otherwise emits its position and
     * returns false. It never marks the flag, so repeated calls re-emit the same position until
     * setShown runs elsewhere.
     */
    fun isSeenOrEmit(flag: TutorialFlag): Boolean {
        val isSeen = flag.isShown()
        if (isSeen) return true

        if (!isSeen) emitter?.onNext(flag.position)
        return false
    }

    fun emitCanClaimKalo() {
        // Emits position 6 only while neither earnTokenStoreFirst nor canClaimKalo has been shown;
        // once the earn-token-store flag is shown, this does nothing.
        if (earnTokenStoreFirst.isShown()) return
        else if (!canClaimKalo.isShown()) emitter?.onNext(canClaimKalo.position)
    }

    fun logTutorial(string: String) {
        Timber.tag("tutorial_log").d(string)
    }
}
