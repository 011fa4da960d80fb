/*
 * Converts GetSpecificVideosRequest to and from JSON objects keyed user_hash, video_ids,
 * longitude, latitude and video_type. fromJson reads the keys in any order and skips unknown ones.
 * It requires the two strings, then builds the object through the Kotlin default-arguments
 * constructor, which it looks up once by reflection and caches. A bit mask tells that constructor
 * which of the three optional parameters were present in the JSON. toJson writes the five keys
 * back in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSpecificVideosRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetSpecificVideosRequest>() {
    /**
     * Filled on the first fromJson call; Volatile lets other threads see it, and a race between
     * threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetSpecificVideosRequest>? = null
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * selectName returns a position in this list, so the index branches in fromJson must keep this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_hash", "video_ids", "longitude", "latitude", "video_type")
    private val stringAdapter: JsonAdapter<String>

    init {
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "userHash")
        // The boxed Double type lets a JSON null come back as null instead of failing.
        this.nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "longitude")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "videoType")
    }

    override fun fromJson(reader: JsonReader): GetSpecificVideosRequest {
        reader.beginObject()
        // Each cleared bit marks a parameter that was read, the rest keep their default values
        var mask0 = -1
        var userHash: String? = null
        var videoIds: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var videoType: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            // -1 means the name is not in options; skipping both the key and its value lets
            // unknown fields pass without breaking parsing.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                userHash = this.stringAdapter.fromJson(reader)
                // The adapter returns null for a JSON null, and a required field rejects that
                // here.
                if (userHash == null) {
                    throw Util.unexpectedNull("userHash", "user_hash", reader)
                }
            } else if (index == 1) {
                videoIds = this.stringAdapter.fromJson(reader)
                if (videoIds == null) {
                    throw Util.unexpectedNull("videoIds", "video_ids", reader)
                }
            } else if (index == 2) {
                longitude = this.nullableDoubleAdapter.fromJson(reader)
                // The bit is cleared even when the value read is null, so an explicit null
                // replaces the default. For example, reading only longitude leaves mask0 = -1 and
                // not 4 = -5.
                mask0 = mask0 and (1 shl 2).inv()
            } else if (index == 3) {
                latitude = this.nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 3).inv()
            } else if (index == 4) {
                videoType = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 4).inv()
            }
        }
        reader.endObject()
        // The parameter list is the five fields, then the int mask, then the marker type that
        // picks out the synthetic default-arguments constructor.
        val localConstructor: Constructor<GetSpecificVideosRequest> = this.constructorRef
            ?: GetSpecificVideosRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required fields are checked only after the whole object is consumed, so a missing key is
        // reported at the object's end.
        if (userHash == null) {
            throw Util.missingProperty("userHash", "user_hash", reader)
        } else if (videoIds != null) {
            // The final argument fills the marker slot and is passed as null.
            return localConstructor.newInstance(userHash, videoIds, longitude, latitude, videoType, mask0, null)
        } else {
            throw Util.missingProperty("videoIds", "video_ids", reader)
        }
    }

    /**
     * Null fields go through the nullable adapters; whether they appear as null depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, getSpecificVideosRequest: GetSpecificVideosRequest?) {
        if (getSpecificVideosRequest != null) {
            writer.beginObject()
            writer.name("user_hash")
            this.stringAdapter.toJson(writer, getSpecificVideosRequest.userHash)
            writer.name("video_ids")
            this.stringAdapter.toJson(writer, getSpecificVideosRequest.videoIds)
            writer.name("longitude")
            this.nullableDoubleAdapter.toJson(writer, getSpecificVideosRequest.longitude)
            writer.name("latitude")
            this.nullableDoubleAdapter.toJson(writer, getSpecificVideosRequest.latitude)
            writer.name("video_type")
            this.nullableStringAdapter.toJson(writer, getSpecificVideosRequest.videoType)
            writer.endObject()
            return
        }
        // A null instance is refused outright; callers who want null output must wrap the adapter
        // with nullSafe().
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 46 is exactly the length of "GeneratedJsonAdapter(GetSpecificVideosRequest)": 20 + 1 +
        // 24 + 1.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("GetSpecificVideosRequest")
        sb.append(')')
        return sb.toString()
    }
}
