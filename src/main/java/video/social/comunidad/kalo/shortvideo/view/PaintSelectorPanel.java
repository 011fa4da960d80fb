/*
 * Builds a painting tool panel from a layout and reports the user's choices to one
 * PaintSelectorListener: brush size from the seek bar, colour from a horizontal list, and undo and
 * close taps. Every callback checks the listener for null, so events before
 * setOnPaintSelectorListener are dropped, though the close tap still records its analytics event.
 * The colour list keeps its selection both as an index and as the last selected ImageView, and
 * binding the selected item reports its colour again.
 */
package video.social.comunidad.kalo.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.tracking.TrackEvent;

import video.social.comunidad.kalo.shortvideo.R;
import video.social.comunidad.kalo.shortvideo.export.AnalyticsTracker;

public class PaintSelectorPanel extends LinearLayout {

    // 默认涂鸦尺寸
    private static int paintBaseSize = 100;
    // 预设涂鸦颜色
    public static final int[] PAINT_COLORS = {
            R.color.paint1,R.color.paint2,R.color.paint3,R.color.paint4,R.color.paint5,
            R.color.paint6,R.color.paint7,R.color.paint8,R.color.paint9,R.color.paint10
    };

    private RecyclerView colorRecyclerView;
    private ColorAdapter colorAdapter;
    private SeekBar sizeSeekBar;
    private TextView undoTextView;
    private ViewGroup undoLayout;
    private TextView paintSizeText;
    private ViewGroup closeLayout ;
    private TextView closeButton;

    private ImageView selectedColorView;

    private Context context;
    /**
     * The single receiver of panel events; setting a new one replaces the previous one.
     */
    private PaintSelectorListener paintListener;

    public PaintSelectorPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.panel_paint_selector, this);

        //涂鸦大小选择
        sizeSeekBar = contentView.findViewById(R.id.paint_size_seek);
        // 撤销涂鸦
        undoTextView = contentView.findViewById(R.id.paint_undo_text);
        undoLayout = contentView.findViewById(R.id.layoutUndo);

        paintSizeText = contentView.findViewById(R.id.tvPaintSize);

        undoLayout.setOnClickListener(view -> {
            //撤销涂鸦
            if (paintListener != null) {
                paintListener.onUndoClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
        // With max 97 the progress spans 0 to 97, which onProgressChanged shifts to sizes 3 to
        // 100.
        sizeSeekBar.setMax(97);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset of 3 keeps the smallest size at 3 and not 0. Example: progress 47
                // gives 0.5, the label shows 50 and the listener gets 0.5 * paintBaseSize = 50.
                // fromUser is not checked, so a setProgress call from code also reports a size.
                float scaleValue = (progress * 1 + 3) / 100.0f;
                paintSizeText.setText(String.valueOf((int)(scaleValue * 100)));
                if (paintListener != null) {
                    paintListener.onPaintSizeChanged((int) (scaleValue * paintBaseSize));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // 显示颜色
        colorRecyclerView = contentView.findViewById(R.id.recycler_paint_color);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(PaintSelectorPanel.this.context, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(PAINT_COLORS);
        colorRecyclerView.setAdapter(colorAdapter);

        // 关闭，此处添加埋点
        closeButton = contentView.findViewById(R.id.close_btn);
        closeLayout = contentView.findViewById(R.id.layoutClose);
        closeLayout.setOnClickListener(view -> {
            // The event is tracked before the listener check, so it is recorded even when no
            // listener is set.
            AnalyticsTracker.INSTANCE.track(context, TrackEvent.click_painting_complete, null);
            if (paintListener != null) {
                paintListener.onCloseClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setOnPaintSelectorListener(PaintSelectorListener listener) {
        this.paintListener = listener;
    }

    /**
     * PaintAction事件处理接口
     */
    public interface PaintSelectorListener {

        /**
         * 颜色改变
         * @param color 颜色值
         */
        void onPaintColorChanged(int color);

        /**
         * 线条宽度改变
         * @param size 当前宽度
         */
        void onPaintSizeChanged(int size);

        /**
         * 撤销点击事件
         */
        void onUndoClicked();

        /**
         * 关闭涂鸦
         */
        void onCloseClicked();
    }

    /**
     * Selection is held as the last chosen ImageView (selectedColorView) and as an index.
     * selectedIndex records the chosen position so a rebound item shows the right state.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {

        /**
         * Holds the array given at construction, PAINT_COLORS here; its entries are colour
         * resource ids, resolved to colour values only when an item is bound or tapped.
         */
        private int[] colors;
        /**
         * Starts at 0, so the first colour is marked selected and reported when its item is first
         * bound.
         */
        private int selectedIndex = 0; // 默认选中第一个

        public ColorAdapter(int[] colors) {
            this.colors = colors;
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint_color, parent, false);
            return new ColorViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            int defaultResColor = colors[position];
            holder.colorView.setColorFilter(PaintSelectorPanel.this.context.getResources().getColor(defaultResColor));

            // A tap moves the selected mark from the previous ImageView to this one and reports
            // the colour. It does not notify the adapter, so no other item is rebound.
            holder.colorView.setOnClickListener( view -> {
                selectedIndex = position;
                if (selectedColorView != null) {
                    selectedColorView.setSelected(false);
                }
                selectedColorView = holder.colorView;
                selectedColorView.setSelected(true);
                if (paintListener != null) {
                    paintListener.onPaintColorChanged(PaintSelectorPanel.this.context.getResources().getColor(defaultResColor));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Sets the state on every bind, which clears a stale selected flag on a recycled view
            // that now shows another position.
            holder.colorView.setSelected(selectedIndex == position);
            // Binding the selected position also reports its colour, so the listener gets the
            // default colour on first layout and again whenever that item is rebound, such as
            // after it scrolls back into view.
            if (selectedIndex == position) {
                if (selectedColorView != null) {
                    selectedColorView.setSelected(false);
                }

                selectedColorView = holder.colorView;
                selectedColorView.setSelected(true);
                if (paintListener != null) {
                    paintListener.onPaintColorChanged(PaintSelectorPanel.this.context.getResources().getColor(defaultResColor));
                }
            }
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }
    }

    private class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.paint_color_view);
        }
    }
}
