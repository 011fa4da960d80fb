/*
 * Displays one sticker image at 64dp inside 4dp of padding. The caller sets sticker and then calls
 * afterPropsSet, which loads the picture and the accessibility label.
 */
package video.social.comunidad.kalo.videodetail.comment.input

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.dimens.DensityUtils
import video.social.comunidad.kalo.retrofit.schema.CommentSticker

/**
 * One sticker of the comment input's sticker grid; a tap hands the sticker to onStickerClick.
 */
class CommentStickerView(context: Context) : FrameLayout(context) {

    @JvmField var sticker: CommentSticker? = null

    @JvmField var onStickerClick: ((CommentSticker) -> Unit)? = null

    private val image = SimpleDraweeView(context)
    private var itemClick: View.OnClickListener? = null

    init {
        val size = DensityUtils.dpToPx(context, 64)
        val pad = DensityUtils.dpToPx(context, 4)
        setPadding(pad, pad, pad, pad)
        addView(image, LayoutParams(size, size))
        // A tap first hands over the sticker if one is set, then runs the item listener; the item
        // listener fires even when there is no sticker.
        setOnClickListener { view ->
            sticker?.let { onStickerClick?.invoke(it) }
            itemClick?.onClick(view)
        }
    }

    fun setOnItemClick(listener: View.OnClickListener?) {
        itemClick = listener
    }

    fun setOnLongClick(listener: View.OnLongClickListener?) {
        setOnLongClickListener(listener)
    }

    /**
     * Call this after every change to sticker; a null sticker clears the image.
     */
    fun afterPropsSet() {
        image.setImageURI(sticker?.stickerUrl)
        contentDescription = sticker?.name
    }
}
