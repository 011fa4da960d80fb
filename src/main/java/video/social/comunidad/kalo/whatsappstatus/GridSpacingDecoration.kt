package video.social.comunidad.kalo.whatsappstatus

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val context = parent.context
        val position = parent.getChildAdapterPosition(view)
        // A view without a position gets no offsets.
        if (position == -1) {
            return
        }
        val screenWidth = context.resources.displayMetrics.widthPixels
        val halfScreenWidth = (screenWidth / 2f).toInt()
        val doubleHalfScreenWidth = halfScreenWidth * 2
        // Only items with a span size of 280 get custom spacing
        if ((parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanSize(position) != 280) {
            super.getItemOffsets(outRect, view, parent, state)
        } else {
            // Half the view's width is compared with half the screen width. On a 1080 screen,
            // views up to 1081 wide get right 4, views 1082–2159 get 2 on each side, and views
            // 2160 or wider get left 4.
            val itemWidth = ((view.right - view.left) / 2f).toInt()
            if (itemWidth <= halfScreenWidth) {
                outRect.right = context.dip(4)
            } else if (itemWidth > halfScreenWidth && itemWidth < doubleHalfScreenWidth) {
                outRect.left = context.dip(2)
                outRect.right = context.dip(2)
            } else {
                outRect.left = context.dip(4)
            }
            outRect.top = context.dip(3)
            outRect.bottom = context.dip(3)
        }
    }
}
