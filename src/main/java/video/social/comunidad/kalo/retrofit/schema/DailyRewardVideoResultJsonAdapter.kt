/*
 * Reads and writes DailyRewardVideoResult as a JSON object with three integer keys that must not
 * be null. fromJson rejects an explicit null with an error naming both the property and the key.
 * It marks the keys that were present in a bitmask and builds the object through the defaults
 * constructor, so absent keys take 0. toJson writes all three keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CONFLICTING_OVERLOADS")
class DailyRewardVideoResultJsonAdapter(moshi: Moshi) : JsonAdapter<DailyRewardVideoResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bonus_amount", "max_total_count", "left_count")

  /**
   * One adapter for the primitive int type reads and writes all three properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "bonusAmount")

  /**
   * Cached after the first use; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DailyRewardVideoResult>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DailyRewardVideoResult").append(')') }

  override fun fromJson(reader: JsonReader): DailyRewardVideoResult {
    // These starting zeros are passed only for keys that were never read, and the set bits for
    // those keys make the constructor use its own defaults instead.
    var bonusAmount: Int? = 0
    var maxTotalCount: Int? = 0
    var leftCount: Int? = 0
    // For JSON {"bonus_amount":5,"left_count":2}, bits 0 and 2 are cleared and mask0 ends as
    // 0xfffffffa, so only maxTotalCount takes its default of 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result stops parsing with the exception from Util.unexpectedNull instead of
          // being stored.
          bonusAmount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bonusAmount", "bonus_amount", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxTotalCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maxTotalCount", "max_total_count", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          leftCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("leftCount", "left_count", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Synthetic defaults constructor: set bits in mask0 mark parameters that take their default value
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DailyRewardVideoResult> = this.constructorRef ?:
        DailyRewardVideoResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The last argument is always null and fills the marker parameter that the defaults
    // constructor expects.
    return localConstructor.newInstance(
      bonusAmount,
      maxTotalCount,
      leftCount,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: DailyRewardVideoResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonus_amount")
    intAdapter.toJson(writer, value.bonusAmount)
    writer.name("max_total_count")
    intAdapter.toJson(writer, value.maxTotalCount)
    writer.name("left_count")
    intAdapter.toJson(writer, value.leftCount)
    writer.endObject()
  }
}
