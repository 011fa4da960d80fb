/*
 * Converts between JSON objects and KaloUser values using Moshi. fromJson walks the object's keys
 * and matches each one against a fixed option list by index. It decodes each value with one of the
 * per-type delegate adapters and records in two bit masks which properties were present. It then
 * builds the object through KaloUser's defaults constructor, which it looks up reflectively once
 * and caches. toJson writes every property back under the same JSON names in the same order. The
 * option list, the when branches, the constructor parameter types, the newInstance arguments and
 * the toJson sequence must all keep one shared order so that masks and arguments line up.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDate

/**
 * The Moshi instance is used only by the field initializers below to resolve the delegate adapters
 * and is not stored, so every type lookup happens once, when this adapter is built.
 */
public class KaloUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KaloUser>() {
    /**
     * JSON key names in the order that selectName reports as indices 0 to 45; each fromJson branch
     * relies on its key's exact position here. Several keys differ from the property they fill:
     * kalo_token fills tokenCount, profile_photo fills profileUrl, dist_str fills dist,
     * address_country fills userCountry, followee_count fills followingCount, video_count fills
     * videoPostCount, has_joined_group fills hasJoinGroup and is_set_social_signal fills
     * setSocialSignal.
     */
    private val options = JsonReader.Options.of("id",
        "username",
        "user_hash",
        "email",
        "device_id",
        "created_at",
        "kalo_token",
        "media_source",
        "profile_photo",
        "invited_by",
        "install_source",
        "campaign",
        "kalo_id",
        "login_token",
        "bio",
        "dist_str",
        "address_country",
        "specified_boot_countrys",
        "can_change_kalo_id",
        "follower_count",
        "followee_count",
        "video_count",
        "is_kol",
        "kol_desc",
        "kol_level",
        "kol_text",
        "relationship",
        "followed_you",
        "you_followed",
        "birthday",
        "age",
        "show_age",
        "country",
        "city",
        "gender",
        "constellation",
        "user_id",
        "invite_code",
        "im_token",
        "is_blacklist_user",
        "has_joined_group",
        "labels",
        "is_online",
        "social_signal",
        "age_int",
        "is_set_social_signal")

