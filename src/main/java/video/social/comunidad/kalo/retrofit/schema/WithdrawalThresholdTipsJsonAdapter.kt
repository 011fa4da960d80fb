/*
 * Reads and writes WithdrawalThresholdTips as a JSON object with optional string keys en and es.
 * Neither field is required: a missing key and an explicit null both leave the field null, and
 * unknown keys are skipped.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WithdrawalThresholdTipsJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalThresholdTips>() {
  private val options: JsonReader.Options = JsonReader.Options.of("en", "es")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "en")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WithdrawalThresholdTips").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawalThresholdTips {
    reader.beginObject()
    var en: String? = null
    var es: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here, so {"en":null} gives en = null, the same as leaving the key
        // out.
        0 -> en = nullableStringAdapter.fromJson(reader)
        1 -> es = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return WithdrawalThresholdTips(
      en = en,
        es = es
    )
  }

  override fun toJson(writer: JsonWriter, value: WithdrawalThresholdTips?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written. When the writer's serializeNulls is off, Moshi drops a name whose
    // value is null, so a null field is left out of the output.
    writer.beginObject()
    writer.name("en")
    nullableStringAdapter.toJson(writer, value.en)
    writer.name("es")
    nullableStringAdapter.toJson(writer, value.es)
    writer.endObject()
  }
}
