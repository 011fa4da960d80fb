package video.social.comunidad.kalo.photopicker.views;

import com.squareup.moshi.Json;

/**
 * A hashtag a search found: the tag, its kind (0 and 2 plain tags, 3 an event, others reward tags),
 * a cover and how many posts carry it.
 */
public class SearchHashtagResult {
    @Json(name = "hash_tag")
    public String hashtag = "";

    @Json(name = "type")
    public int tagType;

    @Json(name = "cover_url")
    public String coverUrl;

    @Json(name = "post_count")
    public int postCount;

    public String getHashtag() {
        return hashtag;
    }

    public int getTagType() {
        return tagType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getPostCount() {
        return postCount;
    }
}
