/*
 * Builds the like or unlike request body. The constructor wraps the user hash and video id in
 * small nested objects, so the JSON has the shape
 * {"user":{"user_hash":…},"video":{"id":…},"action":…}.
 */
package video.social.comunidad.kalo.retrofit.request;

import com.squareup.moshi.Json;

public class LikeRequest {

    User user;
    SimpleVideo video;
    String action;

    public LikeRequest(String userHash, String videoId, boolean isLike) {
        this.user = new User(userHash);
        this.video = new SimpleVideo(videoId);
        // The boolean becomes the action string: true gives "like" and false gives "unlike".
        this.action = isLike ? "like" : "unlike";
    }

    static class SimpleVideo {
        String id;

        SimpleVideo(String id) {
            this.id = id;
        }
    }

    static class User {

        @Json(name = "user_hash")
        String userHash;

        User(String userHash) {
            this.userHash = userHash;
        }
    }
}
