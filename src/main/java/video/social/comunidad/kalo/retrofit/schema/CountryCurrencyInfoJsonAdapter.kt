/*
 * Converts CountryCurrencyInfo to and from a JSON object with five snake_case keys using Moshi.
 * Reading walks the object once and hands each known key's value to a nested adapter for a string
 * or for a map of strings to strings, integers or doubles. It also records in a bitmask which keys
 * appeared, so keys missing from the JSON keep their bits set and the constructor applies the
 * class defaults. The reflective constructor is looked up once and then cached, and writing emits
 * the five keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CONFLICTING_OVERLOADS")
class CountryCurrencyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCurrencyInfo>() {
  /**
   * The position of each name here is both its case number in fromJson and the bit cleared in
   * mask0, so reordering the names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activity_id", "country_currency_map",
      "country_symbol_map", "country_with_draw_rule", "usd_2_currency_rate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "activityId")

  /**
   * One adapter serves both string-to-string keys, country_currency_map and country_symbol_map.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "countryCurrencyMap")

  /**
   * Boxed Int and Double are requested as map value types because map values are objects.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "countryWithDrawRule")

  private val nullableMapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType), emptySet(), "usd2CurrencyRate")

  /**
   * Filled on the first fromJson call and reused after that; two threads that race only repeat the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CountryCurrencyInfo>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CountryCurrencyInfo").append(')') }

  override fun fromJson(reader: JsonReader): CountryCurrencyInfo {
    var activityId: String? = null
    var countryCurrencyMap: Map<String, String>? = null
    var countrySymbolMap: Map<String, String>? = null
    var countryWithDrawRule: Map<String, Int>? = null
    var usd2CurrencyRate: Map<String, Double>? = null
    // All 32 bits start set, and reading the key at option index n clears bit n. For JSON holding
    // only activity_id and usd_2_currency_rate, mask0 ends as 0xffffffee, leaving bits 1 to 3 set
    // so those three parameters take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys have both their name and their value consumed so the loop can move
          // on.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null value still clears its bit, so the property
          // becomes null instead of its default.
          activityId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          countryCurrencyMap = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          countrySymbolMap = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          countryWithDrawRule = nullableMapOfStringIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          usd2CurrencyRate = nullableMapOfStringDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Synthetic defaults constructor: set bits in mask0 mark parameters that take their default value
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CountryCurrencyInfo> = this.constructorRef ?:
        CountryCurrencyInfo::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
        Map::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter of the defaults constructor.
    return localConstructor.newInstance(
      activityId,
      countryCurrencyMap,
      countrySymbolMap,
      countryWithDrawRule,
      usd2CurrencyRate,
      mask0,
      null
    )
  }

  /**
   * Null properties are passed on to the nested adapters, and whether they appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CountryCurrencyInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activity_id")
    nullableStringAdapter.toJson(writer, value.activityId)
    writer.name("country_currency_map")
    nullableMapOfStringStringAdapter.toJson(writer, value.countryCurrencyMap)
    writer.name("country_symbol_map")
    nullableMapOfStringStringAdapter.toJson(writer, value.countrySymbolMap)
    writer.name("country_with_draw_rule")
    nullableMapOfStringIntAdapter.toJson(writer, value.countryWithDrawRule)
    writer.name("usd_2_currency_rate")
    nullableMapOfStringDoubleAdapter.toJson(writer, value.usd2CurrencyRate)
    writer.endObject()
  }
}
