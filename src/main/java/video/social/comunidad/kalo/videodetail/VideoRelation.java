package video.social.comunidad.kalo.videodetail;

import com.squareup.moshi.Json;

/**
 * The signed-in user and a video: whether the user likes it and follows its author, and its
 * likes.
 */
public class VideoRelation {
    @Json(name = "liked")
    public boolean liked;

    @Json(name = "followed")
    public boolean followed;

    @Json(name = "followed_you")
    public boolean followedYou;

    @Json(name = "like_count")
    public int likeCount;
}
