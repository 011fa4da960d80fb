package video.social.comunidad.kalo.video.nearby

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of the nearby grid: spacing pixels between the spanCount columns and rows,
 * and around them too when includeEdge. A row that fills the whole width gets no side spacing.
 */
class VideoFeedBinder(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (position == RecyclerView.NO_POSITION || params.spanSize == (parent.layoutManager as GridLayoutManager).spanCount) {
            return
        }
        val column = params.spanIndex * spanCount / (parent.layoutManager as GridLayoutManager).spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            val layoutManager = parent.layoutManager as GridLayoutManager
            if (layoutManager.spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount) == 0) {
                outRect.top = spacing
            }
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        outRect.bottom = spacing
    }
}
