package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r_2

class ViewPagerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
  LinearLayoutManager(context, orientation, reverseLayout) {

  private var recyclerView: RecyclerView? = null
  // Last scroll offset; its sign gives the scroll direction.
  private var scrollDelta = 0
  private val snapHelper = r_2()

  var pageListener: AlbumItemListener? = null

  /**
   * B1 and D1 record the latest offset before delegating, so the attach callback can tell the
   * direction.
   */
  override fun B1(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    scrollDelta = dx
    return super.B1(dx, recycler, state)
  }

  override fun D1(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    scrollDelta = dy
    return super.D1(dy, recycler, state)
  }

  private val scrollListener = object : RecyclerView.OnChildAttachStateChangeListener {

    override fun a(view: View) {
      pageListener?.let {
        // A zero or positive delta reports true, a negative one false.
        if (scrollDelta >= 0) {
          pageListener?.onItemStateChanged(true, k0(view))
        } else {
          pageListener?.onItemStateChanged(false, k0(view))
        }
      }
    }

    override fun b(view: View) {
      pageListener?.let {
        // onItemsReset fires only when L() returns 1 at detach.
        if (L() == 1)
          pageListener?.onItemsReset()
      }
    }
  }

  override fun L0(view: RecyclerView?) {
    super.L0(view)
    snapHelper.b(view)
    recyclerView = view
    recyclerView?.j(scrollListener)
  }

  override fun j1(state: Int) {
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      // When scrolling stops, the view found by snapHelper is reported; the second argument is
      // true when its position equals a0() minus one.
      snapHelper.h(this)?.let {
        val position = k0(it)
        // No selection is reported when L() is above 2.
        if (pageListener != null && L() <= 2)
          pageListener?.onItemSelected(position, position == a0() - 1)
      }
    }
  }
}
