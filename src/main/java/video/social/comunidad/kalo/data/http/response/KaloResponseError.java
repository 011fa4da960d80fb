package video.social.comunidad.kalo.data.http.response;

import com.squareup.moshi.Json;

import java.util.Map;

/**
 * The error object inside the backend's answer: a code and its message per language.
 */
public class KaloResponseError {
    @Json(name = "code")
    private Integer code;

    @Json(name = "message")
    private Map<String, String> message;

    public Integer getCode() {
        return code;
    }

    public Map<String, String> getMessage() {
        return message;
    }
}
