/*
 * Shows a block of text that collapses to a fixed number of lines, with a tip view that toggles it
 * open and shut and a terms link. Setting text stores the full copy in fullText and registers a
 * one-shot pre-draw listener that reads the laid-out line count and picks a state. If the text
 * fits, it stays whole and the link shows; otherwise it is cut to maxLines with "...". Taps on the
 * tip go through toggleExpanded, which swaps the text, informs the listener and refreshes the
 * arrow icon.
 */
package video.social.comunidad.kalo.hashtags.view

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

import com.netease.uikit.R

import analytics.tracking.TrackEvent
import analytics.tracking.EventTracker

import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler

class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The only untruncated copy of the text: once collapseText writes the shortened string into
     * the TextView, expandText restores from this field.
     */
    private var fullText: CharSequence? = null
    var hashTag: String? = null
    /**
     * Lines kept while collapsed; the default of 10 is replaced by the styleable value read in
     * init.
     */
    private var maxLines = 10
    /**
     * Laid-out line count of the content view, refreshed on each measured pre-draw.
     */
    private var lineCount = 10

    /**
     * 1 不需折叠，2 已折叠，3 已展开
     */
    private var state = -1
    private var listener: ExpandListener? = null



    init {
        this@ExpandTextView.orientation = VERTICAL
        // Inflation must come first, because every findViewById below looks up children of this
        // layout.
        LayoutInflater.from(getContext()).inflate(video.social.comunidad.kalo.R.layout.layout_expand_text, this@ExpandTextView)
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvExpandTip).setOnClickListener {
            toggleExpanded()
        }

        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvActivityPrivacy).paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        // Attributes are read by index within the ExpandTextView styleable: 0 is the text color, 1
        // the text size and 2 the collapsed line limit.
        val typedArray = context.obtainStyledAttributes(attrs, video.social.comunidad.kalo.R.styleable.ExpandTextView, defStyleAttr, 0)
        maxLines = typedArray.getInt(2, maxLines)
        val color = typedArray.getColor(0, ContextCompat.getColor(context, video.social.comunidad.kalo.R.color.color_ff5717))
        // Read as a plain int and applied in SP units, so the value 14 gives 14sp text.
        val textSize = typedArray.getInt(1, 14)
        typedArray.recycle()
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).setTextColor(color)
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).setTextSize(Dimension.SP, textSize.toFloat())
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvActivityPrivacy).setOnClickListener {
            // The event carries the current hashTag, which is null if the caller never set it.
            EventTracker.trackEvent(context, TrackEvent.event_click_terms, mapOf("hashtag" to hashTag))
            DeepLinkHandler.openWebPage(
                context,
                "https://www.guide-site.example/guidance",
                context.getString(video.social.comunidad.kalo.R.string.kalnetwork_community_guidelines)
            )
        }
    }

    // 提前计算好实际行数
    private fun setupLineCountListener() {
        // Line counts only exist after layout, so the decision is deferred to the next pre-draw.
        // Each setText call adds its own listener.
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    lineCount = findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).lineCount
                    // 检查当前行数并设置相应的视图可见性
                    if (lineCount <= maxLines) {
                        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvExpandTip).visibility = GONE
                        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvActivityPrivacy).visibility = VISIBLE
                        state = 1
                    } else {
                        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvExpandTip).visibility = VISIBLE
                        state = 2
                        collapseText()
                    }

                    // 更新箭头图标状态
                    updateArrowDrawable()

                    // 移除监听器
                    findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).viewTreeObserver.removeOnPreDrawListener(this)
                    // Returning true lets this frame draw. The TextView text was already changed,
                    // and the new text appears in a later frame.
                    return true
                }
            })
    }

    // 切换展开/折叠状态
    private fun toggleExpanded() {
        // Only states 2 and 3 toggle. With -1 or 1, taps just refresh the arrow.
        if (state == 2) {
            state = 3 // 已经展开
            expandText()
            if (listener != null) {
                listener!!.onExpand()
            }
        } else if (state == 3) {
            state = 2 // 已经折叠
            if (listener != null) {
                listener!!.onClose()
            }
            collapseText()
        }
        // 更新箭头图标状态
        updateArrowDrawable()
    }

    // 折叠文本
    private fun collapseText() {
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvExpandTip).setText(R.string.invite_look_more)
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvActivityPrivacy).visibility = GONE
        // fullText is null until text is first set, so nothing is truncated before that.
        if (fullText != null) {
            // The offset where the first line ends, used only as a yardstick in the length check
            // below.
            val startOffset = findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).layout.getLineEnd(0)
            val endOffset = findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).layout.getLineEnd(maxLines - 1)
            var collapsedText: String
            if (endOffset - startOffset + 6 < startOffset) {
                collapsedText = fullText!!.subSequence(0, endOffset).toString()
            } else {
                collapsedText = fullText!!.subSequence(0, endOffset - 6).toString()
            }
            // Drops the last character until no newline is left anywhere. For example, "ab\ncd"
            // shrinks to "ab", so the collapsed text may end up shorter than maxLines.
            while (collapsedText.contains("\n")) {
                collapsedText = collapsedText.substring(0, collapsedText.length - 1)
            }
            collapsedText += "..."
            findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).text = collapsedText
        }
    }

    // 展开文本
    private fun expandText() {
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvExpandTip).setText(video.social.comunidad.kalo.R.string.livestream_less)
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvActivityPrivacy).visibility = VISIBLE
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).text = fullText
    }

    // 更新箭头图标状态
    private fun updateArrowDrawable() {
        // Nothing is drawn until a pre-draw pass has chosen a state.
        if (state == -1) {
            return
        }
        // A down arrow only when collapsed (state 2). State 3, and state 1 where the tip is
        // hidden, get the up arrow.
        val drawable = ContextCompat.getDrawable(
            context,
            if (state == 2) R.drawable.ic_arrow_down2 else R.drawable.ic_arrow_up
        )
        if (drawable != null) {
            // 设置 drawable 的边界
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // 将 drawable 应用到 TextView 上
            findViewById<TextView>(video.social.comunidad.kalo.R.id.tvExpandTip).setCompoundDrawables(
                null,
                null,
                drawable,
                null
            )
        }
    }

    fun setOnTextExpandListener(listener: ExpandListener) {
        this.listener = listener
    }

    fun setText(resId: Int) {
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).setText(resId)
        // The text is read back from the view, so fullText holds the resolved resource text rather
        // than the id.
        fullText = findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).text
        setupLineCountListener()
    }

    fun setText(text: CharSequence) {
        // Content equal as a string to the current text is ignored, so rebinding the same value
        // does not truncate again or add another listener.
        if (fullText != null && fullText.toString() == text.toString()) {
            return
        }
        fullText = text
        findViewById<TextView>(video.social.comunidad.kalo.R.id.tvAnalysisContent).text = text
        setupLineCountListener()
    }


    interface ExpandListener {
        fun onExpand()
        fun onClose()
    }

    companion object {
        @JvmStatic
        fun setText(view: ExpandTextView, text: CharSequence?) {
            if (text != null) {
                view.setText(text)
            } else {
                view.setText("")
            }
        }
    }
}
