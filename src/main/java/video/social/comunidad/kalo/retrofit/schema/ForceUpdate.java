/*
 * Holds two integer version numbers read from the JSON keys android and iOS.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class ForceUpdate {
    @Json(name = "android")
    public int androidVersion;
    @Json(name = "iOS")
    public int iosVersion;
}
