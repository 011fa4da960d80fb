package video.social.comunidad.kalo.retrofit.schema;

import i.h.a.g_2;

/**
 * Wrapper around a single user_hash value.
 */
public class UserHash {
    @g_2(name = "user_hash")
    public String userHash;
}
