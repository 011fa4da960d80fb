package video.social.comunidad.kalo.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.common.BaseFragment

/**
 * A picture on its own (route /core/image_preview_fragment), over the screen that opened it: the
 * image at image_preview_url, whole, on black; a tap goes back.
 */
@Route(path = "/core/image_preview_fragment")
class ImagePreviewFragment : BaseFragment() {

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleDraweeView(requireContext()).apply {
            setBackgroundColor(Color.BLACK)
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            setImageURI(arguments?.getString("image_preview_url"))
            setOnClickListener { close() }
        }
}
