/*
 * Converts LocalPush to and from JSON, with the nested English and Spanish objects handled by the
 * LocalPushBody adapter that Moshi supplies. id, English, Spanish, push_type and push_time_str are
 * required: an explicit null throws while reading, and an absent key throws when the object is
 * built. deep_link, image_url, large_icon and data are optional. A bitmask records which optional
 * keys appeared. The mask goes to a reflectively found constructor that fills in declared defaults
 * for the keys that did not appear, and that constructor is cached after the first parse.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalPushJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalPush>() {
    /**
     * Indexes here drive the when branches. The JSON key image_url fills icon and large_icon fills
     * largeImage, so the key names and the property names differ.
     */
    private val options: Options = Options.of("id", "English", "Spanish",
        "deep_link", "image_url", "large_icon", "data", "push_type",
        "push_time_str")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val localPushBodyAdapter: JsonAdapter<LocalPushBody> =
        moshi.adapter(LocalPushBody::class.java, emptySet(), "englishBody")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "deepLink")

    /**
     * The Map type is built with Types so that Moshi can resolve an adapter for String keys and
     * String values.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String,
            String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
                String::class.java, String::class.java), emptySet(), "data")

    /**
     * The constructor is looked up on the first parse and then shared across threads. Two threads
     * racing here would each find the same constructor, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<LocalPush>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LocalPush").append(')')
    }

    override fun fromJson(reader: JsonReader): LocalPush {
        var id: String? = null
        var englishBody: LocalPushBody? = null
        var spanishBody: LocalPushBody? = null
        var deepLink: String? = null
        var icon: String? = null
        var largeImage: String? = null
        var data: Map<String, String>? = null
        var pushType: String? = null
        var pushTimeStr: String? = null
        // Every bit starts set, and a set bit tells the constructor to use the default for that
        // parameter. Bits 3 to 6 match deepLink, icon, largeImage and data. Example: if only
        // deep_link appears, -1 and 0xfffffff7 gives 0xfffffff7, which clears only bit 3, so the
        // constructor takes the parsed deepLink and uses defaults for the other three.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The key is present but null, so the parse fails here, before the rest of the
                // object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> englishBody = localPushBodyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("englishBody", "English", reader)
                2 -> spanishBody = localPushBodyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("spanishBody", "Spanish", reader)
                3 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null replaces the default with null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    largeImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // An explicit null for data throws. An absent data key leaves bit 6 set, so
                    // the declared default is used instead.
                    data = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data", "data", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // pushType has no mask bit because it has no default. If the key is absent, the
                // error is raised at construction below.
                7 -> pushType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pushType", "push_type", reader)
                8 -> pushTimeStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pushTimeStr", "push_time_str", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the nine properties in declaration order, then the int mask, then
        // the default-constructor marker.
        val localConstructorRef = this.constructorRef
            ?: LocalPush::class.java.getDeclaredConstructor(String::class.java,
            LocalPushBody::class.java, LocalPushBody::class.java, String::class.java,
            String::class.java, String::class.java, Map::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Absent required keys are found only here, after the whole object has been consumed.
        return localConstructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            englishBody ?: throw Util.missingProperty("englishBody", "English", reader),
            spanishBody ?: throw Util.missingProperty("spanishBody", "Spanish", reader),
            deepLink,
            icon,
            largeImage,
            data,
            pushType ?: throw Util.missingProperty("pushType", "push_type", reader),
            pushTimeStr ?: throw Util.missingProperty("pushTimeStr", "push_time_str", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalPush?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All nine keys are always written in this order, mapping icon back to image_url and
        // largeImage back to large_icon.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("English")
        localPushBodyAdapter.toJson(writer, value.englishBody)
        writer.name("Spanish")
        localPushBodyAdapter.toJson(writer, value.spanishBody)
        writer.name("deep_link")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("large_icon")
        nullableStringAdapter.toJson(writer, value.largeImage)
        writer.name("data")
        mapOfStringStringAdapter.toJson(writer, value.data)
        writer.name("push_type")
        stringAdapter.toJson(writer, value.pushType)
        writer.name("push_time_str")
        stringAdapter.toJson(writer, value.pushTimeStr)
        writer.endObject()
    }
}
