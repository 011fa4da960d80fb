/*
 * Hosts a self-inflating panel that edits one piece of text and reports the final text, text
 * color, background color, label and measured size through onClickClose. It acts as its own
 * LifecycleOwner, so the binding and the LiveData observers on a TextLabelViewModel run only while
 * the panel is attached. The registry is marked RESUMED at the end of init and DESTROYED on
 * detach. Initial values from the incoming TextStyleInfo are pushed into the view model, whose
 * observers restyle the edit field, and the palette and label callbacks later change those same
 * three values. The panel closes either from the complete button or when a global layout check
 * sees the keyboard disappear.
 */
package video.social.comunidad.kalo.shortvideo.view

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.core.utils.KeyboardUtils
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource
import video.social.comunidad.kalo.shortvideo.activity.TextPanelFactory
import video.social.comunidad.kalo.shortvideo.activity.videocover.LabelAdapter
import video.social.comunidad.kalo.shortvideo.recordbinding.PanelTextSelectorBinding
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel
import video.social.comunidad.kalo.shortvideo.export.mask.StickerStyler
import video.social.comunidad.kalo.shortvideo.ui.adapter.ColorPaletteAdapter

/**
 * 文本样式选择面板
 * 颜色，标签，样式
 */
@SuppressLint("ViewConstructor")
class TextSelectorPanel(context: Context, textInfo: TextStyleInfo) : LinearLayout(context),
    ColorPaletteAdapter.TextStyleListener, LabelAdapter.LabelSelectListener, LifecycleOwner {

    /**
     * Drives the lifecycle seen by the binding and by every observe(this) call below. It starts in
     * the initial state, so observers receive nothing until init marks it RESUMED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private var binding: PanelTextSelectorBinding? = null
    /**
     * Receives the assembled TextStyleInfo, plus true when the complete button closed the panel or
     * false when the keyboard hiding did.
     */
    var onClickClose: ((TextStyleInfo, Boolean) -> Unit)? = null
    /**
     * Set on the first dispatch. After that, keyboard-triggered closes are ignored, but a
     * complete-button close still goes through.
     */
    private var closeDispatched = false
    /**
     * Last keyboard state seen by the global layout listener. It starts false, so the listener
     * reacts only to changes.
     */
    private var keyboardVisible = false
    private val colorAdapter = ColorPaletteAdapter()
    private val labelAdapter = LabelAdapter()
    /**
     * Stays null when the context is not a ViewModelStoreOwner or the application is not
     * KodeinAware. Every use is null-safe, so no styles or labels are then applied.
     */
    private var viewModel: TextLabelViewModel? = null
    /**
     * Kept so onDetachedFromWindow can unregister it.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.panel_text_selector, this, true
        )

        (context as? ViewModelStoreOwner)?.let {
            (context.applicationContext as? KodeinAware)?.let { injector ->
                val appInstance: Application = injector.kodein.direct.instance(
                    null
                )
                val dataSource: ShortVideoDataSource = injector.kodein.direct.instance(
                    null
                )
                // The model is scoped to the hosting store owner, so panels created in the same
                // host get the same instance and its leftover values.
                viewModel = ViewModelProvider(
                    it, TextPanelFactory(
                        appInstance, dataSource, false
                    )
                )[TextLabelViewModel::class.java]
            }
        }
        binding?.lifecycleOwner = this
        binding?.etEditContent?.isCursorVisible = true
        // selectedIndex holds the background color. A null clears the background only when no
        // label is set, because a label may have styled it.
        viewModel?.selectedIndex?.observe(this) { selectIndex ->
            if (selectIndex != null) {
                binding?.etEditContent?.setBgColor(selectIndex)
            } else {
                if (viewModel?.selectedLabel?.value == null) {
                    binding?.etEditContent?.background = null
                }
            }
        }

        // The value held by pageCount is applied as the text color.
        viewModel?.pageCount?.observe(this) {
            it?.let {
                binding?.etEditContent?.setTextColor(it)
            }
        }

        // A label is applied to the edit view through StickerStyler. Clearing the label removes
        // the background only when no block color remains.
        viewModel?.selectedLabel?.observe(this) {
            if (it != null) {
                StickerStyler.getInstance()
                    .applyStyle(findViewById<ColorsTextView>(R.id.etEditContent), it)
            } else {
                if (viewModel?.selectedIndex?.value == null) {
                    binding?.etEditContent?.background = null
                }
            }
        }

        // When labels arrive, the selection is derived from the incoming textInfo, and the palette
        // switches mode to match: index 0 means none, 1 means block, anything higher means label.
        viewModel?.labels?.observe(this) {
            it?.let {
                labelAdapter.setData(it)
                val labelIndex = findLabelIndex(textInfo)
                labelAdapter.setSelectedPosition(labelIndex)
                when (labelIndex) {
                    0 -> {
                        colorAdapter.selectNoneStyle()
                    }

                    1 -> {
                        colorAdapter.selectBlockStyle()
                    }

                    else -> colorAdapter.selectLabelStyle()
                }
            }
        }

        viewModel?.loadLabels()

        // Applied only when both are positive. dispatchClose writes the field's measured width and
        // height back into these two fields.
        if (textInfo.startOffset > 0 && textInfo.endOffset > 0) {
            binding?.etEditContent?.maxWidth = textInfo.startOffset
            binding?.etEditContent?.maxHeight = textInfo.endOffset
        }

        textInfo.text?.let {
            binding?.etEditContent?.setText(it)
            // The keyboard is hidden after prefilling, then shown again once the field is laid out
            // below.
            binding?.etEditContent?.let { editText -> KeyboardUtils.hideKeyboard(editText) }
        }

        // Both the color and the palette highlight are restored only when a text color was given.
        textInfo.textColor?.let {
            viewModel?.pageCount?.value = it
            colorAdapter.setSelectedPosition(TextStyleInfo.findColorIndex(context, textInfo))
        }

        // Set even when null, which clears any value left in a shared model. Observers receive
        // these values when the lifecycle becomes RESUMED.
        viewModel?.selectedIndex?.value = textInfo.bgColor
        viewModel?.selectedLabel?.value = textInfo.label

        labelAdapter.setListener(this)
        findViewById<RecyclerView>(
            R.id.rvTextSelectPaneTextLabels
        ).adapter = labelAdapter
        findViewById<RecyclerView>(R.id.rvColor).adapter = colorAdapter
        colorAdapter.setListener(this)
        // Scrolling needs a laid-out RecyclerView. If layout is still pending, the scroll waits
        // for the first layout change, and the listener then removes itself.
        with(findViewById<RecyclerView>(R.id.rvColor)) {
            if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                (findViewById<RecyclerView>(
                    R.id.rvColor
                ).layoutManager)?.scrollToPosition(TextStyleInfo.findColorIndex(context, textInfo))
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        (findViewById<RecyclerView>(
                            R.id.rvColor
                        ).layoutManager)?.scrollToPosition(TextStyleInfo.findColorIndex(context, textInfo))
                    }
                })
            }
        }

        findViewById<TextView>(R.id.tvTextSelectPaneComplete).setOnClickListener {
            dispatchClose(true)
        }

        // Focus and the keyboard request likewise wait until the edit field has been laid out.
        binding?.etEditContent?.run {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                binding?.etEditContent?.requestFocus()
                binding?.etEditContent?.let { KeyboardUtils.showKeyboard(it) }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        binding?.etEditContent?.requestFocus()
                        binding?.etEditContent?.let { KeyboardUtils.showKeyboard(it) }
                    }
                })
            }
        }

        // Counts the keyboard as shown when the root is shorter than the screen by more than 15
        // percent of screen height. For example, on a 2000 px screen, a root shorter than 1700 px
        // counts as keyboard visible.
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val displayMetrics = resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                val root = findViewById<ConstraintLayout>(R.id.layoutTextPanelRoot)
                val keyboardVisible = (screenHeight - root.height) > (screenHeight * 0.15f)
                if (keyboardVisible != this@TextSelectorPanel.keyboardVisible) {
                    this@TextSelectorPanel.keyboardVisible = keyboardVisible
                    // Only a shown-to-hidden transition closes the panel, and it does so as a
                    // non-complete close.
                    if (!keyboardVisible) {
                        dispatchClose(false)
                    }
                }
            }
        }

        // Registered on the root's observer; onDetachedFromWindow unregisters it through the
        // stored reference.
        findViewById<ConstraintLayout>(R.id.layoutTextPanelRoot).viewTreeObserver.addOnGlobalLayoutListener(
            layoutListener
        )
        // Observers become active only from this point, so values set earlier in init are
        // delivered now.
        lifecycleRegistry.markState(Lifecycle.State.RESUMED)
    }

    private fun dispatchClose(isComplete: Boolean) {
        // Builds a fresh TextStyleInfo from the current model values and the field's measured
        // size, using -1 when the binding is null. A keyboard close runs at most once and never
        // after an earlier close; a complete close always runs.
        if (!closeDispatched || isComplete) {
            closeDispatched = true
            val info = TextStyleInfo()
            info.text = binding?.etEditContent?.text?.toString()
            info.textColor = viewModel?.pageCount?.value
            info.bgColor = viewModel?.selectedIndex?.value
            info.label = viewModel?.selectedLabel?.value
            info.startOffset = (binding?.etEditContent?.measuredWidth ?: -1)
            info.endOffset = (binding?.etEditContent?.measuredHeight ?: -1)
            onClickClose?.invoke(info, isComplete)
        }
    }

    /**
     * 0 无样式，1 色块，2 起为标签位置
     */
    private fun findLabelIndex(textInfo: TextStyleInfo): Int {
        // A background color takes precedence over a label. A label's position is its index in the
        // loaded labels plus 2, so a label found at index 3 gives 5. An unknown id or unloaded
        // labels give -1 or null, which ends up as 2, the first label slot.
        return if (textInfo.bgColor != null) {
            1
        } else {

            if (textInfo.label != null) {
                val labels = viewModel?.labels?.value
                (labels?.indexOfFirst {
                    it.id == textInfo.label?.id
                }?.coerceAtLeast(0) ?: 0) + 2
            } else {
                0
            }
        }
    }

    /**
     * Sets a text color and drops any block background. The second parameter is not read.
     */
    override fun onColorSelected(bgColor2: Int, pageCount: Int) {
        viewModel?.selectedIndex?.value = null
        viewModel?.pageCount?.value = bgColor2
    }

    /**
     * Removes both the background and the label, then resets the text color to the palette's
     * current selection.
     */
    override fun onNoneSelected() {
        EventTracker.instance.trackEvent(
            context, TrackEvent.text_style_click, mapOf(
                "style" to "null"
            )
        )
        colorAdapter.selectNoneStyle()
        viewModel?.selectedIndex?.value = null
        viewModel?.selectedLabel?.value = null
        viewModel?.pageCount?.value = colorAdapter.getSelectedColor(context)
    }

    /**
     * Clears the label and uses the selected palette color as the background. The text becomes
     * black when the palette reports type 0 and white otherwise.
     */
    override fun onBlockSelected() {
        EventTracker.instance.trackEvent(
            context, TrackEvent.text_style_click, mapOf(
                "style" to "block"
            )
        )

        colorAdapter.selectBlockStyle()
        viewModel?.selectedLabel?.value = null
        viewModel?.selectedIndex?.value = colorAdapter.getSelectedColor(context)

        if (colorAdapter.getSelectedColorType() == 0) {
            viewModel?.pageCount?.value = ContextCompat.getColor(context, R.color.black)
        } else {
            viewModel?.pageCount?.value = ContextCompat.getColor(context, R.color.white)
        }
    }

    /**
     * Uses the same black-or-white text rule as block style, with i as the background color.
     */
    override fun onBgColorSelected(i: Int, type: Int) {
        viewModel?.selectedIndex?.value = i
        if (type == 0) {
            viewModel?.pageCount?.value = ContextCompat.getColor(context, R.color.black)
        } else {
            viewModel?.pageCount?.value = ContextCompat.getColor(context, R.color.white)
        }

    }

    /**
     * Choosing a text color leaves block mode by clearing the background.
     */
    override fun onTextColorSelected(i: Int, type: Int) {
        viewModel?.pageCount?.value = i
        viewModel?.selectedIndex?.value = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reaching DESTROYED makes LiveData drop every observer registered with this panel as
        // owner.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        layoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
        }
    }

    /**
     * Clears the block background before setting the new label. While the old label is still set,
     * the selectedIndex observer leaves the background alone; with no old label, it clears the
     * background first, and the label then restyles it.
     */
    override fun onLabelSelected(resource: TextLabel) {

        EventTracker.instance.trackEvent(
            context, TrackEvent.select_text_style, mapOf(
                "text_id" to resource.id,
            )
        )

        colorAdapter.selectLabelStyle()
        viewModel?.selectedIndex?.value = null
        viewModel?.pageCount?.value = colorAdapter.getSelectedColor(context)
        viewModel?.selectedLabel?.value = resource
    }
}
