/*
 * Holds a text sticker over a frame and can render itself, sticker included, into a bitmap. By
 * default touches are taken from the children and passed to a StickerController. Its callbacks are
 * relayed to the public listener, and its selection changes cause a redraw. addSticker clears the
 * container, adds a new ColorsTextView, centres it once the container has a size and selects it,
 * while updateSticker restyles an existing sticker in place. dispatchDraw lets the controller draw
 * after the children, and getStickerBitmap sets the controller's frozen flag while drawing into an
 * off-screen bitmap.
 */
package video.social.comunidad.kalo.shortvideo.activity.videocover

import timber.log.Timber

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.export.mask.StickerStyler
import video.social.comunidad.kalo.shortvideo.view.ColorsTextView
import video.social.comunidad.kalo.shortvideo.view.TextStyleInfo

class StickerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * The controller is given this container, receives its touch events and draws after the
     * children. It is created before init so that init can attach its listeners.
     */
    private val stickerManager = StickerController(this)
    var listener: StickerController.StickerListener? = null
    /**
     * While true, which is the default, onInterceptTouchEvent takes every gesture away from the
     * children. setInterceptTouchEvent(false) lets the children receive touches.
     */
    private var interceptTouchEvent = true

    init {
        // Touches are not split across several children, so one gesture goes to a single target.
        setMotionEventSplittingEnabled(false)
        // Each controller callback is passed on to the outer listener, which is read at call time,
        // so it may be null or replaced at any point.
        stickerManager.listener = (object : StickerController.StickerListener {
            override fun onBlankTap() {
                this@StickerContainerView.listener?.onBlankTap()
            }

            override fun onRotateStart() {
                this@StickerContainerView.listener?.onRotateStart()
            }

            override fun onStickerActive(sticker: View) {
                this@StickerContainerView.listener?.onStickerActive(sticker)
            }

            override fun onStickerClick(sticker: View) {
                this@StickerContainerView.listener?.onStickerClick(sticker)
            }

            override fun onStickerDelete(sticker: View) {
                this@StickerContainerView.listener?.onStickerDelete(sticker)
            }
        })
        // The controller's overlay is drawn in dispatchDraw, so a selection change only needs an
        // invalidate to show.
        stickerManager.selectionListener = (object : StickerController.SelectionListener {
            override fun onSelectionChanged() {
                invalidate()
            }
        })
        // ViewGroups skip their own draw pass by default, and this makes the container draw like
        // an ordinary view.
        setWillNotDraw(false)
    }

    /**
     * Uses the textview_sticker theme and sets colours only when info supplies them. StickerStyler
     * runs last with the label.
     */
    private fun createStickerView(info: TextStyleInfo) = ColorsTextView(
        ContextThemeWrapper(
            context, R.style.textview_sticker
        ), null
    ).apply {
        gravity = Gravity.CENTER
        text = info.text
        info.textColor?.let {
            setTextColor(it)
        }
        info.bgColor?.let {
            setBgColor(it)
        }
        StickerStyler.getInstance().applyStyle(this, info.label)
    }

    private fun applyStickerInfo(sticker: ColorsTextView, info: TextStyleInfo) {
        sticker.apply {
            gravity = Gravity.CENTER
            text = info.text
            info.textColor?.let {
                setTextColor(it)
            }
            info.bgColor?.let {
                setBgColor(it)
            }
            // A non-null label resets rotation, translation and scale to identity before styling,
            // which also removes the centring translation set by addSticker. A null label keeps
            // the current transform.
            if (info.label != null) {
                rotation = 0f
                translationY = 0f
                translationX = 0f
                scaleX = 1f
                scaleY = 1f
            }
            StickerStyler.getInstance().applyStyle(this, info.label)
        }
    }


    fun addSticker(info: TextStyleInfo) {
        // The old sticker is removed before the blank check, so blank text simply empties the
        // container.
        removeAllViews()
        if (info.text.isNullOrBlank()) return
        val sticker = createStickerView(info)
        sticker.apply {
            // Turns the text view into read-only display: no focus, no key listener, no movement
            // method, and disabled.
            isFocusable = false
            setSelectAllOnFocus(false)
            keyListener = null
            // The size cap is applied only when the container already has a non-zero size;
            // otherwise no cap is set.
            if (this@StickerContainerView.width > 0 && this@StickerContainerView.height > 0) {
                maxWidth = this@StickerContainerView.width
                maxHeight = this@StickerContainerView.height
            }
            movementMethod = null
            isEnabled = false
        }
        addView(sticker, LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ))
        // Centre the sticker in the container once the container has a size
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            Timber.tag("sticker_scale").d("w=${sticker.width}, h=${sticker.height}")
            // Example: a 1080x600 container and a 400x100 measured sticker give a translation of
            // (1080-400)/2 = 340 and (600-100)/2 = 250.
            val transX = (width - sticker.measuredWidth) / 2f
            val transY = (height - sticker.measuredHeight) / 2f
            sticker.translationX = transX
            sticker.translationY = transY
        } else {
            // Before the first layout, centring waits for the container's next layout change. The
            // listener removes itself first, so it runs only once.
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    Timber.tag("sticker_scale").d("w=${sticker.width}, h=${sticker.height}")
                    val transX = (width - sticker.measuredWidth) / 2f
                    val transY = (height - sticker.measuredHeight) / 2f
                    sticker.translationX = transX
                    sticker.translationY = transY
                }
            })
        }
        // Selection and the listener callback happen right away, whether or not the deferred
        // centring has run yet.
        stickerManager.selectNewView(sticker)
        listener?.onStickerActive(sticker)
    }

    /**
     * Only the controller's selection is cleared; the sticker stays in the layout.
     */
    fun clearStickers() {
        stickerManager.clearSelection()
    }

    /**
     * The view stays a child of this container; it is only passed to the controller's
     * addExcludedView.
     */
    fun removeSticker(sticker: View) {
        stickerManager.addExcludedView(sticker)
    }

    fun showSticker(running: ColorsTextView) {
        running.visibility = View.VISIBLE
    }

    /**
     * Blank text removes the given view. Otherwise the view is made visible and restyled only if
     * it is still one of this container's children, and any other view is ignored.
     */
    fun updateSticker(info: TextStyleInfo, running: ColorsTextView) {
        if (info.text.isNullOrBlank()) {
            removeView(running)
        } else {
            for (i in 0 until childCount) {
                val sticker = getChildAt(i)
                if (sticker == running) {
                    running.visibility = View.VISIBLE
                    applyStickerInfo(running, info)
                    break
                }
            }
        }
    }

    /**
     * Returns the first child only if it is a ColorsTextView, which after addSticker is the only
     * child, and null when the container is empty.
     */
    fun getCurrentSticker(): ColorsTextView? {
        if (childCount > 0) {
            val view = getChildAt(0)
            if (view is ColorsTextView) {
                return view
            }
        }
        return null
    }

    /**
     * Draws the container and its children into a new ARGB_8888 bitmap of the current size, with
     * the controller's frozen flag set only for that draw. A zero width or height makes
     * createBitmap throw, so this needs a laid-out view.
     */
    fun getStickerBitmap(): Bitmap {
        stickerManager.frozen = true
        val outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cacheCanvas = Canvas(outBitmap)
        draw(cacheCanvas)
        stickerManager.frozen = false
        return outBitmap
    }

    /**
     * Returning true routes the whole gesture to onTouchEvent and from there to the controller.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return interceptTouchEvent
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The controller's return value decides whether the gesture is consumed.
        return stickerManager.onTouchEvent(event)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after super, so the controller's output sits on top of the sticker.
        stickerManager.draw(canvas)
    }

    /**
     * Selects a view in the controller without adding it to the layout.
     */
    fun setCurrentView(view: View) {
        stickerManager.selectNewView(view)
    }

    /**
     * Takes effect for the next gesture, since onInterceptTouchEvent reads the flag on every
     * event.
     */
    fun setInterceptTouchEvent(intercept: Boolean) {
        interceptTouchEvent = intercept
    }
}
