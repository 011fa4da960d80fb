/*
 * Converts between JSON objects and GroupVideoComment using Moshi. fromJson reads each known key
 * through a delegate adapter for its type and records which of the eight keys appeared in a
 * bitmask. It then calls GroupVideoComment's synthetic defaults constructor through reflection, so
 * keys absent from the JSON take the class's default values. The constructor is looked up once and
 * cached. toJson writes all eight keys in the same order as the read options.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class GroupVideoCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupVideoComment>() {
    /**
     * The order here fixes the indices that selectName returns, so the when branches in fromJson
     * must stay in step with it: index 0 is comment and 7 is category.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment",
            "commenter_name", "profile_photo", "is_kol", "user_hash", "kol_level", "tag_info",
            "category")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isKol")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "kolLevel")

    private val nullableListOfTagInfoAdapter: JsonAdapter<List<TagInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TagInfo::class.java),
            emptySet(), "tagInfoList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "category")

    /**
     * Cached reflective constructor. Volatile makes a lookup done on one thread visible to others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupVideoComment>? = null

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(GroupVideoComment): 21 plus 17 plus
     * 1.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("GroupVideoComment").append(')') }

    override fun fromJson(reader: JsonReader): GroupVideoComment {
        var comment: String? = null
        var commenterName: String? = null
        var profilePhoto: String? = null
        var isKol: Boolean = false
        var commenterUserHash: String? = null
        var kolLevel: Int = 0
        var tagInfoList: List<TagInfo>? = null
        var category: Int? = null
        // Every bit starts set, and each key read clears its own bit, from bit 0 for comment
        // through bit 7 for category. A bit still set tells the defaults constructor to use the
        // class default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    comment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    commenterName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    profilePhoto = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // An explicit JSON null for a primitive field throws. An absent key leaves bit 3
                // set, so the class default applies instead of this local false.
                3 -> {
                    isKol = this.booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("isKol", "is_kol", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    commenterUserHash = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    kolLevel = this.intAdapter.fromJson(reader) ?:
                            throw unexpectedNull("kolLevel", "kol_level", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tagInfoList = this.nullableListOfTagInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    category = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameters are the eight properties, then the mask int and the marker, which select
        // Kotlin's synthetic defaults constructor.
        val localConstructor = constructorRef ?:
                GroupVideoComment::class.java.getDeclaredConstructor(
                String::class.java,  String::class.java,  String::class.java,  Boolean::class.java,
                String::class.java,
                Int::class.java,  List::class.java,  Int::class.javaObjectType,  Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For JSON with only comment and is_kol, mask0 is -1 with bits 0 and 3 cleared, which is
        // 0xFFFFFFF6. The other six parameters then take their defaults, and the placeholder
        // locals passed for them are ignored.
        return localConstructor.newInstance(
                comment,
                commenterName,
                profilePhoto,
                isKol,
                commenterUserHash,
                kolLevel,
                tagInfoList,
                category,
                mask0,
                null
        )
    }

    /**
     * A null value is rejected rather than written. Every key name is passed to the writer whether
     * or not its property is null.
     */
    override fun toJson(writer: JsonWriter, comment: GroupVideoComment?) {
        if (comment == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        this.nullableStringAdapter.toJson(writer, comment.comment)
        writer.name("commenter_name")
        this.nullableStringAdapter.toJson(writer, comment.commenterName)
        writer.name("profile_photo")
        this.nullableStringAdapter.toJson(writer, comment.profilePhoto)
        writer.name("is_kol")
        this.booleanAdapter.toJson(writer, comment.isKol)
        writer.name("user_hash")
        this.nullableStringAdapter.toJson(writer, comment.commenterUserHash)
        writer.name("kol_level")
        this.intAdapter.toJson(writer, comment.kolLevel)
        writer.name("tag_info")
        this.nullableListOfTagInfoAdapter.toJson(writer, comment.tagInfoList)
        writer.name("category")
        this.nullableIntAdapter.toJson(writer, comment.category)
        writer.endObject()
    }
}
