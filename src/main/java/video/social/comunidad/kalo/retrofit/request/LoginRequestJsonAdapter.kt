/*
 * Converts LoginRequest to and from a JSON object with five optional string keys. Every field is
 * nullable and has no default, so fromJson needs no mask or reflection. Missing keys and JSON
 * nulls both leave the local at null, and the primary constructor is called directly. toJson
 * writes the five keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "activity_id", "activity_invite_code", "campaign_id")
    /**
     * A single nullable adapter serves all five fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var activityId: String? = null
        var activityInviteCode: String? = null
        var campaignId: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            // selectName gives -1 for names outside options, and those key/value pairs are
            // skipped.
            if (index != -1) {
                if (index == 0) {
                    email = this.nullableStringAdapter.fromJson(reader)
                } else if (index == 1) {
                    password = this.nullableStringAdapter.fromJson(reader)
                } else if (index == 2) {
                    activityId = this.nullableStringAdapter.fromJson(reader)
                } else if (index == 3) {
                    activityInviteCode = this.nullableStringAdapter.fromJson(reader)
                } else if (index == 4) {
                    campaignId = this.nullableStringAdapter.fromJson(reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A duplicate key simply overwrites the earlier value, so the last one wins.
        return LoginRequest(email, password, activityId, activityInviteCode, campaignId)
    }

    /**
     * A null field may be dropped or written as null, depending on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, loginRequest: LoginRequest?) {
        if (loginRequest != null) {
            writer.beginObject()
            writer.name("email")
            this.nullableStringAdapter.toJson(writer, loginRequest.email)
            writer.name("password")
            this.nullableStringAdapter.toJson(writer, loginRequest.password)
            writer.name("activity_id")
            this.nullableStringAdapter.toJson(writer, loginRequest.activityId)
            writer.name("activity_invite_code")
            this.nullableStringAdapter.toJson(writer, loginRequest.activityInviteCode)
            writer.name("campaign_id")
            this.nullableStringAdapter.toJson(writer, loginRequest.campaignId)
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 34 = 20 + 1 + 12 + 1, the length of "GeneratedJsonAdapter(LoginRequest)".
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("LoginRequest")
        sb.append(')')
        return sb.toString()
    }
}
