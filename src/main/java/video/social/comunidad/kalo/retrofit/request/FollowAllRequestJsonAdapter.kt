/*
 * Converts a FollowAllRequest to and from a JSON object whose only key is follow_user_hash, which
 * maps to the userHash property. fromJson reads keys in any order into a local variable and builds
 * the request only after the object closes. toJson writes the single key back out. Both directions
 * share one String adapter obtained from the supplied Moshi.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowAllRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FollowAllRequest>() {
    /**
     * The position in this list is the index that selectName returns, so follow_user_hash is 0,
     * which matches the when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("follow_user_hash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "userHash")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("FollowAllRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FollowAllRequest {
        reader.beginObject()

        var userHash: String? = null
        while (reader.hasNext()) {
            // Any other key gives -1 and is skipped together with its value, so extra fields never
            // make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> userHash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userHash", "follow_user_hash", reader)
            }
        }
        reader.endObject()
        return FollowAllRequest(
            userHash = userHash ?: throw Util.missingProperty("userHash", "follow_user_hash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowAllRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("follow_user_hash")
        stringAdapter.toJson(writer, value.userHash)
        writer.endObject()
    }
}
