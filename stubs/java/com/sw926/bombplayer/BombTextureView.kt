/*
 * Stand-in for BombPlayer's texture view (see BombPlayer): the surface a backend renders into,
 * scaled to the video's size.
 */
package com.sw926.bombplayer

import android.content.Context
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sw926.bombplayer.h.ScaleType

class BombTextureView(context: Context) : FrameLayout(context) {

    val textureView = TextureView(context)

    var scaleType: ScaleType = ScaleType.FIT_CENTER

    var videoWidth = 0
        private set
    var videoHeight = 0
        private set

    init {
        addView(textureView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }
}
