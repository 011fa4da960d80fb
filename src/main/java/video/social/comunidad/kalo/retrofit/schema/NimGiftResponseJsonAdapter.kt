/*
 * Converts NimGiftResponse to and from a JSON object with the single key is_can. fromJson clears
 * mask bit 0 only when the key appears, then builds the object through a cached reflective
 * constructor that applies the false default otherwise. A JSON null for is_can throws instead of
 * falling back.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NimGiftResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NimGiftResponse>() {
    private val options: Options = Options.of("is_can")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "is_can")

    @Volatile
    private var constructorRef: Constructor<NimGiftResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NimGiftResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NimGiftResponse {
        // This false is a placeholder. If is_can is absent, bit 0 stays set and the constructor
        // supplies the declared default.
        var is_can: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    is_can = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("is_can", "is_can", reader)
                    // Clearing bit 0 gives 0xfffffffe, which tells the constructor to use the
                    // parsed value instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is primitive boolean, int mask, then the marker. A change to the data
        // class parameters must be mirrored here, or the lookup fails at runtime.
        val localConstructorRef = this.constructorRef ?:
        NimGiftResponse::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructorRef.newInstance(
            is_can,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NimGiftResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_can")
        // toJson always writes is_can, since the value is a non-null Boolean.
        booleanAdapter.toJson(writer, value.is_can)
        writer.endObject()
    }
}
