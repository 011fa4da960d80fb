package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

/**
 * Every field is nullable, so a JSON null is accepted for any of the seven names and is passed on
 * as null.
 */
class RanksResJsonAdapter(moshi: v) : h_2<RanksRes>() {
    /**
     * The position of each name here is the branch index in fromJson and the bit cleared in mask0.
     * Reordering names means reordering both.
     */
    private val options: m_2.a_2 = m_2.a_2.a("has_more_tips", "video_id",
            "pull_number", "page_number", "amount", "kalo_token", "tips")

    private val nullableBooleanAdapter: h_2<Boolean?> =
            moshi.f(Boolean::class.javaObjectType, d0.b(), "hasMoreTips")

    private val nullableIntAdapter: h_2<Int?> = moshi.f(Int::class.javaObjectType, d0.b(),
            "videoId")

    private val nullableListOfRanksItemAdapter: h_2<List<RanksItem>?> =
            moshi.f(y.j(List::class.java, RanksItem::class.java), d0.b(), "tips")

    @Volatile
    private var constructorRef: Constructor<RanksRes>? = null

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("RanksRes")
                .append(')').toString()
    }

    override fun fromJson(reader: m_2): RanksRes {
        var hasMoreTips: Boolean? = null
        var videoId: Int? = null
        var pullNumber: Int? = null
        var pageNumber: Int? = null
        var amount: Int? = null
        var kaloToken: Int? = null
        var tips: List<RanksItem>? = null
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1
        reader.c()
        while (reader.p()) {
            // Bit n of mask0 is cleared when option n is read. Reading only video_id and tips
            // leaves mask0 = 0xffffffbd, which is -67.
            when (reader.g0(options)) {
                -1 -> {
                    // The name matched none of the options, so nothing is stored and no bit is
                    // cleared.
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // instead of applying its own default.
                    hasMoreTips = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    videoId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pullNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pageNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    kaloToken = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tips = nullableListOfRanksItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.f()
        // The constructor is cached after the first lookup. Racing first calls may each look it
        // up, and each stores an equal constructor.
        var constructorRef: Constructor<RanksRes>? = this.constructorRef

        if (constructorRef == null) {
            // The list must be the seven field types, then Int for mask0, then the trailing type.
            // Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            constructorRef = RanksRes::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.java,
                    c.c_3)
                this.constructorRef = constructorRef
                return constructorRef.newInstance(
                    hasMoreTips,
                        videoId,
                        pullNumber,
                        pageNumber,
                        amount,
                        kaloToken,
                        tips,
                        mask0,
                        null)
            }
            return constructorRef.newInstance(
                hasMoreTips,
                videoId,
                pullNumber,
                pageNumber,
                amount,
                kaloToken,
                tips,
                mask0,
                null)
        }

    /**
     * A null value throws instead of writing null. All seven names go to the writer in the same
     * order as options.
     */
    override fun toJson(writer: s_2, value: RanksRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("has_more_tips")
        nullableBooleanAdapter.toJson(writer, value.hasMoreTips)
        writer.B("video_id")
        nullableIntAdapter.toJson(writer, value.videoId)
        writer.B("pull_number")
        nullableIntAdapter.toJson(writer, value.pullNumber)
        writer.B("page_number")
        nullableIntAdapter.toJson(writer, value.pageNumber)
        writer.B("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.B("kalo_token")
        nullableIntAdapter.toJson(writer, value.kaloToken)
        writer.B("tips")
        nullableListOfRanksItemAdapter.toJson(writer, value.tips)
        writer.g()
    }
}
