/*
 * Carries the comment input's arguments across a Parcel: the video and the reply target as
 * Parcelables, and the location as a Serializable.
 */
package video.social.comunidad.kalo.videodetail.comment

import android.os.Parcel
import android.os.Parcelable
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * What the comment input writes: a comment on the video, or a reply to replyTo.
 */
data class CommentInputArgs(val video: Video, val location: VideoLocation, val replyTo: Comment?) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The video must be present, and
     * replyTo may be null for a plain comment.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Video::class.java.classLoader)!!,
        parcel.readSerializable() as VideoLocation,
        parcel.readParcelable(Comment::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(video, flags)
        parcel.writeSerializable(location)
        parcel.writeParcelable(replyTo, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the class's static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<CommentInputArgs> {
        override fun createFromParcel(parcel: Parcel) = CommentInputArgs(parcel)

        override fun newArray(size: Int): Array<CommentInputArgs?> = arrayOfNulls(size)
    }
}
