/*
 * Registers lenient Moshi readers for Boolean, Int, Long, Float and Double, each in a non-null and
 * a nullable form, all funnelling into four private read helpers. Each helper peeks one token and
 * converts a native or string value. Otherwise it consumes the token so the enclosing object or
 * array stays in step.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

// Reads primitives leniently: accepts the native token or a string, skips anything else
// and falls back to the type's zero value.
class NullPrimitiveAdapter {
    /**
     * The nullable variants return the same helpers' results, so a JSON null becomes false or
     * zero, never null.
     */
    @FromJson
    fun booleanFromJsonReader(reader: JsonReader): Boolean {
        return readBoolean(reader)
    }

    @FromJson
    fun booleanNullFromJsonReader(reader: JsonReader): Boolean? {
        return readBoolean(reader)
    }

    @FromJson
    fun intFromJsonReader(reader: JsonReader): Int {
        return readInt(reader)
    }

    @FromJson
    fun intNullFromJsonReader(reader: JsonReader): Int? {
        return readInt(reader)
    }

    /**
     * Floats are read as doubles and narrowed, so a double beyond Float range becomes infinity.
     */
    @FromJson
    fun floatFromJsonReader(reader: JsonReader): Float {
        return readDouble(reader).toFloat()
    }

    @FromJson
    fun floatNullFromJsonReader(reader: JsonReader): Float? {
        return readDouble(reader).toFloat()
    }

    @FromJson
    fun doubleFromJsonReader(reader: JsonReader): Double {
        return readDouble(reader)
    }

    @FromJson
    fun doubleNullFromJsonReader(reader: JsonReader): Double? {
        return readDouble(reader)
    }

    @FromJson
    fun longFromJsonReader(reader: JsonReader): Long {
        return readLong(reader)
    }

    @FromJson
    fun longNullFromJsonReader(reader: JsonReader): Long? {
        return readLong(reader)
    }

    private fun readInt(reader: JsonReader): Int {
        try {
            // With no next value, nothing is consumed and 0 is returned.
            if (reader.hasNext()) {
                when (reader.peek()) {
                    // nextInt throws for non-integral or out-of-range numbers; the value is then
                    // skipped and 0 is returned.
                    JsonReader.Token.NUMBER -> return try {
                        reader.nextInt()
                    } catch (e: JsonDataException) {
                        reader.skipValue()
                        0
                    }
                    // "42" gives 42; "4.2" or "abc" give 0 because toIntOrNull rejects them.
                    JsonReader.Token.STRING -> return reader.nextString().toIntOrNull() ?: 0
                    else -> {}
                }
                // Null, boolean, array and object values are consumed here so reading continues
                // after them.
                reader.skipValue()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return 0
    }

    private fun readLong(reader: JsonReader): Long {
        try {
            if (reader.hasNext()) {
                when (reader.peek()) {
                    JsonReader.Token.NUMBER -> return try {
                        // As for Int, a fractional or out-of-range number is skipped and 0L
                        // returned.
                        reader.nextLong()
                    } catch (e: JsonDataException) {
                        reader.skipValue()
                        0L
                    }
                    JsonReader.Token.STRING -> return reader.nextString().toLongOrNull() ?: 0L
                    else -> {}
                }
                reader.skipValue()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return 0L
    }

    private fun readDouble(reader: JsonReader): Double {
        try {
            if (reader.hasNext()) {
                when (reader.peek()) {
                    // Fractions are kept, so unlike Int and Long there is no catch around this
                    // read; a failure falls to the outer catch.
                    JsonReader.Token.NUMBER -> return reader.nextDouble()
                    JsonReader.Token.STRING -> return reader.nextString().toDoubleOrNull() ?: 0.0
                    else -> {}
                }
                reader.skipValue()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return 0.0
    }

    private fun readBoolean(reader: JsonReader): Boolean {
        try {
            if (reader.hasNext()) {
                when (reader.peek()) {
                    JsonReader.Token.BOOLEAN -> return reader.nextBoolean()
                    // toBoolean is true only for "true" in any letter case; "1" or "yes" give
                    // false.
                    JsonReader.Token.STRING -> return reader.nextString().toBoolean()
                    else -> {}
                }
                reader.skipValue()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return false
    }
}
