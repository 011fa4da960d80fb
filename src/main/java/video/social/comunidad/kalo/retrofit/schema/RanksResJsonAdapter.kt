/*
 * Converts between JSON objects and RanksRes values using Moshi. fromJson reads each recognized
 * key into a local through one of three delegate adapters and records which keys appeared in a bit
 * mask. It then calls RanksRes's synthetic defaults constructor, looked up by reflection once and
 * cached, so absent keys take the class's declared defaults. toJson writes all seven keys in a
 * fixed order from the object's properties.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RanksResJsonAdapter(moshi: Moshi) : JsonAdapter<RanksRes>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches
     * and the mask bits in fromJson: has_more_tips is index 0 and bit 0, and tips is index 6 and
     * bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_more_tips", "video_id",
            "pull_number", "page_number", "amount", "kalo_token", "tips")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMoreTips")

    /**
     * Shared by all five Int keys; a JSON null yields a null Int rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "videoId")

    private val nullableListOfRanksItemAdapter: JsonAdapter<List<RanksItem?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RanksItem::class.java), emptySet(), "tips")

    @Volatile
    private var constructorRef: Constructor<RanksRes>? = null

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("RanksRes")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RanksRes {
        var hasMoreTips: Boolean? = null
        var videoId: Int? = null
        var pullNumber: Int? = null
        var pageNumber: Int? = null
        var amount: Int? = null
        var kaloToken: Int? = null
        var tips: List<RanksItem?>? = null
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options, so both its name and value are skipped and
            // unknown fields are ignored; a repeated key overwrites the earlier local and clears
            // the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still clears the bit, so an explicit null
                    // replaces the declared default instead of falling back to it.
                    hasMoreTips = nullableBooleanAdapter.fromJson(reader)
                    // Example: a body holding only has_more_tips and tips leaves mask0 = -1 and
                    // 0xfffffffe and 0xffffffbf = 0xffffffbe, so bits 1 to 5 stay set and those
                    // five parameters take their defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    videoId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pullNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pageNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    kaloToken = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tips = nullableListOfRanksItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef: Constructor<RanksRes>? = this.constructorRef

        if (constructorRef == null) {
            // The seven property types are followed by the int mask and DefaultConstructorMarker,
            // which is the shape Kotlin gives the synthetic constructor that fills in defaults for
            // set mask bits; if this list disagrees with the class, the lookup throws
            // NoSuchMethodException.
            constructorRef = RanksRes::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
                // The trailing null fills the marker parameter, which only serves to distinguish
                // the synthetic constructor's signature.
                return constructorRef.newInstance(
                    hasMoreTips,
                        videoId,
                        pullNumber,
                        pageNumber,
                        amount,
                        kaloToken,
                        tips,
                        mask0,
                        null)
            }
            return constructorRef.newInstance(
                hasMoreTips,
                videoId,
                pullNumber,
                pageNumber,
                amount,
                kaloToken,
                tips,
                mask0,
                null)
        }

    override fun toJson(writer: JsonWriter, value: RanksRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_more_tips")
        // Null properties are passed on as JSON null; whether the name/null pair appears in the
        // output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.hasMoreTips)
        writer.name("video_id")
        nullableIntAdapter.toJson(writer, value.videoId)
        writer.name("pull_number")
        nullableIntAdapter.toJson(writer, value.pullNumber)
        writer.name("page_number")
        nullableIntAdapter.toJson(writer, value.pageNumber)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("kalo_token")
        nullableIntAdapter.toJson(writer, value.kaloToken)
        writer.name("tips")
        nullableListOfRanksItemAdapter.toJson(writer, value.tips)
        writer.endObject()
    }
}
