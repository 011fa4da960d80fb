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
        // Only items with a span size of 280 get custom spacing
        if ((parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanSize(position) != 280) {
            super.getItemOffsets(outRect, view, parent, state)
        } else {
            // The item's column decides its spacing: the first column gets right 4, middle
            // columns get 2 on each side, and the last column gets left 4.
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            if (spanIndex == 0) {
                outRect.right = context.dip(4)
            } else if (spanIndex + 280 < spanCount) {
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
