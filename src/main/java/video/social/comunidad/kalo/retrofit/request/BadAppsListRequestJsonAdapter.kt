/*
 * Converts BadAppsListRequest to and from a JSON object with the single key app_list. fromJson
 * walks the object's names and matches them against options, decodes the list through
 * listOfStringAdapter, then builds the request. toJson writes that one key back through the same
 * adapter, which comes from the Moshi instance at construction.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BadAppsListRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadAppsListRequest>() {
  /**
   * selectName returns 0 for app_list and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_list")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "appList")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BadAppsListRequest").append(')') }

  override fun fromJson(reader: JsonReader): BadAppsListRequest {
    var appList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here throws rather than giving an empty list, and if the key is repeated
            // the last value wins.
            appList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appList",
                "app_list", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing app_list key throws here, after the whole object has been read.
    return BadAppsListRequest(
        appList = appList ?: throw Util.missingProperty("appList", "app_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BadAppsListRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_list")
    listOfStringAdapter.toJson(writer, value_.appList)
    writer.endObject()
  }
}
