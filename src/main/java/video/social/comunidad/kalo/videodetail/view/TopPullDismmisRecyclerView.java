/*
 * RecyclerView that reports a downward drag made while the list sits at its top, and scrolling
 * that reaches the bottom. A scroll listener updates atTop on each scroll-state change. A touch
 * listener compares each move against the raw y of the last press. Both callbacks are optional and
 * are read only when they fire, so they can be set at any time.
 */
package video.social.comunidad.kalo.videodetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dimens.DensityUtils;

public class TopPullDismmisRecyclerView extends RecyclerView {

    public interface TopPullListener {
        void onTopPull();
    }
    public interface BottomCallback {
        void onBottomReached();
    }

    private BottomCallback bottomCallback;

    private float touchDownY;
    /**
     * Starts false, so a pull made before the first scroll-state change never reaches the
     * listener.
     */
    private boolean atTop;

    /**
     * Pull threshold in dp. With 0, any downward movement past the press point counts.
     */
    private int minDistance = 0;

    private TopPullListener topPullListener = null;

    public TopPullDismmisRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {

        setCallbacks(minDistance);
    }

    /**
     * Each call registers another s_2 through l and replaces the touch listener; the threshold is
     * the captured parameter, which setMinDistance also stores in the field.
     */
    private void setCallbacks(final int minDistance){
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                atTop = !recyclerView.canScrollVertically(-1);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        touchDownY = motionEvent.getRawY();
                        break;

                    // onTopPull fires on every move event past the threshold, not once per
                    // gesture. A press recorded at raw y 0 never fires it.
                    case MotionEvent.ACTION_MOVE:

                        // pulled down further than minDistance (dp) while the list is at its top
                        if( (motionEvent.getRawY() - touchDownY) > DensityUtils.dpToPx(getContext(),minDistance) && atTop && touchDownY != 0){
                            if (topPullListener != null) topPullListener.onTopPull();
                        }
                        break;

                }

                // Returning false leaves the event to RecyclerView, so the list still scrolls
                // normally.
                return false;

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setMinDistance(int minDistance){
        this.minDistance = minDistance;
        setCallbacks(minDistance);
    }

    /**
     * True once the visible extent plus the offset covers the range, e.g. extent 800 + offset 1200
     * >= range 2000. An empty list, where all three are 0, also counts as at the bottom.
     */
    public boolean isAtBottom(){
        return computeVerticalScrollExtent() + computeVerticalScrollOffset()
                >= computeVerticalScrollRange();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if(isAtBottom()){
            if(bottomCallback!=null)
                bottomCallback.onBottomReached();
        }
    }

    public int getMinDistance() {
        return minDistance;
    }

    public void setOnBottomCallback(BottomCallback bottomCallback) {
        this.bottomCallback = bottomCallback;
    }

    public void setOnTopPullListener(TopPullListener topPullListener) {
        this.topPullListener = topPullListener;
    }

}
