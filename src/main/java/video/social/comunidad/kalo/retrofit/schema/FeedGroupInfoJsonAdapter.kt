package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import java.lang.reflect.Constructor

class FeedGroupInfoJsonAdapter(moshi: v) : h_2<FeedGroupInfo>() {
    private val options: m_2.a_2 = m_2.a_2.a("group_list", "list_type", "has_more")

    private val listOfGroupInfoAdapter: h_2<List<GroupInfo>> =
        moshi.f(y.j(List::class.java, GroupInfo::class.java), emptySet(), "groupInfoList")

    private val intAdapter: h_2<Int> =
        moshi.f(Int::class.java, emptySet(), "list_type")

    private val booleanAdapter: h_2<Boolean> =
        moshi.f(Boolean::class.java, emptySet(), "has_more")

    @Volatile
    private var constructorRef: Constructor<FeedGroupInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FeedGroupInfo)"

    override fun fromJson(reader: m_2): FeedGroupInfo {
        var groupInfoList: List<GroupInfo>? = null
        var listType: Int? = 0
        var hasMore: Boolean? = false
        // Bits still set after reading mark properties that take their default value
        var mask = -1
        reader.c()
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    // group_list has no default, so it clears no mask bit. A JSON null here is
                    // rejected at once.
                    groupInfoList = listOfGroupInfoAdapter.fromJson(reader)
                        ?: throw c.u(
                            "groupInfoList",
                            "group_list",
                            reader
                        )
                }
                1 -> {
                    listType = intAdapter.fromJson(reader)
                        ?: throw c.u(
                            "list_type",
                            "list_type",
                            reader
                        )
                    // -3 clears bit 1, the second parameter. If list_type is skipped the bit stays
                    // set, so the constructor gives -1, not the local 0.
                    mask = mask and -3
                }
                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                        ?: throw c.u("has_more", "has_more", reader)
                    // -5 clears bit 2 for has_more. With both optional keys present, mask ends at
                    // -7.
                    mask = mask and -5
                }
            }
        }
        reader.f()
        // A missing group_list fails here, only after the whole object was read, with a different
        // exception from the explicit-null case.
        return constructorRef?.let {
            it.newInstance(
                groupInfoList ?: throw c.m("groupInfoList", "group_list", reader),
                listType, hasMore, mask,
                null
            )
        } ?: FeedGroupInfo::class.java.getDeclaredConstructor(
            List::class.java, Int::class.java, Boolean::class.java,
            Int::class.java, c.c_3
        ).also { constructorRef = it }.newInstance(
            groupInfoList ?: throw c.m("groupInfoList", "group_list", reader),
            listType, hasMore, mask,
            null
        )
    }

    override fun toJson(writer: s_2, value: FeedGroupInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("group_list")
        listOfGroupInfoAdapter.toJson(writer, value.groupInfoList)
        writer.B("list_type")
        intAdapter.toJson(writer, value.list_type)
        writer.B("has_more")
        booleanAdapter.toJson(writer, value.has_more)
        writer.g()
    }
}
