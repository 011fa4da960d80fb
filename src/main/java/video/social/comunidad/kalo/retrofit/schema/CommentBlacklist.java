/*
 * Receives the list of words sent under malicious_words as a string array.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class CommentBlacklist {

    @Json(name = "malicious_words")
    public String[] blacklist;
}
