/*
 * Declares the chained setters for the icon row: a string key id, a click listener and an icon
 * URL.
 */
package video.social.comunidad.kalo.group_module;

import android.view.View;

public interface EditGroupIconModelBuilder {
    EditGroupIconModelBuilder modelId(CharSequence key);

    EditGroupIconModelBuilder onClickItem(View.OnClickListener onClickItem);
    EditGroupIconModelBuilder iconUrl(String iconUrl);
}
