/*
 * Reads and writes NewTrendingRecommendInfo as a JSON object by hand. fromJson matches each key
 * against a fixed option list and hands the value to a nullable Int adapter or a List<KaloUser>
 * adapter taken from the Moshi instance. toJson writes the three fields in the same order.
 */
package video.social.comunidad.kalo.video.newtrending

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import video.social.comunidad.kalo.retrofit.schema.KaloUser

class NewTrendingRecommendInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<NewTrendingRecommendInfo>() {
    /**
     * The position of each name here is the branch number used in fromJson, so reordering them
     * breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "limit",
            "offset",
            "users")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "limit")

    private val nullableListOfKaloUserAdapter: JsonAdapter<List<KaloUser>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, KaloUser::class.java), emptySet(), "users")

    override fun fromJson(reader: JsonReader): NewTrendingRecommendInfo {
        reader.beginObject()

        // Keys missing from the input leave these at null.
        var limit: Int? = null
        var offset: Int? = null
        var users: List<KaloUser>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> limit = nullableIntAdapter.fromJson(reader)
                1 -> offset = nullableIntAdapter.fromJson(reader)
                2 -> users = nullableListOfKaloUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewTrendingRecommendInfo(
                limit = limit,
                offset = offset,
                users = users)
    }

    /**
     * A null value throws here. Whether null fields appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NewTrendingRecommendInfo?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value.offset)
        writer.name("users")
        nullableListOfKaloUserAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of "GeneratedJsonAdapter(NewTrendingRecommendInfo)": 21
     * plus 24 plus 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NewTrendingRecommendInfo")
                .append(')')
    }
}
