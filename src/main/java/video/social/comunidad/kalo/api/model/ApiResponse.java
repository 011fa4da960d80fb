package video.social.comunidad.kalo.api.model;

import com.squareup.moshi.Json;

import video.social.comunidad.kalo.data.http.response.KaloResponseError;

/**
 * The backend's answer: status says whether the call succeeded, data carries its result, error
 * and code say why it did not.
 */
public class ApiResponse<T> {
    @Json(name = "status")
    public boolean success;

    @Json(name = "data")
    public T data;

    @Json(name = "error")
    public KaloResponseError error;

    @Json(name = "code")
    public int code;
}
