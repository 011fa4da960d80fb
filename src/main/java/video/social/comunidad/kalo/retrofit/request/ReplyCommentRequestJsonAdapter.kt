/*
 * Converts ReplyCommentRequest to and from a JSON object with the keys user_hash, based_on_id,
 * reply and source. Reading collects each known key into a local and skips unknown keys. It then
 * builds the object through a reflectively found constructor that takes a bitmask saying which
 * defaulted parameters were absent. Writing emits all four keys in a fixed order. The String and
 * Int adapters come from the Moshi instance passed in and are shared by every field of that type.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReplyCommentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyCommentRequest>() {
  /**
   * The key order here sets the indexes that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "based_on_id", "reply", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userHash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "baseOnId")

  /**
   * Caches the constructor found by reflection; it is volatile so other threads see the stored
   * value, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReplyCommentRequest>? = null

  override fun fromJson(reader: JsonReader): ReplyCommentRequest {
    // All bits start set, so every defaulted parameter takes its default. Reading source clears
    // bit 3 (0x8), the position of its parameter, which turns -1 into -9 so the value read is
    // used.
    var mask0 = -1
    var userHash: String? = null
    var baseOnId: Int? = null
    var reply: String? = null
    var source: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userHash", "user_hash",
          reader)
        1 -> baseOnId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseOnId", "based_on_id",
          reader)
        2 -> reply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply", "reply", reader)
        3 -> {
          source = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ReplyCommentRequest> = this.constructorRef ?:
        ReplyCommentRequest::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // An absent required key throws here, after the whole object is read; an explicit JSON null
    // throws earlier, inside the loop.
    val result = localConstructor.newInstance(
        userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
        baseOnId ?: throw Util.missingProperty("baseOnId", "based_on_id", reader),
        reply ?: throw Util.missingProperty("reply", "reply", reader),
        source,
        mask0,
        /* DefaultConstructorMarker */ null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: ReplyCommentRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_hash")
    stringAdapter.toJson(writer, value.userHash)
    writer.name("based_on_id")
    intAdapter.toJson(writer, value.baseOnId)
    writer.name("reply")
    stringAdapter.toJson(writer, value.reply)
    writer.name("source")
    intAdapter.toJson(writer, value.source)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReplyCommentRequest").append(')') }
}
