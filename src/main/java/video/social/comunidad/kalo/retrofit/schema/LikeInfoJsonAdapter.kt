/*
 * Converts LikeInfo to and from a JSON object. fromJson reads each known key into a local through
 * one of four per-type adapters, which are built once from the Moshi instance. It skips unknown
 * keys and keeps a bit mask of which defaulted properties were present. It then builds the object
 * through LikeInfo's default-argument constructor, which it finds by reflection and caches. toJson
 * writes all eight keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LikeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeInfo>() {

    /**
     * The positions here are the indexes that selectName returns and that the when branches in
     * fromJson match on. It returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("like_count",
            "like_timestamp",
            "first_user_name",
            "first_user_hash",
            "first_profile_photo",
            "is_kol",
            "kol_level",
            "kol_text")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "likeCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "likeTimestamp")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isKol")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "kolLevel")

    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * each just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LikeInfo>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("LikeInfo").append(')') }
    }

    override fun fromJson(reader: JsonReader): LikeInfo {
        var likeCount: Int? = null
        var likeTimestamp: String? = null
        var firstUserName: String? = null
        var fistUserHash: String? = null
        var firstProfilePhoto: String? = null
        var isKol: Boolean? = null
        var kolLevel: Int? = 0
        var kolText: String? = null
        // All bits start set, and a set bit tells the constructor to use that parameter's default.
        // Only bits 5, 6 and 7 are ever cleared, for isKol, kolLevel and kolText, the three
        // properties with defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> likeCount = nullableIntAdapter.fromJson(reader)
                1 -> likeTimestamp = nullableStringAdapter.fromJson(reader)
                2 -> firstUserName = nullableStringAdapter.fromJson(reader)
                3 -> fistUserHash = nullableStringAdapter.fromJson(reader)
                4 -> firstProfilePhoto = nullableStringAdapter.fromJson(reader)
                5 -> {
                    isKol = nullableBooleanAdapter.fromJson(reader)
                    // This clears bit 5 (32), so the value read here is used, even an explicit
                    // null. For example, "is_kol": null gives null, while a missing key gives
                    // false.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // kolLevel is a non-null Int, so a JSON null throws here instead of falling
                    // back to 0.
                    kolLevel = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("kolLevel",
                            "kol_level", reader)
                    // Clears bit 6 (64) so the parsed kolLevel replaces the default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    kolText = nullableStringAdapter.fromJson(reader)
                    // Clears bit 7 (128) so the parsed kolText, even null, replaces the default.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields don't
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<LikeInfo>? = constructorRef
        if (localConstructor == null) {
            // The signature is the eight properties, then an int mask and the marker type. That
            // shape is the constructor Kotlin generates for default arguments.
            localConstructor = LikeInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // likeCount and the four strings have no defaults, so a missing key simply leaves them
        // null.
        return localConstructor!!.newInstance(likeCount, likeTimestamp, firstUserName, fistUserHash,
                firstProfilePhoto, isKol, kolLevel, kolText, mask0, null)
    }

    /**
     * A null value throws; callers need nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: LikeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("like_count")
        nullableIntAdapter.toJson(writer, value_.likeCount)
        writer.name("like_timestamp")
        nullableStringAdapter.toJson(writer, value_.likeTimestamp)
        writer.name("first_user_name")
        nullableStringAdapter.toJson(writer, value_.firstUserName)
        writer.name("first_user_hash")
        nullableStringAdapter.toJson(writer, value_.fistUserHash)
        writer.name("first_profile_photo")
        nullableStringAdapter.toJson(writer, value_.firstProfilePhoto)
        writer.name("is_kol")
        nullableBooleanAdapter.toJson(writer, value_.isKol)
        writer.name("kol_level")
        intAdapter.toJson(writer, value_.kolLevel)
        writer.name("kol_text")
        nullableStringAdapter.toJson(writer, value_.kolText)
        writer.endObject()
    }
}
