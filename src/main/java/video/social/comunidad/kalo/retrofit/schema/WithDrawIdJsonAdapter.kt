/*
 * Reads and writes WithDrawId as a JSON object with a single key, id. fromJson skips every other
 * key and requires id to be present and non-null, throwing otherwise. toJson refuses a null value
 * instead of writing JSON null.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithDrawIdJsonAdapter(moshi: Moshi) : JsonAdapter<WithDrawId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "withDrawId")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("WithDrawId").append(')') }

  override fun fromJson(reader: JsonReader): WithDrawId {
    reader.beginObject()
    var withDrawId: Int? = null
    // For example, {"id":7,"x":1} yields WithDrawId(7), while {"x":1} throws missingProperty after
    // endObject.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If id appears more than once, the last value wins.
        0 -> withDrawId = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("withDrawId", "id", reader)
      }
    }
    reader.endObject()
    return WithDrawId(
      withDrawId = withDrawId ?: throw Util.missingProperty("withDrawId", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WithDrawId?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.withDrawId)
    writer.endObject()
  }
}
