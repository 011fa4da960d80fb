package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

@Suppress("unused", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CONFLICTING_OVERLOADS")
class DailyRewardVideoResultJsonAdapter(moshi: v) : h_2<DailyRewardVideoResult>() {
  private val options: m_2.a_2 = m_2.a_2.a("bonus_amount", "max_total_count", "left_count")

  /**
   * A non-null adapter type, so a null result is turned into an exception below rather than
   * stored.
   */
  private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType, d0.b(),
      "bonusAmount")

  @Volatile
  private var constructorRef: Constructor<DailyRewardVideoResult>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DailyRewardVideoResult").append(')') }

  override fun fromJson(reader: m_2): DailyRewardVideoResult {
    // These start at 0, but the mask bit, not this value, decides whether a field's default is
    // used.
    var bonusAmount: Int? = 0
    var maxTotalCount: Int? = 0
    var leftCount: Int? = 0
    var mask0 = -1
    reader.c()
    while (reader.p()) {
      when (reader.g0(options)) {
        -1 -> {
          reader.p0()
          reader.q0()
        }
        0 -> {
          // A JSON value that yields null aborts parsing with both the property and JSON key
          // names, instead of falling back to 0.
          bonusAmount = intAdapter.fromJson(reader) ?:
              throw c.u("bonusAmount", "bonus_amount", reader)
          // The bit is cleared only after a non-null value, so a failed read never reaches the
          // constructor.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxTotalCount = intAdapter.fromJson(reader) ?:
              throw c.u("maxTotalCount", "max_total_count", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          leftCount = intAdapter.fromJson(reader) ?:
              throw c.u("leftCount", "left_count", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.f()
    // Synthetic defaults constructor: set bits in mask0 mark parameters that take their default value
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DailyRewardVideoResult> = this.constructorRef ?:
        DailyRewardVideoResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        c.c_3).also { this.constructorRef = it }
    // All four constructor types are primitive int: the three fields plus the mask, whose bits 0–2
    // select defaults. Example: reading only bonus_amount gives mask0 = -2, so the other two
    // fields default to 0.
    return localConstructor.newInstance(
      bonusAmount,
      maxTotalCount,
      leftCount,
      mask0,
      null
    )
  }

  /**
   * A null value throws. Keys are written in the same order as options.
   */
  override fun toJson(writer: s_2, value: DailyRewardVideoResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("bonus_amount")
    intAdapter.toJson(writer, value.bonusAmount)
    writer.B("max_total_count")
    intAdapter.toJson(writer, value.maxTotalCount)
    writer.B("left_count")
    intAdapter.toJson(writer, value.leftCount)
    writer.g()
  }
}
