/*
 * Holds the body of a quick reply to a comment. The constructor fills all five fields at once, and
 * the getters and setters expose four of them. The comment id is sent as based_on_id and the reply
 * text as reply.
 */
package video.social.comunidad.kalo.retrofit.request;

import com.squareup.moshi.Json;

public class ReplyCommentFastRequest {

    @Json(name = "user_hash")
    private String userHash;

    @Json(name = "based_on_id")
    private Integer commentId;

    @Json(name = "reply")
    private String content;

    @Json(name = "source")
    private Integer source;
    /**
     * pushId has no getter or setter, so the constructor is the only way to set it.
     */
    @Json(name = "push_id")
    private String pushId;

    /**
     * Takes every field in key order; any argument may be null, since all are reference types.
     */
    public ReplyCommentFastRequest(String userHash, Integer commentId, String content, Integer source, String pushId) {
        this.userHash = userHash;
        this.commentId = commentId;
        this.content = content;
        this.source = source;
        this.pushId = pushId;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public Integer getSource() {
        return source;
    }

    public String getUserHash() {
        return userHash;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }
}
