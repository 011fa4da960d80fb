/*
 * Declares chainable setters for a profile group row, taking ids, integer icon and count values, a
 * title and a click listener.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

public interface ProfileGroupModelBuilder2 {

  ProfileGroupModelBuilder2 setIds(Number... ids);

  ProfileGroupModelBuilder2 setIconResId(Integer iconResId);

  ProfileGroupModelBuilder2 setCountResId(Integer countResId);

  ProfileGroupModelBuilder2 setTitle(String title);

  ProfileGroupModelBuilder2 setOnClick(View.OnClickListener onClick);
}
