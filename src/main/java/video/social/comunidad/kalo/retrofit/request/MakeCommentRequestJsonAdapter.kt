/*
 * Converts MakeCommentRequest to and from a JSON object with the keys user_hash, video_id, comment
 * and source. fromJson reads each known key into a local variable and skips any other key. It then
 * builds the object through Kotlin's default-argument constructor, using a bit mask to record
 * whether source was present. toJson writes all four keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MakeCommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MakeCommentRequest>() {
  /**
   * selectName returns the position of a matched name in this list (0 for user_hash through 3 for
   * source) or -1, so the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "video_id",
      "comment", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userHash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "videoId")

  @Volatile
  private var constructorRef: Constructor<MakeCommentRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MakeCommentRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): MakeCommentRequest {
    reader.beginObject()
    var userHash: String? = null
    var videoId: Int? = null
    var comment: String? = null
    var source: Int? = 0
    // Bit 3 stands for the fourth constructor parameter, source, and a set bit tells the synthetic
    // constructor to use its default. Starting from -1 sets every bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for this non-null property throws at once, while an absent key is
        // reported only after the object ends. A repeated key overwrites the earlier value.
        0 -> {
          userHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userHash",
              "user_hash", reader)
        }

        1 -> {
          videoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId", "video_id",
              reader)
        }

        2 -> {
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
              "comment", reader)
        }

        3 -> {
          source = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
          // For example, -1 and 0xfffffff7 gives 0xfffffff7, which clears bit 3 so the parsed
          // source is used. If the key never appears, the mask stays -1 and the local 0 is ignored
          // in favour of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<MakeCommentRequest> = this.constructorRef ?:
        MakeCommentRequest::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The final null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
        videoId ?: throw Util.missingProperty("videoId", "video_id", reader),
        comment ?: throw Util.missingProperty("comment", "comment", reader),
        source,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: MakeCommentRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_hash")
    stringAdapter.toJson(writer, value.userHash)
    writer.name("video_id")
    intAdapter.toJson(writer, value.videoId)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("source")
    intAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
