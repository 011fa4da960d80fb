/*
 * Reads and writes `SearchResultItemBean` as JSON through Moshi, mapping the snake_case keys to
 * properties. Seven fields must be present and non-null. An explicit null for one of them throws
 * `unexpectedNull` while reading, and an absent key throws `missingProperty` after the object
 * ends. `isKol`, `kolLevel` and `kolText` may be absent. The mask `i` records which of those three
 * were read and goes to the bean's default-arguments constructor, so absent ones take their
 * declared defaults. That constructor is found by reflection once and cached in `constructorRef`.
 * `toJson` always writes all twelve keys in a fixed order.
 */
package video.social.comunidad.kalo.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResultItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultItemBean>() {

  /**
   * `selectName` returns the index of a key in this list, so the order here must match the
   * numbered branches in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_photo", "username",
      "kalo_id", "user_hash", "user_id", "follower_count", "followed_you", "you_followed", "is_kol",
      "kol_desc", "kol_level", "kol_text")

  /**
   * The trailing name only labels the lookup in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avator")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "followedYou")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "kolLevel")

  @Volatile
  private var constructorRef: Constructor<SearchResultItemBean>? = null

  override fun fromJson(reader: JsonReader): SearchResultItemBean {
    // The initial false and 0 are placeholders passed while the matching mask bit stays set; the
    // constructor then substitutes the declared default.
    var isKol: Boolean? = false
    var kolLevel: Int? = 0
    // Each cleared bit tells the default-args constructor that the property was read.
    var i = -1
    var avator: String? = null
    var name: String? = null
    var kaloId: String? = null
    var userHash: String? = null
    var userId: String? = null
    var followers: String? = null
    var followedYou: Boolean? = null
    var youFollowed: Boolean? = null
    var kolDesc: String? = null
    var kolText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in `options` give -1 and are skipped together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A missing or null `profile_photo` leaves `avator` null, because no mask bit is cleared
        // for it.
        0 -> avator = nullableStringAdapter.fromJson(reader)
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "username", reader)
          }
        }
        2 -> {
          kaloId = stringAdapter.fromJson(reader)
          if (kaloId == null) {
            throw Util.unexpectedNull("kaloId", "kalo_id", reader)
          }
        }
        3 -> {
          userHash = stringAdapter.fromJson(reader)
          if (userHash == null) {
            throw Util.unexpectedNull("userHash", "user_hash", reader)
          }
        }
        4 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "user_id", reader)
          }
        }
        5 -> {
          followers = stringAdapter.fromJson(reader)
          if (followers == null) {
            throw Util.unexpectedNull("followers", "follower_count", reader)
          }
        }
        6 -> {
          followedYou = booleanAdapter.fromJson(reader)
          if (followedYou == null) {
            throw Util.unexpectedNull("followedYou", "followed_you", reader)
          }
        }
        7 -> {
          youFollowed = booleanAdapter.fromJson(reader)
          if (youFollowed == null) {
            throw Util.unexpectedNull("youFollowed", "you_followed", reader)
          }
        }
        8 -> {
          isKol = booleanAdapter.fromJson(reader)
          if (isKol == null) {
            throw Util.unexpectedNull("isKol", "is_kol", reader)
          }

          i = i and 0xfffffeff.toInt() // clears bit 8 (isKol)
        }
        // Like `avator`, an absent `kol_desc` passes null rather than a default.
        9 -> kolDesc = nullableStringAdapter.fromJson(reader)
        10 -> {
          kolLevel = intAdapter.fromJson(reader)
          if (kolLevel == null) {
            throw Util.unexpectedNull("kolLevel", "kol_level", reader)
          }

          i = i and 0xfffffbff.toInt() // clears bit 10 (kolLevel)
        }
        11 -> {
          // An explicit null still clears bit 11, so null is passed instead of the default.
          kolText = nullableStringAdapter.fromJson(reader)

          i = i and 0xfffff7ff.toInt() // clears bit 11 (kolText)
        }
      }
    }
    reader.endObject()
    // The signature is the twelve property types, then the Int mask, then the marker type. This
    // matches the synthetic constructor Kotlin generates for default arguments.
    val localConstructor: Constructor<SearchResultItemBean> = constructorRef ?: SearchResultItemBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

    // These checks catch required keys that never appeared; explicit nulls were already rejected
    // inside the loop.
    if (name == null) {
      throw Util.missingProperty("name", "username", reader)
    }
    if (kaloId == null) {
      throw Util.missingProperty("kaloId", "kalo_id", reader)
    }
    if (userHash == null) {
      throw Util.missingProperty("userHash", "user_hash", reader)
    }
    if (userId == null) {
      throw Util.missingProperty("userId", "user_id", reader)
    }
    if (followers == null) {
      throw Util.missingProperty("followers", "follower_count", reader)
    }
    if (followedYou == null) {
      throw Util.missingProperty("followedYou", "followed_you", reader)
    }
    if (youFollowed == null) {
      throw Util.missingProperty("youFollowed", "you_followed", reader)
    }
    // The trailing null fills the default-constructor marker slot.
    return localConstructor.newInstance(avator, name, kaloId, userHash, userId, followers,
        followedYou, youFollowed, isKol, kolDesc, kolLevel, kolText, i, null)
  }

  override fun toJson(writer: JsonWriter, value_: SearchResultItemBean?) {
    // Nullable values are expected to go through a `nullSafe()` wrapper instead.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_photo")
    nullableStringAdapter.toJson(writer, value_.avator)
    writer.name("username")
    stringAdapter.toJson(writer, value_.name)
    writer.name("kalo_id")
    stringAdapter.toJson(writer, value_.kaloId)
    writer.name("user_hash")
    stringAdapter.toJson(writer, value_.userHash)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("follower_count")
    stringAdapter.toJson(writer, value_.followers)
    writer.name("followed_you")
    booleanAdapter.toJson(writer, value_.followedYou)
    writer.name("you_followed")
    booleanAdapter.toJson(writer, value_.youFollowed)
    writer.name("is_kol")
    booleanAdapter.toJson(writer, value_.isKol)
    writer.name("kol_desc")
    nullableStringAdapter.toJson(writer, value_.kolDesc)
    writer.name("kol_level")
    intAdapter.toJson(writer, value_.kolLevel)
    writer.name("kol_text")
    nullableStringAdapter.toJson(writer, value_.kolText)
    writer.endObject()
  }

  override fun toString(): String {
    // 42 is the exact length of "GeneratedJsonAdapter(SearchResultItemBean)": 21 + 20 + 1.
    return buildString(42) {
      append("GeneratedJsonAdapter(")
      append("SearchResultItemBean")
      append(')')
    }
  }
}
