/*
 * Implements the app's routing service, registered with ARouter under its path, by turning each
 * request into an explicit Intent for one screen and starting it from the caller's fragment for a
 * result. Each open method follows the same path: it takes the fragment's context, builds the
 * Intent with any extras, then calls startActivityForResult. The answer then comes back to that
 * fragment's onActivityResult under the given request code.
 */
package video.social.comunidad.kalo.services

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Route
import org.jetbrains.anko.internals.AnkoInternals
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.comment.SelectTagPeopleActivity
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.core.service.AppRouterService
import video.social.comunidad.kalo.photopicker.KaloPhotoPickerActivity
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.ImageEditPreviewActivity

@Route(path = "/app/app_router_service")
class AppRouterImpl : AppRouterService {

    override fun init(context: Context) {
    }

    override fun openPhotoPicker(
            fragment: BaseFragment,
            maxNumber: Int,
            requestCode: Int,
            selectedList: ArrayList<Parcelable>,
            userTakeList: ArrayList<Parcelable>
    ) {
        // A fragment with no context is not attached, so the call returns without starting
        // anything, and no result ever arrives for requestCode.
        val context = fragment.context ?: return
        // AnkoInternals.createIntent puts each key-value pair into the Intent as an extra; here
        // the picker gets the caller's limit with a minimum of 1 and is kept to pictures only.
        val intent = AnkoInternals.createIntent(
                context, KaloPhotoPickerActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                        "image_batch_select_max_number" to maxNumber,
                        "image_batch_select_min_number" to 1,
                        "image_select_only_picture" to true,
                        "image_select_only_video" to false,
                        "image_batch_select_list" to selectedList,
                        "image_take_photo_list" to userTakeList,
                        "image_batch_select_for_photo_post" to false,
                        "image_select_for_result" to true
                )
        )

        fragment.startActivityForResult(intent, requestCode)
    }

    override fun openTagPeople(fragment: BaseFragment, requestCode: Int) {
        val context = fragment.context ?: return
        val intent = Intent(context, SelectTagPeopleActivity::class.java)
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun openImageEditPreview(fragment: BaseFragment, args: ImageEditPreviewArgs, requestCode: Int) {
        val context = fragment.context ?: return
        // The args object travels under the "mvrx:arg" key, next to the flag that marks the screen
        // as opened for a result.
        val intent = AnkoInternals.createIntent(
                context, ImageEditPreviewActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                        "mvrx:arg" to args,
                        "image_select_for_result" to true
                )
        )

        fragment.startActivityForResult(intent, requestCode)
    }
}
