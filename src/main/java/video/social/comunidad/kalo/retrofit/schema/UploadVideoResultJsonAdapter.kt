/*
 * Decodes and encodes UploadVideoResult with the keys video_link, preview_link, video_id and
 * picture_info. fromJson gathers the keys present and marks each one in a bitmask. It then builds
 * the object through its reflected default-argument constructor, which is cached after the first
 * decode. toJson always writes the four keys in that order. Every property is nullable, so a JSON
 * null is stored as it is instead of raising an error.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class UploadVideoResultJsonAdapter(moshi: Moshi) : JsonAdapter<UploadVideoResult>() {
    @Volatile
    private var constructorRef: Constructor<UploadVideoResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("video_link", "preview_link",
            "video_id", "picture_info")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "videoLink")

    /**
     * Uses the boxed Int type, since videoId is nullable and the constructor takes an Integer
     * object rather than a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "videoId")

    /**
     * The element type ImageInfo is carried by the parameterized type, so list items are decoded
     * by the adapter Moshi holds for ImageInfo.
     */
    private val nullableListOfImageInfoAdapter: JsonAdapter<List<ImageInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfo::class.java),
                    emptySet(), "pictureInfo")

    override fun fromJson(reader: JsonReader): UploadVideoResult {
        return reader.run {
            var videoLink: String? = null
            var previewLink: String? = null
            var videoId: Int? = null
            var pictureInfo: List<ImageInfo>? = null

            // Each property read clears its bit; the constructor defaults the ones still set.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        videoLink = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        previewLink = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        videoId = nullableIntAdapter.fromJson(this)
                        // An explicit null still clears the bit, so the constructor uses the null
                        // that was read rather than the default; both are null here, so the result
                        // is the same.
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        pictureInfo = nullableListOfImageInfoAdapter.fromJson(this)
                        // If the body holds only video_id, mask0 is 0xFFFFFFFB and the other three
                        // properties fall back to their null defaults.
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // List::class.java stands for the list parameter because generic types are erased in
            // the JVM signature.
            val localConstructorRef = this@UploadVideoResultJsonAdapter.constructorRef ?:
                (UploadVideoResult::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        kotlin.Int::class.javaObjectType,
                        List::class.java,
                        kotlin.Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@UploadVideoResultJsonAdapter.constructorRef = this
                })
            localConstructorRef.newInstance(videoLink, previewLink, videoId,
                    pictureInfo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UploadVideoResult?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("video_link")
            nullableStringAdapter.toJson(writer, value.videoLink)
            name("preview_link")
            nullableStringAdapter.toJson(writer, value.previewLink)
            name("video_id")
            nullableIntAdapter.toJson(writer, value.videoId)
            name("picture_info")
            // Null properties reach the adapters as null; whether the key then appears depends on
            // the writer's serializeNulls setting.
            nullableListOfImageInfoAdapter.toJson(writer, value.pictureInfo)
            endObject()
        }
    }

    /**
     * The capacity of 39 is the length of the resulting text,
     * GeneratedJsonAdapter(UploadVideoResult).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UploadVideoResult").append(')')
    }
}
