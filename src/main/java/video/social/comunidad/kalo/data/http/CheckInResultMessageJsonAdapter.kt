/*
 * Converts a check-in message to and from a JSON object with three optional string keys. fromJson
 * fills locals from the known keys and clears one mask bit per key seen. It then calls the Kotlin
 * default-arguments constructor, found once by reflection and cached, so keys that were not seen
 * keep their declared defaults. toJson writes the three fields in a fixed order.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInResultMessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CheckInResultMessage>() {

    /**
     * The indexes 0, 1 and 2 returned by selectName follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("successMessage", "es", "en")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
            .adapter(String::class.java, emptySet(), "successMessage")

    /**
     * Filled on first use; two threads racing on the first call may each look it up, which only
     * repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<CheckInResultMessage>? = null

    override fun fromJson(reader: JsonReader): CheckInResultMessage {
        var successMessage: String? = null
        var es: String? = null
        var en: String? = null
        reader.beginObject()
        // A set bit means the argument was absent and the constructor should use its default: bit
        // 0 is successMessage, bit 1 es and bit 2 en. For {"es":"x"} only bit 1 is cleared, so
        // successMessage and en take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    successMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    es = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    en = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef

        if (constructorRef == null) {
            // The trailing Int and marker parameters belong to the constructor Kotlin generates
            // for default arguments.
            constructorRef = CheckInResultMessage::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            this.constructorRef = constructorRef
        }

        return constructorRef!!.newInstance(
            successMessage,
            es,
            en,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInResultMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("successMessage")
        nullableStringAdapter.toJson(writer, value.successMessage)
        writer.name("es")
        nullableStringAdapter.toJson(writer, value.es)
        writer.name("en")
        nullableStringAdapter.toJson(writer, value.en)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CheckInResultMessage")
                    .append(')')
        }
    }
}
