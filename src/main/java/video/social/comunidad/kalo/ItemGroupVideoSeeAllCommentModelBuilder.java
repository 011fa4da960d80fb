/*
 * Chainable builder for the see-all-comments row: sets its click handler or its key, each
 * returning the builder.
 */
package video.social.comunidad.kalo;

import android.view.View;

public interface ItemGroupVideoSeeAllCommentModelBuilder {
  ItemGroupVideoSeeAllCommentModelBuilder onClickSeeAllComment(
      View.OnClickListener onClickSeeAllComment);

  ItemGroupVideoSeeAllCommentModelBuilder key(CharSequence key);
}
