package video.social.comunidad.kalo.core.service

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Single

/**
 * The saved WhatsApp statuses not yet uploaded, as (path, synced) pairs; reached through ARouter
 * at /app/whatsapp_status_service.
 */
interface IWhatsappStatusService : IProvider {
    fun loadStatusList(): Single<List<Pair<String, Boolean>>>?
}
