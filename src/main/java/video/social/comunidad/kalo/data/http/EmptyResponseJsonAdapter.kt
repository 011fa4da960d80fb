/*
 * Converts EmptyResponse to and from a JSON object keyed status, error and code. fromJson reads
 * the known keys and rejects explicit nulls for the two primitive fields. It tracks which
 * defaulted fields were present in a bit mask and builds the object through the cached
 * default-arguments constructor. toJson writes the three fields in a fixed order.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import video.social.comunidad.kalo.data.http.response.KaloResponseError

class EmptyResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EmptyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi
            .adapter(Boolean::class.java, emptySet(), "status")

    private val nullableKaloResponseErrorAdapter:
            JsonAdapter<KaloResponseError?> = moshi.adapter(KaloResponseError::class.java,
            emptySet(), "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    @Volatile private var constructorRef: Constructor<EmptyResponse>? = null

    override fun fromJson(reader: JsonReader): EmptyResponse {
        var status: Boolean = false
        var error: KaloResponseError? = null
        var code: Int = 0
        reader.beginObject()
        // Bit 0 marks status as absent and bit 2 marks code as absent; for {"status":true} only
        // bit 0 is cleared, so code falls back to 0.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for status throws a JsonDataException naming the field and path
                    // instead of taking the default.
                    status = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // error has no default value, so no bit is cleared; the value read, or null
                    // when the key is missing, is passed through.
                    error = nullableKaloResponseErrorAdapter.fromJson(reader)
                }
                2 -> {
                    // Same null rule as status; a present code clears bit 2.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef

        if (constructorRef == null) {
            // Looked up once and stored in the volatile field, so later calls skip reflection.
            constructorRef = EmptyResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                KaloResponseError::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            this.constructorRef = constructorRef
        }

        return constructorRef!!.newInstance(
            status,
            error,
            code,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EmptyResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("error")
        nullableKaloResponseErrorAdapter.toJson(writer, value.error)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("EmptyResponse").append(')')
        }
    }
}
