package video.social.comunidad.kalo.videodetail.comment.audio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The comment input's voice button. Voice comments need an upload endpoint that the app's API
 * does not declare, so the button stays hidden in the input.
 */
class AudioRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
