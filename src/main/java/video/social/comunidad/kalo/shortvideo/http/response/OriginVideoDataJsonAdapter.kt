/*
 * Reads and writes OriginVideoData as a JSON object with "detail" and "videos" keys, passing each
 * value to Moshi adapters for VideoMediaResource and List<Video>. Both values accept JSON null.
 * Only "detail" has a declared default, so only it is tracked in the mask passed to the cached
 * defaults constructor.
 */
package video.social.comunidad.kalo.shortvideo.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource

class OriginVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<OriginVideoData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("detail", "videos")

    private val nullableVideoMediaResourceAdapter: JsonAdapter<VideoMediaResource?> =
        moshi.adapter(VideoMediaResource::class.java, emptySet(), "videoMediaResource")
    /**
     * Types.newParameterizedType builds the List<Video> type so Moshi resolves an adapter for the
     * Video elements, not just a raw List.
     */
    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "list")

    /**
     * Caches the reflective lookup across calls; concurrent first reads may each look it up, but
     * they store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<OriginVideoData>? = null

    override fun fromJson(reader: JsonReader): OriginVideoData {
        reader.beginObject()
        // Bit 0 stands for "detail". It is cleared whenever the key appears, even with a null
        // value, so an explicit null replaces the default.
        var mask = -1
        var videoMediaResource: VideoMediaResource? = null
        var list: List<Video>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->{
                    videoMediaResource = nullableVideoMediaResourceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                // "videos" is not recorded in the mask because list has no default; a missing key
                // leaves it null.
                1 -> list = nullableListOfVideoAdapter.fromJson(reader)

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Uses the synthetic defaults constructor so an absent "detail" keeps its default value
        val localConstructor: Constructor<OriginVideoData> = this.constructorRef
            ?: OriginVideoData::class.java.getDeclaredConstructor(
                VideoMediaResource::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(videoMediaResource, list, mask, null)
    }

    /**
     * A null property is handed to its nullable adapter rather than rejected; whether the key is
     * emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OriginVideoData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        nullableVideoMediaResourceAdapter.toJson(writer, value.videoMediaResource)
        writer.name("videos")
        nullableListOfVideoAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OriginVideoData)"
    }
}
