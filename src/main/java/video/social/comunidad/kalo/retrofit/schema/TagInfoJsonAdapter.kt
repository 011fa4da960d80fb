/*
 * Converts TagInfo to and from a JSON object with user_hash, username and index. The two string
 * fields share one nullable adapter, and index goes through a non-null Int adapter and is
 * required. Parsing gathers values into locals and then calls the constructor directly.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TagInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "username",
      "index")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userHash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "index")

  /**
   * Capacity 29 equals the result length: 21 prefix characters, 7 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): TagInfo {
    var userHash: String? = null
    var userName: String? = null
    // Kept as Int? so that a missing index can be told apart from one that was read.
    var index: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userHash = nullableStringAdapter.fromJson(reader)
        1 -> userName = nullableStringAdapter.fromJson(reader)
        // An explicit null for index fails here, while an absent index fails later at
        // construction; an absent or null string simply stays null.
        2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TagInfo(
      userHash = userHash,
      userName = userName,
      index = index ?: throw Util.missingProperty("index", "index", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TagInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_hash")
    nullableStringAdapter.toJson(writer, value.userHash)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("index")
    intAdapter.toJson(writer, value.index)
    writer.endObject()
  }
}
