package video.social.comunidad.kalo.retrofit.schema;

import i.h.a.g_2;

/**
 * One int per platform; each stays 0 unless assigned.
 */
public class ForceUpdate {
    @g_2(name = "android")
    public int androidVersion;
    @g_2(name = "iOS")
    public int iosVersion;
}
