/*
 * Public-field record of one lucky draw: id, user hash, creation time string, the drawn value as a
 * double and an integer kalo token amount.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class LuckyDrawResult {
    @Json(name = "id")
    public int id;
    @Json(name = "user_hash")
    public String userHash;
    @Json(name = "created_at")
    public String createTime;
    @Json(name = "lucky_draw")
    public double value;
    @Json(name = "kalo_token")
    public int kaloToken;
}
