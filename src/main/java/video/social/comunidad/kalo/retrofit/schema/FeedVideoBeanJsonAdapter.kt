/*
 * Converts FeedVideoBean to and from JSON objects with Moshi. fromJson accepts keys in any order
 * and records which ones appeared in a bitmask. It passes that mask to the data class's defaults
 * constructor, so missing keys take their declared defaults. toJson writes all four keys, nulls
 * included. The reflected constructor is looked up once and cached in constructorRef.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [FeedVideoBean].
 */
class FeedVideoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FeedVideoBean>() {
    /**
     * The key order here fixes the indexes that selectName returns, so 0 to 3 must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_feed_timestamp",
            "last_like_timestamp", "last_group_timestamp", "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastFeedTimesTamp")

    private val nullableListOfVideoAdapter: JsonAdapter<MutableList<Video>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Video::class.java),
            emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<FeedVideoBean>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("FeedVideoBean").append(')') }

    override fun fromJson(reader: JsonReader): FeedVideoBean? {
        // Every bit starts set, which means use the default; reading a key clears its bit, from
        // bit 0 for last_feed_timestamp up to bit 3 for list. If only list appears, the mask ends
        // as 0xfffffff7, so the three timestamps fall back to null.
        var mask0 = -1
        reader.beginObject()
        var lastFeedTimesTamp: String? = null
        var lastLikeTimestamp: String? = null
        var lastGroupTimestamp: String? = null
        var list: MutableList<Video>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    lastFeedTimesTamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastLikeTimestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastGroupTimestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    list = nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local. If two threads race here, each may look up
        // the constructor, which only repeats the work.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // The extra Int and marker parameters belong to Kotlin's synthetic defaults
            // constructor, and null is the value passed for the marker.
            val constructor = FeedVideoBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }.newInstance(
            lastFeedTimesTamp,
            lastLikeTimestamp,
            lastGroupTimestamp,
            list,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedVideoBean?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_feed_timestamp")
        nullableStringAdapter.toJson(writer, value.lastFeedTimesTamp)
        writer.name("last_like_timestamp")
        nullableStringAdapter.toJson(writer, value.lastLikeTimestamp)
        writer.name("last_group_timestamp")
        nullableStringAdapter.toJson(writer, value.lastGroupTimestamp)
        writer.name("list")
        nullableListOfVideoAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
