/*
 * Draws a horizontal video trim bar: a selected span between two drag handles over a dimmed
 * background, plus a thin playback indicator, and converts handle pixel positions to milliseconds.
 * setTimes only stores the durations; onMeasure and onLayout turn them into pixel limits, so
 * setTimes has to run before those passes for its values to apply. onLayout sizes the handles from
 * the view height, then places a default span at the left edge or re-clamps the existing one. On
 * ACTION_DOWN a touch grabs the left handle, the right handle or the span body; ACTION_MOVE shifts
 * the matching edges under the clamps and reports start, end and drag start/stop to a
 * SeekListener.
 */
package video.social.comunidad.kalo.shortvideo.activity.videotrim

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import shared.log.Logger2
import app.ui.dimens.DensityUtils
import video.social.comunidad.kalo.shortvideo.R

class VideoRangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * ContextCompat.getDrawable can return null, and every use of these is null-guarded, so a
     * missing drawable is skipped rather than drawn.
     */
    private var leftDrawable: Drawable?
    private var rightDrawable: Drawable?
    private var borderDrawable: Drawable?
    private var indicatorDrawable: Drawable?

    private var leftHandleWidth = 0F
    /**
     * Set in onLayout from each handle's intrinsic aspect ratio scaled to the view height; zero
     * until the first layout.
     */
    private var rightHandleWidth = 0F

    /**
     * startX and endX are the inner edges of the left and right handles, in pixels; both stay
     * NO_POINT until onLayout first places them, and onDraw draws nothing until then.
     */
    private var startX = 0F
    private var endX = 0F
    /**
     * NaN hides the playback indicator until setCurrentPosition is called.
     */
    private var currentX = 0F
    /**
     * leftOffset is the furthest-left position of the left handle's outer edge; rightBound is the
     * furthest-right position of the right handle's outer edge.
     */
    private var leftOffset = 0F
    private var rightBound = 0F
    /**
     * NaN between gestures; ACTION_MOVE reseeds it from the event if no ACTION_DOWN set it.
     */
    private var lastTouchX = 0F

    /**
     * At most one of these is set, chosen on ACTION_DOWN.
     */
    private var isLeftDragging = false
    private var isMiddleDragging = false
    private var isRightDragging = false

    private var dragTintColor = 0
    private val bgPaint = Paint()

    // duration in milliseconds
    private var duration = 0L
    // range in pixel
    private var minRange = 0F
    /**
     * Float.MIN_VALUE and Float.MAX_VALUE leave the span effectively unconstrained until
     * updateOffsets replaces them.
     */
    private var maxRange = 0F
    /**
     * Read from the styleable attribute; widens the handle hit areas outward and reserves space at
     * both ends of the bar.
     */
    private var barTouchPadding = 0
    // range in milliseconds
    private var minDuration = 0L
    private var maxDuration = 0L

    init {
        leftDrawable = ContextCompat.getDrawable(context, R.drawable.handle_left)
        rightDrawable = ContextCompat.getDrawable(context, R.drawable.handle_right)
        borderDrawable =
            ContextCompat.getDrawable(context, R.drawable.shape_video_seekbar_border)
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.lf_ugc_publish_pos)
        startX = NO_POINT
        endX = NO_POINT
        currentX = Float.NaN
        lastTouchX = Float.NaN

        dragTintColor = ContextCompat.getColor(context, R.color.colorAccent)

        minRange = Float.MIN_VALUE
        maxRange = Float.MAX_VALUE

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.VideoRangeSeekBar)
        barTouchPadding = a.getDimensionPixelSize(
            R.styleable.VideoRangeSeekBar_videoRangeSeekBarTouchPadding, 0
        )
        a.recycle()

        bgPaint.color = ContextCompat.getColor(context, R.color.black_alpha_50)
        bgPaint.style = Paint.Style.FILL
        bgPaint.isAntiAlias = true
    }

    /**
     * Clears all three drag flags and removes any drag tint from the handles and border.
     */
    private fun resetDrag() {
        isMiddleDragging = false
        isLeftDragging = isMiddleDragging
        isRightDragging = isLeftDragging
        leftDrawable?.let { DrawableCompat.setTintList(it, null) }
        rightDrawable?.let { DrawableCompat.setTintList(it, null) }
        borderDrawable?.let { DrawableCompat.setTintList(it, null) }
    }

    /**
     * Only the first matching case applies, so the order sets priority: unplaced, then the left
     * limit, then the minimum span against endX, then the maximum span. Example: leftHandleWidth
     * 20, leftOffset 0, endX 300, minRange 50; startX 280 gives 280 + 50 > 300, so startX becomes
     * 250.
     */
    private fun clampStart() {
        startX = when {
            startX == NO_POINT -> {
                leftOffset + leftHandleWidth
            }

            startX - leftHandleWidth < leftOffset -> {
                leftOffset + leftHandleWidth
            }

            startX + minRange > endX -> {
                endX - minRange
            }

            (endX - startX) > maxRange -> {
                endX - maxRange
            }

            else -> {
                startX
            }
        }
    }

    /**
     * Same case order as clampStart, mirrored. Example: startX 100, maxRange 150, rightBound 400,
     * rightHandleWidth 20; endX 300 is inside the bar and far enough from startX, but 300 - 100 =
     * 200 > 150, so endX becomes 250.
     */
    private fun clampEnd() {
        endX = when {
            endX == NO_POINT -> {
                rightBound - rightHandleWidth
            }

            (endX > rightBound - rightHandleWidth) -> {
                rightBound - rightHandleWidth
            }

            endX - minRange < startX -> {
                startX + minRange
            }

            (endX - startX) > maxRange -> {
                startX + maxRange
            }

            else -> {
                endX
            }
        }
    }

    /**
     * minStart and maxEnd bound the inner handle edges; rangeWidth equals maxEnd - minStart, the
     * pixel span that maps to the full duration.
     */
    private val minStart: Float get() = leftOffset + leftHandleWidth
    private val maxEnd: Float get() = rightBound - rightHandleWidth
    private val rangeWidth: Float get() = rightBound - leftOffset - leftHandleWidth - rightHandleWidth

    /**
     * Uses the bounds set during the last layout or draw, widened leftward by barTouchPadding.
     */
    private fun onLeftHandle(event: MotionEvent): Boolean {
        val rect = RectF(leftDrawable?.bounds ?: return false)
        rect.left -= barTouchPadding
        return rect.contains(event.x, event.y)
    }

    private fun onRightHandle(event: MotionEvent): Boolean {
        val rect = RectF(rightDrawable?.bounds ?: return false)
        rect.right += barTouchPadding
        return rect.contains(event.x, event.y)
    }

    /**
     * Hit test for the span between the inner handle edges over the full height, with coordinates
     * truncated to whole pixels.
     */
    private fun inRange(event: MotionEvent): Boolean {
        val rect = Rect()
        rect.top = 0
        rect.bottom = height
        rect.left = startX.toInt()
        rect.right = endX.toInt()
        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * Example: minDuration 3000, maxDuration 15000, duration 60000, rangeWidth 600 gives minRange
     * 30 and maxRange 150 pixels.
     */
    private fun updateOffsets() {
        // the proportion to the range width
        minRange = minDuration.toFloat() / duration * rangeWidth
        maxRange = maxDuration.toFloat() / duration * rangeWidth
    }

    /**
     * Only stores the values; nothing is re-measured or redrawn here.
     */
    fun setTimes(minDuration: Long, maxDuration: Long, duration: Long) {
        this.minDuration = minDuration
        this.maxDuration = maxDuration
        this.duration = duration
    }

    var listener: SeekListener? = null

    /**
     * Example: minStart 20, rangeWidth 600, duration 60000, startX 170 gives 150 / 600 * 60000 =
     * 15000 ms.
     */
    val startPosition: Long
        get() {
            val pos = (duration * ((startX - minStart) / rangeWidth)).roundToLong()
            Logger2.getInstance("video_trim").log("get start pos: $pos")
            return pos
        }

    /**
     * Measured from minStart like startPosition, so endX at maxEnd yields exactly duration.
     */
    val endPosition: Long
        get() {
            val pos = (duration * ((endX - minStart) / rangeWidth)).roundToLong()
            Logger2.getInstance("video_trim").log("get end pos: $pos")
            return pos
        }

    /**
     * The indicator is 2 dp wide centred on currentX and never drawn left of minStart; handles and
     * border are drawn after the dimmed strips so they sit on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (startX != NO_POINT && endX != NO_POINT) {
            if (!currentX.isNaN() && indicatorDrawable != null) {
                var x = currentX.roundToInt()
                val min = minStart
                if (x < min) {
                    x = min.toInt()
                }
                indicatorDrawable!!.setBounds(
                    x - DensityUtils.dpToPx(context, 1), 0,
                    x + DensityUtils.dpToPx(context, 1), height
                )
                indicatorDrawable!!.draw(canvas)
            }
            canvas.drawRect(
                barTouchPadding.toFloat(),
                0f, startX, height.toFloat(), bgPaint
            )
            canvas.drawRect(
                endX + rightHandleWidth, 0f, rightBound - rightHandleWidth,
                height.toFloat(), bgPaint
            )

            // The border spans from the left handle's outer edge to the right handle's outer edge.
            borderDrawable?.setBounds(
                (startX - leftHandleWidth).roundToInt(), 0,
                (endX + rightHandleWidth).roundToInt(), height
            )
            borderDrawable?.draw(canvas)

            leftDrawable?.setBounds(
                (startX - leftHandleWidth).roundToInt(), 0, startX.roundToInt(),
                height
            )
            leftDrawable?.draw(canvas)
            rightDrawable?.setBounds(
                endX.roundToInt(), 0, (endX + rightHandleWidth).roundToInt(),
                height
            )
            rightDrawable?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateOffsets()
    }

    /**
     * Example: view height 60 and a 20×40 handle drawable give a handle width of 30; with
     * barTouchPadding 40, leftOffset is 10, and a negative result is floored at 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val height = bottom - top
        val width = right - left
        leftDrawable?.let { drawable ->
            leftHandleWidth = height * drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            leftOffset = barTouchPadding - leftHandleWidth
            leftOffset = when {
                leftOffset < 0 -> {
                    0f
                }

                else -> {
                    leftOffset
                }
            }
            drawable.setBounds(
                startX.toInt(),
                0,
                (startX + leftHandleWidth).toInt(), height
            )
        }

        rightDrawable?.let { drawable ->
            rightHandleWidth = height * drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            // Keeps the right handle's outer edge barTouchPadding minus its width from the right
            // side, capped at the view width.
            rightBound = width - (barTouchPadding - rightHandleWidth)
            rightBound = if (rightBound > width) {
                width.toFloat()
            } else {
                rightBound
            }
            drawable.setBounds(
                (width - endX - rightHandleWidth).toInt(),
                0,
                (width - endX).toInt(), height
            )
        }

        // Repeated after the handle widths are known, because rangeWidth depends on them and the
        // onMeasure call can run before any layout.
        updateOffsets()
        // First placement: the span starts at the left limit at maximum length, capped at maxEnd,
        // and the listener gets the end position before the start.
        if (startX == NO_POINT || endX == NO_POINT) {
            startX = minStart
            endX = startX + maxRange
            if (endX > maxEnd) {
                endX = maxEnd
            }
            listener?.run {
                onEndChanged(endPosition)
                onStartChanged(startPosition)
            }
        } else {
            // Start is clamped first so the end clamp compares against the corrected startX.
            clampStart()
            clampEnd()
        }
    }

    /**
     * Returns true for every event so this view keeps receiving the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                resetDrag()
                lastTouchX = event.x
                // When hit areas overlap, the left handle wins over the right handle, and both win
                // over the span body.
                if (onLeftHandle(event)) {
                    leftDrawable?.let { DrawableCompat.setTint(it, dragTintColor) }
                    isLeftDragging = true
                    listener?.onDragStart()
                } else if (onRightHandle(event)) {
                    rightDrawable?.let { DrawableCompat.setTint(it, dragTintColor) }
                    isRightDragging = true
                    listener?.onDragStart()
                } else if (inRange(event)) {
                    isMiddleDragging = true
                    leftDrawable?.let { DrawableCompat.setTint(it, dragTintColor) }
                    rightDrawable?.let { DrawableCompat.setTint(it, dragTintColor) }
                    borderDrawable?.let {
                        DrawableCompat.setTint(it, dragTintColor)
                    }
                    listener?.onDragStart()
                }
                invalidate()
            }

            // Since only one drag flag can be set, onDragStop fires at most once per gesture and
            // only if a drag began.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isLeftDragging) {
                    listener?.onDragStop()
                }
                if (isRightDragging) {
                    listener?.onDragStop()
                }
                if (isMiddleDragging) {
                    listener?.onDragStop()
                }
                resetDrag()
                invalidate()
                lastTouchX = Float.NaN
            }

            MotionEvent.ACTION_MOVE -> {
                if (lastTouchX.isNaN()) {
                    lastTouchX = event.x
                }
                // The step is rounded to whole pixels, and lastTouchX advances by the same step, so
                // the fractional remainder carries over to the next move.
                val offsetX = (event.x - lastTouchX).roundToInt()
                // Each edge move is clamped before its position is reported, so listeners never
                // see an out-of-range value.
                if (isLeftDragging) {
                    startX += offsetX
                    clampStart()
                    Logger2.getInstance("video_trim")
                        .log("left seek: $startPosition")
                    listener?.onStartChanged(startPosition)
                } else if (isRightDragging) {
                    endX += offsetX
                    clampEnd()
                    Logger2.getInstance("video_trim")
                        .log("right seek: $endPosition")
                    listener?.onEndChanged(endPosition)
                } else if (isMiddleDragging) {
                    // Both edges move by the same step; if either would leave the bar the whole
                    // step is dropped, which keeps the span width unchanged.
                    val newEndX = endX + offsetX
                    val newStartX = startX + offsetX
                    // the whole range must stay within the bar
                    if (newStartX < minStart
                        || newEndX > maxEnd
                    ) {
                        // do nothing
                    } else {
                        endX = newEndX
                        startX = newStartX
                        listener?.onStartChanged(startPosition)
                        listener?.onEndChanged(endPosition)
                    }
                }
                invalidate()
                lastTouchX += offsetX
            }
        }
        return true
    }

    /**
     * Example: position 30000 of duration 60000 with rangeWidth 600 and minStart 20 places the
     * indicator at 320 pixels.
     */
    fun setCurrentPosition(position: Int) {
        currentX =
            position.toFloat() / duration * rangeWidth + leftOffset + leftHandleWidth
        invalidate()
    }

    /**
     * Positions passed to the callbacks are in milliseconds, from startPosition and endPosition.
     */
    interface SeekListener {
        fun onDragStart()

        fun onEndChanged(position: Long)

        fun onDragStop()

        fun onStartChanged(position: Long)
    }

    private companion object {
        /**
         * Marks an unplaced edge; placed edges are never below minStart, which is never negative.
         */
        private const val NO_POINT = -1f
    }
}
