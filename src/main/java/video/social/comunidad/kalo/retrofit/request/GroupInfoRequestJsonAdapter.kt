/*
 * Converts GroupInfoRequest to and from JSON objects keyed user_hash, location, page and limit.
 * fromJson requires user_hash and location. Page and limit fall back to the class defaults of 0
 * and 20 when absent, and a mask recording which of them were read goes to the default-arguments
 * constructor. That constructor is looked up once by reflection and cached. None of the four
 * fields may be JSON null, and toJson always writes all four keys in that order.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfoRequest>() {
    @Volatile
    private var constructorRef: Constructor<GroupInfoRequest>? = null
    private val intAdapter: JsonAdapter<Int>
    /**
     * Order matters: selectName returns positions in this list and fromJson branches on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "location", "page", "limit")
    private val stringAdapter: JsonAdapter<String>

    init {
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "userHash")
        // A single int adapter serves location, page and limit.
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "location")
    }

    override fun fromJson(reader: JsonReader): GroupInfoRequest {
        reader.beginObject()
        // Each cleared bit marks a parameter that was read, the rest keep their default values
        var mask0 = -1
        var userHash: String? = null
        var location: Int? = null
        // These zeros are only placeholders; while a field's bit stays set, the constructor uses
        // the class default instead.
        var page: Int? = 0
        var limit: Int? = 0
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                userHash = this.stringAdapter.fromJson(reader)
                if (userHash == null) {
                    throw Util.unexpectedNull("userHash", "user_hash", reader)
                }
            } else if (index == 1) {
                location = this.intAdapter.fromJson(reader)
                if (location == null) {
                    throw Util.unexpectedNull("location", "location", reader)
                }
            } else if (index == 2) {
                page = this.intAdapter.fromJson(reader)
                if (page == null) {
                    throw Util.unexpectedNull("page", "page", reader)
                }
                // Bit 2 belongs to page; clearing it makes the constructor keep the value read.
                mask0 = mask0 and (1 shl 2).inv()
            } else if (index == 3) {
                limit = this.intAdapter.fromJson(reader)
                if (limit == null) {
                    throw Util.unexpectedNull("limit", "limit", reader)
                }
                // For example, JSON with "limit": 50 but no page clears only bit 3, so mask0 = -9,
                // giving page 0 from the default and limit 50.
                mask0 = mask0 and (1 shl 3).inv()
            }
        }
        reader.endObject()
        // The parameters are the String, then location, page, limit and the int mask, which is why
        // there are four ints, and then the marker.
        val localConstructor: Constructor<GroupInfoRequest> = this.constructorRef
            ?: GroupInfoRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits 0 and 1 are never cleared, so a missing user_hash or location must be caught here
        // rather than defaulted.
        if (userHash == null) {
            throw Util.missingProperty("userHash", "user_hash", reader)
        } else if (location != null) {
            return localConstructor.newInstance(userHash, location, page, limit, mask0, null)
        } else {
            throw Util.missingProperty("location", "location", reader)
        }
    }

    override fun toJson(writer: JsonWriter, groupInfoRequest: GroupInfoRequest?) {
        if (groupInfoRequest != null) {
            writer.beginObject()
            writer.name("user_hash")
            this.stringAdapter.toJson(writer, groupInfoRequest.userHash)
            writer.name("location")
            this.intAdapter.toJson(writer, groupInfoRequest.location)
            writer.name("page")
            this.intAdapter.toJson(writer, groupInfoRequest.page)
            writer.name("limit")
            this.intAdapter.toJson(writer, groupInfoRequest.limit)
            writer.endObject()
            return
        }
        // A null instance is refused; wrapping the adapter with nullSafe() is the way to write
        // null.
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 38 = 20 + 1 + 16 + 1, the length of "GeneratedJsonAdapter(GroupInfoRequest)".
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("GroupInfoRequest")
        sb.append(')')
        return sb.toString()
    }
}
