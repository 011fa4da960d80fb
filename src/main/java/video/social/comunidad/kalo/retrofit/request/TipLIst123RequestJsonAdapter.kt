/*
 * Converts TipLIst123Request to and from JSON with the keys user_hash and video_id, both nullable
 * and optional. fromJson records which keys appeared in a bitmask and passes it to a reflectively
 * found constructor, so absent keys take the declared defaults. toJson writes both keys in order
 * and hands null values to the nullable adapters.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TipLIst123RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TipLIst123Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "video_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userHash")

  /**
   * Uses the boxed Integer type so that a JSON null can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "videoId")

  @Volatile
  private var constructorRef: Constructor<TipLIst123Request>? = null

  override fun fromJson(reader: JsonReader): TipLIst123Request {
    // Bit 0 is cleared when user_hash is read and bit 1 when video_id is read. For example, an
    // object with only video_id leaves the mask at -3 (0xfffffffd), so userHash falls back to its
    // default.
    var mask0 = -1
    var userHash: String? = null
    var videoId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          videoId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup result is cached in constructorRef, so reflection runs only on the first call
    // unless two threads race.
    val localConstructor: Constructor<TipLIst123Request> = this.constructorRef ?:
        TipLIst123Request::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    val result = localConstructor.newInstance(
        userHash,
        videoId,
        mask0,
        /* DefaultConstructorMarker */ null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: TipLIst123Request?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_hash")
    nullableStringAdapter.toJson(writer, value.userHash)
    writer.name("video_id")
    nullableIntAdapter.toJson(writer, value.videoId)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TipLIst123Request").append(')') }
}
