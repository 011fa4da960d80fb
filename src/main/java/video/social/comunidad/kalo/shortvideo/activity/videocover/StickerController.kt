/*
 * Handles selecting, dragging, rotating and scaling of image and text stickers placed as children
 * of a container, and draws a frame with delete and scale icons around the selected one.
 * onTouchEvent passes each event to a GestureDetector first. On ACTION_DOWN it hit-tests the
 * children from top to bottom to choose delete-handle, scale-handle or body mode, and ACTION_MOVE
 * then moves, or scales and rotates, the selected view. Taps are resolved afterwards in
 * onSingleTapUp, which compares the hit with the selection held before the press. Hit tests and
 * drawing share computeCorners, which writes into one reused array and matrix, so each call
 * overwrites the previous result.
 */
package video.social.comunidad.kalo.shortvideo.activity.videocover

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.qiniu.pili.droid.shortvideo.PLImageView
import com.qiniu.pili.droid.shortvideo.PLTextView
import logging.core.Logger2
import app.ui.dimens.DensityUtils
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.view.ColorsTextView
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * Nothing here hooks into the container: its owner has to forward touch events to onTouchEvent and
 * call draw during its own drawing. Only PLImageView and PLTextView children are treated as
 * stickers.
 */
class StickerController(
    private val containerView: ViewGroup
) {
    /**
     * Sizes are in dp and are converted to pixels once, when the controller is built. The scale
     * limits clamp the absolute scale set by the scale handle.
     */
    private companion object StickerDefaults {
        const val HANDLE_PADDING_DP = 8
        const val ICON_INSET_DP = 8
        const val HANDLE_RADIUS_DP = 12
        const val BORDER_STROKE_WIDTH_DP = 2
        const val MIN_SCALE = 0.3f
        const val MAX_SCALE = 4f
    }

    /**
     * Pushes the drawn frame outward past the view's edges and also widens each handle's hit
     * square.
     */
    private val handlePadding = DensityUtils.dpToPx(containerView.context, StickerDefaults.HANDLE_PADDING_DP)
    private val iconInset = DensityUtils.dpToPx(containerView.context, StickerDefaults.ICON_INSET_DP)
    /**
     * Each handle's hit square extends padding plus radius on every side of its frame corner. With
     * 8 dp and 12 dp that gives a 40 dp square.
     */
    private val handleRadius = DensityUtils.dpToPx(containerView.context, StickerDefaults.HANDLE_RADIUS_DP)

    /**
     * Fired whenever the selection changes or the selected view moves, scales or rotates, so the
     * owner can redraw the frame.
     */
    interface SelectionListener {
        fun onSelectionChanged()
    }
    interface StickerListener {
        /** 点击已选中的贴纸（非删除热区） */
        fun onStickerClick(view: View)
        /** 激活贴纸/选中（点击/新建），包含文本 */
        fun onStickerActive(view: View)
        /** 删除贴纸 */
        fun onStickerDelete(view: View)
        /** 旋转/缩放开始 */
        fun onRotateStart()
        /** 点击空白 */
        fun onBlankTap()
    }

    /**
     * The frame is drawn around this view. It is cleared on every ACTION_DOWN and set again only
     * if a sticker is hit.
     */
    private var selectedView: View? = null
    private var selectedBeforeDown: View? = null
    var selectionListener: SelectionListener? = null
    var listener: StickerListener? = null
    /**
     * Only suppresses drawing. Touch handling and selection still run while it is set.
     */
    var frozen: Boolean = false
    /**
     * Set exclusively on ACTION_DOWN and cleared on ACTION_UP. They decide what ACTION_MOVE does.
     */
    private var rotating = false
    private var dragging = false
    /**
     * Scratch buffer of five x,y points filled by computeCorners. Any reference to it changes on
     * the next call, which is why isInsideView works on a copy.
     */
    private val corners = FloatArray(10)

    /**
     * NaN means no press is being tracked. ACTION_UP resets them, and ACTION_MOVE seeds them if
     * they are still NaN.
     */
    private var downRawX = Float.NaN
    private var downRawY = Float.NaN
    private var lastX = Float.NaN
    private var lastY = Float.NaN


    /**
     * The detector sees each event before the switch in onTouchEvent, so onSingleTapUp runs on
     * ACTION_UP after the ACTION_DOWN branch has already changed the selection for that press.
     */
    private val gestureDetector = GestureDetector(containerView.context, StickerGestureListener())

    inner class StickerGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Scans from the last child to the first, so the topmost sticker wins where stickers
            // overlap, matching the ACTION_DOWN scan.
            for (i in containerView.childCount - 1 downTo 0) {
                val view = containerView.getChildAt(i)
                if (view !is PLImageView && view !is PLTextView) continue
                if (view in excludedViews) continue
                val corners = computeCorners(view)

                // The delete square is checked before the body because it sticks out past the
                // frame corner. A tap on the delete handle of a sticker that was not already
                // selected only selects it, so deleting takes two taps.
                if (isOnDeleteHandle(corners, e)) {
                    // ACTION_DOWN of this same gesture already set selectedView to the pressed
                    // sticker, so this compares with the selection held before that press.
                    if (view == selectedBeforeDown) {
                        Logger2.log("delete click")
                        // The controller does not remove the view itself; it clears the selection
                        // so draw stops framing it and leaves removal to the listener.
                        selectedView = null
                        listener?.onStickerDelete(view)
                    } else {
                        selectedView = view
                        notifySelected()
                        listener?.onStickerActive(view)
                    }
                    return true
                }

                // A tap on the body of the sticker that was already selected counts as a click; a
                // tap on any other sticker selects it.
                if (isInsideView(view, corners, e)) {
                    if (view == selectedBeforeDown) {
                        listener?.onStickerClick(view)
                    } else {
                        selectedView = view
                        notifySelected()
                        Logger2.log("find onSingleTapUp, view index=$i")
                        if (view is ColorsTextView) {
                            listener?.onStickerActive(view)
                        }
                    }
                    return true
                }
            }
            // No sticker was hit, so the selection is cleared and a blank tap is reported.
            clearSelection()
            listener?.onBlankTap()
            return false
        }
    }

    /**
     * Does nothing when no view is selected; otherwise it informs both listeners.
     */
    private fun notifySelected() {
        selectedView?.let {
            listener?.onStickerActive(it)
            selectionListener?.onSelectionChanged()
        }
    }

    /**
     * Notifies the listener even when nothing was selected.
     */
    fun clearSelection() {
        selectedView = null
        selectionListener?.onSelectionChanged()
    }

    /** 选中新建的贴纸View */
    fun selectNewView(newTextView: View) {
        // The view is not checked against the sticker types or the excluded set.
        selectedView = newTextView
        notifySelected()
    }

    /**
     * 返回四角坐标（按 handlePadding 外扩）：[0,1] 左上、[2,3] 右下、[4,5] 右上、[6,7] 左下，
     * [8,9] 为 (宽/2, 高/2)；所有点均经过视图的缩放、旋转和平移变换。
     */
    private fun computeCorners(view: View): FloatArray {

        // The padding is divided by scaleX because the points are scaled about the centre
        // afterwards, which keeps the frame handlePadding pixels outside the scaled edges at any
        // zoom. For example, 16 px of padding at scale 2 becomes 8 here and 16 again on screen.
        val handleOffsetOnLine = handlePadding / view.scaleX

        corners[0] = (view.left - handleOffsetOnLine)
        corners[1] = (view.top - handleOffsetOnLine)
        corners[4] = (view.right + handleOffsetOnLine)
        corners[5] = (view.top - handleOffsetOnLine)
        corners[6] = (view.left - handleOffsetOnLine)
        corners[7] = (view.bottom + handleOffsetOnLine)
        corners[2] = (view.right + handleOffsetOnLine)
        corners[3] = (view.bottom + handleOffsetOnLine)
        // Holds half the width and height, not left plus half width. The rotate branch of
        // onTouchEvent measures distances and angles from this point after it is mapped.
        corners[8] = (view.right - view.left) / 2f
        corners[9] = (view.bottom - view.top) / 2f

        // Maps the points in place, so the array returned is the shared corners field.
        buildTransformMatrix(view).mapPoints(corners)
        return corners
    }


    /**
     * Draws the outline only, in white, with a stroke width given in dp.
     */
    private val borderPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(containerView.context, R.color.white)
        strokeWidth = DensityUtils.dpToPx(containerView.context, StickerDefaults.BORDER_STROKE_WIDTH_DP).toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Either icon may be null; draw then skips that icon but still draws the frame.
     */
    private val scaleIcon: Drawable? = ContextCompat.getDrawable(containerView.context, R.drawable.ic_video_text_scale)
    private val deleteIcon: Drawable? = ContextCompat.getDrawable(containerView.context, R.drawable.ic_video_text_delete)

    /**
     * 绘制选中贴纸（边框、缩放图标、删除图标）。
     */
    fun draw(canvas: Canvas) {
        // Nothing is drawn while frozen, when nothing is selected, or when the selected view is
        // not visible or is fully transparent.
        if (frozen) return
        val view = selectedView ?: return
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return
        val corners = computeCorners(view)
        canvas.apply {
            // Joins top-left, top-right, bottom-right and bottom-left in turn using the index
            // layout above, so the outline follows the view's rotation.
            drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint)
            drawLine(corners[4], corners[5], corners[2], corners[3], borderPaint)
            drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint)
            drawLine(corners[6], corners[7], corners[0], corners[1], borderPaint)

            // The icon fills the delete hit square shrunk by iconInset on each side, so the touch
            // target is larger than the icon.
            deleteIcon?.let { icon ->
                val rect = deleteHitRect(corners)
                icon.setBounds(
                    (rect.left + iconInset).toInt(), (rect.top + iconInset).toInt(),
                    (rect.right - iconInset).toInt(), (rect.bottom - iconInset).toInt()
                )
                icon.draw(this)
            }

            // 文本贴纸不显示缩放图标，只有图片贴纸才显示
            val isTextSticker = view.getTag(R.id.sticker_text_label) != null
            // Uses the same tag test as isPlainSticker, which also stops text stickers from
            // entering scale mode on ACTION_DOWN.
            if (!isTextSticker) {
                scaleIcon?.let { icon ->
                    val rect = scaleHitRect(corners)
                    icon.setBounds(
                        (rect.left + iconInset).toInt(), (rect.top + iconInset).toInt(),
                        (rect.right - iconInset).toInt(), (rect.bottom - iconInset).toInt()
                    )
                    icon.draw(this)
                }
            }
        }
    }

    /**
     * Stops ancestors from taking over the gesture while a sticker is pressed. ACTION_UP releases
     * this again.
     */
    private fun requestDisallowIntercept(disallow: Boolean) {
        containerView.requestDisallowInterceptTouchEvent(disallow)
    }

    /**
     * Both hit-test scans skip these views.
     */
    private val excludedViews = mutableSetOf<View>()

    fun addExcludedView(view: View) {
        excludedViews.add(view)
    }

    private val transformMatrix = Matrix()

    /**
     * The combined matrix is scale times rotation, so a point is rotated first, then scaled, both
     * about the view's layout centre (left plus half width, top plus half height), and translated
     * last.
     */
    private fun buildTransformMatrix(view: View): Matrix {
        transformMatrix.reset()
        transformMatrix.preScale(
            view.scaleX,
            view.scaleY,
            view.left + (view.right - view.left) / 2f,
            view.top + (view.bottom - view.top) / 2f
        )
        transformMatrix.preRotate(
            view.rotation,
            view.left + (view.right - view.left) / 2f,
            view.top + (view.bottom - view.top) / 2f
        )
        // Translation is applied last so that it is neither scaled nor rotated.
        transformMatrix.postTranslate(view.translationX, view.translationY)
        return transformMatrix
    }

    private val deleteHitBounds = RectF()
    private val scaleHitBounds = RectF()

    /**
     * Builds an axis-aligned square centred on the top-left frame point, reusing one RectF.
     */
    private fun deleteHitRect(corners: FloatArray): RectF {
        deleteHitBounds.set(
            corners[0] - handlePadding - handleRadius, corners[1] - handlePadding - handleRadius,
            corners[0] + handlePadding + handleRadius, corners[1] + handlePadding + handleRadius
        )
        return deleteHitBounds
    }

    /**
     * Same as the delete square, but centred on the bottom-right frame point.
     */
    private fun scaleHitRect(corners: FloatArray): RectF {
        scaleHitBounds.set(
            corners[2] - handlePadding - handleRadius, corners[3] - handlePadding - handleRadius,
            corners[2] + handlePadding + handleRadius, corners[3] + handlePadding + handleRadius
        )
        return scaleHitBounds
    }

    private fun isOnDeleteHandle(corners: FloatArray, event: MotionEvent): Boolean {
        return deleteHitRect(corners).contains(event.x, event.y)
    }


    private val rotateMatrix = Matrix()

    private fun isOnScaleHandle(corners: FloatArray, event: MotionEvent): Boolean {
        return scaleHitRect(corners).contains(event.x, event.y)
    }

    /**
     * The corners are copied so the shared buffer stays intact, and the touch point goes into
     * slots 8 and 9. Rotating every point by minus the view's rotation about the origin undoes the
     * tilt, because rotation preserves shape, so the frame becomes axis-aligned between slots 0,1
     * and 2,3. The test includes the padding margin around the view.
     */
    private fun isInsideView(view: View, corners: FloatArray, event: MotionEvent): Boolean {
        val transformedCorner = corners.copyOf(10)
        transformedCorner[8] = event.x
        transformedCorner[9] = event.y

        rotateMatrix.setRotate(-view.rotation)
        rotateMatrix.mapPoints(transformedCorner)

        return transformedCorner[8] >= transformedCorner[0] && transformedCorner[8] <= transformedCorner[2] &&
                transformedCorner[9] >= transformedCorner[1] && transformedCorner[9] <= transformedCorner[3]
    }

    private fun isPlainSticker(view: View): Boolean {
        return view.getTag(R.id.sticker_text_label) == null
    }

    /**
     * Returns true for every action, so the container keeps receiving the rest of the gesture even
     * when no sticker is hit.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // The last values are in container coordinates and serve as the anchor for the
                // next move delta.
                downRawX = event.rawX
                downRawY = event.rawY
                lastX = event.x
                lastY = event.y

                // 检测是否点击在贴纸上
                selectedBeforeDown = selectedView
                // If nothing is hit, the selection stays null without a notification; the listener
                // hears about it only when onSingleTapUp clears it on a tap.
                selectedView = null
                for (i in containerView.childCount - 1 downTo 0) {
                    val view = containerView.getChildAt(i)
                    if (view !is PLImageView && view !is PLTextView) continue
                    if (view in excludedViews) continue
                    val corners = computeCorners(view)


                    // For each sticker from the top, the delete handle is checked before the scale
                    // handle, and the scale handle before the body, so the body of an upper
                    // sticker beats the handles of lower ones.
                    if (isOnDeleteHandle(corners, event)) {
                        rotating = false
                        dragging = false
                        // 按下时仅选中，不移除；移除在 onSingleTapUp 中执行
                        selectedView = view
                        selectionListener?.onSelectionChanged()
                        requestDisallowIntercept(true)
                        return true
                    }

                    // A text sticker fails this check and falls through to the body test, so
                    // pressing its scale corner drags it instead.
                    if (isOnScaleHandle(corners, event) && isPlainSticker(view)) {
                        listener?.onRotateStart()

                        rotating = true
                        dragging = false
                        selectedView = view
                        Logger2.log("rotate onDown, view index=$i")
                        selectionListener?.onSelectionChanged()

                        requestDisallowIntercept(true)

                        return true
                    }

                    if (isInsideView(view, corners, event)) {
                        selectedView = view
                        rotating = false
                        dragging = true
                        Logger2.log("view onDown, view index=$i")

                        selectionListener?.onSelectionChanged()

                        requestDisallowIntercept(true)

                        return true
                    }
                }
                // A press that misses every sticker still consumes the event.
                return true
            }

            // Resets the anchors and both modes, and lets ancestors intercept touches again.
            MotionEvent.ACTION_UP -> {
                downRawX = Float.NaN
                downRawY = Float.NaN
                lastX = Float.NaN
                lastY = Float.NaN
                rotating = false
                dragging = false
                requestDisallowIntercept(false)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // If no ACTION_DOWN was seen, the anchors are seeded here, so the first delta is
                // zero.
                if (downRawY.isNaN() || downRawX.isNaN()) {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    Logger2.log("set downPointRaw on action move")
                }
                if (lastX.isNaN() || lastY.isNaN()) {
                    lastX = event.x
                    lastY = event.y
                    Logger2.log("set lastScroll on action move")
                }
                // The delta is the previous position minus the current one, so it is subtracted
                // below. A finger moving 5 px right gives moveX = -5, and translationX grows by 5.
                val moveX = lastX - event.x
                val moveY = lastY - event.y

                if (dragging || rotating) {
                    val ct = selectedView as? ColorsTextView
                    if (ct != null && ct != selectedView) {
                        listener?.onStickerActive(ct)
                        notifySelected()
                    }
                }

                // The translation follows the finger one to one in container pixels.
                if (dragging) {
                    selectedView?.let {
                        it.translationX -= moveX
                        it.translationY -= moveY
                        selectionListener?.onSelectionChanged()
                    }
                } else if (rotating) {
                    selectedView?.let { view ->

                        val corners = computeCorners(view)
                        // width and height are the unscaled layout size, so the half-diagonal is
                        // the distance from the centre to a corner at scale 1.
                        val halfImageWidth = view.width / 2f
                        val halfImageHeight = view.height / 2f

                        Logger2.tag("sticker_scale").verbose("www=${view.width}, hhh=${view.height}, cx=${corners[8]}, cy=${corners[9]}")

                        // 已知图片宽高的情况下的对角线的一半
                        val halfImageDiagonal = sqrt(
                            (halfImageWidth * halfImageWidth).toDouble() +
                                    halfImageHeight.toDouble() * halfImageHeight.toDouble()
                        ).toFloat()

                        val moveToCenterDistance = GeometryHelper.distance(corners[8], corners[9], event.x, event.y)

                        // The scale is absolute, not incremental: it is the finger's distance from
                        // the mapped centre divided by the half-diagonal. For a 200 by 150 view
                        // the half-diagonal is 125, so a finger 250 px away gives scale 2.0 and
                        // one 25 px away gives 0.2, which is raised to 0.3.
                        var scale = moveToCenterDistance / halfImageDiagonal
                        Logger2.tag("sticker_scale").debug("scale: ${scale}" +
                                ", moveToCenterDistance=${moveToCenterDistance}" +
                                ",halfImageDiagonal=${halfImageDiagonal} ")

                        if (scale <= StickerDefaults.MIN_SCALE) {
                            scale = StickerDefaults.MIN_SCALE
                        } else if (scale >= StickerDefaults.MAX_SCALE) {
                            scale = StickerDefaults.MAX_SCALE
                        }
                        view.scaleX = scale
                        view.scaleY = scale


                        // 计算出视图移动前和移动后一段弧的弧度
                        val distanceToCenterBeforeMove = GeometryHelper.distance(corners[8], corners[9], lastX, lastY)
                        val distanceAfterMove = GeometryHelper.distance(event.x, event.y, lastX, lastY)
                        val distanceToCenterAfterMove = GeometryHelper.distance(corners[8], corners[9], event.x, event.y)
                        //余弦公式：由移动前、后的点到中心的距离及两点间的距离求夹角
                        val dd = ((distanceToCenterBeforeMove * distanceToCenterBeforeMove +
                                distanceToCenterAfterMove * distanceToCenterAfterMove -
                                distanceAfterMove * distanceAfterMove) /
                                (2 * distanceToCenterBeforeMove * distanceToCenterAfterMove)).toDouble()
                        val radian = acos(
                            if (dd >= 1) 1.0 else dd
                        )
                        // 角度
                        val degrees = GeometryHelper.toDegrees(radian).toFloat()
                        // 通过叉积判断顺逆
                        val vector1 = PointF(lastX - corners[8], lastY - corners[9])
                        val vector2 = PointF(event.x - corners[8], event.y - corners[9])
                        // Screen y points down, so a positive cross product is a clockwise turn on
                        // screen, which matches the sign of View.rotation. In the example above,
                        // (100, 0) × (0, 100) = 10000, giving +90 degrees.
                        val crossMul = vector1.x * vector2.y - vector1.y * vector2.x
                        val signOfDegrees = if (crossMul < 0) -1.times(degrees) else degrees

                        // Rotation is added step by step, unlike scale, which is set outright.
                        view.rotation += signOfDegrees

                        selectionListener?.onSelectionChanged()
                    }
                }
                // The anchor is updated after every move, even when neither mode is active.
                lastX = event.x
                lastY = event.y
                return true
            }

            else -> return true
        }
    }


}
