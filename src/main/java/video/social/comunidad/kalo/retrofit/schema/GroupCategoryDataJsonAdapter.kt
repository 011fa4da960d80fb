/*
 * Reads and writes GroupCategoryData as JSON with Moshi, in the same way as the other generated
 * adapters. All three constructor parameters have defaults, so every key found clears its own mask
 * bit. The cached reflected constructor then fills each key that was not read with its Kotlin
 * default.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupCategoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<GroupCategoryData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_map")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Asks Moshi for a Map<String, String> adapter, so the keys and values of name_map must both
     * be strings.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
                    String::class.java), emptySet(), "nameMap")

    @Volatile
    private var constructorRef: Constructor<GroupCategoryData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GroupCategoryData)"

    override fun fromJson(reader: JsonReader): GroupCategoryData {
        // The 0 is only a placeholder; if "id" never appears, bit 0 stays set and the constructor
        // supplies -1.
        var id: Int = 0
        var name: String? = null
        var nameMap: MutableMap<String, String>? = null
        // Cleared bits mark parameters read from JSON; set bits use the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws, since id is a non-null Int.
                    id = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit 0 is id, bit 1 name, bit 2 nameMap. For {"name":"x"} the mask becomes -1
                    // and not 2, which is -3, so id defaults to -1 and nameMap to null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nameMap = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // MutableMap::class.java is java.util.Map, which matches the erased parameter type of the
        // defaults constructor.
        val localConstructor: Constructor<GroupCategoryData> = constructorRef ?: GroupCategoryData::class.java.getDeclaredConstructor(Int::class.java, String::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(
                id,
                name,
                nameMap,
                mask0,
                null)
    }

    /**
     * Writes every field, including a null name or name map, through its adapter in the same key
     * order that options uses.
     */
    override fun toJson(writer: JsonWriter, value_: GroupCategoryData?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("name_map")
        nullableMapOfStringStringAdapter.toJson(writer, value_.nameMap)
        writer.endObject()
    }
}
