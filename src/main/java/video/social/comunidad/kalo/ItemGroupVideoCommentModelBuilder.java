package video.social.comunidad.kalo;

import android.text.Spanned;
import android.text.method.MovementMethod;
import android.view.View;

/**
 * Chained setters for one comment row. Every method returns the builder, so calls can be strung
 * together in any order before the model is added.
 */
public interface ItemGroupVideoCommentModelBuilder {
  /**
   * @param commentText Comment text
   */
  ItemGroupVideoCommentModelBuilder commentText(Spanned commentText);

  /**
   * @param avatarUrl Avatar url user
   */
  ItemGroupVideoCommentModelBuilder avatarUrl(String avatarUrl);

  ItemGroupVideoCommentModelBuilder onClickAvatar(
      View.OnClickListener onClickAvatar);

  /**
   * @param kolLevel Kol level user
   */
  ItemGroupVideoCommentModelBuilder kolLevel(int kolLevel);

  /**
   * @param movementMethod MovementMethod
   */
  ItemGroupVideoCommentModelBuilder movementMethod(MovementMethod movementMethod);

  ItemGroupVideoCommentModelBuilder key(CharSequence key);

  ItemGroupVideoCommentModelBuilder onClickComment(
      View.OnClickListener onClickComment);

  /**
   * @param isKol Kol user
   */
  ItemGroupVideoCommentModelBuilder kol(Boolean isKol);
}
