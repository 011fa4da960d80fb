package video.social.comunidad.kalo.tutorial

import timber.log.Timber

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.EditText
import androidx.fragment.app.Fragment
import java.nio.charset.Charset
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import video.social.comunidad.kalo.common.helper.AppLogger
import video.social.comunidad.kalo.videodetail.TimeIntervalFormatter

/**
 * Decode base64 string to UTF-8 encoded string
 */
fun String.decodeBase64(): String? {
    return try {
        // Invalid base64 throws and leads to null. Bytes that are not valid UTF-8 become
        // replacement characters, not an error.
        val data = Base64.decode(this, Base64.DEFAULT)
        String(
            data,
            Charset.forName("UTF-8")
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

/**
 * Get text length of EditText
 */
val EditText.textLength get() = text?.length ?: 0

/**
 * Extension function: Get formatted time interval from ISO time string.
 * Converts the time string to LocalDateTime and formats it as a time interval.
 */
fun String.getTimeInterval(context: Context): String {
    // An unparseable string falls back to now, so the interval is about zero.
    val origin = this.isoToLocalDateTimeOrNow
    return TimeIntervalFormatter.format(context, origin)
}

/**
 * Extension function: Check if this String represents a notification time that is after the origin time.
 * Returns false if origin time string is empty.
 */
infix fun String.isAfterNotificationOrigin(originTime: String): Boolean {
    // An empty origin returns false without parsing. Unparseable values on either side fall back
    // to the current time.
    return if (originTime.isNotEmpty()) {
        val origin = originTime.isoToLocalDateTimeOrNow
        val time = this.isoToLocalDateTimeOrNow
        time.isAfter(origin)
    } else {
        false
    }
}

/**
 * Extension property: Parse ISO time string to LocalDateTime or return now.
 */
val String.isoToLocalDateTimeOrNow: LocalDateTime
    get() = runCatching {
        // Any parse or conversion failure is caught and replaced by now.
        Instant.parse(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }.getOrNull() ?: LocalDateTime.now()

/**
 * open a outside web view
 */
fun Context.openExternalWebView(link: String): Boolean {
    // Becomes true only if an activity resolved and startActivity did not throw.
    var openSuccess = false
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 检查是否有应用可以处理这个链接
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            openSuccess = true
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        AppLogger.recordException(ex)
    }
    return openSuccess
}

/**
 * safe invoke operation context and state.
 */
inline fun Fragment.safeInvoke(block: () -> Unit) {
    // Without a context, the block is skipped and only a log line is written.
    if (context == null) {
        Timber.tag("fragment_invoke").i("context == null")
        return
    }
    // The block runs only while the fragment is added, not detached and not being removed.
    if (!isAdded || isDetached || isRemoving) {
        Timber.tag("fragment_invoke").i("invoke action on error state")
        return
    }
    // Throwables from the block are logged and recorded, never rethrown. Because this is inline, a
    // return inside the block leaves the caller.
    try {
        block()
    } catch (e: Throwable) {
        Timber.tag("fragment_invoke").e(e)
        AppLogger.recordException(e)
    }
}

/**
 * dismiss dialog quietly.
 */
fun Dialog?.dismissSafely() {
    // A null or non-showing dialog is a no-op, and any throwable from dismiss is swallowed.
    try {
        if (this != null && this.isShowing) {
            this.dismiss()
        }
    } catch (ignore: Throwable) {
        ignore.printStackTrace()
    }
}

/**
 * append inputs cursor to end.
 */
fun EditText.setSelectionAtEnd() {
    // Null text counts as length 0, so the cursor goes to the start.
    val textLength = this.text?.length ?: 0
    this.setSelection(textLength)
}
