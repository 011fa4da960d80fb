/*
 * Chainable setters, implemented by ItemSelectGroupModel, for an id built from several numbers,
 * four strings bound into the layout, and a click listener.
 */
package video.social.comunidad.kalo;

import android.view.View;

public interface ItemSelectGroupModelBuilder {
    ItemSelectGroupModelBuilder setIds(Number... id);
    ItemSelectGroupModelBuilder setTitle(String title);
    ItemSelectGroupModelBuilder setInfo(String info);
    ItemSelectGroupModelBuilder setCover(String cover);
    ItemSelectGroupModelBuilder setMemberCountText(String text);
    ItemSelectGroupModelBuilder setOnClick(View.OnClickListener onClick);
}
