package video.social.comunidad.kalo.common.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The app's image view (Fresco).
 */
open class KaloSimpleDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SimpleDraweeView(context, attrs)
