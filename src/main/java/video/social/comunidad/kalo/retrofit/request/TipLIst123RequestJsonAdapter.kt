package video.social.comunidad.kalo.retrofit.request

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

public class TipLIst123RequestJsonAdapter(
  moshi: v
) : h_2<TipLIst123Request>() {
  private val options: m_2.a_2 = m_2.a_2.a("user_hash", "video_id")

  private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, d0.b(),
      "userHash")

  private val nullableIntAdapter: h_2<Int?> = moshi.f(Int::class.javaObjectType, d0.b(), "videoId")

  @Volatile
  private var constructorRef: Constructor<TipLIst123Request>? = null

  override fun fromJson(reader: m_2): TipLIst123Request {
    // Bit 0 is userHash and bit 1 is videoId. A set bit makes the constructor use that field's
    // default of null.
    var mask0 = -1
    var userHash: String? = null
    var videoId: Int? = null
    reader.c()
    while (reader.p()) {
      when (reader.g0(options)) {
        0 -> {
          userHash = nullableStringAdapter.fromJson(reader)
          // The key was present, so its value, possibly null, is used instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          videoId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.p0()
          reader.q0()
        }
      }
    }
    reader.f()
    // The parameters are the two fields, the int mask, and the marker slot, which is passed null.
    val localConstructor: Constructor<TipLIst123Request> = this.constructorRef ?:
        TipLIst123Request::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, c.c_3).also {
        this.constructorRef = it }
    val result = localConstructor.newInstance(
        userHash,
        videoId,
        mask0,
        /* DefaultConstructorMarker */ null
    )
    return result
  }

  override fun toJson(writer: s_2, value: TipLIst123Request?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("user_hash")
    nullableStringAdapter.toJson(writer, value.userHash)
    writer.B("video_id")
    nullableIntAdapter.toJson(writer, value.videoId)
    writer.g()
  }

  /**
   * Capacity 39 = 21 for the prefix + 17 for the name + 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TipLIst123Request").append(')') }
}
