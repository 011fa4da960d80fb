package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import java.lang.reflect.Constructor

/**
 * The when branches in fromJson follow the key order in options: index 0 is "name", index 1 is
 * "name_map".
 */
class NameMapJsonAdapter(moshi: v) : h_2<NameMap>() {
  private val options: m_2.a_2 = m_2.a_2.a("name", "name_map")

  private val nullableStringAdapter: h_2<String?> =
      moshi.f(String::class.java, emptySet(), "name")

  private val nullableMapOfStringStringAdapter: h_2<Map<String, String>?> =
      moshi.f(y.j(Map::class.java, String::class.java,
      String::class.java), emptySet(), "nameMap")

  /**
   * The constructor is looked up once and cached. Threads racing here look up the same
   * constructor, so the last write wins harmlessly.
   */
  @Volatile
  private var constructorRef: Constructor<NameMap>? = null

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(NameMap)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("NameMap").append(')') }

  override fun fromJson(reader: m_2): NameMap {
    var name: String? = null
    var nameMap: Map<String, String>? = null
    // Every bit starts set, meaning "use the default". Reading a key clears its bit. With only
    // "name" present, mask0 ends as 0xfffffffe (-2), so nameMap gets its default.
    var mask0 = -1
    reader.c()
    while (reader.p()) {
      when (reader.g0(options)) {
        -1 -> {
          reader.p0()
          reader.q0()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nameMap = nullableMapOfStringStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.f()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NameMap> = this.constructorRef ?:
        NameMap::class.java.getDeclaredConstructor(String::class.java,
        Map::class.java, Int::class.javaPrimitiveType, i.h.a.z.c.c_3).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        name,
        nameMap,
        mask0,
        null
    )
  }

  /**
   * Both keys are written on every call, in this order, even when the values are null.
   */
  override fun toJson(writer: s_2, value: NameMap?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.B("name_map")
    nullableMapOfStringStringAdapter.toJson(writer, value.nameMap)

    writer.g()
  }
}
