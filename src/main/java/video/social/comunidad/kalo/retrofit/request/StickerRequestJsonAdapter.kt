package video.social.comunidad.kalo.retrofit.request

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import kotlin.z.d0

public class StickerRequestJsonAdapter(
  moshi: v
) : h_2<StickerRequest>() {
  private val options: m_2.a_2 = m_2.a_2.a("sticker_id")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, d0.b(), "stickerId")

  override fun fromJson(reader: m_2): StickerRequest {
    var stickerId: String? = null
    reader.c()
    while (reader.p()) {
      when (reader.g0(options)) {
        0 -> stickerId = stringAdapter.fromJson(reader) ?: throw c.u("stickerId", "sticker_id",
          reader)
        -1 -> {
          reader.p0()
          reader.q0()
        }
      }
    }
    reader.f()
    // No parameter has a default, so the primary constructor is called directly without a mask.
    return StickerRequest(
        stickerId = stickerId ?: throw c.m("stickerId", "sticker_id", reader)
    )
  }

  override fun toJson(writer: s_2, value: StickerRequest?): Unit {
    // A null value throws here rather than being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("sticker_id")
    stringAdapter.toJson(writer, value.stickerId)
    writer.g()
  }

  /**
   * Capacity 36 = 21 for the prefix + 14 for the name + 1 for ')'.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StickerRequest").append(')') }
}
