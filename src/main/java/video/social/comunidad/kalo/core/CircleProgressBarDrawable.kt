package video.social.comunidad.kalo.core

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.facebook.drawee.drawable.ProgressBarDrawable

/**
 * Fresco's loading progress as a ring in the middle of the image: the background ring, and over
 * it the loaded part as an arc that starts at the top.
 */
class CircleProgressBarDrawable : ProgressBarDrawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    private var progressLevel = 0
    private var progressRadius = 0

    fun setProgressRadius(radius: Int) {
        progressRadius = radius
        invalidateSelf()
    }

    fun setProgressWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidateSelf()
    }

    override fun onLevelChange(level: Int): Boolean {
        progressLevel = level
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        if (hideWhenZero && progressLevel == 0) {
            return
        }
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        oval.set(cx - progressRadius, cy - progressRadius, cx + progressRadius, cy + progressRadius)
        paint.color = backgroundColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = color
        canvas.drawArc(oval, -90f, 360f * progressLevel / 10000, false, paint)
    }
}
