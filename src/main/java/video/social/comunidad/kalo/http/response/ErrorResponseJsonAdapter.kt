/*
 * Reads and writes ErrorResponse as a JSON object with "code" and "message" fields. fromJson
 * collects the two known fields and skips any others. It then builds the object through the
 * constructor variant that takes a default-argument bitmask, and caches that constructor for later
 * calls. toJson writes both fields in a fixed order through the nested nullable adapters.
 */
package video.social.comunidad.kalo.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    /**
     * selectName returns the index of a matched name here, so 0 and 1 are the cases in fromJson;
     * any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "code")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "message")
    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null
    override fun fromJson(reader: JsonReader): ErrorResponse {
        var code: Int? = null
        var message: Map<String, String>? = null
        // With every bit set, each parameter that declares a default takes it, so httpCode becomes
        // -1. The code and message parameters have no default and keep the passed values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableMapOfStringStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The volatile field is read once. If two threads race, both look up the same constructor
        // and the later write is the one kept.
        val localConstructor: Constructor<ErrorResponse>? = constructorRef
        val constructor = localConstructor ?: ErrorResponse::class.java.getDeclaredConstructor(
                Integer::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                .also { constructorRef = it }
        return constructor.newInstance(
            code,
            message,
            // httpCode is transient; the mask makes the constructor use its default
            0,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableMapOfStringStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }
}
