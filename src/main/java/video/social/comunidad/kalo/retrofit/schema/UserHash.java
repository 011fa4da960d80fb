/*
 * Carries a single user hash read from the JSON field user_hash.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class UserHash {
    @Json(name = "user_hash")
    public String userHash;
}
