/*
 * Reads and writes VideoCategoriesData as an object whose "en" and "es" keys each hold an array of
 * string arrays. One shared nested-list adapter parses both keys, and a bitmask records which keys
 * were present. A cached reflective constructor then builds the result so that missing keys keep
 * the default null; toJson emits both keys in order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoCategoriesDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCategoriesData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("en",
        "es")

    /**
     * Built from a list type whose elements are themselves lists of strings; both fields share it
     * because their types match.
     */
    private val nullableListOfListOfStringAdapter: JsonAdapter<List<List<String>>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        Types.newParameterizedType(MutableList::class.java, String::class.java)), emptySet(), "en")

    @Volatile
    private var constructorRef: Constructor<VideoCategoriesData>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VideoCategoriesData").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoCategoriesData {
        var en: List<List<String>>? = null
        var es: List<List<String>>? = null
        // For input that holds only "en", bit 0 is cleared and the mask is 0xfffffffe, so es falls
        // back to null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys, such as another language code, are skipped together with
                    // their whole value.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    en = nullableListOfListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    es = nullableListOfListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup happens on the first parse only, and later calls reuse constructorRef.
        val localConstructorRef = this.constructorRef
            ?: VideoCategoriesData::class.java.getDeclaredConstructor(
                List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(en, es, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: VideoCategoriesData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        nullableListOfListOfStringAdapter.toJson(writer, value.en)
        writer.name("es")
        nullableListOfListOfStringAdapter.toJson(writer, value.es)
        writer.endObject()
    }
}
