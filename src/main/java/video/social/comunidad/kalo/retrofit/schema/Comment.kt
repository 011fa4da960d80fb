/*
 * Holds a video comment with its author details, reply thread and optional audio or sticker
 * content. A Moshi-generated adapter decodes it from JSON, and it is passed between Android
 * components as a Parcelable. The secondary constructor rebuilds an instance by reading fields in
 * exactly the order writeToParcel writes them, so the two must be changed together. Replies nest
 * recursively through firstReply and replyComments, and both are parceled with this same class's
 * creator.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime

/**
 * With the generated adapter, a key missing from the JSON keeps the constructor default, so
 * numeric fields become 0 and booleans false instead of the decode failing.
 */
@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "id")
    val commentId: Int = 0,
    @Json(name = "video_id")
    val videoId: Int = 0,
    @Json(name = "user_hash")
    override val commenterUserHash: String? = null,
    @Json(name = "comment")
    override val comment: String? = null,
    @Json(name = "based_on_id")
    val baseOnId: String? = null,
    @Json(name = "based_on_root_id")
    val baseOnRootId: String? = null,
    @Json(name = "last_edited_at")
    val lastEditAt: String? = null,
    @Json(name = "commenter_name")
    override val commenterName: String? = null,
    @Json(name = "user_liked_this_comment")
    val isLiked: Boolean = false,
    @Json(name = "total_likes")
    val totalLikes: Int = 0, //total like amount
    @Json(name = "total_replies")
    val totalReplies: Int = 0, //total reply amount
    @Json(name = "profile_photo")
    override val profilePhoto: String? = null,
    @Json(name = "source")
    val source: Int? = null,
    @Json(name = "gift_image_link")
    val giftImageLink: String? = null,
    @Json(name = "first_reply")
    val firstReply: Comment? = null,
    @Json(name = "target_name")
    val targetName: String? = null,
    @Json(name = "target_user_hash")
    val targetUserHash: String? = null,
    @Json(name = "replies")
    val replyComments: List<Comment>? = null,
    @Json(name = "is_kol")
    override val isKol: Boolean = false,
    @Json(name = "kol_level")
    override val kolLevel: Int = 0,
    @Json(name = "kol_text")
    val kolText: String? = null,
    @Json(name = "follow_relationships")
    val followRelationShip: FollowRelationShip? = null,
    @Json(name = "tag_info")
    override val tagInfoList: List<TagInfo>? = null,
    @Json(name = "category")
    override val category: Int? = null, //0 for normal comment, 1 for audio, 2 for sticker
    @Json(name = "duration")
    val duration: Int = 0,
    @Json(name = "audio_url")
    val audioUrl: String? = null,
    @Transient
    val isMoreRepliesOpen: Boolean = false,
    @Json(name = "created_at")
    val createdAt: LocalDateTime? = null,
    @Json(name = "sticker")
    var sticker: CommentSticker? = null
) : IComment, Parcelable {

    // Declared outside the primary constructor, so it is left out of equals, hashCode and copy. It
    // is also never written to the parcel, so it resets to false after a parcel round trip.
    @Transient
    var isTipComment = false

    // Each read must match the type and position of the corresponding write; one mismatch shifts
    // every later field and yields wrong values or a failed read. Nullable Ints use readValue so
    // that a written null comes back as null rather than 0.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readParcelable(Comment::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(FollowRelationShip::class.java.classLoader),
        parcel.createTypedArrayList(TagInfo),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readSerializable() as? LocalDateTime,
        parcel.readParcelable(CommentSticker::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentId)
        parcel.writeInt(videoId)
        parcel.writeString(commenterUserHash)
        parcel.writeString(comment)
        parcel.writeString(baseOnId)
        parcel.writeString(baseOnRootId)
        parcel.writeString(lastEditAt)
        parcel.writeString(commenterName)
        parcel.writeByte(if (isLiked) 1 else 0)
        parcel.writeInt(totalLikes)
        parcel.writeInt(totalReplies)
        parcel.writeString(profilePhoto)
        // writeValue records a type tag before the value, which lets a null source survive, unlike
        // writeInt.
        parcel.writeValue(source)
        parcel.writeString(giftImageLink)
        // Recursive: the nested Comment is written by its own writeToParcel, including its replies
        // and its own firstReply.
        parcel.writeParcelable(firstReply, flags)
        parcel.writeString(targetName)
        parcel.writeString(targetUserHash)
        // A null list is written as a marker that createTypedArrayList turns back into null, not
        // into an empty list.
        parcel.writeTypedList(replyComments)
        parcel.writeByte(if (isKol) 1 else 0)
        parcel.writeInt(kolLevel)
        parcel.writeString(kolText)
        parcel.writeParcelable(followRelationShip, flags)
        parcel.writeTypedList(tagInfoList)
        parcel.writeValue(category)
        parcel.writeInt(duration)
        parcel.writeString(audioUrl)
        // Moshi skips this field, but it is still parceled, so its value survives a parcel round
        // trip.
        parcel.writeByte(if (isMoreRepliesOpen) 1 else 0)
        // LocalDateTime goes through Java serialization here; a null createdAt is written and read
        // back as null.
        parcel.writeSerializable(createdAt)
        parcel.writeParcelable(sticker, flags)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {

        /**
         * Codes for the category field: 0 for a normal text comment, 1 for audio and 2 for
         * sticker, matching the note on that field.
         */
        const val COMMENT_CATEGORY_NORMAL = 0

        const val COMMENT_CATEGORY_AUDIO = 1

        const val COMMENT_CATEGORY_STICKER = 2

        override fun createFromParcel(parcel: Parcel) = Comment(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Comment?>(size)
    }

}
