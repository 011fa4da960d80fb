package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

/**
 * Reads and writes UserAddress using the keys "country" and "city". Either key may be missing or
 * null.
 */
class UserAddressJsonAdapter(moshi: v) : h_2<UserAddress>() {

    private val options: m_2.a_2 = m_2.a_2.a("country",
        "city")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, d0.b(), "country")

    @Volatile
    private var constructorRef: Constructor<UserAddress>? = null

    /**
     * The capacity of 33 is 21 + 11 + 1, the lengths of the three appended parts.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("UserAddress").append(')') }

    override fun fromJson(reader: m_2): UserAddress {
        var country: String? = null
        var city: String? = null
        // Starts with every bit set. Reading a key clears that key's bit, and each bit still set
        // makes the constructor use that parameter's default.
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
                    country = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is above Int.MAX_VALUE, so it is a Long literal. toInt() keeps
                    // its low 32 bits, which clears only bit 0.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.f()
        val localConstructorRef = this.constructorRef
            ?: UserAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, c.c_3)
                .also { this.constructorRef = it }
        // Example: if only "city" is read, the mask is 0xfffffffd, so country takes its default
        // value.
        return localConstructorRef.newInstance(country, city, mask, null)
    }

    override fun toJson(writer: s_2, value: UserAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.B("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.g()
    }
}
