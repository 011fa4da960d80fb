package video.social.comunidad.kalo.retrofit.schema;

import i.h.a.g_2;

/**
 * Fields are public and written directly; createTime is a String, not a parsed time.
 */
public class LuckyDrawResult {
    @g_2(name = "id")
    public int id;
    @g_2(name = "user_hash")
    public String userHash;
    @g_2(name = "created_at")
    public String createTime;
    @g_2(name = "lucky_draw")
    public double value;
    @g_2(name = "kalo_token")
    public int kaloToken;
}
