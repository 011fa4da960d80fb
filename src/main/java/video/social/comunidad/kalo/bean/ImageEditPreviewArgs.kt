/*
 * Bundles a list of images, an optional selected audio resource and a preview flag so they can be
 * passed between Android components as a Parcelable. In the Parcel, a leading int flag separates a
 * null image list from an empty one, and the images follow one after another behind their count.
 * The audio resource follows as a nested Parcelable, then the flag as an int.
 */
package video.social.comunidad.kalo.bean

import android.os.Parcel
import android.os.Parcelable

import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource

data class ImageEditPreviewArgs(val images: List<KaloImage>?, val selectedAudio: VideoMediaResource?=null, val isOnyPreview: Boolean = false) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val _images = Array(parcel.readInt()) { KaloImage.createFromParcel(parcel) }
            _images.toCollection(ArrayList<KaloImage>())
        } else {
            null
        }
        , parcel.readParcelable(ImageEditPreviewArgs::class.java.classLoader), parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (images!=null) {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            // Each image is written inline with flags 0 and no per-item header, matching the
            // element-by-element read in the Parcel constructor.
            images.forEach { it.writeToParcel(parcel,0) }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(selectedAudio, flags)
        parcel.writeInt(if (isOnyPreview) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageEditPreviewArgs> {
        override fun createFromParcel(parcel: Parcel): ImageEditPreviewArgs {
            return ImageEditPreviewArgs(parcel)
        }

        override fun newArray(size: Int): Array<ImageEditPreviewArgs?> {
            return arrayOfNulls(size)
        }
    }
}
