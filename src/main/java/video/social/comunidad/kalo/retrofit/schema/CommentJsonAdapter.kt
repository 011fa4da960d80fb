/*
 * Converts Comment objects to and from JSON objects, delegating each property's value to a Moshi
 * adapter fetched once when this adapter is built. fromJson matches each name against options by
 * index, keeps the value in a local, and clears one bit per property seen in a mask that starts
 * with every bit set. After the object ends it calls Comment's defaults-aware constructor by
 * reflection, and the bits still set make that constructor use the declared defaults for
 * properties absent from the JSON. The constructor is found on the first read and cached in
 * constructorRef. toJson writes the same names in the same order, with no mask.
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

/**
 * JSON adapter for reading and writing [Comment].
 */
@Suppress("ClassName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "PrivatePropertyName")
class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * JSON field names read and written by this adapter.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "video_id", "user_hash", "comment", "based_on_id", "based_on_root_id", "last_edited_at", "commenter_name", "user_liked_this_comment", "total_likes", "total_replies", "profile_photo", "source", "gift_image_link", "first_reply", "target_name", "target_user_hash", "replies", "is_kol", "kol_level", "kol_text", "follow_relationships", "tag_info", "category", "duration", "audio_url", "created_at", "sticker", )

    /**
     * Adapters for primitives and other types used by [Comment].
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "commentId")
    /**
     * One String? adapter serves all thirteen nullable string properties, both when reading and
     * when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "commenterUserHash")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isLiked")
    /**
     * javaObjectType asks for the boxed Integer adapter so source and category can hold JSON null,
     * matching the Int::class.javaObjectType slots in the constructor lookup below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "source")
    /**
     * Comment nests Comments through first_reply and replies, so reading or writing either one
     * runs the Comment adapter again for each nested object, to whatever depth the JSON has.
     */
    private val nullableCommentAdapter: JsonAdapter<Comment?> = moshi.adapter<Comment?>(Comment::class.java,
            emptySet(), "firstReply")
    private val nullableListOfCommentAdapter: JsonAdapter<List<Comment>?> = moshi.adapter<List<Comment>?>(Types.newParameterizedType(List::class.java,
            Comment::class.java), emptySet(), "replyComments")
    private val nullableFollowRelationShipAdapter: JsonAdapter<FollowRelationShip?> = moshi.adapter<FollowRelationShip?>(FollowRelationShip::class.java,
            emptySet(), "followRelationShip")
    private val nullableListOfTagInfoAdapter: JsonAdapter<List<TagInfo>?> = moshi.adapter<List<TagInfo>?>(Types.newParameterizedType(List::class.java,
            TagInfo::class.java), emptySet(), "tagInfoList")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter<LocalDateTime?>(LocalDateTime::class.java,
            emptySet(), "createdAt")
    private val nullableCommentStickerAdapter: JsonAdapter<CommentSticker?> =
            moshi.adapter<CommentSticker?>(CommentSticker::class.java, emptySet(), "sticker")

    /**
     * Name used for debugging.
     * @return Simple name describing this adapter.
     */
    override fun toString(): String {
        // The capacity 29 is exactly the length of the result, "GeneratedJsonAdapter(Comment)".
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Comment").append(')')
        }
    }

    /**
     * Reads one JSON object into a Comment; the whole object is consumed even when names are
     * unknown, and a JSON null for any primitive property throws instead of returning.
     */
    @Suppress("MagicNumber", "LongMethod", "ComplexMethod", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Comment {
        // The primitive locals start at 0 or false rather than null because newInstance cannot
        // unbox null into an int or boolean slot; when the name is absent the placeholder is still
        // passed, but its mask bit stays set, so the constructor ignores it and uses the declared
        // default.
        var commentId: Int? = 0
        var videoId: Int? = 0
        var commenterUserHash: String? = null
        var comment: String? = null
        var baseOnId: String? = null
        var baseOnRootId: String? = null
        var lastEditedAt: String? = null
        var commenterName: String? = null
        var isLiked: Boolean? = false
        var totalLikes: Int? = 0
        var totalReplies: Int? = 0
        var profilePhoto: String? = null
        // source, category and every String or object local may stay null whether the name is
        // missing or its value is JSON null, since these constructor slots accept null.
        var source: Int? = null
        var giftImageLink: String? = null
        var firstReply: Comment? = null
        var targetName: String? = null
        var targetUserHash: String? = null
        var replyComments: List<Comment>? = null
        var isKol: Boolean? = false
        var kolLevel: Int? = 0
        var kolText: String? = null
        var followRelationShip: FollowRelationShip? = null
        var tagInfoList: List<TagInfo>? = null
        var category: Int? = null
        var duration: Int? = 0
        var audioUrl: String? = null
        var createdAt: LocalDateTime? = null
        var sticker: CommentSticker? = null
        // Bit i stands for constructor parameter i; a set bit means use the default. For example,
        // JSON holding only "id" and "video_id" clears bits 0 and 1, giving 0xfffffffc, and every
        // other property takes Comment's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, so each branch number must
            // match the order of the names there; reordering that list without renumbering would
            // route values to the wrong properties.
            when (reader.selectName(options)) {
                0 ->
                    {
                        // commentId
                        commentId = intAdapter.fromJson(reader)
                        // A present but null "id" fails here with the JSON path in the message,
                        // while a missing "id" passes and falls back to the default through the
                        // mask.
                        if (commentId == null) {
                            throw Util.unexpectedNull("commentId", "id",
                                    reader)
                        }
                        // The bit is cleared only after the null check, so a property counts as
                        // supplied only once it holds a usable value.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                1 ->
                    {
                        // videoId
                        videoId = intAdapter.fromJson(reader)
                        if (videoId == null) {
                            throw Util.unexpectedNull("videoId", "video_id",
                                    reader)
                        }
                        // videoId follows the same rule as commentId: clearing bit 1 tells the
                        // constructor to take the parsed value instead of the default.
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                2 ->
                    {
                        // commenterUserHash
                        commenterUserHash = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                3 ->
                    {
                        // comment
                        comment = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                4 ->
                    {
                        // baseOnId
                        baseOnId = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                5 ->
                    {
                        // baseOnRootId
                        baseOnRootId = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                6 ->
                    {
                        // lastEditedAt
                        lastEditedAt = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                7 ->
                    {
                        // commenterName
                        commenterName = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                8 ->
                    {
                        // isLiked
                        isLiked = booleanAdapter.fromJson(reader)
                        // Boolean properties follow the same rule as Int ones: an explicit null
                        // throws, an absent name keeps the default.
                        if (isLiked == null) {
                            throw Util.unexpectedNull("isLiked",
                                    "user_liked_this_comment", reader)
                        }
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }
                9 ->
                    {
                        // totalLikes
                        totalLikes = intAdapter.fromJson(reader)
                        if (totalLikes == null) {
                            throw Util.unexpectedNull("totalLikes", "total_likes",
                                    reader)
                        }
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                10 ->
                    {
                        // totalReplies
                        totalReplies = intAdapter.fromJson(reader)
                        if (totalReplies == null) {
                            throw Util.unexpectedNull("totalReplies", "total_replies",
                                    reader)
                        }
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }
                11 ->
                    {
                        // profilePhoto
                        profilePhoto = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }
                12 ->
                    {
                        // source
                        source = nullableIntAdapter.fromJson(reader)
                        // source is a boxed Int, so JSON null is kept as null and still clears bit
                        // 12, meaning an explicit null overrides any non-null default.
                        mask0 = mask0 and 0xffffefff.toInt()
                    }
                13 ->
                    {
                        // giftImageLink
                        giftImageLink = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffdfff.toInt()
                    }
                14 ->
                    {
                        // firstReply
                        firstReply = nullableCommentAdapter.fromJson(reader)
                        // Even a JSON null for first_reply clears bit 14, so the constructor
                        // receives null instead of the default.
                        mask0 = mask0 and 0xffffbfff.toInt()
                    }
                15 ->
                    {
                        // targetName
                        targetName = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffff7fff.toInt()
                    }
                16 ->
                    {
                        // targetUserHash
                        targetUserHash = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffeffff.toInt()
                    }
                17 ->
                    {
                        // replyComments
                        replyComments = nullableListOfCommentAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffdffff.toInt()
                    }
                18 ->
                    {
                        // isKol
                        isKol = booleanAdapter.fromJson(reader)
                        if (isKol == null) {
                            throw Util.unexpectedNull("isKol",
                                    "is_kol", reader)
                        }
                        mask0 = mask0 and 0xfffbffff.toInt()
                    }
                19 ->
                    {
                        // kolLevel
                        kolLevel = intAdapter.fromJson(reader)
                        if (kolLevel == null) {
                            throw Util.unexpectedNull("kolLevel", "kol_level",
                                    reader)
                        }
                        mask0 = mask0 and 0xfff7ffff.toInt()
                    }
                20 ->
                    {
                        // kolText
                        kolText = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffefffff.toInt()
                    }
                21 ->
                    {
                        // followRelationShip
                        followRelationShip = nullableFollowRelationShipAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffdfffff.toInt()
                    }
                22 ->
                    {
                        // tagInfoList
                        tagInfoList = nullableListOfTagInfoAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffbfffff.toInt()
                    }
                23 ->
                    {
                        // category
                        category = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 0xff7fffff.toInt()
                    }
                24 ->
                    {
                        // duration
                        duration = intAdapter.fromJson(reader)
                        // duration is the last primitive property read from JSON; it clears bit
                        // 24, and audioUrl below clears bit 25.
                        if (duration == null) {
                            throw Util.unexpectedNull("duration", "duration",
                                    reader)
                        }
                        mask0 = mask0 and 0xfeffffff.toInt()
                    }
                25 ->
                    {
                        // audioUrl
                        audioUrl = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfdffffff.toInt()
                    }
                26 ->
                    {
                        // createdAt (constructor parameter 27; parameter 26 is not read from JSON)
                        createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                        // Bit 27 is cleared here, skipping bit 26, so the Boolean parameter at
                        // position 26 always keeps its set bit and always takes Comment's default;
                        // the false passed for it below is never used.
                        mask0 = mask0 and 0xf7ffffff.toInt()
                    }
                27 ->
                    {
                        // sticker
                        sticker = nullableCommentStickerAdapter.fromJson(reader)
                        // Bit 28 is the highest one any branch clears; bits 29 to 31 stay set and
                        // correspond to no parameter.
                        mask0 = mask0 and 0xefffffff.toInt()
                    }
                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        // A name that is in no option is dropped along with its whole value,
                        // including nested objects or arrays, so unexpected fields never fail the
                        // read.
                        reader.skipValue()
                    }
            }
        }
        // endObject runs before construction, so a malformed or truncated object fails here and no
        // Comment is built.
        reader.endObject()
        // Read once into a local so a concurrent write to the volatile field cannot change the
        // constructor between the null check and the call; two first reads may both look it up and
        // store it, and either stored value refers to the same constructor.
        val localConstructor: Constructor<Comment>? = this.constructorRef
        // The types must list the 29 properties in declaration order, then the mask Int and Util.DEFAULT_CONSTRUCTOR_MARKER.
        // Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        return (localConstructor ?: Comment::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaObjectType, String::class.java, Comment::class.java, String::class.java,
                String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, FollowRelationShip::class.java, List::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, LocalDateTime::class.java, CommentSticker::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@CommentJsonAdapter.constructorRef = this }
        ).newInstance(
                commentId,
                videoId,
                commenterUserHash,
                comment,
                baseOnId,
                baseOnRootId,
                lastEditedAt,
                commenterName,
                isLiked,
                totalLikes,
                totalReplies,
                profilePhoto,
                source,
                giftImageLink,
                firstReply,
                targetName,
                targetUserHash,
                replyComments,
                isKol,
                kolLevel,
                kolText,
                followRelationShip,
                tagInfoList,
                category,
                duration,
                audioUrl,
                false,
                createdAt,
                sticker,
                mask0,
                null)
    }

    /**
     * Cached constructor of [Comment] that takes a default-value mask.
     */
    @Volatile
    private var constructorRef: Constructor<Comment>? = null

    /**
     * Writes [value] as a JSON object into [writer].
     */
    @Suppress("LongMethod")
    override fun toJson(writer: JsonWriter, value: Comment?) {
        // Writing a bare null throws instead of emitting JSON null; callers that need that must
        // wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every name is written on every call, in the same order the reader expects, though
        // reading does not depend on name order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.commentId)
        writer.name("video_id")
        intAdapter.toJson(writer, value.videoId)
        writer.name("user_hash")
        nullableStringAdapter.toJson(writer, value.commenterUserHash)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("based_on_id")
        nullableStringAdapter.toJson(writer, value.baseOnId)
        writer.name("based_on_root_id")
        nullableStringAdapter.toJson(writer, value.baseOnRootId)
        writer.name("last_edited_at")
        nullableStringAdapter.toJson(writer, value.lastEditAt)
        writer.name("commenter_name")
        nullableStringAdapter.toJson(writer, value.commenterName)
        writer.name("user_liked_this_comment")
        booleanAdapter.toJson(writer, value.isLiked)
        writer.name("total_likes")
        intAdapter.toJson(writer, value.totalLikes)
        writer.name("total_replies")
        intAdapter.toJson(writer, value.totalReplies)
        writer.name("profile_photo")
        nullableStringAdapter.toJson(writer, value.profilePhoto)
        // For nullable properties the name is written and then the adapter writes a null value;
        // whether that name survives in the output depends on the writer's serializeNulls setting,
        // which is off by default in Moshi.
        writer.name("source")
        nullableIntAdapter.toJson(writer, value.source)
        writer.name("gift_image_link")
        nullableStringAdapter.toJson(writer, value.giftImageLink)
        writer.name("first_reply")
        nullableCommentAdapter.toJson(writer, value.firstReply)
        writer.name("target_name")
        nullableStringAdapter.toJson(writer, value.targetName)
        writer.name("target_user_hash")
        nullableStringAdapter.toJson(writer, value.targetUserHash)
        writer.name("replies")
        nullableListOfCommentAdapter.toJson(writer, value.replyComments)
        writer.name("is_kol")
        booleanAdapter.toJson(writer, value.isKol)
        writer.name("kol_level")
        intAdapter.toJson(writer, value.kolLevel)
        writer.name("kol_text")
        nullableStringAdapter.toJson(writer, value.kolText)
        writer.name("follow_relationships")
        nullableFollowRelationShipAdapter.toJson(writer, value.followRelationShip)
        writer.name("tag_info")
        nullableListOfTagInfoAdapter.toJson(writer, value.tagInfoList)
        writer.name("category")
        nullableIntAdapter.toJson(writer, value.category)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("audio_url")
        nullableStringAdapter.toJson(writer, value.audioUrl)
        // created_at is written directly after audio_url because the Boolean property at
        // constructor position 26 has no JSON name and is neither read nor written, so a round
        // trip always resets it to its default.
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("sticker")
        nullableCommentStickerAdapter.toJson(writer, value.sticker)
        // Closing the object here matches beginObject above, and nothing after it writes to the
        // writer.
        writer.endObject()
    }
}
