/*
 * Reads and writes one page of search results through Moshi: `has_more`, `limit`, `offset` and the
 * `result` list. List elements are parsed by whatever adapter Moshi resolves for
 * `SearchResultItemBean`. All four keys are required and non-null. An explicit null throws
 * `unexpectedNull` while reading, and an absent key throws `missingProperty` after the object
 * ends. Nothing has a default, so the primary constructor is called directly, with no mask.
 */
package video.social.comunidad.kalo.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("has_more", "limit", "offset",
      "result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasMore")

  /**
   * `limit` is read as a String while `offset` is an Int. Moshi's string reading also accepts a
   * numeric token, so a number in `limit` still parses.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "limit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  /**
   * The list adapter is built from the parameterized `List<SearchResultItemBean>` type, so each
   * element goes through Moshi's resolution for that bean.
   */
  private val listOfSearchResultItemBeanAdapter: JsonAdapter<List<SearchResultItemBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchResultItemBean::class.java),
      emptySet(), "resultList")

  override fun fromJson(reader: JsonReader): SearchResult {
    var hasMore: Boolean? = null
    var limit: String? = null
    var offset: Int? = null
    var resultList: List<SearchResultItemBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values; known indexes follow the order in
      // `options`.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hasMore = booleanAdapter.fromJson(reader)
          if (hasMore == null) {
            throw Util.unexpectedNull("hasMore", "has_more", reader)
          }
        }
        1 -> {
          limit = stringAdapter.fromJson(reader)
          if (limit == null) {
            throw Util.unexpectedNull("limit", "limit", reader)
          }
        }
        2 -> {
          offset = intAdapter.fromJson(reader)
          if (offset == null) {
            throw Util.unexpectedNull("offset", "offset", reader)
          }
        }
        3 -> {
          // An empty array yields an empty list and is accepted; only null is rejected.
          resultList = listOfSearchResultItemBeanAdapter.fromJson(reader)
          if (resultList == null) {
            throw Util.unexpectedNull("resultList", "result", reader)
          }
        }
      }
    }
    reader.endObject()
    // These checks catch keys that never appeared in the object.
    if (hasMore == null) {
      throw Util.missingProperty("hasMore", "has_more", reader)
    }
    if (limit == null) {
      throw Util.missingProperty("limit", "limit", reader)
    }
    if (offset == null) {
      throw Util.missingProperty("offset", "offset", reader)
    }
    if (resultList == null) {
      throw Util.missingProperty("resultList", "result", reader)
    }
    return SearchResult(hasMore, limit, offset, resultList)
  }

  override fun toJson(writer: JsonWriter, value_: SearchResult?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes all four keys in the same order as `options`.
    writer.beginObject()
    writer.name("has_more")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("limit")
    stringAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("result")
    listOfSearchResultItemBeanAdapter.toJson(writer, value_.resultList)
    writer.endObject()
  }

  override fun toString(): String {
    // 34 is the exact length of "GeneratedJsonAdapter(SearchResult)": 21 + 12 + 1.
    return buildString(34) {
      append("GeneratedJsonAdapter(")
      append("SearchResult")
      append(')')
    }
  }
}
