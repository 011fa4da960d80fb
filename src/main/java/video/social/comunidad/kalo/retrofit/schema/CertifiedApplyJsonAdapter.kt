/*
 * Converts between JSON objects and CertifiedApply values with Moshi for the five keys in options.
 * fromJson reads each known key through a Boolean or boxed Int delegate, skips unknown keys and
 * records in mask0 which fields were present. The synthetic defaults constructor is located by
 * reflection once and cached in constructorRef. It then fills every absent field with its declared
 * default. toJson writes all five keys in options order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class CertifiedApplyJsonAdapter(moshi: Moshi) : JsonAdapter<CertifiedApply>() {
  /**
   * selectName returns the index into this list, and the when branches in fromJson use the same
   * indices 0 to 4, so the order must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approved", "follower_done",
      "follower_required_num", "posts_done", "posts_required_num")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "approved")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "followerRequiredNum")

  @Volatile
  private var constructorRef: Constructor<CertifiedApply>? = null

  /**
   * 36 is the exact length of GeneratedJsonAdapter(CertifiedApply): 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CertifiedApply").append(')') }

  override fun fromJson(reader: JsonReader): CertifiedApply {
    var approved: Boolean = false
    var followerDone: Boolean = false
    var followerRequiredNum: Int? = null
    var postsDone: Boolean = false
    var postsRequiredNum: Int? = null
    // Every bit starts set, meaning use the default; reading key n clears bit n, from 0xfffffffe
    // for approved (bit 0) to 0xffffffef for posts_required_num (bit 4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a Boolean key throws instead of falling back to false; only
          // an absent key gets the default.
          approved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approved",
              "approved", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          followerDone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerDone",
              "follower_done", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null still clears bit 2, so null is passed as read, which equals the
          // default here.
          followerRequiredNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          postsDone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postsDone",
              "posts_done", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          postsRequiredNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CertifiedApply> = this.constructorRef ?:
        CertifiedApply::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Example: {"approved":true,"posts_required_num":5} leaves mask0 = 0xffffffee, so followerDone
    // and postsDone become false and followerRequiredNum becomes null from their defaults; the
    // trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        approved,
        followerDone,
        followerRequiredNum,
        postsDone,
        postsRequiredNum,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CertifiedApply?) {
    // Only non-null values are written; a nullSafe() wrapper is needed to write null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approved")
    booleanAdapter.toJson(writer, value_.approved)
    writer.name("follower_done")
    booleanAdapter.toJson(writer, value_.followerDone)
    writer.name("follower_required_num")
    nullableIntAdapter.toJson(writer, value_.followerRequiredNum)
    writer.name("posts_done")
    booleanAdapter.toJson(writer, value_.postsDone)
    writer.name("posts_required_num")
    nullableIntAdapter.toJson(writer, value_.postsRequiredNum)
    writer.endObject()
  }
}
