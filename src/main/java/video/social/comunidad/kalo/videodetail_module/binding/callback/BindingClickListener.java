package video.social.comunidad.kalo.videodetail_module.binding.callback;

import android.view.View;

/**
 * A video-detail binding's click listener: passes the click on to the binding with the number of
 * the view it was set on.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int sourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }
}
