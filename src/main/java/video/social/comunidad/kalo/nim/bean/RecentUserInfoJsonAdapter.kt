/*
 * Reads and writes RecentUserInfo as a JSON object through Moshi. fromJson walks the object once
 * and matches each name against options by index. It decodes values with shared per-type adapters
 * and clears a bit in a mask for every field it sees. It then calls the class's default-argument
 * constructor, found by reflection once and cached, so Kotlin defaults fill every field left
 * unseen. toJson writes all ten keys in a fixed order.
 */
package video.social.comunidad.kalo.nim.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentUserInfo>() {
    /**
     * The position in this list is the index selectName returns, so the order must match the when
     * branches and the bit given to each field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_hash",
            "username", "profile_photo", "kol_level", "is_kol", "followed_you",
            "you_followed", "user_id", "is_online", "identity")

    /**
     * One String adapter serves all four nullable text fields; the last argument only names a
     * field for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userHash")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "kolLevel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isKol")

    @Volatile
    private var constructorRef: Constructor<RecentUserInfo>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("RecentUserInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RecentUserInfo {
        var userHash: String? = null
        var userName: String? = null
        var profileUrl: String? = null
        // These starting values only fill argument slots; for any field whose bit stays set, the
        // constructor uses the declared default instead, which is why identity can start at 0 here
        // while the class default is -1.
        var kolLevel: Int? = 0
        var isKol: Boolean? = false
        var followedYou: Boolean? = false
        var youFollowed: Boolean? = false
        var userId: String? = null
        var isOnline: Boolean? = false
        var identity: Int? = 0
        // Each bit cleared marks a property that was present in the JSON
        var flag = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userHash = this.nullableStringAdapter.fromJson(
                            reader)
                    // Bit 0 belongs to user_hash, and each later case clears the next bit up, so a
                    // body holding only user_hash and kol_level ends with flag 0xFFFFFFF6.
                    flag = flag and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    userName = this.nullableStringAdapter.fromJson(
                            reader)
                    flag = flag and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    profileUrl = this.nullableStringAdapter.fromJson(
                            reader)
                    flag = flag and 0xFFFFFFFB.toInt()
                }
                // Primitive fields reject an explicit JSON null with an exception rather than
                // falling back to the default; only an absent key gets the default.
                3 -> {
                    kolLevel = this.intAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("kolLevel", "kol_level", reader)
                    flag = flag and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    isKol = this.booleanAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("isKol", "is_kol", reader)
                    flag = flag and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    followedYou = this.booleanAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("followedYou", "followed_you",
                            reader)
                    flag = flag and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    youFollowed = this.booleanAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("youFollowed", "you_followed",
                            reader)
                    flag = flag and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    userId = this.nullableStringAdapter.fromJson(
                            reader)
                    flag = flag and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    isOnline = this.booleanAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("isOnline", "is_online", reader)
                    flag = flag and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    identity = this.intAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("identity", "identity", reader)
                    flag = flag and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // Reads the cache once into a local so the null check and the call use the same reference.
        val localConstructor: Constructor<RecentUserInfo>? = this.constructorRef
        return if (localConstructor == null) {
            // Looks up the constructor Kotlin emits for default arguments: the ten property types,
            // then an Int bit mask, then the marker type, which is passed as null below.
            val constructor = RecentUserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor
        } else {
            localConstructor
        }.newInstance(userHash, userName, profileUrl, kolLevel, isKol, followedYou, youFollowed,
                userId, isOnline, identity, flag, null)
    }

    /**
     * Writes every key, including userId and identity; null string properties are handed to the
     * writer as JSON nulls.
     */
    override fun toJson(writer: JsonWriter, value_: RecentUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_hash")
        this.nullableStringAdapter.toJson(writer, value_.userHash)
        writer.name("username")
        this.nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("profile_photo")
        this.nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("kol_level")
        this.intAdapter.toJson(writer, value_.kolLevel)
        writer.name("is_kol")
        this.booleanAdapter.toJson(writer, value_.isKol)
        writer.name("followed_you")
        this.booleanAdapter.toJson(writer, value_.followedYou)
        writer.name("you_followed")
        this.booleanAdapter.toJson(writer, value_.youFollowed)
        writer.name("user_id")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("is_online")
        this.booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("identity")
        this.intAdapter.toJson(writer, value_.identity)
        writer.endObject()
    }
}
