/*
 * Chained builder contract for an action item: each setter returns the builder, so text, id, click
 * handler and enabled flag chain in one expression.
 */
package video.social.comunidad.kalo.videodetail_module;

import android.view.View;

public interface VideoActionModelBuilder {
  VideoActionModelBuilder text(String text);

  VideoActionModelBuilder id(CharSequence id);

  VideoActionModelBuilder onClick(View.OnClickListener onClick);

  VideoActionModelBuilder enabled(Boolean clickEnabled);
}
