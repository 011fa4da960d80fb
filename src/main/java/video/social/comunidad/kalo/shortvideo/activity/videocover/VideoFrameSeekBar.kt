/*
 * Draws a dimming overlay with a rounded window one thumbnail wide, and reports where that window
 * is as a fraction from 0 to 1. Touches go to a GestureDetector, and onDown and onScroll centre
 * the window on the finger, clamp it, report the position and redraw. onDraw builds the overlay in
 * an off-screen bitmap, recreated when the view size changes, so the cut-out only affects the
 * overlay and not whatever is drawn beneath. A stroke drawable is then drawn around the window.
 */
package video.social.comunidad.kalo.shortvideo.activity.videocover

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import org.jetbrains.anko.dip
import video.social.comunidad.kalo.shortvideo.R

class VideoFrameSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {
    /**
     * This view is its own gesture listener, so the overrides below receive the detector's
     * callbacks.
     */
    private val gestureDetector = GestureDetector(context, this)
    private val strokeDrawable =
        ContextCompat.getDrawable(context, R.drawable.shape_frame_stoke)
    private val paint = Paint()
    private val thumbRect = RectF()
    private val fullRect = RectF()
    /**
     * Left edge of the window in pixels, kept within 0..width - thumbWidth by onDown and onScroll.
     */
    private var thumbX = 0
    private var listener: SeekListener? = null
    /**
     * SRC_OUT cuts the window out of the dim layer, and CLEAR wipes the cache bitmap at the start
     * of every draw.
     */
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    private val clearMode2 = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private val cornerRadius = context.dip(4).toFloat()
    private var cacheBitmap: Bitmap? = null
    private var cacheCanvas: Canvas? = null
    // The thumb is one of the 9 frames that the strip under it shows.
    private val thumbWidth = (FrameExtractor.thumbnailSize(context, 9).first as Number).toInt()

    init {
        paint.isAntiAlias = true
        // Height is 0 during construction; onDraw sets thumbRect again on every draw with the real
        // height.
        thumbRect.set(0f, 0f, thumbWidth.toFloat(), height.toFloat())
    }

    interface SeekListener {
        fun onPositionChanged(position: Float)
    }

    /**
     * Recreates the bitmap only when it is missing or the view size differs, and recycles the old
     * one first. A zero width or height makes createBitmap throw.
     */
    private fun ensureCacheBitmap() {
        if(cacheBitmap == null || (cacheBitmap!!.width != this.width || cacheBitmap!!.height!= this.height)) {
            cacheBitmap?.recycle()
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            cacheCanvas = Canvas(cacheBitmap!!)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Whether the gesture continues depends on what onDown returns for the down event.
        return gestureDetector.onTouchEvent(event)
    }

    fun setListener(listener: SeekListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ensureCacheBitmap()
        val cacheCanvas = cacheCanvas
        // Dim the whole strip, then cut the selected frame out of the dimmed layer
        cacheCanvas?.apply {
            // CLEAR wipes the previous frame so the old window position leaves no trace, then the
            // whole strip is filled with the dim colour.
            fullRect.set(0f, 0f, width.toFloat(), height.toFloat())
            paint.xfermode = clearMode2
            drawRect(fullRect, paint)
            paint.xfermode = null
            paint.color = ContextCompat.getColor(context, R.color.black_alpha_70)
            drawRect(fullRect, paint)
            thumbRect.set(
                thumbX.toFloat(),
                0f,
                thumbX.toFloat() + thumbWidth,
                height.toFloat()
            )
            // SRC_OUT keeps the source only in proportion to how transparent the destination is.
            // The round rect therefore removes dim-layer pixels instead of painting black over
            // them.
            paint.xfermode = clearMode
            paint.color = Color.BLACK
            drawRoundRect(thumbRect, cornerRadius, cornerRadius, paint)
            // The finished overlay is composited onto the real canvas at the origin.
            cacheBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        }
        // Drawn straight onto the canvas after the overlay, with the same bounds as the window.
        strokeDrawable?.let {
            it.setBounds(thumbX, 0, thumbX + thumbWidth, height)
            it.draw(canvas)
        }
    }

    override fun onDown(e: MotionEvent?): Boolean {
        if (e != null) {
            // Example: with width 1000 and thumbWidth 100, a touch at x=980 gives 930, which is
            // clamped to 900, so the position is 900/900 = 1.0. A touch at x=500 gives 450/900 =
            // 0.5.
            thumbX = (e.x - thumbWidth / 2f).toInt()
            if (thumbX < 0) {
                thumbX = 0
            }
            if (thumbX > width - thumbWidth) {
                thumbX = width - thumbWidth
            }
            if (listener != null) {
                val position = thumbX.toFloat() / (width - thumbWidth)
                listener?.onPositionChanged(position)
            }
            postInvalidate()
            // Recorded on each down event, not while scrolling.
            EventTracker.trackEvent(context, TrackEvent.select_cover)
            return true
        }
        // Returning false for the down event means the detector reports no scroll for that
        // gesture.
        return false
    }

    override fun onShowPress(e: MotionEvent?) {

    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (e2 != null) {
            // Same centring and clamping as onDown, using the current point e2. The scroll
            // distances are ignored, so the window follows the finger's absolute position.
            thumbX = (e2.x - thumbWidth / 2f).toInt()
            if (thumbX < 0) {
                thumbX = 0
            }
            if (thumbX > width - thumbWidth) {
                thumbX = width - thumbWidth
            }
            if (listener != null) {
                val position = thumbX.toFloat() / (width - thumbWidth)
                listener?.onPositionChanged(position)
            }
            postInvalidate()
            return true
        }
        return false
    }

    override fun onLongPress(e: MotionEvent?) {

    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Flings are consumed with no momentum, so the window stays where the last scroll left it.
        return true
    }

    companion object
}
