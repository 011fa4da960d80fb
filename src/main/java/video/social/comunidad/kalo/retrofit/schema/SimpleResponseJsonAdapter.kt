/*
 * Converts SimpleResponse to and from a JSON object with nullable msg and status fields. Parsing
 * fills local variables from matching keys and then calls the constructor directly; writing emits
 * both fields in that order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SimpleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SimpleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Capacity 36 is the exact result length: 21 for the prefix, 14 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SimpleResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SimpleResponse {
    var msg: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown name. A missing key
      // and an explicit null both leave the field null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> msg = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SimpleResponse(
      msg = msg,
      status = status
    )
  }

  override fun toJson(writer: JsonWriter, value: SimpleResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
