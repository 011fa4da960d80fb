/*
 * Holds two parallel 12-entry arrays of colour resource IDs that colour choices are indexed by
 * position, and TextStyleInfo maps a colour back to its index here.
 */
package video.social.comunidad.kalo.shortvideo.view

import video.social.comunidad.kalo.shortvideo.R

object ColorPalette {
    val textColors = intArrayOf(R.color.text1, R.color.text2, R.color.text3,
            R.color.text4, R.color.text5, R.color.text6, R.color.text7, R.color.text8,
            R.color.text9, R.color.text10, R.color.text11, R.color.text12)

    /**
     * Identical to textColors except that index 0 is black, so every other index names the same
     * colour in both arrays.
     */
    val blackTextColors = intArrayOf(R.color.black, R.color.text2, R.color.text3,
            R.color.text4, R.color.text5, R.color.text6, R.color.text7, R.color.text8,
            R.color.text9, R.color.text10, R.color.text11, R.color.text12)

}
