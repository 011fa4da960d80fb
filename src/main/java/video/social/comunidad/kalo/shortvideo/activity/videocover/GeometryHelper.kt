/*
 * Computes the straight-line distance between two points and converts radians to degrees for the
 * sticker rotate and scale math.
 */
package video.social.comunidad.kalo.shortvideo.activity.videocover

import kotlin.math.sqrt

object GeometryHelper {
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt(((x2 - x1) * (x2 - x1)).toDouble() + (y2 - y1).toDouble() * (y2 - y1).toDouble()).toFloat()
    }

    fun toDegrees(radian: Double): Double {
        return 180.0 * radian / Math.PI
    }


}
