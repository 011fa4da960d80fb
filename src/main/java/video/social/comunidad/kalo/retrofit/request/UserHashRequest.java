package video.social.comunidad.kalo.retrofit.request;

import i.h.a.g_2;

public class UserHashRequest {

    @g_2(name = "user_hash")
    private String userHash;

    /**
     * This is the only field. It is set once here and has no setter.
     */
    public UserHashRequest(String userHash) {
        this.userHash = userHash;
    }
}
