/*
 * Moshi helpers for JSON text. Each call takes the Moshi held by the application's component, so
 * the app must already be created. Plain objects and lists are read and written through adapters
 * built for the requested class. ErrorParser turns a backend error, given in any of several forms,
 * into its translated message.
 */
package video.social.comunidad.kalo.common.helper

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.ParameterizedTypeImpl
import video.social.comunidad.kalo.data.http.response.KaloResponseError

/**
 * Reads and writes JSON text with the app's Moshi.
 */
object JsonConverter {

    /**
     * A getter, not a stored value, so each call looks up the component's Moshi again.
     */
    private val moshi get() = KaloApplication.getApp().appComponent.moshi

    /**
     * The `!!` makes a JSON `null` literal throw instead of returning null.
     */
    fun <T> fromJson(json: String, type: Class<T>): T = moshi.adapter(type).fromJson(json)!!

    fun <T> toJson(value: T?, type: Class<T>): String = moshi.adapter(type).toJson(value)

    fun toJson(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)

    /**
     * Builds the `List<type>` adapter from a parameterized type, since a plain Class cannot carry
     * the element type.
     */
    fun <T> fromJsonList(json: String, type: Class<T>): List<T>? =
            moshi.adapter<List<T>>(ParameterizedTypeImpl.create(List::class.java, type)).fromJson(json)

    /**
     * Reads a backend error (the error object, or its JSON) as type and gives its message in the
     * app's language.
     */
    object ErrorParser {
        @JvmStatic
        fun <T> parse(error: Any?, type: Class<T>): String? {
            val parsed: Any? = when {
                // Null, or an object that already has the type, passes through unchanged.
                error == null || type.isInstance(error) -> error
                error is String -> moshi.adapter(type).fromJson(error)
                else -> moshi.adapter(type).fromJsonValue(moshi.adapter(Any::class.java).toJsonValue(error))
            }
            // A parsed value that is not a KaloResponseError gives null.
            return LanguageUtils.translateError(parsed as? KaloResponseError)
        }
    }

    fun <T> toJsonList(list: List<T>, type: Class<T>): String =
            moshi.adapter<List<T>>(ParameterizedTypeImpl.create(List::class.java, type)).toJson(list)
}