    /**
     * One nullable String adapter serves every String? property in both directions; the trailing
     * "id" argument only names the first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "id")

    /**
     * Used only for kalo_token, the single Int? property, so a JSON null there decodes to null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(),
        "tokenCount")

    /**
     * Shared by the two nullable string lists, specified_boot_countrys and labels.
     * MutableList::class.java resolves to java.util.List, so this requests a List<String> adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            String::class.java),
            emptySet(),
            "specifiedBootCountrys")

    /**
     * Serves the non-null Boolean properties. fromJson pairs every use with a Util.unexpectedNull
     * fallback, so a JSON null under one of these keys ends parsing with an exception rather than
     * storing null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(),
        "canChangeKaloId")

    /**
     * Serves the non-null Int properties: follower_count, followee_count, video_count, kol_level,
     * gender and age_int. As with booleanAdapter, a JSON null under these keys fails instead of
     * falling back to a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(),
        "followerCount")

    /**
     * Resolved from the supplied Moshi, so how birthday is read and written depends entirely on
     * the LocalDate adapter that Moshi provides.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
        emptySet(),
        "birthday")

    /**
     * Only has_joined_group is a nullable Boolean, so unlike the other flags it accepts null. Its
     * local in fromJson therefore starts as null rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(),
        "hasJoinGroup")

    @Volatile
    private var constructorRef: Constructor<KaloUser>? = null

    /**
     * Produces "GeneratedJsonAdapter(KaloUser)", which is 21 + 8 + 1 = 30 characters, matching the
     * builder's initial capacity of 30.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("KaloUser").append(')')
    }

    /**
     * Reads one JSON object into a KaloUser. A key absent from the JSON leaves its mask bit set,
     * so the constructor applies the class's own default. A key that is present, even with null
     * for a nullable property, clears its bit and passes the decoded value. Unknown keys are
     * skipped, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): KaloUser {
        // Bit i of localMask0 stands for option index i (0 to 31), and bit i of localMask1 stands
        // for index 32 + i (32 to 45). Starting at -1 sets every bit, meaning no property has been
        // read yet.
        var localMask0 = -1
        var localMask1 = -1
        var id: String? = null
        var userName: String? = null
        var userHash: String? = null
        var email: String? = null
        var deviceId: String? = null
        var createdAt: String? = null
        var tokenCount: Int? = null
        var mediaSource: String? = null
        var profileUrl: String? = null
        var invitedBy: String? = null
        var installSource: String? = null
        var campaign: String? = null
        var kaloId: String? = null
        var loginToken: String? = null
        var bio: String? = null
        var dist: String? = null
        var userCountry: String? = null
        var specifiedBootCountrys: List<String>? = null
        // The false and 0 starting values of the non-null properties are placeholders. If the key
        // is missing, the bit stays set and the defaults constructor uses KaloUser's default
        // instead. They must still be non-null because reflection has to unbox them into primitive
        // parameters.
        var canChangeKaloId: Boolean? = false
        var followerCount: Int? = 0
        var followingCount: Int? = 0
        var videoPostCount: Int? = 0
        var isKol: Boolean? = false
        var kolDesc: String? = null
        var kolLevel: Int? = 0
        var kolText: String? = null
        var relationShip: String? = null
        var followedYou: Boolean? = false
        var youFollowed: Boolean? = false
        var birthday: LocalDate? = null
        var age: String? = null
        var showAge: Boolean? = false
        var country: String? = null
        var city: String? = null
        var gender: Int? = 0
        var constellation: String? = null
        var userId: String? = null
        var inviteCode: String? = null
        var imToken: String? = null
        var isBlackListUser: Boolean? = false
        var hasJoinGroup: Boolean? = null
        var labels: List<String>? = null
        var isOnline: Boolean? = false
        var socialSignal: String? = null
        var ageInt: Int? = 0
        var setSocialSignal: Boolean? = false
        // selectName requires the reader to be inside an object, so beginObject must come first; a
        // top-level value that is not an object fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name must be consumed before skipValue discards its value, which
                    // leaves the reader at the next key or at the end of the object.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // 4294967294 is 2^32 − 2, and toInt gives -2, which has every bit set except
                    // bit 0, so the AND clears bit 0 to mark id as read. Each later branch clears
                    // its own index's bit; for example, email at index 3 uses 2^32 − 1 − 8 =
                    // 4294967287.
                    localMask0 = localMask0 and 4294967294.toInt()
                }

                1 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967293.toInt()
                }

                2 -> {
                    userHash = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967291.toInt()
                }

                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967287.toInt()
                }

                4 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967279.toInt()
                }

                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967263.toInt()
                }

                6 -> {
                    tokenCount = nullableIntAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967231.toInt()
                }

                7 -> {
                    mediaSource = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967167.toInt()
                }

                8 -> {
                    profileUrl = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294967039.toInt()
                }

                9 -> {
                    invitedBy = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294966783.toInt()
                }

                10 -> {
                    installSource = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294966271.toInt()
                }

                11 -> {
                    campaign = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294965247.toInt()
                }

                12 -> {
                    kaloId = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294963199.toInt()
                }

                13 -> {
                    loginToken = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294959103.toInt()
                }

                14 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294950911.toInt()
                }

                15 -> {
                    dist = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294934527.toInt()
                }

                16 -> {
                    userCountry = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294901759.toInt()
                }

                17 -> {
                    specifiedBootCountrys = nullableListOfStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4294836223.toInt()
                }

                18 -> {
                    // A JSON null for can_change_kalo_id throws through Util.unexpectedNull,
                    // naming both the property and the key. The default value applies only when
                    // the key is absent, never when its value is null.
                    canChangeKaloId = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canChangeKaloId", "can_change_kalo_id", reader)
                    localMask0 = localMask0 and 4294705151.toInt()
                }

                19 -> {
                    followerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followerCount",
                        "follower_count",
                        reader)
                    localMask0 = localMask0 and 4294443007.toInt()
                }

                20 -> {
                    followingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followingCount",
                        "followee_count",
                        reader)
                    localMask0 = localMask0 and 4293918719.toInt()
                }

                21 -> {
                    videoPostCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPostCount",
                        "video_count",
                        reader)
                    localMask0 = localMask0 and 4292870143.toInt()
                }

                22 -> {
                    isKol = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKol",
                        "is_kol",
                        reader)
                    localMask0 = localMask0 and 4290772991.toInt()
                }

                23 -> {
                    kolDesc = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4286578687.toInt()
                }

                24 -> {
                    kolLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kolLevel",
                        "kol_level",
                        reader)
                    localMask0 = localMask0 and 4278190079.toInt()
                }

                25 -> {
                    kolText = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4261412863.toInt()
                }

                26 -> {
                    relationShip = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4227858431.toInt()
                }

                27 -> {
                    followedYou = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followedYou",
                        "followed_you",
                        reader)
                    localMask0 = localMask0 and 4160749567.toInt()
                }

                28 -> {
                    youFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youFollowed",
                        "you_followed",
                        reader)
                    localMask0 = localMask0 and 4026531839.toInt()
                }

                29 -> {
                    // birthday is nullable, so a JSON null is accepted and passed through. Any
                    // other value is decoded by whatever LocalDate adapter Moshi supplied.
                    birthday = nullableLocalDateAdapter.fromJson(reader)
                    localMask0 = localMask0 and 3758096383.toInt()
                }

                30 -> {
                    age = nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 3221225471.toInt()
                }

                31 -> {
                    showAge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAge",
                        "show_age",
                        reader)
                    // Index 31 is the top bit of localMask0. 2147483647 already fits in an Int and
                    // has every bit set except the sign bit, so no toInt conversion is needed.
                    localMask0 = localMask0 and 2147483647
                }

                32 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    // Option 32 moves to localMask1 and starts again at bit 0, so country clears
                    // the same bit value that id clears in localMask0.
                    localMask1 = localMask1 and 4294967294.toInt()
                }

                33 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294967293.toInt()
                }

                34 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender",
                        reader)
                    localMask1 = localMask1 and 4294967291.toInt()
                }

                35 -> {
                    constellation = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294967287.toInt()
                }

                36 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294967279.toInt()
                }

                37 -> {
                    inviteCode = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294967263.toInt()
                }

                38 -> {
                    imToken = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294967231.toInt()
                }

                39 -> {
                    isBlackListUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBlackListUser", "is_blacklist_user", reader)
                    localMask1 = localMask1 and 4294967167.toInt()
                }

                40 -> {
                    // Unlike the other flag branches, this one has no null check, so
                    // "has_joined_group": null clears the bit and passes null, replacing any
                    // default.
                    hasJoinGroup = nullableBooleanAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294967039.toInt()
                }

                41 -> {
                    // labels shares the list adapter with specified_boot_countrys; a JSON null
                    // yields a null list rather than an empty one.
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294966783.toInt()
                }

                42 -> {
                    isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",
                        "is_online",
                        reader)
                    localMask1 = localMask1 and 4294966271.toInt()
                }

                43 -> {
                    socialSignal = nullableStringAdapter.fromJson(reader)
                    localMask1 = localMask1 and 4294965247.toInt()
                }

                44 -> {
                    ageInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageInt",
                        "age_int",
                        reader)
                    localMask1 = localMask1 and 4294963199.toInt()
                }

                45 -> {
                    setSocialSignal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "setSocialSignal", "is_set_social_signal", reader)
                    localMask1 = localMask1 and 4294959103.toInt()
                }
            }
        }
        // endObject consumes the closing brace. It can only follow the loop, because hasNext turns
        // false just at the end of the object.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: KaloUser::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            LocalDate::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // On first use, the constructor is found by its parameter types: the 46 property types in
        // declaration order, then two primitive ints for the masks, then the
        // DefaultConstructorMarker class. If KaloUser's properties change, that type list must
        // change with them or getDeclaredConstructor throws NoSuchMethodException. newInstance
        // passes the values in the same order, then both masks and a null marker.
        return localConstructor.newInstance(
            id,
            userName,
            userHash,
            email,
            deviceId,
            createdAt,
            tokenCount,
            mediaSource,
            profileUrl,
            invitedBy,
            installSource,
            campaign,
            kaloId,
            loginToken,
            bio,
            dist,
            userCountry,
            specifiedBootCountrys,
            canChangeKaloId,
            followerCount,
            followingCount,
            videoPostCount,
            isKol,
            kolDesc,
            kolLevel,
            kolText,
            relationShip,
            followedYou,
            youFollowed,
            birthday,
            age,
            showAge,
            country,
            city,
            gender,
            constellation,
            userId,
            inviteCode,
            imToken,
            isBlackListUser,
            hasJoinGroup,
            labels,
            isOnline,
            socialSignal,
            ageInt,
            setSocialSignal,
            localMask0,
            localMask1,
            null // DefaultConstructorMarker
        )
    }

    /**
     * Writes every property, including null ones, under the same key names and in the same order
     * as options. Whether a null name and value actually appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: KaloUser?,
    ) {
        // This adapter rejects a null KaloUser outright; callers that write nullable values must
        // wrap it with nullSafe(), as the message states.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write before the next name, so
        // every writer.name line is paired with the adapter call beneath it.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("user_hash")
        nullableStringAdapter.toJson(writer, value_.userHash)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("kalo_token")
        // tokenCount is written under kalo_token, the inverse of the mapping in fromJson. A key
        // renamed here must also be renamed in options, or the value will not read back.
        nullableIntAdapter.toJson(writer, value_.tokenCount)
        writer.name("media_source")
        nullableStringAdapter.toJson(writer, value_.mediaSource)
        writer.name("profile_photo")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("invited_by")
        nullableStringAdapter.toJson(writer, value_.invitedBy)
        writer.name("install_source")
        nullableStringAdapter.toJson(writer, value_.installSource)
        writer.name("campaign")
        nullableStringAdapter.toJson(writer, value_.campaign)
        writer.name("kalo_id")
        nullableStringAdapter.toJson(writer, value_.kaloId)
        writer.name("login_token")
        nullableStringAdapter.toJson(writer, value_.loginToken)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value_.bio)
        writer.name("dist_str")
        nullableStringAdapter.toJson(writer, value_.dist)
        writer.name("address_country")
        nullableStringAdapter.toJson(writer, value_.userCountry)
        writer.name("specified_boot_countrys")
        nullableListOfStringAdapter.toJson(writer, value_.specifiedBootCountrys)
        writer.name("can_change_kalo_id")
        // The non-null adapters here receive values that the KaloUser property types keep
        // non-null, so these writes emit a plain true, false or number.
        booleanAdapter.toJson(writer, value_.canChangeKaloId)
        writer.name("follower_count")
        intAdapter.toJson(writer, value_.followerCount)
        writer.name("followee_count")
        intAdapter.toJson(writer, value_.followingCount)
        writer.name("video_count")
        intAdapter.toJson(writer, value_.videoPostCount)
        writer.name("is_kol")
        booleanAdapter.toJson(writer, value_.isKol)
        writer.name("kol_desc")
        nullableStringAdapter.toJson(writer, value_.kolDesc)
        writer.name("kol_level")
        intAdapter.toJson(writer, value_.kolLevel)
        writer.name("kol_text")
        nullableStringAdapter.toJson(writer, value_.kolText)
        writer.name("relationship")
        nullableStringAdapter.toJson(writer, value_.relationShip)
        writer.name("followed_you")
        booleanAdapter.toJson(writer, value_.followedYou)
        writer.name("you_followed")
        booleanAdapter.toJson(writer, value_.youFollowed)
        writer.name("birthday")
        nullableLocalDateAdapter.toJson(writer, value_.birthday)
        writer.name("age")
        nullableStringAdapter.toJson(writer, value_.age)
        writer.name("show_age")
        booleanAdapter.toJson(writer, value_.showAge)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("constellation")
        nullableStringAdapter.toJson(writer, value_.constellation)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("invite_code")
        nullableStringAdapter.toJson(writer, value_.inviteCode)
        writer.name("im_token")
        nullableStringAdapter.toJson(writer, value_.imToken)
        writer.name("is_blacklist_user")
        booleanAdapter.toJson(writer, value_.isBlackListUser)
        writer.name("has_joined_group")
        // hasJoinGroup goes through the nullable Boolean adapter, so a null value is written as
        // null instead of passing through booleanAdapter.
        nullableBooleanAdapter.toJson(writer, value_.hasJoinGroup)
        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)
        writer.name("is_online")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("social_signal")
        nullableStringAdapter.toJson(writer, value_.socialSignal)
        writer.name("age_int")
        intAdapter.toJson(writer, value_.ageInt)
        writer.name("is_set_social_signal")
        booleanAdapter.toJson(writer, value_.setSocialSignal)
        // Closes the object opened above; together with beginObject, it keeps this adapter's
        // output a single JSON object that fromJson can read back.
        writer.endObject()
    }
}
