/*
 * Maps UserTags to a JSON object with a string-to-string "tags" map and a "remove_tags" string
 * list. fromJson passes each value to a collection adapter obtained from Moshi and marks the keys
 * it saw in a bitmask. It then constructs the result so that unseen fields keep their null
 * defaults; toJson writes both keys.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserTagsJsonAdapter(moshi: Moshi) : JsonAdapter<UserTags>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tags",
        "remove_tags")

    /**
     * MutableMap and MutableList correspond to the java.util interfaces, so Moshi resolves its
     * standard map and list adapters for these types.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
        String::class.java, String::class.java), emptySet(), "tags")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "removeTags")

    @Volatile
    private var constructorRef: Constructor<UserTags>? = null

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("UserTags").append(')') }

    override fun fromJson(reader: JsonReader): UserTags {
        var tags: Map<String, String>? = null
        var removeTags: List<String>? = null
        // With only "remove_tags" present, the mask ends as 0xfffffffd, and the still-set bit 0
        // leaves tags at its default null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit null for "tags" still clears bit 0, which gives the same null as
                    // the default.
                    tags = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    removeTags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // These parameter types must match the constructor's erased signature exactly, including
        // the int mask and the marker, or the lookup throws NoSuchMethodException.
        val localConstructorRef = this.constructorRef
            ?: UserTags::class.java.getDeclaredConstructor(MutableMap::class.java, MutableList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(tags, removeTags, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UserTags?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        nullableMapOfStringStringAdapter.toJson(writer, value.tags)
        writer.name("remove_tags")
        nullableListOfStringAdapter.toJson(writer, value.removeTags)
        writer.endObject()
    }
}
