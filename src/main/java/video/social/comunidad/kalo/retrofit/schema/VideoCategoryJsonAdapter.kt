/*
 * Converts VideoCategory to and from a JSON object holding two string fields, "key" and "name".
 * fromJson matches each name to an index in the options table and skips unknown names. It collects
 * values in locals and checks them only after the object closes. toJson writes both fields in a
 * fixed order through one shared String adapter.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

  /**
   * The "key" label only shows up in error messages, and this one adapter reads and writes both
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = "GeneratedJsonAdapter(VideoCategory)"

  override fun fromJson(reader: JsonReader): VideoCategory {
    var key: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws at once, but an absent field is caught only by
        // missingProperty after endObject, so {"key":"a"} fails on "name".
        0 -> key = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("key", "key", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
      }
    }
    reader.endObject()
    return VideoCategory(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoCategory?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
