/*
 * Converts Featured to and from a JSON object holding a has_more flag and a results array of
 * FeaturedEvents. Reading skips unknown keys and marks the keys it finds in a bitmask. It then
 * builds the object through Kotlin's reflective defaults constructor, so absent keys get the class
 * defaults. Writing emits both keys.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturedJsonAdapter(moshi: Moshi) : JsonAdapter<Featured>() {
    /**
     * Index 0 is has_more and 1 is results, matching the when branches and the mask bits they
     * clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_more", "results")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")
    /**
     * Decoding of each element is delegated to whatever adapter this Moshi instance supplies for
     * FeaturedEvents.
     */
    private val nullableListOfFeaturedEventsAdapter: JsonAdapter<List<FeaturedEvents>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedEvents::class.java), emptySet(), "events")

    @Volatile
    private var constructorRef: Constructor<Featured>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Featured"})"

    override fun fromJson(reader: JsonReader): Featured {
        // Placeholders only; a key never read leaves its mask bit set, so the constructor uses the
        // default instead.
        var hasMore: Boolean? = false
        var events: List<FeaturedEvents>? = null
        // Bits still set after reading mark properties that take their default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for has_more throws, whereas a null results array is accepted.
                    hasMore = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasMore", "has_more", reader)
                    mask = mask and 1L.inv().toInt()
                }
                1 -> {
                    events = nullableListOfFeaturedEventsAdapter.fromJson(reader)
                    // An object holding only results ends with mask -1 & -3 = -3, so hasMore comes
                    // from the default and events from the JSON.
                    mask = mask and 2L.inv().toInt()
                }
            }
        }
        reader.endObject()
        // Arguments follow the declared parameter order, then the mask and a null
        // DefaultConstructorMarker.
        return constructorRef?.let {
            it.newInstance(
                hasMore, events, mask,
                null
            )
        } ?: Featured::class.java.getDeclaredConstructor(
            Boolean::class.java, List::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }.newInstance(
            hasMore, events, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, featured: Featured?) {
        if (featured == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_more")
        booleanAdapter.toJson(writer, featured.hasMore)
        writer.name("results")
        nullableListOfFeaturedEventsAdapter.toJson(writer, featured.events)
        writer.endObject()
    }
}
