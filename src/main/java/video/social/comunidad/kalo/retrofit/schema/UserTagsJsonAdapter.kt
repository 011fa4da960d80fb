package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

class UserTagsJsonAdapter(moshi: v) : h_2<UserTags>() {

    private val options: m_2.a_2 = m_2.a_2.a("tags",
        "remove_tags")

    /**
     * The adapter is requested with mutable types, but the result is only held through the
     * read-only Map and List properties.
     */
    private val nullableMapOfStringStringAdapter: h_2<Map<String, String>?> = moshi.f(y.j(MutableMap::class.java,
        String::class.java, String::class.java), d0.b(), "tags")

    private val nullableListOfStringAdapter: h_2<List<String>?> = moshi.f(y.j(MutableList::class.java,
        String::class.java), d0.b(), "removeTags")

    @Volatile
    private var constructorRef: Constructor<UserTags>? = null

    /**
     * The capacity of 30 is 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("UserTags").append(')') }

    override fun fromJson(reader: m_2): UserTags {
        var tags: Map<String, String>? = null
        var removeTags: List<String>? = null
        // Bit 0 marks "tags" and bit 1 marks "remove_tags". A bit that stays set leaves that
        // property at its null default.
        var mask = -1
        reader.c()
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                    continue
                }
                0 -> {
                    tags = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    removeTags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.f()
        // MutableMap::class.java and Map::class.java are the same java.util.Map class, so this
        // lookup matches the constructor that takes Map and List.
        val localConstructorRef = this.constructorRef
            ?: UserTags::class.java.getDeclaredConstructor(MutableMap::class.java, MutableList::class.java,
                Int::class.javaPrimitiveType, c.c_3)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(tags, removeTags, mask, null)
    }

    override fun toJson(writer: s_2, value: UserTags?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("tags")
        nullableMapOfStringStringAdapter.toJson(writer, value.tags)
        writer.B("remove_tags")
        nullableListOfStringAdapter.toJson(writer, value.removeTags)
        writer.g()
    }
}
