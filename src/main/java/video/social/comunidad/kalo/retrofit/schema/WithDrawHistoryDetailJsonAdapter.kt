/*
 * Converts WithDrawHistoryDetail to and from a JSON object whose keys month, kalo_token and status
 * fill month, kaloToken and message. fromJson walks the object once, matching each name against
 * options by index, and builds the result only after endObject, so all three keys must have
 * appeared by then. toJson writes the same three keys in a fixed order through the same per-type
 * adapters.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WithDrawHistoryDetailJsonAdapter(moshi: Moshi) : JsonAdapter<WithDrawHistoryDetail>() {
  /**
   * The indices 0, 1 and 2 of these names are the branches of the when in fromJson, so reordering
   * them sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("month", "kalo_token",
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "month")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "kaloToken")

  /**
   * The status value must be a JSON object whose values are all strings, and it becomes message.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "message")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WithDrawHistoryDetail").append(')') }

  override fun fromJson(reader: JsonReader): WithDrawHistoryDetail {
    reader.beginObject()
    var month: String? = null
    var kaloToken: Int? = null
    var message: Map<String, String>? = null
    // A repeated key overwrites the earlier value. An explicit JSON null throws unexpectedNull at
    // once, while a key that never appears is caught after the loop by missingProperty.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> month = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("month", "month", reader)
        1 -> kaloToken = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("kaloToken", "kalo_token", reader)
        2 -> message = mapOfStringStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("message", "status", reader)
      }
    }
    reader.endObject()
    // For example, {"month":"m","kalo_token":5} passes the loop but throws missingProperty for
    // message, because status was never seen.
    return WithDrawHistoryDetail(
      month = month ?: throw Util.missingProperty("month", "month", reader),
        kaloToken = kaloToken ?: throw Util.missingProperty("kaloToken", "kalo_token", reader),
        message = message ?: throw Util.missingProperty("message", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WithDrawHistoryDetail?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    stringAdapter.toJson(writer, value.month)
    writer.name("kalo_token")
    intAdapter.toJson(writer, value.kaloToken)
    writer.name("status")
    mapOfStringStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
