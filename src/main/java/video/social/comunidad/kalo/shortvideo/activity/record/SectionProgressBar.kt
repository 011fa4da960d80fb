package video.social.comunidad.kalo.shortvideo.activity.record

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The record screen's progress bar of the recorded clip. */
class SectionProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
