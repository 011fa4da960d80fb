/*
 * Stand-in for BombPlayer's video size (see BombPlayer).
 */
package com.sw926.bombplayer.h

data class VideoSize(val width: Int, val height: Int)
