/*
 * Converts FeaturedEvents objects to and from JSON with Moshi, mapping snake_case keys such as
 * hash_tag and gift_1 to the class's properties. Reading walks the object key by key and hands
 * each value to a per-type adapter resolved once from the Moshi instance. It also records in a
 * bitmask which keys appeared. The object is then built through the class's synthetic defaults
 * constructor, looked up by reflection on first use and cached, so keys absent from the JSON take
 * the constructor's default values. Writing emits all fifteen keys in a fixed order through the
 * same delegate adapters.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDateTime

class FeaturedEventsJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedEvents>() {
    /**
     * The position of each key here is the index selectName returns, and that index picks both the
     * when branch and the mask bit below; inserting a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "hash_tag", "title", "status", "image", "ongoing_image", "introduction",
        "background", "videos", "gift_1", "gift_2", "gift_3", "created_at", "started_at",
        "ended_at"
    )

    /**
     * Each adapter is resolved once and shared by every key of its type: two Int keys, six string
     * keys, three gift keys and three timestamp keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "hashTag")

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "videos")

    private val nullableFeaturedGiftsAdapter: JsonAdapter<FeaturedGifts?> =
        moshi.adapter(FeaturedGifts::class.java, emptySet(), "gift1")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * Caches the reflective constructor lookup across calls; volatile makes a stored value visible
     * to other threads, and concurrent first calls may each do the lookup and store an equal
     * result.
     */
    @Volatile
    private var constructorRef: Constructor<FeaturedEvents>? = null

    override fun toString(): String {
        // 36 is the exact length of the appended text, "GeneratedJsonAdapter(" (21) plus
        // "FeaturedEvents" (14) plus ")" (1).
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("FeaturedEvents").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FeaturedEvents {
        var localConstructor: Constructor<FeaturedEvents>?
        reader.beginObject()
        // id and status start at 0 only to fill primitive parameters; while their mask bit stays
        // set, the constructor uses its own default instead.
        var id: Int? = 0
        var hashTag: String? = null
        var title: String? = null
        var status: Int? = 0
        var image: String? = null
        var ongoingImg: String? = null
        var introduction: String? = null
        var background: String? = null
        var videos: List<Video>? = null
        var gift1: FeaturedGifts? = null
        var gift2: FeaturedGifts? = null
        var gift3: FeaturedGifts? = null
        var createdAt: LocalDateTime? = null
        var startedAt: LocalDateTime? = null
        var endedAt: LocalDateTime? = null
        // A cleared bit marks a field read from JSON; set bits fall back to the constructor defaults
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values and leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null Int throws a JsonDataException naming
                    // the property and path instead of reaching a primitive parameter.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Index n clears bit n, here bit 0; a repeated key overwrites the value and
                    // finds its bit already clear.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null is kept and still clears the bit, so an explicit null replaces
                    // the default with null, unlike an absent key.
                    hashTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    // Example: a body holding only status leaves mask 0xfffffff7, so status comes
                    // from JSON and the other fourteen parameters take their defaults.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    ongoingImg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    introduction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    videos = nullableListOfVideoAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    gift1 = nullableFeaturedGiftsAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    gift2 = nullableFeaturedGiftsAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    gift3 = nullableFeaturedGiftsAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    startedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    endedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    // Bit 14 is the last field bit, so a body with all fifteen keys leaves mask
                    // 0xffff8000.
                    mask = mask and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types must match the synthetic constructor exactly, that is the
            // fifteen property types, an Int mask and the marker type, or getDeclaredConstructor
            // throws NoSuchMethodException.
            localConstructor = FeaturedEvents::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                FeaturedGifts::class.java, FeaturedGifts::class.java,
                FeaturedGifts::class.java, LocalDateTime::class.java, LocalDateTime::class.java,
                LocalDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter, which only sets this signature apart; mask
        // tells the constructor which arguments to replace with defaults.
        return localConstructor!!.newInstance(
            id, hashTag, title, status, image, ongoingImg, introduction, background, videos, gift1, gift2, gift3,
            createdAt, startedAt, endedAt, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: FeaturedEvents?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys follow the spelling of the options list, so fromJson maps this output back to the
        // same properties; whether null values appear depends on the writer's serializeNulls
        // setting.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("hash_tag")
        nullableStringAdapter.toJson(writer, value.hashTag)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("ongoing_image")
        nullableStringAdapter.toJson(writer, value.ongoingImg)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value.introduction)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value.background)
        writer.name("videos")
        nullableListOfVideoAdapter.toJson(writer, value.videos)
        writer.name("gift_1")
        nullableFeaturedGiftsAdapter.toJson(writer, value.gift1)
        writer.name("gift_2")
        nullableFeaturedGiftsAdapter.toJson(writer, value.gift2)
        writer.name("gift_3")
        nullableFeaturedGiftsAdapter.toJson(writer, value.gift3)
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("started_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.startedAt)
        writer.name("ended_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.endedAt)
        writer.endObject()
    }
}
