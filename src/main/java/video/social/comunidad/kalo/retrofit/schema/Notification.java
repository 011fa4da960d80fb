/*
 * Holds one notification from JSON: ids, a creation time, a general flag, a message, and separate
 * general message, icon, button and image parts. getMessage and getGeneralMessage create and keep
 * empty objects for missing values, while the icon, button and image getters may return null.
 * getPushType derives a short type string from pushId.
 */
package video.social.comunidad.kalo.retrofit.schema;

import android.text.TextUtils;

import com.squareup.moshi.Json;

public class Notification {
    @Json(name = "id")
    private int id;
    @Json(name = "user_hash")
    private String userHash;
    @Json(name = "push_id")
    private String pushId;
    @Json(name = "created_at")
    private String createdAt;
    /**
     * Starts as false, so a notification whose JSON lacks the general key is not general.
     */
    @Json(name = "general")
    private boolean general = false;
    @Json(name = "message")
    private NotificationMessage message;
    @Json(name = "general_message")
    private GeneralMessage generalMessage;
    @Json(name = "general_icon")
    private GeneralIcon generalIcon;
    @Json(name = "general_button")
    private GeneralButton generalButton;
    @Json(name = "general_image")
    private GeneralImage generalImage;

    public int getId() {
        return id;
    }

    public NotificationMessage getMessage() {
        if (message == null) {
            message = new NotificationMessage();
        }
        return message;
    }

    public boolean isGeneral() {
        return general;
    }

    public GeneralMessage getGeneralMessage() {
        if (generalMessage == null) {
            // All five constructor arguments are null, so this placeholder carries no content.
            generalMessage = new GeneralMessage(null, null, null, null, null);
        }
        return generalMessage;
    }

    public GeneralIcon getGeneralIcon() {
        return generalIcon;
    }

    public GeneralButton getGeneralButton() {
        return generalButton;
    }

    public GeneralImage getGeneralImage() {
        return generalImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(NotificationMessage message) {
        // A null argument is swapped for an empty NotificationMessage, so this setter never stores
        // null.
        if (message == null) {
            message = new NotificationMessage();
        }
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUserHash() {
        return userHash;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushType() {
        if (TextUtils.isEmpty(pushId)) {
            return "";
        }

        // The push type is the part of the push id before the first underscore
        String[] pushIdArray = pushId.split("_");
        if (pushIdArray.length < 1) {
            return "";
        }

        return pushIdArray[0];
    }
}
