/*
 * Converts between JSON objects and GroupMemberInfo through Moshi. fromJson reads each snake_case
 * key into a local and records in a bit mask which defaultable fields appeared. It then builds the
 * object through the class's reflective default-aware constructor, so absent fields take their
 * declared defaults. toJson writes all eleven keys back in a fixed order. Both directions share
 * one adapter per value type, taken from the Moshi instance at construction, and a required string
 * field that is absent or explicitly null makes fromJson throw instead of returning a partial
 * object.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupMemberInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupMemberInfo>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson must
     * keep the same order as these keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "user_hash", "username", "profile_photo", "user_id", "kalo_id", "post_count",
        "bio", "is_kol", "kol_level", "is_online"
    )

    /**
     * Each of these adapters is shared by every property of its type; the trailing name is simply
     * the first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "userHash"
    )

    /**
     * The boxed Integer type lets post_count carry null, unlike intAdapter, which serves
     * kol_level.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "postCount"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isKalo"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "kolLevel"
    )

    @Volatile
    private var constructorRef: Constructor<GroupMemberInfo>? = null

    override fun fromJson(reader: JsonReader): GroupMemberInfo {
        // These primitives start at placeholder values; if their keys never appear, their bits
        // stay set and the constructor uses its defaults instead of these values.
        var isKalo = false
        var kolLevel = 0
        var isOnLine = false

        reader.beginObject()
        // A set bit means the property was absent and its constructor default applies
        var mask0 = -1
        var title: String? = null
        var userHash: String? = null
        var userName: String? = null
        var profilePhoto: String? = null
        var userId: String? = null
        var kaloId: String? = null
        var postCount: Int? = null
        var bio: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key outside options without consuming it, so the
                    // name and then its whole value are skipped, and extra keys are tolerated.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null still clears bit 0, so "title": null yields null
                    // rather than the default. Bits follow constructor positions: for example,
                    // profile_photo is parameter 3, and 0xfffffff7 clears bit 3.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // Required keys clear no bit; an explicit null throws here, while a key that never
                // appears is caught after the loop by missingProperty.
                1 -> userHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userHash", "user_hash", reader
                )
                2 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userName", "username", reader
                )
                3 -> {
                    profilePhoto = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "user_id", reader
                )
                5 -> kaloId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "kaloId", "kalo_id", reader
                )
                6 -> {
                    postCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // The is_kol key feeds isKalo; bits 8 to 10 cover the three primitive fields.
                    isKalo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isKalo", "is_kol", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    kolLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "kolLevel", "kol_level", reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isOnLine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOnLine", "is_online", reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()

        // The parameter types must match the synthetic constructor exactly: the eleven properties,
        // with boxed Int for postCount and primitives for the Boolean and Int fields, then the Int
        // mask and the marker type.
        val localConstructor: Constructor<GroupMemberInfo> = this.constructorRef
            ?: GroupMemberInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // For example, a body with only user_hash, username, user_id and kalo_id leaves mask0 at
        // -1, so every defaultable field takes its default; the final null fills the marker slot.
        return localConstructor.newInstance(
            title,
            userHash ?: throw Util.missingProperty(
                "userHash", "user_hash", reader
            ),
            userName ?: throw Util.missingProperty(
                "userName", "username", reader
            ),
            profilePhoto,
            userId ?: throw Util.missingProperty(
                "userId", "user_id", reader
            ),
            kaloId ?: throw Util.missingProperty(
                "kaloId", "kalo_id", reader
            ),
            postCount,
            bio,
            isKalo,
            kolLevel,
            isOnLine,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, memberInfo: GroupMemberInfo?) {
        if (memberInfo == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write " +
                        "nullable values."
            )
        }
        // Every key is written on each call, including the nullable ones, which go through the
        // nullable adapters; whether a null then appears as JSON null depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, memberInfo.title)
        writer.name("user_hash")
        stringAdapter.toJson(writer, memberInfo.userHash)
        writer.name("username")
        stringAdapter.toJson(writer, memberInfo.userName)
        writer.name("profile_photo")
        nullableStringAdapter.toJson(writer, memberInfo.profilePhoto)
        writer.name("user_id")
        stringAdapter.toJson(writer, memberInfo.userId)
        writer.name("kalo_id")
        stringAdapter.toJson(writer, memberInfo.kaloId)
        writer.name("post_count")
        nullableIntAdapter.toJson(writer, memberInfo.postCount)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, memberInfo.bio)
        writer.name("is_kol")
        booleanAdapter.toJson(writer, memberInfo.isKalo)
        writer.name("kol_level")
        intAdapter.toJson(writer, memberInfo.kolLevel)
        writer.name("is_online")
        booleanAdapter.toJson(writer, memberInfo.isOnLine)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 15 for the class name and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("GroupMemberInfo")
            append(')')
        }
    }
}
