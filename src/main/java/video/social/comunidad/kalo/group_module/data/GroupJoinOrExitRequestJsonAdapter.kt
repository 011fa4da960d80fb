/*
 * Converts GroupJoinOrExitRequest to and from a JSON object with the keys user_hash, group_id and
 * invite_user_hash. fromJson reads the keys in any order and skips unknown ones. It requires both
 * user_hash and group_id, and it tracks in a mask whether invite_user_hash appeared, so that the
 * class default of null applies when that key is absent. toJson always writes all three keys in
 * declaration order.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupJoinOrExitRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupJoinOrExitRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "group_id",
      "invite_user_hash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userHash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "groupId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inviteUserHash")

  @Volatile
  private var constructorRef: Constructor<GroupJoinOrExitRequest>? = null

  override fun fromJson(reader: JsonReader): GroupJoinOrExitRequest {
    var userHash: String? = null
    var groupId: Int? = null
    var inviteUserHash: String? = null
    // Bit 2 stands for inviteUserHash. If that key is seen, -1 and 0xfffffffb give -5, and the
    // decoded value (even null) is passed through; if the key is absent, the bit stays set and the
    // default null is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a key appears more than once, the last value wins, because each read overwrites the
          // local.
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            // This fails on an explicit JSON null; a missing key is caught later, in the
            // newInstance argument list.
            throw Util.unexpectedNull("userHash", "user_hash", reader)
          } else {
            userHash = _value
          }
        }
        1 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("groupId", "group_id", reader)
          } else {
            groupId = _value
          }
        }
        2 -> {
          inviteUserHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<GroupJoinOrExitRequest> = this.constructorRef ?:
        GroupJoinOrExitRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The required arguments are checked in order, so a body that lacks both keys reports
    // user_hash first.
    val result = localConstructor.newInstance(
        userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
        groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        inviteUserHash,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: GroupJoinOrExitRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_hash")
    stringAdapter.toJson(writer, value.userHash)
    writer.name("group_id")
    intAdapter.toJson(writer, value.groupId)
    // Whether a null inviteUserHash appears in the output, or is dropped along with its name,
    // depends on the writer's serializeNulls setting.
    writer.name("invite_user_hash")
    nullableStringAdapter.toJson(writer, value.inviteUserHash)
    writer.endObject()
  }

  /**
   * The capacity of 44 is 21 characters for the prefix, plus 22 for the type name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GroupJoinOrExitRequest").append(')') }
}
