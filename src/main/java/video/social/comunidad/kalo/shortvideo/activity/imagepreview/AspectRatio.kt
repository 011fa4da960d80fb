package video.social.comunidad.kalo.shortvideo.activity.imagepreview

import video.social.comunidad.kalo.bean.KaloImage

/**
 * The ratio m()/f() < 3/4 without division: 600 and 900 give 2400 < 2700.
 */
fun KaloImage.isLessThanMinRatio() = m() * 4 < f() * 3

/**
 * The ratio m()/f() > 4/3: 900 and 600 give 2700 > 2400.
 */
fun KaloImage.isGreaterThanMaxRatio() = m() * 3 > f() * 4
