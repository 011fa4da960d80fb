package video.social.comunidad.kalo.core.widget.label

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A user's short labels on one line: gender and age (when the user shows it) and the social
 * signal the app has for them, e.g. "♀ 24 · 2 friends follow".
 */
class SocialLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    /**
     * gender 1 is male and 2 female; the age shows only with showAge and a known (non-negative) age.
     */
    fun bind(gender: Int? = null, showAge: Boolean? = false, ageInt: Int = -1, socialSignal: String? = null) {
        val person = listOfNotNull(
                when (gender) { 1 -> "♂"; 2 -> "♀"; else -> null },
                ageInt.takeIf { showAge == true && it >= 0 }?.toString()
        ).joinToString(" ")
        setLabels(listOf(person, socialSignal.orEmpty()))
    }

    /**
     * Shows the non-blank labels, separated by dots.
     */
    fun setLabels(labels: List<String>) {
        text = labels.filter { it.isNotBlank() }.joinToString(" · ")
    }
}
