/*
 * Reads and writes VideosData as a JSON object with "list" and "page" keys. The list may be absent
 * or null, while page must be present and non-null. The constructor is therefore called directly
 * once reading finishes, with no defaults mask.
 */
package video.social.comunidad.kalo.shortvideo.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import video.social.comunidad.kalo.retrofit.schema.Video

class VideosDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideosData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list", "page")

    /**
     * The parameterized type lets Moshi resolve the element adapter for Video inside the list.
     */
    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): VideosData {
        reader.beginObject()
        var list: List<Video>? = null
        var page: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent "list" and an explicit null both leave list null, with no error.
                0 -> list = nullableListOfVideoAdapter.fromJson(reader)
                1 ->{
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "page" fails here after endObject, while an explicit null has already failed
        // inside the loop.
        if (page == null) {
            throw Util.missingProperty("page", "page", reader)
        }
        return VideosData(list, page)
    }

    /**
     * A null list is handed to the nullable adapter rather than rejected; page is always written
     * as an integer.
     */
    override fun toJson(writer: JsonWriter, value: VideosData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfVideoAdapter.toJson(writer, value.list)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideosData)"
    }
}
