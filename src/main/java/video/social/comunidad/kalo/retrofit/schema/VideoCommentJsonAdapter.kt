/*
 * Reads and writes VideoComment as a JSON object of nine fields, using five delegate adapters
 * obtained once from the Moshi instance when the adapter is built. fromJson starts each local at
 * the same default as the VideoComment constructor and overwrites only the fields that appear. It
 * builds the object after endObject, so missing fields keep their defaults instead of failing.
 * Non-null Int and Boolean fields reject an explicit JSON null, while the two lists, the reply
 * comment and tipCommentsCount accept it. toJson writes all nine names in the same order as the
 * options table.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoCommentJsonAdapter(moshi: Moshi) : JsonAdapter<VideoComment>() {
  /**
   * The position of each name here is the index selectName returns, so branches 0 to 8 in fromJson
   * must follow this order; inserting a name shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pull_number", "page_number",
      "comments", "tip_user_count", "has_more_tip_comments", "tip_comments",
      "first_tip_comment_reply", "tip_comments_count", "has_more_comments")

  /**
   * One Int adapter serves pullNumber, pageNumber and tipUserCount; the label is only used in
   * error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pullNumber")

  private val nullableListOfCommentAdapter: JsonAdapter<List<Comment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(),
      "comments")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasMoreTipComments")

  private val nullableCommentAdapter: JsonAdapter<Comment?> =
      moshi.adapter(Comment::class.java, emptySet(), "firstTipCommentReply")

  /**
   * Uses the boxed Integer type so that a JSON null can come back as null, which the primitive
   * intAdapter path rejects.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "tipCommentsCount")

  override fun toString(): String = "GeneratedJsonAdapter(VideoComment)"

  override fun fromJson(reader: JsonReader): VideoComment {
    var pullNumber: Int = 0
    var pageNumber: Int = 0
    var comments: List<Comment>? = null
    // -1 matches the constructor default, so a response without tip_user_count still yields -1
    // rather than 0.
    var tipUserCount: Int = -1
    var hasMoreTipComments: Boolean = false
    var commentTips: List<Comment>? = null
    var firstTipCommentReply: Comment? = null
    var tipCommentsCount: Int? = -1
    var hasMoreComments: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> pullNumber = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pullNumber", "pull_number", reader)
        1 -> pageNumber = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pageNumber", "page_number", reader)
        // Nullable fields store a JSON null directly without any check.
        2 -> comments = nullableListOfCommentAdapter.fromJson(reader)
        3 -> tipUserCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tipUserCount", "tip_user_count", reader)
        4 -> hasMoreTipComments = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasMoreTipComments", "has_more_tip_comments", reader)
        5 -> commentTips = nullableListOfCommentAdapter.fromJson(reader)
        6 -> firstTipCommentReply = nullableCommentAdapter.fromJson(reader)
        // A JSON null here replaces the -1 default, so {"tip_comments_count":null} gives null
        // rather than -1.
        7 -> tipCommentsCount = nullableIntAdapter.fromJson(reader)
        8 -> hasMoreComments = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasMoreComments", "has_more_comments", reader)
      }
    }
    reader.endObject()
    // Every local already holds a value, so unlike VideoCategoryJsonAdapter no missing-property
    // check is needed before construction.
    return VideoComment(
        pullNumber = pullNumber,
        pageNumber = pageNumber,
        comments = comments,
        tipUserCount = tipUserCount,
        hasMoreTipComments = hasMoreTipComments,
        commentTips = commentTips,
        firstTipCommentReply = firstTipCommentReply,
        tipCommentsCount = tipCommentsCount,
        hasMoreComments = hasMoreComments
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoComment?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pull_number")
    intAdapter.toJson(writer, value_.pullNumber)
    writer.name("page_number")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("comments")
    nullableListOfCommentAdapter.toJson(writer, value_.comments)
    writer.name("tip_user_count")
    intAdapter.toJson(writer, value_.tipUserCount)
    writer.name("has_more_tip_comments")
    booleanAdapter.toJson(writer, value_.hasMoreTipComments)
    writer.name("tip_comments")
    nullableListOfCommentAdapter.toJson(writer, value_.commentTips)
    writer.name("first_tip_comment_reply")
    nullableCommentAdapter.toJson(writer, value_.firstTipCommentReply)
    writer.name("tip_comments_count")
    nullableIntAdapter.toJson(writer, value_.tipCommentsCount)
    writer.name("has_more_comments")
    booleanAdapter.toJson(writer, value_.hasMoreComments)
    writer.endObject()
  }
}
