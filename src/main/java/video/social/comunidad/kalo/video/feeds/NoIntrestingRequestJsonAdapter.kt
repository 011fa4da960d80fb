/*
 * Moshi adapter that reads and writes NoIntrestingRequest as a JSON object with a single user_hash
 * field. fromJson records which fields were present in a bit mask. It passes that mask to the
 * Kotlin default-arguments constructor, which is looked up by reflection once and then cached, so
 * absent fields take their declared defaults. toJson always writes the field, even when it is
 * null.
 */
package video.social.comunidad.kalo.video.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class NoIntrestingRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<NoIntrestingRequest>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NoIntrestingRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("user_hash")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, kotlin.collections.emptySet(), "userHash")


    override fun fromJson(reader: JsonReader): NoIntrestingRequest {
        var userHash: String? = null
        // Starts with every bit set, meaning every parameter uses its default until its field is
        // read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userHash = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit makes the constructor keep the parsed value instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<NoIntrestingRequest> = this.constructorRef
                ?: NoIntrestingRequest::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter that identifies the synthetic
        // default-arguments constructor.
        return localConstructor.newInstance(
                userHash,
                mask0,
                null
        )
    }


    override fun toJson(writer: JsonWriter, value: NoIntrestingRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_hash")
        nullableStringAdapter.toJson(writer, value.userHash)
        writer.endObject()
    }


    /**
     * 41 is the exact length of GeneratedJsonAdapter(NoIntrestingRequest).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NoIntrestingRequest").append(')')
    }
}
