/*
 * Converts FeaturedGifts to and from a JSON object whose nine keys map to int and nullable string
 * properties. fromJson reads keys in any order and skips unknown ones. For each key it reads, it
 * clears that key's bit in a mask, then hands the values and mask to the Kotlin defaults-aware
 * constructor, found by reflection, so absent keys take the class's own defaults. toJson writes
 * every property back under its JSON key.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturedGiftsJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedGifts>() {
    /**
     * Key order fixes the index selectName returns and so the branch taken below; for index n the
     * branch clears bit 1 shl n, the same position the value takes in the constructor call.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "event",
        "id",
        "image",
        "level",
        "people_num",
        "people_text",
        "text",
        "type"
    )
    /**
     * Shared by all five int properties; a JSON null for any of them throws instead of falling
     * back to a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")
    /**
     * Shared by image, people_text and text, which accept JSON null and keep it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * Reflective constructor looked up on the first parse and reused afterwards; Volatile makes a
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FeaturedGifts>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"FeaturedGifts"})"

    override fun fromJson(reader: JsonReader): FeaturedGifts {
        // These starting values are placeholders: for any key never read, its mask bit stays set
        // and the constructor substitutes the class default.
        var amount: Int? = 0
        var event: Int? = 0
        var id: Int? = 0
        var image: String? = null
        var level: Int? = 0
        var peopleNum: Int? = 0
        var peopleText: String? = null
        var text: String? = null
        var type: Int? = 0
        // Bits still set after reading mark properties that take their default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra fields in the object do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    // 1L.inv().toInt() is -2, clearing bit 0 so the read amount is used; reading
                    // only amount and text leaves mask = -1 & -2 & -129 = -130.
                    mask = mask and 1L.inv().toInt()
                }
                1 -> {
                    event = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                    mask = mask and 2L.inv().toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 4L.inv().toInt()
                }
                3 -> {
                    // An explicit null still clears bit 3, so image becomes null rather than its
                    // default.
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8L.inv().toInt()
                }
                4 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                    mask = mask and 16L.inv().toInt()
                }
                5 -> {
                    peopleNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peopleNum", "people_num", reader)
                    mask = mask and 32L.inv().toInt()
                }
                6 -> {
                    peopleText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64L.inv().toInt()
                }
                7 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128L.inv().toInt()
                }
                8 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 256L.inv().toInt()
                }
            }
        }
        reader.endObject()
        // Arguments are the nine values, then the mask, then null for the DefaultConstructorMarker
        // slot of Kotlin's synthetic default-arguments constructor.
        return constructorRef?.let {
            it.newInstance(
                amount, event, id, image,
                level, peopleNum, peopleText, text,
                type, mask, null
            )
        } ?: FeaturedGifts::class.java.getDeclaredConstructor(
            Int::class.java, Int::class.java, Int::class.java,
            String::class.java, Int::class.java, Int::class.java,
            String::class.java, String::class.java, Int::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }.newInstance(
            amount, event, id, image,
            level, peopleNum, peopleText, text,
            type, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, gifts: FeaturedGifts?) {
        // Null is rejected; callers that may pass null need this adapter wrapped with nullSafe().
        if (gifts == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, gifts.amount)
        writer.name("event")
        intAdapter.toJson(writer, gifts.event)
        writer.name("id")
        intAdapter.toJson(writer, gifts.id)
        writer.name("image")
        // A null string is sent to the writer as JSON null; whether the name is kept depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, gifts.image)
        writer.name("level")
        intAdapter.toJson(writer, gifts.level)
        writer.name("people_num")
        intAdapter.toJson(writer, gifts.peopleNum)
        writer.name("people_text")
        nullableStringAdapter.toJson(writer, gifts.peopleText)
        writer.name("text")
        nullableStringAdapter.toJson(writer, gifts.text)
        writer.name("type")
        intAdapter.toJson(writer, gifts.type)
        writer.endObject()
    }
}
