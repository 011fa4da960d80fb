package video.social.comunidad.kalo.retrofit.request

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

public class ReplyCommentRequestJsonAdapter(
  moshi: v
) : h_2<ReplyCommentRequest>() {
  /**
   * Key order fixes the index each branch below matches, so reordering keys means renumbering
   * branches.
   */
  private val options: m_2.a_2 = m_2.a_2.a("user_hash", "based_on_id", "reply", "source")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, d0.b(), "userHash")

  private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType, d0.b(), "baseOnId")

  @Volatile
  private var constructorRef: Constructor<ReplyCommentRequest>? = null

  override fun fromJson(reader: m_2): ReplyCommentRequest {
    // All bits set means every defaulted parameter takes its declared default. Only source, at
    // parameter index 3, has one.
    var mask0 = -1
    var userHash: String? = null
    var baseOnId: Int? = null
    var reply: String? = null
    var source: Int? = 0
    reader.c()
    while (reader.p()) {
      when (reader.g0(options)) {
        0 -> userHash = stringAdapter.fromJson(reader) ?: throw c.u("userHash", "user_hash",
          reader)
        1 -> baseOnId = intAdapter.fromJson(reader) ?: throw c.u("baseOnId", "based_on_id",
          reader)
        2 -> reply = stringAdapter.fromJson(reader) ?: throw c.u("reply", "reply", reader)
        3 -> {
          source = intAdapter.fromJson(reader) ?: throw c.u("source", "source", reader)
          // Clearing bit 3 (~0x8) makes the constructor use the parsed source instead of its
          // default of 0.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.p0()
          reader.q0()
        }
      }
    }
    reader.f()
    // The synthetic default constructor is looked up once and cached. Concurrent first calls may
    // each look it up, and either result works.
    val localConstructor: Constructor<ReplyCommentRequest> = this.constructorRef ?:
        ReplyCommentRequest::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, c.c_3).also { this.constructorRef = it }
    val result = localConstructor.newInstance(
        userHash ?: throw c.m("userHash", "user_hash", reader),
        baseOnId ?: throw c.m("baseOnId", "based_on_id", reader),
        reply ?: throw c.m("reply", "reply", reader),
        source,
        mask0,
        /* DefaultConstructorMarker */ null
    )
    return result
  }

  override fun toJson(writer: s_2, value: ReplyCommentRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("user_hash")
    stringAdapter.toJson(writer, value.userHash)
    writer.B("based_on_id")
    intAdapter.toJson(writer, value.baseOnId)
    writer.B("reply")
    stringAdapter.toJson(writer, value.reply)
    writer.B("source")
    intAdapter.toJson(writer, value.source)
    writer.g()
  }

  /**
   * Capacity 41 = 21 for the prefix + 19 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReplyCommentRequest").append(')') }
}
