/*
 * Moshi adapter that turns JSON objects with "replies" and "root_comment" keys into CommentReply
 * and back. fromJson reads each known key through the list or Comment adapter, skips any other
 * key, and records in a bitmask which keys were present. It then calls CommentReply's synthetic
 * defaults constructor, found by reflection once and cached in constructorRef. toJson always
 * writes both keys, so null values come out as JSON nulls.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CommentReplyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentReply>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; if two first calls race,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommentReply>? = null

    /**
     * selectName returns 0 for "replies", 1 for "root_comment" and -1 for anything else, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "replies", "root_comment"
    )
    private val nullableListOfCommentAdapter: JsonAdapter<List<Comment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Comment::class.java
            ), emptySet(), "replies"
        )
    private val nullableCommentAdapter: JsonAdapter<Comment?> =
        moshi.adapter(Comment::class.java, emptySet(), "comment")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentReply)"
    }

    override fun fromJson(reader: JsonReader): CommentReply {
        reader.beginObject()
        var replies: List<Comment>? = null
        var comment: Comment? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    replies = nullableListOfCommentAdapter.fromJson(reader)
                    // Clears bit 0. If only "replies" is present, the mask ends as -2, so bit 1
                    // stays set and the constructor uses the default for comment.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    comment = nullableCommentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the two properties, an int mask and the default-constructor marker; the
        // trailing null passed below fills the marker slot.
        val localConstructor: Constructor<CommentReply> = this.constructorRef
            ?: CommentReply::class.java.getDeclaredConstructor(
                List::class.java, Comment::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(replies, comment, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CommentReply?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("replies")
        nullableListOfCommentAdapter.toJson(writer, value.replies)
        writer.name("root_comment")
        nullableCommentAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
