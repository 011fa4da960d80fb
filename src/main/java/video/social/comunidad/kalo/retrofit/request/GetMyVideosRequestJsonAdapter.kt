/*
 * Maps GetMyVideosRequest to and from a JSON object with requester_user_hash, owner_user_hash,
 * pull_number and page. fromJson collects values by key into nullable locals in any order and
 * rejects an explicit null for any of them. After the object closes, it rejects any key that never
 * appeared. toJson writes the four keys in that fixed order. All four fields are required, so one
 * String adapter serves both hashes and one int adapter serves both counters.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMyVideosRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetMyVideosRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requester_user_hash", "owner_user_hash", "pull_number", "page"
    )

    /**
     * Shared by myUserHash and targetUserHash, since both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "myUserHash"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "pullNumber"
    )

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("GetMyVideosRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetMyVideosRequest {
        reader.beginObject()

        var myUserHash: String? = null
        var targetUserHash: String? = null
        var pullNumber: Int? = null
        var page: Int? = null
        while (reader.hasNext()) {
            // Returns the index of the matched key in options, or -1 for any other key, whose name
            // and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Unlike GetFriendRequestJsonAdapter, this adapter treats a null requester hash as
                // an error and raises it through unexpectedNull.
                0 -> myUserHash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "myUserHash", "requester_user_hash", reader
                    )

                1 -> targetUserHash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "targetUserHash", "owner_user_hash", reader
                    )

                2 -> pullNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pullNumber", "pull_number", reader
                    )

                3 -> page = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "page", "page", reader
                    )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. The checks run in parameter order, so a
        // body that lacks both hashes reports myUserHash first.
        return GetMyVideosRequest(
            myUserHash = myUserHash ?: throw Util.missingProperty(
                "myUserHash", "requester_user_hash", reader
            ),
            targetUserHash = targetUserHash ?: throw Util.missingProperty(
                "targetUserHash", "owner_user_hash", reader
            ),
            pullNumber = pullNumber ?: throw Util.missingProperty(
                "pullNumber", "pull_number", reader
            ),
            page = page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetMyVideosRequest?
    ) {
        // A null request is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("requester_user_hash")
        stringAdapter.toJson(writer, value.myUserHash)
        writer.name("owner_user_hash")
        stringAdapter.toJson(writer, value.targetUserHash)
        writer.name("pull_number")
        intAdapter.toJson(writer, value.pullNumber)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.endObject()
    }
}
