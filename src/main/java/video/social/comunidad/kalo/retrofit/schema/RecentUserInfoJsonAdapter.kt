/*
 * Converts between JSON objects and RecentUserInfo values using Moshi. fromJson reads each known
 * key into a local through a String, Int or Boolean delegate adapter and clears that key's bit in
 * a mask. It then calls the class's synthetic defaults constructor, found by reflection once and
 * cached, so missing keys fall back to the declared defaults. Nullable String keys accept JSON
 * null, while the primitive Int and Boolean keys reject it. toJson writes all ten keys in options
 * order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RecentUserInfo>() {
    /**
     * A key's index in this list is what selectName returns and also the mask bit fromJson clears:
     * user_hash is 0 and bit 0, and identity is 9 and bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_hash",
            "username", "profile_photo", "kol_level", "is_kol", "followed_you", "you_followed",
            "user_id", "is_online", "identity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userHash")

    /**
     * Primitive adapters back the non-null Int and Boolean properties; a JSON null for any of
     * those keys makes fromJson throw instead of storing a value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "kolLevel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isKol")

    @Volatile
    private var constructorRef: Constructor<RecentUserInfo>? = null

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("RecentUserInfo").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RecentUserInfo {
        var userHash: String? = null
        var userName: String? = null
        var profileUrl: String? = null
        var kolLevel = 0
        var isKol = false
        var followedYou = false
        var youFollowed = false
        var userId: String? = null
        var isOnline = false
        // Starts at 0, not the declared -1, but when the identity key is missing its mask bit
        // stays set and the constructor uses -1 regardless of the 0 passed in.
        var identity = 0
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key outside options; its name and value are skipped so extra fields are
            // ignored, and a repeated key overwrites the earlier local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    profileUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Util.unexpectedNull builds a JsonDataException that names both the property
                    // and the JSON key along with the reader's path.
                    kolLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kolLevel",
                            "kol_level", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isKol = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKol", "is_kol",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    followedYou = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followedYou", "followed_you",
                            reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    youFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youFollowed", "you_followed",
                            reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    // Bit 7 is 0x80, so its clear mask is 0xffffff7f; the masks continue past 0xff
                    // for is_online at bit 8 and identity at bit 9.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline", "is_online",
                            reader)
                    // Example: JSON containing only is_online gives mask0 = 0xfffffeff, so every
                    // other bit stays set, identity becomes -1, the other Booleans false and the
                    // Strings null.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    identity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity", "identity",
                            reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef

        if (constructorRef == null) {
            // Ten property types come first, then the int mask (the second primitive Int after
            // identity) and DefaultConstructorMarker, which is the synthetic defaults
            // constructor's shape; if the class's parameters change, this list must follow or
            // getDeclaredConstructor throws NoSuchMethodException.
            constructorRef = RecentUserInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            // The final null fills the DefaultConstructorMarker slot.
            return constructorRef.newInstance(
                userHash, userName, profileUrl, kolLevel, isKol, followedYou, youFollowed, userId,
                isOnline, identity, mask0, null)
        }

        // Later calls reuse the cached constructor and skip the reflective lookup.
        return constructorRef.newInstance(userHash, userName, profileUrl, kolLevel, isKol,
            followedYou, youFollowed, userId, isOnline, identity, mask0, null)

    }

    override fun toJson(writer: JsonWriter, value: RecentUserInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_hash")
        // A null String is handed to the writer as JSON null; whether the pair is written depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.userHash)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("profile_photo")
        nullableStringAdapter.toJson(writer, value.profileUrl)
        writer.name("kol_level")
        // Primitives are boxed for the delegate adapters, which take objects; unlike the String
        // fields, these always write a value.
        intAdapter.toJson(writer, Integer.valueOf(value.kolLevel))
        writer.name("is_kol")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.isKol))
        writer.name("followed_you")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.followedYou))
        writer.name("you_followed")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.youFollowed))
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("is_online")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.isOnline))
        writer.name("identity")
        intAdapter.toJson(writer, Integer.valueOf(value.identity))
        writer.endObject()
    }
}
