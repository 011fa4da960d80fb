/*
 * Moshi adapter for GroupMemberRequest. fromJson reads the four keys and requires user_hash,
 * group_id and page. When limit is absent, it is left to its constructor default of 20 by passing
 * a bit mask to the reflective default constructor. toJson writes all four keys in one fixed
 * order, and the constructor lookup is done once and then cached for later calls.
 */
package video.social.comunidad.kalo.group_module.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupMemberRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupMemberRequest>() {

    /**
     * selectName returns positions 0 to 3 of this list, which the when branches in fromJson
     * follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "group_id", "page", "limit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "userHash"
    )

    /**
     * A single primitive Int adapter serves group_id, page and limit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "groupId"
    )

    @Volatile
    private var constructorRef: Constructor<GroupMemberRequest>? = null

    override fun fromJson(reader: JsonReader): GroupMemberRequest {
        // This placeholder matters only when limit appears, because otherwise bit 3 stays set and
        // the constructor substitutes 20.
        var limit = 0
        reader.beginObject()

        var userHash: String? = null
        // A set bit means the property was absent and its constructor default applies
        var mask0 = -1
        var groupId: Int? = null
        var page: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped, name and then value, so extra fields in the body
                    // do not fail the decode.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // Required keys clear no bit; an explicit null throws here, while an absent
                    // key throws missingProperty after the loop.
                    userHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userHash", "user_hash", reader
                    )
                }
                1 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "groupId", "group_id", reader
                    )
                }
                2 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page", "page", reader
                    )
                }
                3 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "limit", "limit", reader
                    )
                    // limit is constructor parameter 3, so 0xfffffff7 clears bit 3. For example,
                    // {"user_hash":"a","group_id":5,"page":1} keeps mask0 at -1 and yields limit
                    // 20, while adding "limit":50 clears the bit and yields 50.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // The lookup signature is String, three primitive ints for the properties, one more int
        // for the mask, then the marker type; the result is cached in the volatile field after the
        // first call.
        val localConstructor: Constructor<GroupMemberRequest> = this.constructorRef
            ?: GroupMemberRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Bits 0 to 2 also stay set, but those parameters have no defaults, so only bit 3 changes
        // the result; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            userHash ?: throw Util.missingProperty(
                "userHash", "user_hash", reader
            ),
            groupId ?: throw Util.missingProperty(
                "groupId", "group_id", reader
            ),
            page ?: throw Util.missingProperty(
                "page", "page", reader
            ),
            limit,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, request: GroupMemberRequest?) {
        if (request == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in declaration order, and limit is written even when it equals its
        // default.
        writer.beginObject()
        writer.name("user_hash")
        stringAdapter.toJson(writer, request.userHash)
        writer.name("group_id")
        intAdapter.toJson(writer, request.groupId)
        writer.name("page")
        intAdapter.toJson(writer, request.page)
        writer.name("limit")
        intAdapter.toJson(writer, request.limit)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 40 is the exact length: 21 for the prefix, 18 for the class name and 1
        // for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("GroupMemberRequest")
            append(')')
        }
    }
}
