/*
 * Describes one photo template, parsed from JSON by Moshi's field names, and lets it travel
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Adding, removing or reordering a field therefore needs the same
 * change in both methods.
 */
package video.social.comunidad.kalo.shortvideo.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource;

/**
 * A photo-MV template: its preview video, cover and icon, how many pictures it takes, the
 * resource package that renders it, and how many users made a video with it.
 */
public class ComposerConfig implements Parcelable {
    @Json(name = "id")
    public int id;
    @Json(name = "title")
    public String title;
    @Json(name = "name")
    public String name;
    @Json(name = "image_count")
    public int imageCount;
    /**
     * The nested resource is parcelled through its own Parcelable implementation.
     */
    @Json(name = "resource")
    public VideoMediaResource resource;
    @Json(name = "icon_url")
    public String iconUrl;
    @Json(name = "video_url")
    public String videoUrl;
    @Json(name = "cover_url")
    public String coverUrl;
    /**
     * The field is named userCount, while its JSON key is "used_count"; it is a long in both the
     * JSON mapping and the Parcel.
     */
    @Json(name = "used_count")
    public long userCount;

    /**
     * Creates an empty instance whose public fields are set directly afterwards.
     */
    public ComposerConfig() {
    }

    /**
     * Must read in the same order and with the same types that writeToParcel writes.
     */
    protected ComposerConfig(Parcel in) {
        id = in.readInt();
        title = in.readString();
        name = in.readString();
        imageCount = in.readInt();
        // VideoMediaResource's class loader lets the nested object be rebuilt; a null written by
        // writeParcelable reads back as null.
        resource = in.readParcelable(VideoMediaResource.class.getClassLoader());
        iconUrl = in.readString();
        videoUrl = in.readString();
        coverUrl = in.readString();
        userCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeInt(imageCount);
        dest.writeParcelable(resource, flags);
        dest.writeString(iconUrl);
        dest.writeString(videoUrl);
        dest.writeString(coverUrl);
        dest.writeLong(userCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds a Parcelable's factory through this public static field named CREATOR.
     */
    public static final Creator<ComposerConfig> CREATOR = new Creator<ComposerConfig>() {
        @Override
        public ComposerConfig createFromParcel(Parcel in) {
            return new ComposerConfig(in);
        }

        @Override
        public ComposerConfig[] newArray(int size) {
            return new ComposerConfig[size];
        }
    };
}
