/*
 * Registers three singletons for the video detail screen in Kodein. CheckInRepository is generated
 * by Retrofit, VideoEventTracker is built from three shared services, and VideoPreloader is built
 * from the tracker. Kodein builds each one on first request and reuses it afterwards. Retrofit,
 * CoreService, SharedService, UserHelper and Application are not bound here, so the importing
 * container must supply them.
 */
package video.social.comunidad.kalo.videodetail

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.core.service.CoreService
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.network.api.CheckInRepository

object VideoDetailModule {
    private const val MODULE_NAME = "video_detail_module"


    val module = Kodein.Module(MODULE_NAME) {
        bind<CheckInRepository>() with singleton {
            val retrofit: Retrofit = instance()
            // Retrofit creates the implementation from the interface's annotations.
            retrofit.create(CheckInRepository::class.java)
        }

        bind<VideoEventTracker>() with singleton {
            val coreService: CoreService = instance()
            val sharedService: SharedService = instance()
            val analyticsService: UserHelper = instance()

            VideoEventTracker(coreService, sharedService, analyticsService)
        }

        bind<VideoPreloader>() with singleton {
            val application: Application = instance()

            // The preloader resolves the same tracker singleton that other consumers receive.
            val eventTracker: VideoEventTracker = instance()

            VideoPreloader(application, eventTracker)
        }
    }

}
