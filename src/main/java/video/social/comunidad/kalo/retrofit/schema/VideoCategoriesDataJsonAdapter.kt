package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

class VideoCategoriesDataJsonAdapter(moshi: v) : h_2<VideoCategoriesData>() {

    private val options: m_2.a_2 = m_2.a_2.a("en",
        "es")

    /**
     * One adapter serves both language keys because they share the same nested list type.
     */
    private val nullableListOfListOfStringAdapter: h_2<List<List<String>>?> =
        moshi.f(y.j(MutableList::class.java,
        y.j(MutableList::class.java, String::class.java)), d0.b(), "en")

    @Volatile
    private var constructorRef: Constructor<VideoCategoriesData>? = null

    /**
     * The capacity of 41 is 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VideoCategoriesData").append(')')
    }

    override fun fromJson(reader: m_2): VideoCategoriesData {
        var en: List<List<String>>? = null
        var es: List<List<String>>? = null
        // Both bits start set. A key missing from the JSON keeps its bit set, so that list stays
        // at its null default.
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
                    en = nullableListOfListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    es = nullableListOfListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.f()
        // The constructor is cached after the first decode. The int mask follows the two list
        // parameters.
        val localConstructorRef = this.constructorRef
            ?: VideoCategoriesData::class.java.getDeclaredConstructor(
                List::class.java, List::class.java,
                Int::class.javaPrimitiveType, c.c_3)
                .also { this.constructorRef = it }
        return localConstructorRef.newInstance(en, es, mask, null)
    }

    override fun toJson(writer: s_2, value: VideoCategoriesData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("en")
        nullableListOfListOfStringAdapter.toJson(writer, value.en)
        writer.B("es")
        nullableListOfListOfStringAdapter.toJson(writer, value.es)
        writer.g()
    }
}
