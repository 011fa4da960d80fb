/*
 * RecyclerView that fixes its own size. On the first measure pass that yields a height, it takes
 * the tallest child's height and the width from the spec, then reports that size on every later
 * pass.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import timber.log.Timber

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SelectMusicRecyclerView: RecyclerView {
    private var realWidth = 0
    private var realHeight = 0

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // The content size is measured once from the children and kept afterwards
        if(realHeight == 0) {
            val childCount = childCount
            for(i in 0 until childCount) {
                Timber.tag("RealHeight").d(i.toString())

                val child = getChildAt(i)

                measureChild(child, widthSpec, heightSpec)
                realHeight = realHeight.coerceAtLeast(child.measuredHeight)
                realWidth = maxOf(MeasureSpec.getSize(widthSpec), realWidth)
            }
            Timber.tag("RealHeight").d("realWidth : $realWidth , realHeight : $realHeight")

        }
        setMeasuredDimension(realWidth, realHeight)
    }
}
