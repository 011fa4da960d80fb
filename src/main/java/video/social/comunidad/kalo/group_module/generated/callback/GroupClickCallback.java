package video.social.comunidad.kalo.group_module.generated.callback;

import android.view.View;

/**
 * A group binding's click listener: passes the click on to the binding with the number of the
 * view it was set on.
 */
public final class GroupClickCallback implements View.OnClickListener {
    final GroupClickHandler handler;
    final int sourceId;

    public GroupClickCallback(GroupClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface GroupClickHandler {
        void onClick(int sourceId, View view);
    }
}
