package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor

/**
 * Options order must match the branches in fromJson: index 0 is activity, index 1 is user.
 */
class ActiveResultJsonAdapter(moshi: v) : h_2<ActiveResult>() {

    private val options = m_2.a_2.a("activity", "user")

    private val nullableActiveAdapter: h_2<Active?> =
        moshi.f(Active::class.java, emptySet(), "activity")

    private val nullableUserAdapter: h_2<User?> =
        moshi.f(User::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<ActiveResult>? = null
    /**
     * Capacity 34 fits "GeneratedJsonAdapter(ActiveResult)" exactly: 21 + 12 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(34)
            .append("GeneratedJsonAdapter(").append("ActiveResult")
            .append(')')
            .toString()

    override fun fromJson(reader: m_2): ActiveResult {
        var activity: Active? = null
        var user: User? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default
        var mask0 = -1
        reader.c()
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    activity = nullableActiveAdapter.fromJson(reader)
                    // Clearing bit 0 or 1 keeps the value read; with only activity present, mask0
                    // ends as 0xfffffffe, so user takes its default null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.f()

        // Parameters must match the default-argument constructor: both property types, the Int
        // mask, and a final parameter passed null.
        val localConstructor: Constructor<ActiveResult> = constructorRef ?: ActiveResult::class.java.getDeclaredConstructor(
            Active::class.java, User::class.java, Int::class.javaPrimitiveType, c.c_3
        ).also { constructorRef = it }
        val instance = localConstructor.newInstance(activity, user, mask0, null)
        return instance
    }

    override fun toJson(writer: s_2, value: ActiveResult?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.B("activity")
        nullableActiveAdapter.toJson(writer, value.activity)

        writer.B("user")
        nullableUserAdapter.toJson(writer, value.user)

        writer.g()
    }


}
