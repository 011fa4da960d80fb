package video.social.comunidad.kalo.video.newtrending;

import com.squareup.moshi.Json;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.GroupInfo;
import video.social.comunidad.kalo.retrofit.schema.Video;

/**
 * One page of the trending feed: its videos, and with the first page the hashtags it features
 * (banners) and the groups it suggests.
 */
public class NewTrendingContent {
    @Json(name = "videos")
    public List<Video> videos;

    @Json(name = "banners")
    public List<String> banners;

    @Json(name = "groups")
    public List<GroupInfo> groups;

    @Json(name = "has_more")
    public boolean hasMore;
}
