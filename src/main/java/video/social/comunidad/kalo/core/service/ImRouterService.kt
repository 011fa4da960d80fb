package video.social.comunidad.kalo.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * The chat, reached through ARouter at /nim/im_router_service.
 */
interface ImRouterService : IProvider {
    fun chatWithUser(context: Context, user: KaloUser)
}
