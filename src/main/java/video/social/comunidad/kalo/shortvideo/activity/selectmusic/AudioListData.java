package video.social.comunidad.kalo.shortvideo.activity.selectmusic;

import com.squareup.moshi.Json;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource;

/**
 * The sound list with no category asked for: the sound categories and the featured sounds.
 */
public class AudioListData {
    @Json(name = "categories")
    public List<String> categories;
    @Json(name = "list")
    public List<VideoMediaResource> list;
}
