/*
 * Reads and writes ShareRewardResult as a JSON object with one kalo_token integer. Parsing records
 * which fields appeared in a bitmask and passes it to a constructor found by reflection, which is
 * looked up once and then cached; writing emits kaloToken under kalo_token.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShareRewardResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareRewardResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kalo_token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "kaloToken")

  @Volatile
  private var constructorRef: Constructor<ShareRewardResult>? = null

  /**
   * Capacity 39 is the exact result length: 21 prefix characters, 17 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ShareRewardResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ShareRewardResult {
    var kaloToken: Int = 0
    // All bits start set and each field read clears its bit, so reading kalo_token turns -1 into
    // -2; if the key is absent, bit 0 stays set and the constructor uses its default rather than
    // the 0 placeholder.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            kaloToken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kaloToken", "kalo_token", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ShareRewardResult> = this.constructorRef ?:
        ShareRewardResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
      kaloToken,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: ShareRewardResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kalo_token")
    intAdapter.toJson(writer, value.kaloToken)
    writer.endObject()
  }
}
