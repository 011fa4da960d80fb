/*
 * Converts GroupMemberResult to and from JSON for Moshi, matching JSON keys to fields through a
 * fixed options list. Reading starts from the all-defaults object and copies in each known key as
 * it arrives, so a repeated key keeps its last value and an unknown key is skipped. Writing always
 * emits all five keys in a fixed order.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes GroupMemberResult. Every key may be absent; an absent key keeps the default.
 */
class GroupMemberResultJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMemberResult>() {
    /**
     * The position of each name is the index selectName returns, and the when in fromJson depends
     * on it; role, for example, is 4.
     */
    private val options = JsonReader.Options.of("members_count", "group_creator", "group_members", "group_admin", "role")

    /**
     * One adapter serves both members_count and role; the last argument only names the field in
     * Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "membersCount")

    private val nullableMemberAdapter: JsonAdapter<GroupMemberInfo?> = moshi.adapter(GroupMemberInfo::class.java, emptySet(), "creator")

    private val nullableListOfMemberAdapter: JsonAdapter<List<GroupMemberInfo>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, GroupMemberInfo::class.java), emptySet(), "members")

    override fun fromJson(reader: JsonReader): GroupMemberResult {
        var result = GroupMemberResult()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(membersCount = nullableIntAdapter.fromJson(reader))
                1 -> result = result.copy(creator = nullableMemberAdapter.fromJson(reader))
                2 -> result = result.copy(members = nullableListOfMemberAdapter.fromJson(reader))
                3 -> result = result.copy(admins = nullableListOfMemberAdapter.fromJson(reader))
                4 -> result = result.copy(role = nullableIntAdapter.fromJson(reader))
                else -> {
                    // On no match, selectName returns -1 without consuming the key, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: GroupMemberResult?) {
        // Null values must go through nullSafe(); null fields inside the value are still passed to
        // their adapters.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("members_count")
        nullableIntAdapter.toJson(writer, value.membersCount)
        writer.name("group_creator")
        nullableMemberAdapter.toJson(writer, value.creator)
        writer.name("group_members")
        nullableListOfMemberAdapter.toJson(writer, value.members)
        writer.name("group_admin")
        nullableListOfMemberAdapter.toJson(writer, value.admins)
        writer.name("role")
        nullableIntAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupMemberResult)"
}
