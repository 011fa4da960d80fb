/*
 * Converts GroupInfo objects to and from JSON objects for Moshi. fromJson reads each known key
 * into a local variable and uses the bit mask mask0 to record which optional keys appeared. It
 * then builds the object through a reflected constructor that takes that mask, so absent keys fall
 * back to the constructor's defaults. toJson writes all sixteen keys in a fixed order. Both
 * directions share the delegate adapters, which are created once from the Moshi instance passed
 * in.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GroupInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupInfo>() {
  /**
   * The order of these keys fixes the index that selectName returns, and each branch in fromJson
   * depends on that index. Inserting or reordering a name shifts every branch after it, along with
   * the mask bit each of those branches clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "owner_user_hash",
      "cover_link", "intro", "member_count", "post_count", "active", "created_at", "friend_exist",
      "member_preview_list", "first_video_id", "role", "has_badge", "featured_post_count",
      "group_type")

  /**
   * Shared by id, member_count, post_count, role and featured_post_count. It is non-nullable, so a
   * JSON null for any of these keys makes fromJson throw instead of storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Used for owner_user_hash, cover_link, intro and created_at, which may hold JSON null; name and
   * group_type use the strict stringAdapter instead.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ownerUserHash")

  /**
   * Uses the boxed Boolean type so that active, friend_exist and has_badge can be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "memberPreviewList")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "firstVideoId")

  /**
   * Caches the reflected constructor after the first fromJson. It is volatile so a value stored by
   * one thread is seen by other threads; two threads racing may each look it up and store an equal
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<GroupInfo>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GroupInfo").append(')')
  }

  /**
   * Reads one JSON object and throws if id or name is missing, or if any non-nullable field holds
   * JSON null.
   */
  override fun fromJson(reader: JsonReader): GroupInfo {
    var id: Int? = null
    var name: String? = null
    var ownerUserHash: String? = null
    var coverLink: String? = null
    var intro: String? = null
    var memberCount: Int = 0
    var postCount: Int = 0
    var active: Boolean? = null
    var createdAt: String? = null
    var friendExist: Boolean? = null
    var memberPreviewList: List<String>? = null
    var firstVideoId: Int? = null
    var role: Int = 0
    var hasBadge: Boolean? = null
    var featuredPostCount: Int = 0
    var groupCategory: String? = null
    // Starts with every bit set, and bit i stands for constructor parameter i; clearing a bit
    // marks that value as read. For example, a body with only id, name and member_count ends with
    // mask0 = 0xffffffdf (bit 5 cleared), so only memberCount comes from the locals and the other
    // defaultable parameters keep their defaults. Bits 0 and 1 are never cleared, because id and
    // name must be present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          ownerUserHash = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 even when the value was JSON null, so an explicit null replaces the
          // default instead of falling back to it.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          coverLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          intro = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // The local starts at 0 only to give it a value. If the key is absent, bit 5 stays set and
        // the constructor's default is used in place of that 0.
        5 -> {
          memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount",
              "member_count", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          postCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCount",
              "post_count", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          friendExist = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          memberPreviewList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          firstVideoId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          hasBadge = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          featuredPostCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("featuredPostCount", "featured_post_count", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        // The group_type key fills groupCategory and, unlike the other optional strings, rejects
        // JSON null.
        15 -> {
          groupCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupCategory",
              "group_type", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    // Consumes the closing brace, leaving the caller's reader positioned after this object.
    reader.endObject()
    // Invoke the synthetic constructor so that unset parameters take their default values
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GroupInfo> = this.constructorRef ?:
        GroupInfo::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.java,
            Int::class.java, Boolean::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, List::class.java, Int::class.javaObjectType,
            Int::class.java, Boolean::class.javaObjectType, Int::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
        }
    // Arguments follow the constructor's parameter order, then the mask and a null marker. The
    // type list passed to getDeclaredConstructor must match this order exactly, or the lookup
    // throws NoSuchMethodException.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        ownerUserHash,
        coverLink,
        intro,
        memberCount,
        postCount,
        active,
        createdAt,
        friendExist,
        memberPreviewList,
        firstVideoId,
        role,
        hasBadge,
        featuredPostCount,
        groupCategory,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes every key in options order, including the optional ones. Nullable values go through the
   * nullable adapters, and whether a key with a null value appears in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GroupInfo?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("owner_user_hash")
    nullableStringAdapter.toJson(writer, value_.ownerUserHash)
    writer.name("cover_link")
    nullableStringAdapter.toJson(writer, value_.coverLink)
    writer.name("intro")
    nullableStringAdapter.toJson(writer, value_.intro)
    writer.name("member_count")
    intAdapter.toJson(writer, value_.memberCount)
    writer.name("post_count")
    intAdapter.toJson(writer, value_.postCount)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("friend_exist")
    nullableBooleanAdapter.toJson(writer, value_.friendExist)
    writer.name("member_preview_list")
    nullableListOfStringAdapter.toJson(writer, value_.memberPreviewList)
    writer.name("first_video_id")
    nullableIntAdapter.toJson(writer, value_.firstVideoId)
    writer.name("role")
    intAdapter.toJson(writer, value_.role)
    writer.name("has_badge")
    nullableBooleanAdapter.toJson(writer, value_.hasBadge)
    writer.name("featured_post_count")
    intAdapter.toJson(writer, value_.featuredPostCount)
    writer.name("group_type")
    stringAdapter.toJson(writer, value_.groupCategory)
    writer.endObject()
  }
}
