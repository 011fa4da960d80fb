package video.social.comunidad.kalo.shortvideo.activity.imagepreview

import video.social.comunidad.kalo.bean.KaloImage

/**
 * The ratio width/height < 3/4 without division: 600 and 900 give 2400 < 2700.
 */
fun KaloImage.isLessThanMinRatio() = width * 4 < height * 3

/**
 * The ratio width/height > 4/3: 900 and 600 give 2700 > 2400.
 */
fun KaloImage.isGreaterThanMaxRatio() = width * 3 > height * 4
