/*
 * Converts HashtagExhibitionData to and from a JSON object whose snake_case keys map onto the
 * class's camelCase properties. Reading walks the object's keys once and hands each value to a
 * delegate adapter obtained from Moshi when this adapter is built. It records in a bitmask which
 * defaultable parameters were present, then builds the instance through the class's
 * default-argument constructor, which is found by reflection and cached. Writing emits all
 * thirteen keys in a fixed order through the same delegates.
 */
package video.social.comunidad.kalo.hashtags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime
import video.social.comunidad.kalo.retrofit.schema.Video
import java.lang.reflect.Constructor

class HashtagExhibitionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<HashtagExhibitionData>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so adding or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "videos", "hash_tag", "type", "title", "image", "limit", "offset", "total_count", "id",
            "status", "created_at", "started_at", "ended_at",
        )

    /**
     * Reads and writes the videos value as a List of Video, where the whole list may be null.
     */
    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Video::class.java,
            ),
            emptySet(), "videos",
        )

    /**
     * Shared by every string property; fromJson rejects a null result from it with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hashTag")

    /**
     * Shared by every Int property; type, limit and totalCount are read into nullable locals, so a
     * missing key stays null instead of looking like zero.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * Shared by createdAt, startedAt and endedAt, all of which accept null.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(), "createdAt",
        )

    /**
     * Caches the reflective constructor lookup. If two threads look it up at once, both find the
     * same constructor, so the race only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<HashtagExhibitionData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"HashtagExhibitionData"})"

    override fun fromJson(reader: JsonReader): HashtagExhibitionData {
        var videos: List<Video>? = null
        var hashTag: String? = null
        var type: Int? = null
        var title: String? = null
        var image: String? = null
        var limit: Int? = null
        var offset: String? = null
        var totalCount: Int? = null
        // These zeros are passed on only while their mask bit stays set, and in that case the
        // constructor uses its own default instead.
        var id: Int = 0
        var status: Int = 0
        var createdAt: LocalDateTime? = null
        var startedAt: LocalDateTime? = null
        var endedAt: LocalDateTime? = null
        // Starts with every bit set, and bit n stands for constructor parameter n. Clearing a bit
        // tells the default-argument constructor to use the value read. For example, reading
        // videos and id clears bits 0 and 8, leaving 0xfffffefe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    videos = nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe.toInt())
                }
                1 -> {
                    // hash_tag may be left out, in which case the default is used, but an explicit
                    // JSON null throws.
                    hashTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashTag", "hash_tag", reader)
                    mask0 = mask0 and (0xfffffffd.toInt())
                }
                // type, title, image, limit, offset and total_count have no mask bit, because they
                // are required and are checked after the loop.
                2 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                5 -> limit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limit", "limit", reader)
                6 -> offset = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offset", "offset", reader)
                7 -> totalCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
                8 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (0xfffffeff.toInt())
                }
                9 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (0xfffffdff.toInt())
                }
                10 -> {
                    createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffbff.toInt())
                }
                11 -> {
                    startedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffff7ff.toInt())
                }
                12 -> {
                    endedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffefff.toInt())
                }
                -1 -> {
                    // Skipping both the name and the value also consumes any nested object or
                    // array under an unknown key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the class's default-argument constructor: the thirteen
        // properties in order, then the Int mask, then the marker type.
        val localConstructor: Constructor<HashtagExhibitionData> =
            this.constructorRef ?: HashtagExhibitionData::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                LocalDateTime::class.java,
                LocalDateTime::class.java,
                LocalDateTime::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // A missing required key throws missingProperty, which names both the property and its
        // JSON key. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            videos,
            hashTag,
            type ?: throw Util.missingProperty("type", "type", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            limit ?: throw Util.missingProperty("limit", "limit", reader),
            offset ?: throw Util.missingProperty("offset", "offset", reader),
            totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
            id,
            status,
            createdAt,
            startedAt,
            endedAt,
            mask0,
            null,
        )
    }

    /**
     * A null value throws here, so a nullable value has to be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HashtagExhibitionData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including those whose property is null; nullable values pass
        // through the nullable delegates.
        writer.name("videos")
        nullableListOfVideoAdapter.toJson(writer, value.videos)
        writer.name("hash_tag")
        stringAdapter.toJson(writer, value.hashTag)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("offset")
        stringAdapter.toJson(writer, value.offset)
        writer.name("total_count")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("started_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.startedAt)
        writer.name("ended_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.endedAt)
        writer.endObject()
    }
}
