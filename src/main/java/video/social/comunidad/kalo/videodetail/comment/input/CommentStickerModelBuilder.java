/*
 * Declares the chained setters for a CommentStickerViewModel: an id, the sticker to show, and
 * click and long-click listeners. Each setter returns the builder so calls can be chained.
 */
package video.social.comunidad.kalo.videodetail.comment.input;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;

import video.social.comunidad.kalo.retrofit.schema.CommentSticker;

/**
 * A builder interface to generate {@link video.social.comunidad.kalo.videodetail.comment.input.CommentStickerViewModel} instances.
 */
public interface CommentStickerModelBuilder
{

    CommentStickerModelBuilder id(CharSequence id);

    CommentStickerModelBuilder sticker(CommentSticker sticker);

    CommentStickerModelBuilder onClick(OnModelClickListener<CommentStickerViewModel, CommentStickerView> onClick);

    CommentStickerModelBuilder onLongClick(OnModelLongClickListener<CommentStickerViewModel, CommentStickerView> onLongClick);

}
