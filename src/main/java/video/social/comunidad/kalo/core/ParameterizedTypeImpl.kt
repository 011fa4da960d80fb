/*
 * Builds a runtime ParameterizedType from a raw type and type arguments for reflection-based APIs
 * that need a generic type. create packs the varargs into an array; more than one argument is
 * nested rather than listed, and the owner type is always null.
 */
package video.social.comunidad.kalo.core

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl private constructor(private val rawType: Type, type: Array<Type>?): ParameterizedType {
  private val typeArguments = wrapTypeArguments(type)

  /**
   * Recurses on the tail, e.g. create(List, Map, String) gives List<Map<String>>, not List<Map,
   * String>.
   */
  private fun wrapTypeArguments(types: Array<Type>?): Array<Type>? {
    return if (types != null && types.size > 1) {
      val wrappedTypes = ArrayList<Type>()
      wrappedTypes.add(ParameterizedTypeImpl(types[0], types.copyOfRange(1, types.size)))
      wrappedTypes.toTypedArray()
    } else {
      types
    }
  }

  override fun getActualTypeArguments(): Array<Type> {
    // Returns a clone so callers cannot change the stored array.
    return typeArguments!!.clone()
  }

  override fun getOwnerType(): Type? {
    return null
  }

  override fun getRawType(): Type {
    return rawType
  }

  fun typeName(type: Type): String {
    return if (type is Class<*>) {
      type.name
    } else {
      type.toString()
    }
  }

  override fun toString(): String {
    val types = typeArguments!!
    val length = types.size
    val result = StringBuilder(30 * (length + 1))
    result.append(typeName(rawType))
    if (types.isEmpty()) {
      return result.toString()
    }
    result.append("<").append(typeName(types[0]))
    for (i in 1 until length) {
      result.append(", ").append(typeName(types[i]))
    }
    return result.append(">").toString()
  }

  companion object {
    fun create(rawType: Type, vararg typeArguments: Type): ParameterizedTypeImpl {
      return ParameterizedTypeImpl(rawType, arrayOf(*typeArguments))
    }
  }
}
