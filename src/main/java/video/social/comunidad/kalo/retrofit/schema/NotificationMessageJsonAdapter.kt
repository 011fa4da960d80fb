package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

/**
 * Reads and writes NotificationMessage objects, mapping each JSON key in options to one
 * constructor argument.
 */
class NotificationMessageJsonAdapter(moshi: v) : h_2<NotificationMessage>() {
    /**
     * A key's position here is the index matched in fromJson and the mask bit it clears, so
     * reordering keys means changing both together.
     */
    private val options: m_2.a_2 = m_2.a_2.a("id", "English", "Spanish", "profile",
        "video", "comment", "message", "deep_link", "image_url", "withdraw_id", "gift_image_link",
        "hash_tag",
        "is_replied", "kalo_token")

    /**
     * Shared by all seven string fields, though only the first field name is passed.
     */
    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, d0.b(), "id")

    private val nullableNotificationDataAdapter: h_2<NotificationData?> =
        moshi.f(NotificationData::class.java, d0.b(), "dataInEnglish")

    private val nullableKaloUserAdapter: h_2<KaloUser?> =
        moshi.f(KaloUser::class.java, d0.b(), "profile")

    private val nullableVideoAdapter: h_2<Video?> =
        moshi.f(Video::class.java, d0.b(), "video")

    private val nullableAnyAdapter: h_2<Any?> = moshi.f(Any::class.java, d0.b(), "commentAny")

    private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType, d0.b(), "isReplied")

    private val nullableIntAdapter: h_2<Int?> = moshi.f(Int::class.javaObjectType, d0.b(), "kaloToken")

    /**
     * Cached after the first lookup. Concurrent first calls may each look it up, and whichever is
     * stored last is used afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationMessage>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationMessage"})"
    }

    override fun fromJson(reader: m_2): NotificationMessage {
        // All bits start set. Bit i is cleared when the key at options index i is read, even if
        // its value is null.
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
        // Stays false when is_replied is absent.
        var isReplied = false
        var kaloToken: Int? = null

        reader.c()

        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    // Keys not in options change no field and no mask bit.
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so after reading only "id" the mask is 0xfffffffe (-2).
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
                    // An explicit null for is_replied fails the read instead of leaving the value
                    // false.
                    isReplied = booleanAdapter.fromJson(reader)
                        ?: throw c.u("isReplied", "is_replied", reader)

                    _Mask_ = _Mask_ and 0xffffefff.toInt()
                }
                13 -> {
                    kaloToken = this.nullableIntAdapter.fromJson(reader)
                    // Clears bit 13. With only "id" and "kalo_token" read, the mask is 0xffffdffe.
                    _Mask_ = _Mask_ and 0xffffdfff.toInt()
                }
            }
        }
        reader.f()

        // Parameter types must follow the argument order given to newInstance: fourteen fields,
        // then the int mask, then a final argument that is always null here.
        val localConstructor: Constructor<NotificationMessage> = constructorRef ?: NotificationMessage::class.java.getDeclaredConstructor(
            String::class.java, NotificationData::class.java, NotificationData::class.java,
            KaloUser::class.java, Video::class.java, Any::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            c.c_3
        ).also {
            this.constructorRef = it
        }
        // The mask is the fifteenth argument, so only the cleared bits mark which fields appeared
        // in the JSON.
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

    override fun toJson(writer: s_2, value_: NotificationMessage?) {
        // Null values are rejected; the message points callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key name is written in options order, even when its value is null.
        writer.c()
        writer.B("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.B("English")
        this.nullableNotificationDataAdapter.toJson(writer, value_.dataInEnglish)
        writer.B("Spanish")
        this.nullableNotificationDataAdapter.toJson(writer, value_.dataInSpanish)

        writer.B("profile")
        this.nullableKaloUserAdapter.toJson(writer, value_.profile)
        writer.B("video")
        this.nullableVideoAdapter.toJson(writer,value_.video)
        writer.B("comment")
        this.nullableAnyAdapter.toJson(writer, value_.commentAny)

        writer.B("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.B("deep_link")
        this.nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.B("image_url")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.B("withdraw_id")
        this.nullableStringAdapter.toJson(writer, value_.withDrawId)
        writer.B("gift_image_link")
        this.nullableStringAdapter.toJson(writer, value_.giftImageLink)
        writer.B("hash_tag")
        this.nullableStringAdapter.toJson(writer, value_.hashTag)

        writer.B("is_replied")
        this.booleanAdapter.toJson(writer, value_.isReplied)
        writer.B("kalo_token")
        this.nullableIntAdapter.toJson(writer, value_.kaloToken)
        writer.g()
    }
}
