/*
 * Builds a row in code from a title, a value text that takes the remaining width, and a fixed-size
 * arrow. The static bind functions take a view and its values, which suits data-binding adapters.
 * Each one formats its values into the single value text through setValue, which shows a "not set"
 * string for blank input.
 */
package video.social.comunidad.kalo.profile.edit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.LocalDate
import video.social.comunidad.kalo.profile_module.R
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * A row of the profile editor: the field's title (attribute itemTitle), its value, and an arrow
 * when the field can be changed.
 */
class EditMyProfileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    val valueView = TextView(context).apply { gravity = Gravity.END; maxLines = 2 }
    private val arrow = ImageView(context).apply { setImageResource(R.drawable.ic_arrow_right) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 12 dp is converted to pixels by screen density, so density 3 gives 36 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // The typed array is recycled once the title has been read from it.
        context.obtainStyledAttributes(attrs, R.styleable.EditMyProfileItemView).apply {
            titleView.text = getString(R.styleable.EditMyProfileItemView_itemTitle)
            recycle()
        }
        addView(titleView)
        // Width 0 with weight 1 lets the value fill whatever space the title and the arrow leave.
        addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val arrowSize = (16 * resources.displayMetrics.density).toInt()
        addView(arrow, LayoutParams(arrowSize, arrowSize))
    }

    fun setValue(value: CharSequence?) {
        valueView.text = if (value.isNullOrBlank()) context.getString(R.string.profile_not_set) else value
    }

    companion object {
        @JvmStatic
        fun bindText(view: EditMyProfileItemView, text: String?) = view.setValue(text)

        @JvmStatic
        fun bindBio(view: EditMyProfileItemView, bio: String?) = view.setValue(bio)

        /** The date, the sign, and whether others see the age. */
        @JvmStatic
        fun bindBirthday(view: EditMyProfileItemView, birthday: LocalDate?, constellation: String?, showAge: Boolean) {
            if (birthday == null) return view.setValue(null)
            // A blank sign is dropped, so the row reads "date · age note" or "date · sign · age
            // note", with the date in ISO form.
            val parts = listOfNotNull(birthday.toString(), constellation?.takeIf { it.isNotBlank() },
                view.context.getString(if (showAge) R.string.profile_age_shown else R.string.profile_age_hidden))
            view.setValue(parts.joinToString(" · "))
        }

        @JvmStatic
        fun bindLocation(view: EditMyProfileItemView, country: String?, city: String?) =
            view.setValue(listOf(city, country).filterNot { it.isNullOrBlank() }.joinToString(", "))

        @JvmStatic
        fun bindGender(view: EditMyProfileItemView, gender: Int) =
            view.setValue(view.resources.getStringArray(R.array.profile_genders).getOrNull(gender)?.takeIf { gender > 0 })

        /** A field that can no longer be changed shows no arrow and takes no taps. */
        @JvmStatic
        fun bindCanChange(view: EditMyProfileItemView, canChange: Boolean) {
            // INVISIBLE rather than GONE keeps the arrow's space, so the values stay aligned
            // across rows.
            view.arrow.visibility = if (canChange) VISIBLE else INVISIBLE
            view.isEnabled = canChange
        }

        /** The user's social signal, the line others see under the name. */
        @JvmStatic
        fun bindUser(view: EditMyProfileItemView, user: KaloUser?) = view.setValue(user?.socialSignal)
    }
}
