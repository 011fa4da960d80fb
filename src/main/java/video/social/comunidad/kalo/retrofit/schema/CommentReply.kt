/*
 * Holds a root comment and its replies, read from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. The Parcel constructor reads fields in the order
 * writeToParcel writes them: the replies list first, then the root comment.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi build an adapter for this class at compile time instead of by
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class CommentReply(
        @Json(name = "replies")
        var replies: List<Comment>? = null,
        @Json(name = "root_comment")
        var comment: Comment? = null
) : Parcelable {
        /**
         * createTypedArrayList(Comment) uses Comment's companion as its Creator.
         */
        constructor(parcel: Parcel) : this(
                parcel.createTypedArrayList(Comment),
                parcel.readParcelable(Comment::class.java.classLoader)) {
        }

        /**
         * Swapping these two writes without changing the reads above would misread the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeTypedList(replies)
                parcel.writeParcelable(comment, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds the Creator by the static field name CREATOR, which naming the companion
         * object gives.
         */
        companion object CREATOR : Parcelable.Creator<CommentReply> {
                override fun createFromParcel(parcel: Parcel): CommentReply {
                        return CommentReply(parcel)
                }

                override fun newArray(size: Int): Array<CommentReply?> {
                        return arrayOfNulls(size)
                }
        }

}
