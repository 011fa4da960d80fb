package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

@Suppress("unused", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CONFLICTING_OVERLOADS")
class DailyRewardOfferWallJsonAdapter(moshi: v) : h_2<DailyRewardOfferWall>() {
  private val options: m_2.a_2 = m_2.a_2.a("bonus_amount", "max_total_count", "left_count")

  /**
   * One Int? adapter serves all three keys. Because it is nullable, a JSON null is stored rather
   * than rejected.
   */
  private val nullableIntAdapter: h_2<Int?> = moshi.f(Int::class.javaObjectType, d0.b(),
      "bonusAmount")

  @Volatile
  private var constructorRef: Constructor<DailyRewardOfferWall>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DailyRewardOfferWall").append(')') }

  override fun fromJson(reader: m_2): DailyRewardOfferWall {
    var bonusAmount: Int? = null
    var maxTotalCount: Int? = null
    var leftCount: Int? = null
    // Bits 0–2 mark the three fields, and an unread field keeps its bit set and gets the default
    // 0. Example: reading only left_count gives -1 and ~4 = -5.
    var mask0 = -1
    reader.c()
    while (reader.p()) {
      when (reader.g0(options)) {
        -1 -> {
          reader.p0()
          reader.q0()
        }
        0 -> {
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
    reader.f()
    // Synthetic defaults constructor: set bits in mask0 mark parameters that take their default value
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DailyRewardOfferWall> = this.constructorRef ?:
        DailyRewardOfferWall::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        c.c_3).also { this.constructorRef = it }
    // The lookup names a boxed Integer for the three Int? fields and a primitive int only for the
    // mask. Changing a field's nullability changes the signature it must match.
    return localConstructor.newInstance(
      bonusAmount,
      maxTotalCount,
      leftCount,
      mask0,
      null
    )
  }

  /**
   * A null value throws. Each property is written under its key even when it is null.
   */
  override fun toJson(writer: s_2, value: DailyRewardOfferWall?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("bonus_amount")
    nullableIntAdapter.toJson(writer, value.bonusAmount)
    writer.B("max_total_count")
    nullableIntAdapter.toJson(writer, value.maxTotalCount)
    writer.B("left_count")
    nullableIntAdapter.toJson(writer, value.leftCount)
    writer.g()
  }
}
