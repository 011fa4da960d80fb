/*
 * Converts Tips to and from a JSON object with en and es fields. Parsing records which keys
 * appeared in a bitmask and passes it to the default-argument constructor, which is found by
 * reflection on first use and cached in a volatile field. Writing emits both fields.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TipsJsonAdapter(moshi: Moshi) : JsonAdapter<Tips>() {
  private val options: JsonReader.Options = JsonReader.Options.of("en", "es")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "en")

  @Volatile
  private var constructorRef: Constructor<Tips>? = null

  /**
   * Capacity 26 equals 21 prefix characters, 4 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Tips").append(')')
  }

  override fun fromJson(reader: JsonReader): Tips {
    var en: String? = null
    var es: String? = null
    // Bit 0 stands for en and bit 1 for es, and a set bit makes the constructor use that
    // parameter's default. Reading both keys gives -4, and reading only es gives -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          en = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          es = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Several first parses running at once may each look up the constructor; the last one written
    // stays cached.
    val localConstructor: Constructor<Tips> = this.constructorRef ?:
        Tips::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
      en,
      es,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Tips?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en")
    nullableStringAdapter.toJson(writer, value.en)
    writer.name("es")
    nullableStringAdapter.toJson(writer, value.es)
    writer.endObject()
  }
}
