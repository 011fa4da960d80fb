/*
 * Converts VideoHashtagType to and from a JSON object with the keys "hash_tag" and "type", using
 * Moshi's String and Int adapters. When reading, "type" must be present and non-null, "hash_tag"
 * may be absent or null, and unknown keys are skipped.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoHashtagTypeJsonAdapter(moshi: Moshi) : JsonAdapter<VideoHashtagType>() {

    /**
     * The position of each name is the index that selectName returns, so 0 means "hash_tag" and 1
     * means "type" in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hash_tag", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "hashTag")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "type")

    override fun toString(): String = StringBuilder(38).apply {
      append("GeneratedJsonAdapter(").append("VideoHashtagType").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): VideoHashtagType {
      var hashTag: String? = null

      var type: Int? = null

      reader.beginObject()

      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> hashTag = nullableStringAdapter.fromJson(reader)
          // A JSON null for "type" throws here instead of leaving the local unset, because
          // VideoHashtagType takes a non-null Int.
          1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }

      reader.endObject()
      // If "type" never appeared in the object, missingProperty throws here; a missing "hash_tag"
      // simply stays null.
      return VideoHashtagType(
          hashTag = hashTag,
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
    }

    /**
     * A null value is refused with an exception; callers who need null output must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VideoHashtagType?) {
      if (value_ == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("hash_tag")
      nullableStringAdapter.toJson(writer, value_.hashTag)

      writer.name("type")
      intAdapter.toJson(writer, value_.type)

      writer.endObject()
    }
  }
