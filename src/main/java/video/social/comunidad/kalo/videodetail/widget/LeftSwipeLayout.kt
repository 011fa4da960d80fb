/*
 * Frame layout that detects a leftward fling over itself and its children and runs the onLeftSwipe
 * callback, without consuming any touch. Every event goes to a gesture detector before normal
 * dispatch. A flag is set on each down and cleared by a long vertical scroll or a child's
 * disallow-intercept request, and onFling acts only while it is set.
 */
package video.social.comunidad.kalo.videodetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs
import org.jetbrains.anko.dip
import timber.log.Timber

class LeftSwipeLayout(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle), GestureDetector.OnGestureListener {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private val gestureDetector = GestureDetector(this)

    private var leftSwipeCallback: (() -> Unit)? = null

    private var swipeAllowed = false;

    companion object {
        private const val MIN_SWIPE_DISTANCE: Int = 30//dp
    }
    var onLeftSwipe: (() -> Unit)?
        get() = this.leftSwipeCallback
        set(value) {
            this.leftSwipeCallback = value
        }

    /**
     * 30 dp converted to pixels, e.g. 90 px at density 3.
     */
    private val minSwipeDistance: Int = run {
        this.context.dip(MIN_SWIPE_DISTANCE)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            Timber.d("dispatchTouchEvent ACTION_DOWN")
        }else if (ev?.action == MotionEvent.ACTION_UP) {
            Timber.d("dispatchTouchEvent ACTION_UP")
        }
        this.gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * dx is positive for leftward movement; every path returns false, so the fling is never
     * reported as consumed.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val dx = e1.x - e2.x
        val dy = e1.y - e2.y
        Timber.d("onFling: dx=$dx, dy=$dy,vx=$velocityX, min=$minSwipeDistance")
        if (!this.swipeAllowed) {
            return false
        } else if (abs(dy) > resources.displayMetrics.heightPixels/6f) {
            return false
        } else if (dx > resources.displayMetrics.widthPixels/3f && dx > abs(dy)) {
            Timber.i("LeftSwipe")
            this.leftSwipeCallback?.invoke()
            return false
        } else if (dx > minSwipeDistance && velocityX < -300 && abs(velocityX) > abs(velocityY)) {
            Timber.i("LeftSwipe")
            this.leftSwipeCallback?.invoke()
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val res = super.onInterceptTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            Timber.d("onInterceptTouchEvent ACTION_DOWN: $res")
        }else if (ev?.action == MotionEvent.ACTION_UP) {
            Timber.d("onInterceptTouchEvent ACTION_UP: $res")
        }
        return res
    }
    
    override fun onDown(e: MotionEvent?): Boolean {
        this.swipeAllowed = true
        return true
    }

    override fun onShowPress(e: MotionEvent?) {

    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val dy = e1.y - e2.y
        val dx = e1.x - e2.x
        // Vertical movement past an eighth of the screen height disables the swipe until the next
        // down.
        if (abs(dy) > abs(dx) && abs(dy)> resources.displayMetrics.heightPixels/8f) {
            //vertical scroll
            swipeAllowed = false
        }
        return false
    }

    override fun onLongPress(e: MotionEvent?) {

    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // a child that claims the touch stream disables the swipe
        Timber.d("requestDisallowInterceptTouchEvent: $disallowIntercept")
        this.swipeAllowed = !disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
