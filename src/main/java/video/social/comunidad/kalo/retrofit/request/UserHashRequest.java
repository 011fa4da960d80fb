/*
 * Wraps a single user hash so it is sent as {"user_hash":…}.
 */
package video.social.comunidad.kalo.retrofit.request;

import com.squareup.moshi.Json;

public class UserHashRequest {

    @Json(name = "user_hash")
    private String userHash;

    public UserHashRequest(String userHash) {
        this.userHash = userHash;
    }
}
