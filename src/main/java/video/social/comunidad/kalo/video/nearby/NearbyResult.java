package video.social.comunidad.kalo.video.nearby;

import com.squareup.moshi.Json;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.KaloUser;
import video.social.comunidad.kalo.retrofit.schema.Video;

/**
 * One page of the nearby feed: the videos, nearest first, and with the first page the users near
 * the viewer that the feed recommends.
 */
public class NearbyResult {
    @Json(name = "videos")
    public List<Video> videos;

    @Json(name = "users")
    public List<KaloUser> users;
}
