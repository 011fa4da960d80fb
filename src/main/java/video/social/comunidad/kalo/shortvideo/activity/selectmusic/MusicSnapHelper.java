/*
 * Snaps a horizontal music list so that an item's start lines up with the list's start padding,
 * and limits a fling to about one screen of items. On a fling, findTargetSnapPosition finds the
 * current snap view and records its position. It sends a swipe analytics event when that position
 * lies past the last recorded one, then turns the fling distance into an item count and clamps it.
 * The LinearSmoothScroller from createSnapScroller reaches the returned position using
 * calculateDistanceToFinalSnap, and it reads the RecyclerView stored by attachToRecyclerView. All
 * measurements use one cached horizontal OrientationHelper.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;

import analytics.tracking.EventTracker;
import analytics.tracking.TrackEvent;

public class MusicSnapHelper extends SnapHelper {

  /**
   * Holds the snap-view position recorded at the previous fling; a larger position at the next
   * fling counts as a forward swipe.
   */
  private int currentPosition = 0;
  private boolean useFeaturedSound;
  /**
   * Passed to EventTracker with each swipe event.
   */
  private Context context;
  private RecyclerView recyclerView;
  private OrientationHelper orientationHelper;

  /**
   * Constructor.
   *
   * @param useFeaturedSound whether forward swipes are tracked as featured-sound or as
   *                         original-sound events
   */

  public MusicSnapHelper(Context context, boolean useFeaturedSound) {
    this.context = context;
    this.useFeaturedSound = useFeaturedSound;
  }

  @Override
  public void attachToRecyclerView(RecyclerView recyclerView)
      throws IllegalStateException {
    // Kept for createSnapScroller, which reads its context and its current layout manager.
    this.recyclerView = recyclerView;
    super.attachToRecyclerView(recyclerView);
  }

  /**
   * Estimates the position to settle on after a fling. Also tracks a swipe event when the snapped
   * item lies past the previously recorded position.
   *
   * @param layoutManager to query for scrolling
   * @param velocityX     fling velocity on the horizontal axis
   * @param velocityY     fling velocity on the vertical axis
   * @return The position to which the helper will settle, or -1
   */
  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    // The layout manager must supply scroll vectors; otherwise -1 tells SnapHelper there is no
    // fling target.
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return -1;
    }

    final int itemCount = layoutManager.getItemCount();
    if (itemCount == 0) {
      return -1;
    }

    // findSnapView returns null once the last item is completely visible, so no fling target is
    // chosen at the end of the list.
    final View currentView = findSnapView(layoutManager);
    if (currentView == null) {
      return -1;
    }

    int position = layoutManager.getPosition(currentView);
    Log.e("position", "position..." + currentPosition + "...position" + velocityX + "...velocityY" + velocityY);
    // Tracking happens before any target is chosen: a snap view at 3 after a recorded 2 sends one
    // event even if this fling then returns -1.
    if (position > currentPosition) {
      if (useFeaturedSound) {
        EventTracker.INSTANCE.trackEvent(context, TrackEvent.sound_featured_swipe_left, null);
      } else {
        EventTracker.INSTANCE.trackEvent(context, TrackEvent.sound_original_swipe_left, null);
      }
    }
    // Updated on every fling that reaches here, forward or backward, so swiping back lowers the
    // mark.
    currentPosition = position;
    if (position == -1) {
      return -1;
    }

    final RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
        (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;

    final int firstItem = 0;
    final int lastItem = itemCount - 1;

    // Its sign gives the layout's direction; a null vector means no direction is known.
    final PointF vectorForEnd =
        vectorProvider.computeScrollVectorForPosition(lastItem);

    if (vectorForEnd == null) {
      return -1;
    }

    int deltaJump;
    // Number of whole current-size items that fit in the layout width, used as the jump limit; for
    // example, a width of 1080 px with 360 px items gives 3.
    final int veloctyDept = layoutManager.getWidth() / getOrientationHelper(layoutManager).getDecoratedMeasurement(currentView);

    if (layoutManager.canScrollHorizontally()) {
      deltaJump = estimateScrollDistance(layoutManager, getOrientationHelper(layoutManager), velocityX, 0);
      // Clamped to plus or minus that count: with a limit of 3, an estimate of 7 becomes 3 and -5
      // becomes -3.
      if (deltaJump > veloctyDept) {
        deltaJump = veloctyDept;
      }
      if (deltaJump < -veloctyDept) {
        deltaJump = -veloctyDept;
      }
      // A negative x means positions increase toward the left, as in a reversed layout, so the
      // jump is flipped.
      if (vectorForEnd.x < 0) {
        deltaJump = -deltaJump;
      }
    } else {
      // Vertical scrolling never yields a fling target.
      deltaJump = 0;
    }

    // A fling too short to cross one whole item returns -1.
    if (deltaJump == 0) {
      return -1;
    }

    int targetPos = position + deltaJump;
    // Clamped into the list: from position 4 with a jump of 3 in a five-item list, 7 becomes 4.
    if (targetPos < firstItem) {
      targetPos = firstItem;
    }
    if (targetPos >= itemCount) {
      targetPos = lastItem;
    }
    return targetPos;
  }

  /**
   * Divides the horizontal fling distance by the average child size to approximate the number of
   * items to be scrolled.
   */
  private int estimateScrollDistance(
      RecyclerView.LayoutManager layoutManager,
      OrientationHelper helper,
      int velocityX,
      int velocityY) {

    // calculateScrollDistance gives the fling's travel in pixels, and only the horizontal part is
    // used.
    final int[] out = calculateScrollDistance(velocityX, velocityY);
    final float mDistances = computeDistancePerChild(layoutManager, helper);
    if (mDistances <= 0f) {
      return 0;
    }

    final int distance = out[0];
    // Rounded toward zero so partial items don't count: 1000 px over 360 px per item gives 2, and
    // -1000 gives -2.
    return (int) (distance > 0 ? Math.floor(distance / mDistances)
        : Math.ceil(distance / mDistances));
  }

  /**
   * Returns the first visible child if at least half of it is shown, otherwise the child after it.
   * Returns {@code null} when the last item is already visible or the layout manager is not linear.
   */
  private View findCenterView(RecyclerView.LayoutManager lm, OrientationHelper helper) {
    if (lm instanceof LinearLayoutManager) {
      LinearLayoutManager linearManager = (LinearLayoutManager) lm;
      int position = linearManager.findFirstVisibleItemPosition();
      if(position == -1) {
        return null;
      }
      // With the last item fully shown there is nothing further to snap to.
      if(linearManager.findLastCompletelyVisibleItemPosition() == lm.getItemCount()-1) {
        return null;
      }
      View centerView = lm.findViewByPosition(position);
      // The first item is passed over if less than half of it, or none of it, remains: width 400
      // with its end at 150 snaps to the next item, which is null if not laid out.
      if(helper.getDecoratedEnd(centerView) < (helper.getDecoratedMeasurement(centerView) / 2) || helper.getDecoratedEnd(centerView) <= 0) {
        ++position;
        return lm.findViewByPosition(position);
      } else {
        return centerView;
      }
    }

    return null;
  }

  /**
   * Returns the child view to snap to, or {@code null} if there is none.
   */
  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    // Always uses the horizontal helper, whatever the layout manager's orientation.
    return findCenterView(layoutManager, getOrientationHelper(layoutManager));
  }

  @Override
  public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    // Only the horizontal distance is set; the vertical entry stays 0.
    int[] out = new int[2];
    if (layoutManager.canScrollHorizontally()) {
      out[0] = distanceToStart(targetView, getOrientationHelper(layoutManager));
    } else {
      out[0] = 0;
    }
    return out;
  }

  private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
      OrientationHelper helper) {
    // Finds the attached children with the lowest and highest adapter positions, skipping children
    // without a position.
    View minPosView = null;
    View maxPosView = null;
    int minPos = Integer.MAX_VALUE;
    int maxPos = Integer.MIN_VALUE;
    int childCount = layoutManager.getChildCount();
    if (childCount == 0) {
      // Returns 1 when nothing can be measured, so the division in estimateScrollDistance stays
      // defined.
      return 1f;
    }

    for (int i = 0; i < childCount; i++) {
      final View child = layoutManager.getChildAt(i);
      final int pos = layoutManager.getPosition(child);
      if (pos == -1) {
        continue;
      }
      if (pos < minPos) {
        minPos = pos;
        minPosView = child;
      }
      if (pos > maxPos) {
        maxPos = pos;
        maxPosView = child;
      }
    }

    if (minPosView == null || maxPosView == null) {
      return 1f;
    }

    int start = Math.min(helper.getDecoratedStart(minPosView),
        helper.getDecoratedStart(maxPosView));

    int end = Math.max(helper.getDecoratedEnd(minPosView),
        helper.getDecoratedEnd(maxPosView));

    final int distance = end - start;
    if (distance == 0) {
      return 1f;
    }

    // Average pixels per item over the covered span: children 3 to 5 spanning 0 to 1080 give 1080
    // / 3 = 360.
    return 1f * distance / ((maxPos - minPos) + 1);
  }

  private int distanceToStart(View targetView,
      OrientationHelper helper) {
    // Positive when the target lies after the start padding, so scrolling by it brings the
    // target's start to the padding edge.
    return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
  }

  @Override
  protected LinearSmoothScroller createSnapScroller(final RecyclerView.LayoutManager layoutManager) {
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return null;
    }
    return new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // Uses the RecyclerView's current layout manager rather than the one this scroller was
        // created for.
        int[] snapDistances = MusicSnapHelper.this.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(),
            targetView);
        final int dx = snapDistances[0];
        final int dy = snapDistances[1];
        final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        // A zero time means there is no distance to travel, so the action is left as it was.
        if (time > 0) {
          action.update(dx, dy, time, mDecelerateInterpolator);
        }
      }

      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, scaled inversely with screen density; at 480 dpi this is 40 /
        // 480, about 0.083 ms per pixel.
        return 40f / displayMetrics.densityDpi;
      }
    };
  }

  private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
    // Created from the first layout manager passed in and reused for every later call.
    if (orientationHelper == null) {
      orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }
    return orientationHelper;
  }
}
