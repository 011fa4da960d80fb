/*
 * A progress ring drawn as a stroked arc on a square-ish view. Setting percentage redraws it.
 */
package video.social.comunidad.kalo.common.view.gift

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.dimens.DensityUtils

/**
 * A ring filled clockwise from the top to percentage (0-100), which an animator may drive.
 */
class CirclePercentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPx(context, 3).toFloat()
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#F90A8B")
    }
    private val oval = RectF()

    /**
     * The setter invalidates, so each animator step repaints.
     */
    var percentage = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Insets the oval by half the stroke width, so the stroke is not clipped at the view's
        // edges.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        // Starts at -90°, which is the top. The sweep is 360 × percentage / 100; for example, 25
        // gives 90°, a quarter ring.
        canvas.drawArc(oval, -90f, 360f * percentage / 100f, false, paint)
    }
}
