package video.social.comunidad.kalo.core.service

import android.os.Parcelable
import com.alibaba.android.arouter.facade.template.IProvider
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.common.BaseFragment

/**
 * The app's screens that other modules open for a result, reached through ARouter at
 * /app/app_router_service.
 */
interface AppRouterService : IProvider {
    fun openPhotoPicker(fragment: BaseFragment, maxNumber: Int, requestCode: Int,
                        selectedList: ArrayList<Parcelable>, userTakeList: ArrayList<Parcelable>)

    fun openTagPeople(fragment: BaseFragment, requestCode: Int)

    fun openImageEditPreview(fragment: BaseFragment, args: ImageEditPreviewArgs, requestCode: Int)
}
