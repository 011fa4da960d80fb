package video.social.comunidad.kalo.services

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import l.a.r_2
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.service.IWhatsappStatusService
import video.social.comunidad.kalo.whatsappstatus.StatusFileManager

@Route(path = "/app/whatsapp_status_service")
class WhatsappStatusServiceImpl : IWhatsappStatusService {
    override fun init(context: Context) {
        // nothing
    }

    override fun loadStatusList(): r_2<List<Pair<String, Boolean>>>? {
        // Uses the application context, not the context given to init.
        val ret = StatusFileManager.instance.loadUnsyncedRecords(KaloApplication.getApplicationContext())
        // A null from the file manager gives null here, not an empty list.
        return ret?.m(StatusMapper)
    }
}
