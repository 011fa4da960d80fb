/*
 * Converts between JSON objects and Banner values with Moshi, reading and writing the eight keys
 * listed in options. fromJson walks the object once and sends each key, by its position in
 * options, to a delegate adapter for its type; it skips unknown keys. It then builds the Banner
 * through Kotlin's synthetic defaults constructor, which is looked up by reflection on first use
 * and cached in constructorRef. mask0 tells that constructor which parameters were absent so their
 * declared defaults apply. toJson writes every key in a fixed order, whatever was present when the
 * value was read.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson: add_time is 0 and title is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("add_time", "image", "index",
      "type", "type_text", "deeplink", "id", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addTime")

  /**
   * javaObjectType gives the boxed Integer adapter, so a JSON null for index yields null instead
   * of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "index")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<Banner>? = null

  /**
   * 28 is the exact length of GeneratedJsonAdapter(Banner): 21 + 6 + 1 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Banner").append(')') }

  override fun fromJson(reader: JsonReader): Banner {
    var addTime: String? = null
    var image: String? = null
    var index: Int? = null
    var type: String? = null
    var typeText: String? = null
    var deeplink: String? = null
    // The value passed for id is replaced by its default 0 while its mask bit stays set, so this
    // initial value only matters once id has been read.
    var id: Long = 0
    var title: Map<String, String>? = null
    // Every bit starts set, and a set bit n tells the defaults constructor to use parameter n's
    // default; only id, parameter 6, has a default, so only bit 6 (0x40) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays and objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
        0 -> addTime = nullableStringAdapter.fromJson(reader)
        1 -> image = nullableStringAdapter.fromJson(reader)
        2 -> index = nullableIntAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> typeText = nullableStringAdapter.fromJson(reader)
        5 -> deeplink = nullableStringAdapter.fromJson(reader)
        6 -> {
          // id is non-nullable, so a JSON null for it is rejected here rather than replaced by the
          // default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // 0xffffffbf is every bit except 0x40, so this marks id as supplied.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = nullableMapOfStringStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Banner> = this.constructorRef ?:
        Banner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        Long::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter order of the lookup: the eight fields, then mask0, then null
    // for the DefaultConstructorMarker slot. Example: input without an id key leaves mask0 = -1,
    // so the Banner gets id 0.
    return localConstructor.newInstance(
        addTime,
        image,
        index,
        type,
        typeText,
        deeplink,
        id,
        title,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Banner?) {
    if (value_ == null) {
      // Only non-null Banners are written; a nullSafe() wrapper is needed to write null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys go out in options order, each through the delegate used for reading; whether null
    // fields appear depends on the writer's serializeNulls setting.
    writer.name("add_time")
    nullableStringAdapter.toJson(writer, value_.addTime)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("type_text")
    nullableStringAdapter.toJson(writer, value_.typeText)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableMapOfStringStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
