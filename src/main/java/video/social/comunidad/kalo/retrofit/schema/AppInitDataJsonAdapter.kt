/*
 * Reads and writes AppInitData JSON for Moshi. fromJson gathers the two keys and requires
 * "user_tags" to be present and non-null. It creates the object through the cached defaults
 * constructor, so an absent "daily_cover_url" falls back to its declared default. toJson writes
 * both keys.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppInitDataJsonAdapter(moshi: Moshi) : JsonAdapter<AppInitData>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"AppInitData"})"

  private val options: JsonReader.Options = JsonReader.Options.of("user_tags",
      "daily_cover_url")

  private val userTagsAdapter: JsonAdapter<UserTags> = moshi.adapter(UserTags::class.java, emptySet(),
      "userTags")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dailyCoverUrl")

  @Volatile
  private var constructorRef: Constructor<AppInitData>? = null

  override fun fromJson(reader: JsonReader): AppInitData {
    var userTags: UserTags? = null
    var dailyCoverUrl: String? = null

    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for this required key fails here, and its mask bit is never
          // touched because userTags has no default.
          userTags = userTagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userTags", "user_tags", reader)
        }
        1 -> {
          dailyCoverUrl = nullableStringAdapter.fromJson(reader)
          // Bit 1 stands for dailyCoverUrl. When the key is absent the mask stays -1 and the
          // default null is used; when it is read the mask becomes -3 and the parsed value, even
          // null, is passed.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef ?:
        AppInitData::class.java.getDeclaredConstructor(
            UserTags::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        userTags ?: throw Util.missingProperty("userTags", "user_tags", reader),
        dailyCoverUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AppInitData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_tags")
    userTagsAdapter.toJson(writer, value.userTags)

    writer.name("daily_cover_url")
    nullableStringAdapter.toJson(writer, value.dailyCoverUrl)

    writer.endObject()
  }
}
