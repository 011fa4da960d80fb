package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

@Suppress("unused", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CONFLICTING_OVERLOADS")
class CountryCurrencyInfoJsonAdapter(moshi: v) : h_2<CountryCurrencyInfo>() {
  /**
   * Key order is the index contract: key i here is handled by branch i below and clears bit i of
   * mask0. Reordering keys without matching the branches puts JSON values into the wrong fields.
   */
  private val options: m_2.a_2 = m_2.a_2.a("activity_id", "country_currency_map",
      "country_symbol_map", "country_with_draw_rule", "usd_2_currency_rate")

  private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, d0.b(),
      "activityId")

  /**
   * One adapter serves both country_currency_map and country_symbol_map, since both are
   * Map<String, String>.
   */
  private val nullableMapOfStringStringAdapter: h_2<Map<String, String>?> =
      moshi.f(y.j(Map::class.java, String::class.java,
      String::class.java), d0.b(), "countryCurrencyMap")

  private val nullableMapOfStringIntAdapter: h_2<Map<String, Int>?> =
      moshi.f(y.j(Map::class.java, String::class.java,
      Int::class.javaObjectType), d0.b(), "countryWithDrawRule")

  private val nullableMapOfStringDoubleAdapter: h_2<Map<String, Double>?> =
      moshi.f(y.j(Map::class.java, String::class.java,
      Double::class.javaObjectType), d0.b(), "usd2CurrencyRate")

  /**
   * Cached after the first lookup. Concurrent callers may both perform the lookup, which only
   * repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<CountryCurrencyInfo>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CountryCurrencyInfo").append(')') }

  override fun fromJson(reader: m_2): CountryCurrencyInfo {
    var activityId: String? = null
    var countryCurrencyMap: Map<String, String>? = null
    var countrySymbolMap: Map<String, String>? = null
    var countryWithDrawRule: Map<String, Int>? = null
    var usd2CurrencyRate: Map<String, Double>? = null
    // All bits start set, meaning every parameter takes its default, and each key read clears its
    // bit. Example: with only activity_id and usd_2_currency_rate present, -1 and ~1 and ~16 =
    // 0xffffffee (-18).
    var mask0 = -1
    reader.c()
    while (reader.p()) {
      when (reader.g0(options)) {
        -1 -> {
          reader.p0()
          reader.q0()
        }
        0 -> {
          activityId = nullableStringAdapter.fromJson(reader)
          // Cleared even when the value read is null, so an explicit JSON null is passed through
          // rather than replaced by the default.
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
    reader.f()
    // Synthetic defaults constructor: set bits in mask0 mark parameters that take their default value
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CountryCurrencyInfo> = this.constructorRef ?:
        CountryCurrencyInfo::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
        Map::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
        c.c_3).also { this.constructorRef = it }
    // Arguments must follow the looked-up parameter types in order: five fields, then the mask,
    // then null for the final parameter.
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
   * A null value throws instead of being written. Every key is always written, in the same order
   * as options.
   */
  override fun toJson(writer: s_2, value: CountryCurrencyInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("activity_id")
    nullableStringAdapter.toJson(writer, value.activityId)
    writer.B("country_currency_map")
    nullableMapOfStringStringAdapter.toJson(writer, value.countryCurrencyMap)
    writer.B("country_symbol_map")
    nullableMapOfStringStringAdapter.toJson(writer, value.countrySymbolMap)
    writer.B("country_with_draw_rule")
    nullableMapOfStringIntAdapter.toJson(writer, value.countryWithDrawRule)
    writer.B("usd_2_currency_rate")
    nullableMapOfStringDoubleAdapter.toJson(writer, value.usd2CurrencyRate)
    writer.g()
  }
}
