/*
 * Maps GetFriendRequest to and from a JSON object with four keys. fromJson scans the keys in any
 * order into nullable locals and skips unknown keys. Only after endObject does it check that the
 * three required values arrived, so an absent key and an explicit null fail with different errors.
 * requester_user_hash alone goes through a nullable adapter, so it may be null or absent. toJson
 * writes all four keys in a fixed order, including a null requester hash.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetFriendRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetFriendRequest>() {
    /**
     * The position in this list is the index that selectName returns, from 0 for
     * requester_user_hash to 3 for page. These indices match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requester_user_hash",
        "owner_user_hash", "pull_number", "page")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "myUserHash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "targetUserHash")

    /**
     * This one adapter for primitive int serves both pull_number and page.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "pullNumber")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("GetFriendRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetFriendRequest {
        reader.beginObject()

        var myUserHash: String? = null
        var targetUserHash: String? = null
        var pullNumber: Int? = null
        var page: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here is kept as is. If a key appears twice, the later value wins, as
                // in every branch.
                0 -> myUserHash = nullableStringAdapter.fromJson(reader)
                1 -> targetUserHash = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetUserHash", "owner_user_hash",
                                reader)

                2 -> pullNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pullNumber", "pull_number", reader)

                3 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
                            "page", reader)
            }
        }
        reader.endObject()
        // A required value that is still null here never appeared. For example, a body with only
        // owner_user_hash and page fails on pull_number through missingProperty. myUserHash stays
        // null when its key was absent.
        return GetFriendRequest(
                myUserHash = myUserHash, targetUserHash =
                        targetUserHash ?: throw Util.missingProperty("targetUserHash",
                                "owner_user_hash", reader), pullNumber = pullNumber ?:
                        throw Util.missingProperty("pullNumber", "pull_number", reader), page =
                page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetFriendRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requester_user_hash")
        nullableStringAdapter.toJson(writer, value.myUserHash)
        writer.name("owner_user_hash")
        stringAdapter.toJson(writer, value.targetUserHash)
        writer.name("pull_number")
        intAdapter.toJson(writer, value.pullNumber)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.endObject()
    }
}
