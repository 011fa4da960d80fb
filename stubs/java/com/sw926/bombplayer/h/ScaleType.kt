/*
 * Stand-in for BombPlayer's video scale types (see BombPlayer).
 */
package com.sw926.bombplayer.h

enum class ScaleType {
    FIT_CENTER,
    CENTER_CROP
}
