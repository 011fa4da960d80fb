package video.social.comunidad.kalo.services

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.bean.KaloImage
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.core.service.AppRouterService
import video.social.comunidad.kalo.photopicker.KaloPhotoPickerActivity
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.ImageEditPreviewActivity

class HostFragment : BaseFragment() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(context)
}

/** The app's screens that other modules open for a result, through the service ARouter finds at /app/app_router_service. */
@RunWith(RobolectricTestRunner::class)
class AppRouterTest {

    @Test
    fun thePhotoPickerAndTheImageEditPreviewOpenWithTheCallersChoices() {
        val fragment = HostFragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                .supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val router = ARouter.getInstance().build("/app/app_router_service").navigation() as AppRouterService
        val picked = arrayListOf<Parcelable>(KaloImage(imagePath = "/sdcard/a.jpg", imageName = "a", filePath = "/sdcard/a.jpg", originalPath = "/sdcard/a.jpg"))

        router.openPhotoPicker(fragment, 3, 7, picked, ArrayList())
        val picker = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(KaloPhotoPickerActivity::class.java.name, picker.component!!.className)
        assertEquals(picked, picker.getParcelableArrayListExtra<Parcelable>("image_batch_select_list"))
        assertEquals(3, picker.getIntExtra("image_batch_select_max_number", 1))
        assertTrue(picker.getBooleanExtra("image_select_only_picture", false))

        val args = ImageEditPreviewArgs(picked.map { it as KaloImage })
        router.openImageEditPreview(fragment, args, 8)
        val preview = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ImageEditPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(args, preview.getParcelableExtra<ImageEditPreviewArgs>("mvrx:arg"))
    }
}
