package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

class ViewPagerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
  LinearLayoutManager(context, orientation, reverseLayout) {

  private var recyclerView: RecyclerView? = null
  // Last scroll offset; its sign gives the scroll direction.
  private var scrollDelta = 0
  private val snapHelper = PagerSnapHelper()

  var pageListener: AlbumItemListener? = null

  /**
   * The scroll overrides record the latest offset before delegating, so the attach callback can tell the
   * direction.
   */
  override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    scrollDelta = dx
    return super.scrollHorizontallyBy(dx, recycler, state)
  }

  override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    scrollDelta = dy
    return super.scrollVerticallyBy(dy, recycler, state)
  }

  private val scrollListener = object : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
      pageListener?.let {
        // A zero or positive delta reports true, a negative one false.
        if (scrollDelta >= 0) {
          pageListener?.onItemStateChanged(true, getPosition(view))
        } else {
          pageListener?.onItemStateChanged(false, getPosition(view))
        }
      }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
      pageListener?.let {
        // onItemsReset fires only when childCount is 1 at detach.
        if (childCount == 1)
          pageListener?.onItemsReset()
      }
    }
  }

  override fun onAttachedToWindow(view: RecyclerView?) {
    super.onAttachedToWindow(view)
    snapHelper.attachToRecyclerView(view)
    recyclerView?.removeOnChildAttachStateChangeListener(scrollListener)
    recyclerView = view
    recyclerView?.addOnChildAttachStateChangeListener(scrollListener)
  }

  override fun onScrollStateChanged(state: Int) {
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      // When scrolling stops, the view found by snapHelper is reported; the second argument is
      // true when its position equals itemCount minus one.
      snapHelper.findSnapView(this)?.let {
        val position = getPosition(it)
        // No selection is reported when childCount is above 2.
        if (pageListener != null && childCount <= 2)
          pageListener?.onItemSelected(position, position == itemCount - 1)
      }
    }
  }
}
