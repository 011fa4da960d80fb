/*
 * Converts Friend to and from JSON for Moshi. fromJson matches each key against a fixed option
 * table and reads values through four shared per-type adapters. It records in a bitmask which keys
 * appeared, then calls Friend's default-arguments constructor, found once by reflection and
 * cached, so absent fields take the data class defaults. toJson writes all fourteen keys in the
 * same order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adaptador de Moshi para [Friend].
 *
 * El JSON mantiene los mismos nombres de campo que el modelo:
 * user_id, username, user_hash, profile_photo, is_kol, kol_level, kol_text,
 * is_online, social_signal, gender, age, show_age, age_int, isFollowing.
 */
class FriendJsonAdapter(moshi: Moshi) : JsonAdapter<Friend>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches; isFollowing is matched in camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "username", "user_hash", "profile_photo",
        "is_kol", "kol_level", "kol_text", "is_online",
        "social_signal", "gender", "age", "show_age",
        "age_int", "isFollowing"
    )

    /**
     * One adapter is shared by every nullable String property, and each adapter below likewise
     * serves every property of its type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isKol")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "kolLevel")
    /**
     * javaObjectType selects Integer, so gender can hold an explicit JSON null, unlike kolLevel
     * and ageInt.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<Friend>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Friend)"

    override fun fromJson(reader: JsonReader): Friend {
        // These locals matter only for keys that are present; for absent keys the constructor
        // ignores them, so gender ends up 0 rather than null and ageInt -1 rather than 0.
        var userId: String? = null
        var username: String? = null
        var userHash: String? = null
        var profilePhoto: String? = null
        var isKol: Boolean = false
        var kolLevel: Int = 0
        var kolText: String? = null
        var isOnline: Boolean = false
        var socialSignal: String? = null
        var gender: Int? = null
        var age: String? = null
        var showAge: Boolean = false
        var ageInt: Int = 0
        var isFollowing: Boolean = false
        // Cada bit a 1 indica un campo ausente: el constructor usará su valor por defecto
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value; a repeated key is
            // read again, and its later value wins.
            when (reader.selectName(options)) {
                0 -> { userId = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 0).inv() }
                1 -> { username = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 1).inv() }
                2 -> { userHash = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 2).inv() }
                3 -> { profilePhoto = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 3).inv() }
                // Non-null primitive properties reject a null result by throwing from
                // Util.unexpectedNull, which names both the Kotlin property and the JSON key.
                4 -> { isKol = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKol", "is_kol", reader); mask = mask and (1 shl 4).inv() }
                5 -> { kolLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kolLevel", "kol_level", reader); mask = mask and (1 shl 5).inv() }
                6 -> { kolText = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 6).inv() }
                7 -> { isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline", "is_online", reader); mask = mask and (1 shl 7).inv() }
                8 -> { socialSignal = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 8).inv() }
                // An explicit null clears bit 9, so gender stays null instead of taking its
                // default of 0.
                9 -> { gender = nullableIntAdapter.fromJson(reader); mask = mask and (1 shl 9).inv() }
                10 -> { age = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 10).inv() }
                11 -> { showAge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAge", "show_age", reader); mask = mask and (1 shl 11).inv() }
                12 -> { ageInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageInt", "age_int", reader); mask = mask and (1 shl 12).inv() }
                13 -> { isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowing", "isFollowing", reader); mask = mask and (1 shl 13).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The default-arguments constructor takes the fourteen properties, then an Int mask and a
        // DefaultConstructorMarker; these types must follow Friend's property order exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val ctor = constructorRef ?: Friend::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // For {"user_id":"7","age_int":30}, the mask is -1 with bits 0 and 12 cleared, so userId
        // and ageInt come from JSON and every other property from its default; the trailing null
        // fills the marker slot.
        return ctor.newInstance(
            userId,
            username,
            userHash,
            profilePhoto,
            isKol,
            kolLevel,
            kolText,
            isOnline,
            socialSignal,
            gender,
            age,
            showAge,
            ageInt,
            isFollowing,
            mask,
            null
        )
    }

    /**
     * Writes every key in option-table order, whatever its value, through the same shared adapters
     * as fromJson.
     */
    override fun toJson(writer: JsonWriter, value: Friend?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id"); nullableStringAdapter.toJson(writer, value.userId)
        writer.name("username"); nullableStringAdapter.toJson(writer, value.username)
        writer.name("user_hash"); nullableStringAdapter.toJson(writer, value.userHash)
        writer.name("profile_photo"); nullableStringAdapter.toJson(writer, value.profilePhoto)
        writer.name("is_kol"); booleanAdapter.toJson(writer, value.isKol)
        writer.name("kol_level"); intAdapter.toJson(writer, value.kolLevel)
        writer.name("kol_text"); nullableStringAdapter.toJson(writer, value.kolText)
        writer.name("is_online"); booleanAdapter.toJson(writer, value.isOnline)
        writer.name("social_signal"); nullableStringAdapter.toJson(writer, value.socialSignal)
        writer.name("gender"); nullableIntAdapter.toJson(writer, value.gender)
        writer.name("age"); nullableStringAdapter.toJson(writer, value.age)
        writer.name("show_age"); booleanAdapter.toJson(writer, value.showAge)
        writer.name("age_int"); intAdapter.toJson(writer, value.ageInt)
        writer.name("isFollowing"); booleanAdapter.toJson(writer, value.isFollowing)
        writer.endObject()
    }
}
