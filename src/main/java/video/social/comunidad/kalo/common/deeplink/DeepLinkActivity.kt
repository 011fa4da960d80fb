package video.social.comunidad.kalo.common.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.services.PushIdRecorder

/**
 * Where links from outside land: the link is the intent's data (or the "kalo_deep_link_url"
 * extra of the /app/deep_link route). With the main screen up the link is routed at once;
 * otherwise the main screen is opened with the link, and routes it once it is up.
 */
@Route(path = "/app/deep_link")
class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.dataString ?: intent.getStringExtra("kalo_deep_link_url")
        val fromPush = intent.getBooleanExtra("is_from_onesignal", false)
        val source = intent.getSerializableExtra("open_deep_line_from") as? DeepLinkSource
                ?: if (fromPush) DeepLinkSource.Push else DeepLinkSource.Linked
        if (fromPush) {
            intent.getStringExtra("NOTIFICATION_ID")?.let { PushIdRecorder.markPushClicked(this, it) }
        }
        if (!KaloApplication.get().isMainEntered) {
            startActivity(Intent(this, MainActivity::class.java)
                    .setData(url?.let { Uri.parse(it) })
                    .putExtra("open_deep_line_from", source))
        } else if (url != null) {
            DeepLinkRouter.openDeepLink(this, url, source)
        }
        finish()
    }
}
