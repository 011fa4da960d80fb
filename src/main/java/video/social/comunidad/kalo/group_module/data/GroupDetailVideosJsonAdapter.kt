/*
 * Reads and writes a GroupDetailVideos JSON object with the keys limit, offset and videos, using
 * one adapter from Moshi per value type. fromJson collects the values in locals and records in a
 * bit mask which optional keys were seen. It then builds the object through a reflective
 * constructor that is looked up once and cached. toJson writes the three keys back in a fixed
 * order.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import video.social.comunidad.kalo.retrofit.schema.Video

class GroupDetailVideosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupDetailVideos>() {
  /**
   * selectName returns the index in this list (0 limit, 1 offset, 2 videos), or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset", "videos")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "offset")

  private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(),
      "videos")

  /**
   * Shared by all decodes; if two threads race, they both look up the same constructor, so either
   * write is fine.
   */
  @Volatile
  private var constructorRef: Constructor<GroupDetailVideos>? = null

  override fun fromJson(reader: JsonReader): GroupDetailVideos {
    var limit: Int? = null
    var offset: String? = null
    var videos: List<Video>? = null
    // A set bit tells the constructor to use that parameter's declared default. Reading a key
    // clears its bit, even when the value is null; for example, after offset alone, -1 and
    // 0xfffffffd leave only the videos bit (bit 2) set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = intAdapter.fromJson(reader)
          // An explicit null for limit fails here, while an absent limit fails when the object is
          // built.
          if (_value == null) {
            throw Util.unexpectedNull("limit", "limit", reader)
          } else {
            limit = _value
          }
        }
        1 -> {
          offset = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          videos = nullableListOfVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<GroupDetailVideos> = this.constructorRef ?:
        GroupDetailVideos::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null fills the marker parameter that the looked-up constructor signature requires.
    val result = localConstructor.newInstance(
        limit ?: throw Util.missingProperty("limit", "limit", reader),
        offset,
        videos,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: GroupDetailVideos?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("offset")
    nullableStringAdapter.toJson(writer, value.offset)
    writer.name("videos")
    nullableListOfVideoAdapter.toJson(writer, value.videos)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length: 21 characters for the prefix, plus 17 for the type
   * name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GroupDetailVideos").append(')') }
}
