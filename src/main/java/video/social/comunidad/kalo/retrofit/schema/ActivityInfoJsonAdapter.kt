/*
 * Converts ActivityInfo objects to and from JSON with Moshi, mapping snake_case keys such as
 * "sub_title" and "wallet_entrance_text" to the class's properties. Reading collects each known
 * key into a local and records in a bit mask which keys were present. It then builds the object
 * through ActivityInfo's synthetic defaults constructor, which is looked up by reflection and
 * cached. Writing emits all eight keys in a fixed order through the same per-type adapters.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityInfo>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"ActivityInfo"})"

  /**
   * The order here sets the indices that selectName returns, and the when branches in fromJson
   * depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "sub_title", "desc", "hash_tag", "start_time", "end_time", "wallet_entrance_text")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableWalletEntranceTextAdapter: JsonAdapter<WalletEntranceText?> =
      moshi.adapter(WalletEntranceText::class.java, emptySet(), "walletEntranceText")

  /**
   * The reflective lookup is cached after first use, and the field is volatile so a constructor
   * stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ActivityInfo>? = null

  override fun fromJson(reader: JsonReader): ActivityInfo {
    var id: Int? = null
    var title: String? = null
    var subTitle: String? = null
    var desc: String? = null
    var hashTag: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var walletEntranceText: WalletEntranceText? = null

    // Each set bit tells the constructor to use the declared default for that parameter. Bit i is
    // cleared when key i is read, even when its value is JSON null, so an explicit null overrides
    // a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          desc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hashTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          walletEntranceText = nullableWalletEntranceTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // The parameter list is the eight properties followed by the Int mask and a marker slot,
    // matching the Kotlin-generated constructor for parameters with defaults.
    val localConstructor = constructorRef ?:
        ActivityInfo::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            WalletEntranceText::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // For {"id":5,"title":"x"} the mask is -1 & 0xfffffffe & 0xfffffffd = -4, so the six unread
    // parameters take their defaults; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        id,
        title,
        subTitle,
        desc,
        hashTag,
        startTime,
        endTime,
        walletEntranceText,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ActivityInfo?) {
    // Only non-null values are written here; callers that need null support wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Null properties are still handed to their adapters, and whether the key then appears depends
    // on the writer's serializeNulls setting.
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("sub_title")
    nullableStringAdapter.toJson(writer, value.subTitle)

    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)

    writer.name("hash_tag")
    nullableStringAdapter.toJson(writer, value.hashTag)

    writer.name("start_time")
    nullableStringAdapter.toJson(writer, value.startTime)

    writer.name("end_time")
    nullableStringAdapter.toJson(writer, value.endTime)

    writer.name("wallet_entrance_text")
    nullableWalletEntranceTextAdapter.toJson(writer, value.walletEntranceText)

    writer.endObject()
  }
}
