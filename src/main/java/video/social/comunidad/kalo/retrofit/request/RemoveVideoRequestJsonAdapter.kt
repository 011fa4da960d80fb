/*
 * Converts RemoveVideoRequest to and from a JSON object holding user_hash as a string and video_id
 * as an int. Neither property has a default, so fromJson checks both for presence and calls the
 * primary constructor directly. toJson writes them in the same order.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemoveVideoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveVideoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "video_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userHash")

  /**
   * This adapter is for primitive int, so a JSON null for video_id is read as null and rejected by
   * fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "videoId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemoveVideoRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RemoveVideoRequest {
    reader.beginObject()
    var userHash: String? = null
    var videoId: Int? = null
    // Unknown keys are skipped, and a later duplicate key replaces the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userHash",
              "user_hash", reader)
        }

        1 -> {
          videoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId", "video_id",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key was absent, missingProperty throws with both the property name and its JSON
    // key.
    return RemoveVideoRequest(
        userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
        videoId ?: throw Util.missingProperty("videoId", "video_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoveVideoRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_hash")
    stringAdapter.toJson(writer, value.userHash)
    writer.name("video_id")
    intAdapter.toJson(writer, value.videoId)
    writer.endObject()
  }
}
