package video.social.comunidad.kalo.group_module.data;

import com.squareup.moshi.Json;

/**
 * A group member an admin action applies to: the group and the member's user hash.
 */
public class GroupAdminRequest {

    @Json(name = "group_id")
    private final int groupId;

    @Json(name = "user_hash")
    private final String userHash;

    public GroupAdminRequest(int groupId, String userHash) {
        this.groupId = groupId;
        this.userHash = userHash;
    }
}
