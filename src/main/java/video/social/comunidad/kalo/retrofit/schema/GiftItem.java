/*
 * Represents a gift entry read from JSON with id, name, image link, type, kaloToken value, active
 * flag, creation time and amount, plus four client-side fields for a progress display, a frozen
 * state and a toast text. It implements Parcelable so Android components can pass it along.
 * writeToParcel and the Parcel constructor handle the same eight JSON fields in the same order,
 * and each nullable boxed number is preceded by a presence byte. The four client-side fields are
 * not parcelled, so a copy rebuilt from a Parcel has them back at their defaults.
 */
package video.social.comunidad.kalo.retrofit.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class GiftItem implements Parcelable {
    @Json(name = "id")
    private Integer id;
    @Json(name = "name")
    private String name;
    @Json(name = "image_link")
    private String imageLink;
    @Json(name = "type")
    private String type;
    @Json(name = "kalo_token")
    private Float kaloToken;
    @Json(name = "active")
    private Integer active;
    @Json(name = "created_at")
    private Integer createdAt;
    @Json(name = "amount")
    private Integer amount;

    /**
     * These start as false, 0, false and an empty string rather than null.
     */
    private boolean showProgress = false;
    private int currentProgress = 0;
    private boolean frozen = false;
    private String toastMessage = "";

    public GiftItem() {

    }

    /**
     * Builds a gift without id, type, active or creation time; those stay null and are written to
     * a Parcel as absent.
     */
    public GiftItem(String name, String imageLink, Float kaloToken, Integer amount) {
        this.name = name;
        this.imageLink = imageLink;
        this.kaloToken = kaloToken;
        this.amount = amount;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getType() {
        return type;
    }

    public Float getKaloToken() {
        return kaloToken;
    }

    public Integer getActive() {
        return active;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKaloToken(Float kaloToken) {
        this.kaloToken = kaloToken;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A flag byte of 0 means the boxed
     * value was null and no number follows, so reordering only one of the two methods shifts every
     * later field.
     */
    protected GiftItem(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        imageLink = in.readString();
        type = in.readString();
        if (in.readByte() == 0) {
            kaloToken = null;
        } else {
            kaloToken = in.readFloat();
        }
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        if (in.readByte() == 0) {
            createdAt = null;
        } else {
            createdAt = in.readInt();
        }
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readInt();
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number is written as a flag byte: 1 followed by the value, or 0 alone.
        // Strings go through writeString, which records null on its own.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(imageLink);
        dest.writeString(type);
        if (kaloToken == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(kaloToken);
        }
        if (active == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(active);
        }
        if (createdAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createdAt);
        }
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount);
        }
    }

    /**
     * Android uses this creator to rebuild single gifts and gift arrays from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GiftItem> CREATOR = new Parcelable.Creator<GiftItem>() {
        @Override
        public GiftItem createFromParcel(Parcel in) {
            return new GiftItem(in);
        }

        @Override
        public GiftItem[] newArray(int size) {
            return new GiftItem[size];
        }
    };

    public Boolean getShowProgress() {
        return showProgress;
    }

    public void setShowProgress(Boolean showProgress) {
        this.showProgress = showProgress;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }
}
