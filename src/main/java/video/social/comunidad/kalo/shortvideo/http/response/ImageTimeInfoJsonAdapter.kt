/*
 * Converts ImageTimeInfo to and from a JSON object with integer "duration" and "transition" keys.
 * While reading, it records in a bit mask which keys appeared. It then builds the object through
 * Kotlin's defaults constructor, found once by reflection and cached, so any absent key falls back
 * to the data class default.
 */
package video.social.comunidad.kalo.shortvideo.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageTimeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageTimeInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("duration", "transition")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "duration")

    /**
     * Caches the reflective constructor lookup; concurrent first reads may each look it up, but
     * they store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<ImageTimeInfo>? = null

    override fun fromJson(reader: JsonReader): ImageTimeInfo {
        reader.beginObject()
        // Starts with every bit set, and each key found clears its bit; a set bit tells the
        // defaults constructor to use the declared default. Example: if only "duration" is
        // present, mask ends as -2 with bit 0 clear, so transition takes its default of 0.
        var mask = -1
        var duration: Int? = 0
        var transition: Int? = 0
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name without
            // consuming it, which is why skipName follows.
            when (reader.selectName(options)) {
                0 ->{
                    duration = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected, since both properties are non-null Int.
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 ->{
                    transition = intAdapter.fromJson(reader)
                    if (transition == null) {
                        throw Util.unexpectedNull("transition", "transition", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Uses the synthetic defaults constructor so absent fields keep their default values
        val localConstructor: Constructor<ImageTimeInfo> = this.constructorRef
            ?: ImageTimeInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(duration, transition, mask, null)
    }

    /**
     * Both keys are written every time, even when they equal the defaults.
     */
    override fun toJson(writer: JsonWriter, value: ImageTimeInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("transition")
        intAdapter.toJson(writer, value.transition)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageTimeInfo)"
    }
}
