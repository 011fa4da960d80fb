/*
 * Converts JSON objects to NotificationMessage and back using Moshi. fromJson matches each key by
 * its position in options, hands the value to the adapter for that field's type, and clears the
 * matching bit in a mask. The mask goes to NotificationMessage's synthetic defaults constructor,
 * reached by reflection, so fields whose keys never appeared take the constructor's defaults. That
 * constructor is looked up on first use and cached. toJson writes the same fourteen keys, so
 * fromJson can read its output back.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationMessage>() {
    /**
     * Position in this list is the index selectName returns, and each index matches a branch of
     * the when in fromJson; reordering keys here without renumbering those branches sends values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "English", "Spanish", "profile",
        "video", "comment", "message", "deep_link", "image_url", "withdraw_id", "gift_image_link",
        "hash_tag",
        "is_replied", "kalo_token")

    /**
     * Shared by every String field: id, message, deep_link, image_url, withdraw_id,
     * gift_image_link and hash_tag.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by the English and Spanish keys, which both decode to NotificationData.
     */
    private val nullableNotificationDataAdapter: JsonAdapter<NotificationData?> =
        moshi.adapter(NotificationData::class.java, emptySet(), "dataInEnglish")

    private val nullableKaloUserAdapter: JsonAdapter<KaloUser?> =
        moshi.adapter(KaloUser::class.java, emptySet(), "profile")

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(Video::class.java, emptySet(), "video")

    /**
     * The comment key has no fixed type here, so its value is decoded as whatever JSON value
     * appears.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "commentAny")

    /**
     * Primitive adapter: is_replied cannot hold JSON null, and fromJson turns a null into an
     * error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isReplied")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "kaloToken")

    @Volatile
    private var constructorRef: Constructor<NotificationMessage>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationMessage"})"
    }

    override fun fromJson(reader: JsonReader): NotificationMessage {
        // All bits start set; each key read clears its bit, and bits left set tell the constructor
        // to use that parameter's default.
        var _Mask_ = -1

        var id: String? = null
        var dataInEnglish: NotificationData? = null
        var dataInSpanish: NotificationData? = null
        var profile: KaloUser? = null
        var video: Video? = null
        var commentAny: Any? = null

        var message: String? = null
        var deepLink: String? = null
        var imageUrl: String? = null
        var withDrawId: String? = null
        var giftImageLink: String? = null

        var hashTag: String? = null
        // Placeholder only: if is_replied is absent, bit 12 stays set and the constructor's
        // default replaces this false.
        var isReplied = false
        var kaloToken: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values, so extra fields in the
            // payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // Branch n clears bit n: index 0 uses 0xfffffffe, and index 6 (message) uses
                    // 0xffffffbf, which is ~(1 shl 6).
                    _Mask_ = _Mask_ and 0xfffffffe.toInt()
                }
                1 -> {
                    dataInEnglish = this.nullableNotificationDataAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffffd.toInt()
                }
                2 -> {
                    dataInSpanish = this.nullableNotificationDataAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffffb.toInt()
                }
                3 -> {
                    profile = this.nullableKaloUserAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffff7.toInt()
                }
                4 -> {
                    video = this.nullableVideoAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xffffffef.toInt()
                }
                5 -> {
                    commentAny = this.nullableAnyAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xffffffdf.toInt()
                }
                6 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xffffffbf.toInt()
                }
                7 -> {
                    deepLink = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xffffff7f.toInt()
                }
                8 -> {
                    imageUrl = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffeff.toInt()
                }
                9 -> {
                    withDrawId = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffdff.toInt()
                }
                10 -> {
                    giftImageLink = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffbff.toInt()
                }
                11 -> {
                    hashTag = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffff7ff.toInt()

                }
                12 -> {
                    // A JSON null here raises the exception from Util.unexpectedNull naming
                    // isReplied and is_replied, instead of passing null to a primitive.
                    isReplied = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isReplied", "is_replied", reader)

                    _Mask_ = _Mask_ and 0xffffefff.toInt()
                }
                13 -> {
                    kaloToken = this.nullableIntAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()

        // Parameters are the fourteen field types in declaration order, then an Int mask and the
        // DEFAULT_CONSTRUCTOR_MARKER, which is the shape of Kotlin's synthetic defaults
        // constructor.
        val localConstructor: Constructor<NotificationMessage> = constructorRef ?: NotificationMessage::class.java.getDeclaredConstructor(
            String::class.java, NotificationData::class.java, NotificationData::class.java,
            KaloUser::class.java, Video::class.java, Any::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // Arguments must line up with the parameter list above. For example, a payload with only
        // id and is_replied gives mask 0xffffeffe, so the other twelve fields get their defaults;
        // the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id,
            dataInEnglish,
            dataInSpanish,
            profile,
            video,
            commentAny,
            message,
            deepLink,
            imageUrl,
            withDrawId,
            giftImageLink,
            hashTag,
            isReplied,
            kaloToken,
            _Mask_,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationMessage?) {
        // Rejects a null value; callers that need to write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written with the same spelling as options, and null fields are passed to their
        // adapters here instead of being skipped.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("English")
        this.nullableNotificationDataAdapter.toJson(writer, value_.dataInEnglish)
        writer.name("Spanish")
        this.nullableNotificationDataAdapter.toJson(writer, value_.dataInSpanish)

        writer.name("profile")
        this.nullableKaloUserAdapter.toJson(writer, value_.profile)
        writer.name("video")
        this.nullableVideoAdapter.toJson(writer,value_.video)
        writer.name("comment")
        this.nullableAnyAdapter.toJson(writer, value_.commentAny)

        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("deep_link")
        this.nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("withdraw_id")
        this.nullableStringAdapter.toJson(writer, value_.withDrawId)
        writer.name("gift_image_link")
        this.nullableStringAdapter.toJson(writer, value_.giftImageLink)
        writer.name("hash_tag")
        this.nullableStringAdapter.toJson(writer, value_.hashTag)

        writer.name("is_replied")
        this.booleanAdapter.toJson(writer, value_.isReplied)
        writer.name("kalo_token")
        this.nullableIntAdapter.toJson(writer, value_.kaloToken)
        writer.endObject()
    }
}
