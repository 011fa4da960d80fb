/*
 * Reads and writes FollowRelationShip JSON objects with Moshi. Each key that is found clears one
 * bit of mask0. The cached defaults constructor uses the bits that remain set to fall back to
 * false for absent keys. An explicit JSON null is rejected with an exception.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [FollowRelationShip].
 */
class FollowRelationShipJsonAdapter(moshi: Moshi) : JsonAdapter<FollowRelationShip>() {
    private val options: JsonReader.Options = JsonReader.Options.of("you_followed",
            "followed_you")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "youFollowed")

    @Volatile
    private var constructorRef: Constructor<FollowRelationShip>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("FollowRelationShip").append(')') }

    override fun fromJson(reader: JsonReader): FollowRelationShip? {
        // When a key is absent its mask bit stays set, so the constructor ignores this value and
        // uses the declared default, which is also false.
        var youFollowed: Boolean? = false
        reader.beginObject()
        var followedYou: Boolean? = youFollowed
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null cannot become a non-null Boolean, so it raises an exception that
                    // names both the property and the JSON key.
                    youFollowed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("youFollowed", "you_followed", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    followedYou = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("followedYou", "followed_you", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // Looked up once and cached. The parameters are the two Booleans, the mask and
            // Kotlin's default-constructor marker, for which null is passed.
            val constructor = FollowRelationShip::class.java.getDeclaredConstructor(Boolean::class.java,
                    Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }.newInstance(
            youFollowed,
            followedYou,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FollowRelationShip?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("you_followed")
        // Both flags are always written, false included, so the output never leaves out a key.
        booleanAdapter.toJson(writer, value.youFollowed)
        writer.name("followed_you")
        booleanAdapter.toJson(writer, value.followedYou)
        writer.endObject()
    }
}
