/*
 * Converts FeedGroupInfo to and from JSON with keys group_list, list_type and has_more. group_list
 * must be present and non-null. The other two may be missing, in which case the mask lets the
 * defaults-aware constructor apply -1 and false. Unknown keys are skipped, and writing emits all
 * three keys.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedGroupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedGroupInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("group_list", "list_type", "has_more")

    private val listOfGroupInfoAdapter: JsonAdapter<List<GroupInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupInfo::class.java), emptySet(), "groupInfoList")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "list_type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "has_more")

    @Volatile
    private var constructorRef: Constructor<FeedGroupInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FeedGroupInfo)"

    override fun fromJson(reader: JsonReader): FeedGroupInfo {
        var groupInfoList: List<GroupInfo>? = null
        // Placeholder: when list_type is absent, bit 1 stays set and the constructor supplies -1,
        // not this 0.
        var listType: Int? = 0
        var hasMore: Boolean? = false
        // Bits still set after reading mark properties that take their default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // group_list clears no mask bit because it has no default; if the key never
                    // appears, groupInfoList stays null and the missingProperty check below
                    // throws.
                    groupInfoList = listOfGroupInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "groupInfoList",
                            "group_list",
                            reader
                        )
                }
                1 -> {
                    listType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "list_type",
                            "list_type",
                            reader
                        )
                    // -3 clears bit 1, the list_type parameter; {"group_list":[],"list_type":3}
                    // ends with mask -3, so 3 is kept while has_more takes false.
                    mask = mask and -3
                }
                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("has_more", "has_more", reader)
                    // -5 clears bit 2 for has_more; with both optional keys read the mask is -1 &
                    // -3 & -5 = -7.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Bit 0 stays set on every path, so the required key is enforced only by the null check on
        // groupInfoList in the arguments.
        return constructorRef?.let {
            it.newInstance(
                groupInfoList ?: throw Util.missingProperty("groupInfoList", "group_list", reader),
                listType, hasMore, mask,
                null
            )
        } ?: FeedGroupInfo::class.java.getDeclaredConstructor(
            List::class.java, Int::class.java, Boolean::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }.newInstance(
            groupInfoList ?: throw Util.missingProperty("groupInfoList", "group_list", reader),
            listType, hasMore, mask,
            null
        )
    }

    /**
     * Null is rejected; wrap this adapter with nullSafe() where a null value must be written.
     */
    override fun toJson(writer: JsonWriter, value: FeedGroupInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_list")
        listOfGroupInfoAdapter.toJson(writer, value.groupInfoList)
        writer.name("list_type")
        intAdapter.toJson(writer, value.list_type)
        writer.name("has_more")
        booleanAdapter.toJson(writer, value.has_more)
        writer.endObject()
    }
}
