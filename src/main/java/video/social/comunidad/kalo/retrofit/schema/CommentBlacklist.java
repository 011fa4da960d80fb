package video.social.comunidad.kalo.retrofit.schema;

import i.h.a.g_2;

public class CommentBlacklist {

    /**
     * May be null when unassigned, so check before iterating.
     */
    @g_2(name = "malicious_words")
    public String[] blacklist;
}
