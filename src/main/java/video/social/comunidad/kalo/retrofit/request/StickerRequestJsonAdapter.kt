/*
 * Reads and writes StickerRequest as a JSON object whose only key, sticker_id, is required and
 * non-null. fromJson loops over the object's keys, ignores unknown ones and keeps the last
 * sticker_id seen. toJson writes that single key.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StickerRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StickerRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sticker_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stickerId")

  override fun fromJson(reader: JsonReader): StickerRequest {
    var stickerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stickerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stickerId", "sticker_id",
          reader)
        -1 -> {
          // selectName gives -1 for any key not in options; both the name and the value must be
          // skipped to leave the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent sticker_id throws here; a JSON null throws earlier, inside the loop.
    return StickerRequest(
        stickerId = stickerId ?: throw Util.missingProperty("stickerId", "sticker_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StickerRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sticker_id")
    stringAdapter.toJson(writer, value.stickerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StickerRequest").append(')') }
}
