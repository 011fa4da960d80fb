/*
 * Reads and writes NameMap as JSON through Moshi, handing each member to a nullable String or Map
 * adapter. fromJson records in a bitmask which keys appeared, then builds the object through the
 * data class's defaults constructor, which it looks up once and caches.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class NameMapJsonAdapter(moshi: Moshi) : JsonAdapter<NameMap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "name_map")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "nameMap")

  /**
   * Volatile so that a constructor found on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NameMap>? = null

  /**
   * Capacity 29 is the exact length of "GeneratedJsonAdapter(NameMap)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("NameMap").append(')') }

  override fun fromJson(reader: JsonReader): NameMap {
    var name: String? = null
    var nameMap: Map<String, String>? = null
    // All bits start set, meaning "use the default", and reading a key clears its bit: bit 0 for
    // name, bit 1 for name_map. With only "name" present the mask ends as 0xfffffffe, so nameMap
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values instead of failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nameMap = nullableMapOfStringStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NameMap> = this.constructorRef ?:
        NameMap::class.java.getDeclaredConstructor(String::class.java,
        Map::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        name,
        nameMap,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NameMap?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("name_map")
    nullableMapOfStringStringAdapter.toJson(writer, value.nameMap)

    writer.endObject()
  }
}
