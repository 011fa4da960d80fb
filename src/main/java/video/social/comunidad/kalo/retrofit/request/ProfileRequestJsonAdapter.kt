/*
 * Maps ProfileRequest to a JSON object whose keys, requester_user_hash and owner_user_hash, differ
 * from its property names. Both properties are required strings. fromJson therefore calls the
 * primary constructor directly, with no default mask or reflection, and toJson writes the two keys
 * in that order.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requester_user_hash",
      "owner_user_hash")

  /**
   * One adapter serves both properties. A JSON null makes fromJson throw unexpectedNull with both
   * the property name and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "myUserHash")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProfileRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ProfileRequest {
    reader.beginObject()
    var myUserHash: String? = null
    var targetUserHash: String? = null
    // Keys not in options are skipped, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          myUserHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myUserHash",
              "requester_user_hash", reader)
        }

        1 -> {
          targetUserHash = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("targetUserHash", "owner_user_hash", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject, so the whole object has been read
    // before the error is thrown.
    return ProfileRequest(
        myUserHash ?: throw Util.missingProperty("myUserHash", "requester_user_hash", reader),
        targetUserHash ?: throw Util.missingProperty("targetUserHash", "owner_user_hash", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("requester_user_hash")
    stringAdapter.toJson(writer, value.myUserHash)
    writer.name("owner_user_hash")
    stringAdapter.toJson(writer, value.targetUserHash)
    writer.endObject()
  }
}
