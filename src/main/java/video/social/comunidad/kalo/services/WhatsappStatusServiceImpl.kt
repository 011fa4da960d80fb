/*
 * Registered with ARouter, this service loads unsynced status records and turns them into pairs of
 * path and flag.
 */
package video.social.comunidad.kalo.services

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.Single
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.service.IWhatsappStatusService
import video.social.comunidad.kalo.whatsappstatus.StatusFileManager

@Route(path = "/app/whatsapp_status_service")
class WhatsappStatusServiceImpl : IWhatsappStatusService {
    override fun init(context: Context) {
        // nothing
    }

    override fun loadStatusList(): Single<List<Pair<String, Boolean>>>? {
        val ret = StatusFileManager.loadUnsyncedRecords(KaloApplication.getApplicationContext())
        // A null from loadUnsyncedRecords passes through as null; otherwise StatusMapper maps each
        // emitted list.
        return ret?.map(StatusMapper)
    }
}
