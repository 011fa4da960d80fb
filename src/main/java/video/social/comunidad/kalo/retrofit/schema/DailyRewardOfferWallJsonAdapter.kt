/*
 * Reads and writes DailyRewardOfferWall as a JSON object with three snake_case integer keys, any
 * of which may be null. fromJson collects the values, tracks the keys that were present in a
 * bitmask and builds the object through the defaults constructor, so missing keys get 0. toJson
 * writes the three keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CONFLICTING_OVERLOADS")
class DailyRewardOfferWallJsonAdapter(moshi: Moshi) : JsonAdapter<DailyRewardOfferWall>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bonus_amount", "max_total_count", "left_count")

  /**
   * A single nullable Int adapter is shared by all three properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "bonusAmount")

  /**
   * Cached after the first lookup; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DailyRewardOfferWall>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DailyRewardOfferWall").append(')') }

  override fun fromJson(reader: JsonReader): DailyRewardOfferWall {
    var bonusAmount: Int? = null
    var maxTotalCount: Int? = null
    var leftCount: Int? = null
    // Bits 0, 1 and 2 map to bonus_amount, max_total_count and left_count. For JSON
    // {"left_count":3}, mask0 ends as 0xfffffffb, so bonusAmount and maxTotalCount take 0 and
    // leftCount is 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null also clears the bit, which leaves the property null rather than
          // 0.
          bonusAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxTotalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          leftCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Synthetic defaults constructor: set bits in mask0 mark parameters that take their default value
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DailyRewardOfferWall> = this.constructorRef ?:
        DailyRewardOfferWall::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null is the marker argument that the defaults constructor requires.
    return localConstructor.newInstance(
      bonusAmount,
      maxTotalCount,
      leftCount,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: DailyRewardOfferWall?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonus_amount")
    nullableIntAdapter.toJson(writer, value.bonusAmount)
    writer.name("max_total_count")
    nullableIntAdapter.toJson(writer, value.maxTotalCount)
    writer.name("left_count")
    nullableIntAdapter.toJson(writer, value.leftCount)
    writer.endObject()
  }
}
