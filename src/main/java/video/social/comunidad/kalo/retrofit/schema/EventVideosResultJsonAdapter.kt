/*
 * Reads and writes EventVideosResult as a JSON object with the keys has_more and results, handing
 * each value to a Moshi adapter for its type. fromJson records in a bitmask which keys appeared.
 * It then builds the object through a constructor found by reflection, which applies defaults for
 * the keys that were missing, and caches that constructor after the first call. toJson writes both
 * keys on every call.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EventVideosResultJsonAdapter(moshi: Moshi) : JsonAdapter<EventVideosResult>() {

    /**
     * The index of each name here is what selectName returns, so 0 means has_more and 1 means
     * results; reordering this list would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_more", "results")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Video::class.java), emptySet(), "result")

    /**
     * Looked up once and then reused; volatile so other threads see the cached value, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventVideosResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventVideosResult)"
    }

    override fun fromJson(reader: JsonReader): EventVideosResult {
        var hasMore = false
        var result: List<Video>? = null
        // Bits still set mark properties missing from the JSON, so their defaults are used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for has_more is rejected with an exception, while results below
                    // may be null.
                    hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
                        "has_more", reader)
                    // Clears bit 0; for example, JSON with only results leaves mask0 as
                    // 0xfffffffd, so bit 0 stays set and hasMore takes its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result = nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<EventVideosResult> = this.constructorRef ?:
        EventVideosResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(hasMore, result, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: EventVideosResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_more")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("results")
        nullableListOfVideoAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
