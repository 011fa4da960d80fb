package video.social.comunidad.kalo.shortvideo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The record screen's capture button: a tap starts or ends a clip. */
class CaptureButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
