package video.social.comunidad.kalo.videodetail.comment

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import video.social.comunidad.kalo.retrofit.schema.TagInfo

/**
 * The comment field with @mentions: a mention is inserted whole (insertTag) and typed text cannot
 * go inside one.
 */
class TapPeopleInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var insertingTag = false

    init {
        filters = arrayOf(TapPeopleInputFilter(this))
    }

    /**
     * Whether text may be inserted at the cursor now: a mention being inserted always may;
     * other text may not go strictly inside a mention.
     */
    fun canInsertText(isTag: Boolean): Boolean {
        if (isTag || insertingTag) return true
        val editable = text ?: return true
        val at = selectionStart
        return editable.getSpans(at, at, UserTagSpan::class.java).none {
            editable.getSpanStart(it) < at && at < editable.getSpanEnd(it)
        }
    }

    /** Inserts "@name " at the cursor as a mention of the user. */
    fun insertTag(userHash: String?, userName: String) {
        val editable = text ?: return
        val start = selectionStart.coerceAtLeast(0)
        val tag = "@$userName"
        insertingTag = true
        try {
            editable.insert(start, "$tag ")
        } finally {
            insertingTag = false
        }
        editable.setSpan(UserTagSpan(userHash), start, start + tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The mentions in the text, as the backend takes them (index of the "@"). */
    fun tagInfos(): List<TagInfo> {
        val editable = text ?: return emptyList()
        return editable.getSpans(0, editable.length, UserTagSpan::class.java).map {
            val start = editable.getSpanStart(it)
            TagInfo(it.userHash, editable.substring(start + 1, editable.getSpanEnd(it)), start)
        }.sortedBy { it.index }
    }
}
