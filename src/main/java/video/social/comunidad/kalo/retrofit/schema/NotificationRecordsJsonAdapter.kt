package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import java.lang.reflect.Constructor
import kotlin.z.d0

/**
 * Reads and writes NotificationRecords, where records is required and offset_time is optional.
 */
class NotificationRecordsJsonAdapter(moshi: v) : h_2<NotificationRecords>() {
    private val options: m_2.a_2 = m_2.a_2.a("offset_time", "records")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, d0.b(), "offsetTime")

    private val notificationCategoryAdapter: h_2<NotificationCategory> =
        moshi.f(NotificationCategory::class.java, d0.b(), "records")

    @Volatile
    private var constructorRef: Constructor<NotificationRecords>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationRecords"})"
    }

    override fun fromJson(reader: m_2): NotificationRecords {
        reader.c()

        var offsetTime: String? = null
        var records: NotificationCategory? = null

        // Only bit 0 is tracked, for offset_time. records has no default, so it needs no bit.
        var _Mask_ = -1

        while (reader.p()) {

            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    offsetTime = this.nullableStringAdapter.fromJson(reader)
                    _Mask_ = _Mask_ and 0xfffffffe.toInt()
                }
                // An explicit null for records fails here, while the object is still being read.
                1 -> records = this.notificationCategoryAdapter.fromJson(reader)
                    ?: throw c.u("records", "records", reader)
            }
        }
        reader.f()

        val localConstructor: Constructor<NotificationRecords> =
            constructorRef ?: NotificationRecords::class.java.getDeclaredConstructor(
                String::class.java, NotificationCategory::class.java,
                Int::class.javaPrimitiveType, c.c_3
            ).also { constructorRef = it }

        // A missing records key fails only after the whole object has been read. The mask is -1 or
        // -2, depending on whether offset_time appeared.
        return localConstructor.newInstance(
            offsetTime,
            records ?: throw c.m("records", "records", reader),
            _Mask_, null
        )
    }

    override fun toJson(writer: s_2, notificationRecords: NotificationRecords?) {
        // Null values are rejected rather than written.
        if (notificationRecords == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.c()
        writer.B("offset_time")
        this.nullableStringAdapter.toJson(writer, notificationRecords.offsetTime)
        writer.B("records")
        this.notificationCategoryAdapter.toJson(writer, notificationRecords.records)
        writer.g()
    }
}
