/*
 * Turns RecyclerView scroll events into three callbacks: onScrolling for every scroll, onScrollUp
 * when a scroll is not downward, and onReachBottom when scrolling settles at the end of the list
 * after a downward move. onScrolled stores the direction of the latest movement in scrollingDown,
 * and onScrollStateChanged reads it when the state turns idle. A bottom is only detected if a
 * downward onScrolled came before the idle state. Linear managers (including GridLayoutManager,
 * which extends LinearLayoutManager) and staggered grid managers are handled; any other layout
 * manager never triggers onReachBottom.
 */
package video.social.comunidad.kalo.common.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 监听 RecyCleView 滑动到底部
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    //用来标记是否正在向最后一个滑动
    private boolean scrollingDown = false;

    /**
     * For a linear manager the bottom is reached only when the last visible position is exactly
     * the final index; for example, with 20 items the last visible position must be 19.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //判断是否滑动到了最后一个 item，并且是向下滑动
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && scrollingDown) {
                //加载更多
                onReachBottom();
            }
        }

        // The staggered check uses the span count as a tolerance, so any column ending within the
        // last span-count items counts.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                //只要有一个 position 落在最后一行就算到底
                for (int position : lastPositions) {
                    // Example: with an array length of 3 and an item count of 30, any position of 27
                    // or more counts as the bottom.
                    if (position >= staggeredGridLayoutManager.getItemCount() - lastPositions.length
                            && scrollingDown) {
                        //加载更多
                        onReachBottom();
                        // Returning stops onReachBottom from firing once for each span that meets
                        // the condition.
                        return;
                    }
                }
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // onScrolling runs before scrollingDown is updated, so it sees the previous direction.
        onScrolling();

        //如果 dy >0 则是向下滑动
        scrollingDown = dy > 0;
        // A zero vertical delta, as in a purely horizontal scroll, also counts as not downward and
        // calls onScrollUp.
        if (!scrollingDown) {
            onScrollUp();
        }
    }

    /**
     * 滑到底部时
     */
    public abstract void onReachBottom();

    /**
     * 向上滑动时
     */
    public abstract void onScrollUp();

    /**
     * 滚动时
     */
    public abstract void onScrolling();

}
