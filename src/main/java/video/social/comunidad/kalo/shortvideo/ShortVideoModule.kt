package video.social.comunidad.kalo.shortvideo

import q.b.a.d0
import q.b.a.h0
import q.b.a.k0.u
import q.b.a.m_2
import r.s_2
import video.social.comunidad.kalo.core.data.CoreRepository
import video.social.comunidad.kalo.user.helper.UserHelper

object ShortVideoModule {
    val definition = m_2.h_2("short_video") {
        // The service is created from the shared Retrofit instance, once
        b(h0.b(ShortVideoServiceToken()), null, null).a(
            u(c(), a(), h0.b(ShortVideoServiceRetrofitToken()), null, true) {
                c().b(h0.b(RetrofitInstanceToken()), null)
                    .b(ShortVideoService::class.java)
            }
        )
        // Keyed by ShortVideoDataSource but builds a ShortVideoRepository, so a request for the
        // data source gets the repository.
        b(h0.b(ShortVideoDataSourceToken()), null, null).a(
            u(c(), a(), h0.b(ShortVideoRepositoryToken()), null, true) {
                // The dependencies are looked up by their tokens and passed in constructor order:
                // service, core repository, then the UserHelper.
                val service = c().b(h0.b(ServiceRepositoryToken()), null)
                val coreRepository = c().b(h0.b(CoreRepositoryToken()), null)
                val mediaStoreHelper= c().b(h0.b(MediaStoreToken()), null)
                ShortVideoRepository(service,coreRepository,mediaStoreHelper)
            }
        )
    }

    // Type references that keep the generic types of the bindings at runtime
    class ShortVideoServiceToken : d0<ShortVideoService>()
    class ShortVideoDataSourceToken : d0<ShortVideoDataSource>()
    class ShortVideoServiceRetrofitToken : d0<ShortVideoService>()
    class ShortVideoRepositoryToken : d0<ShortVideoRepository>()
    class RetrofitInstanceToken : d0<s_2>()
    class ServiceRepositoryToken : d0<ShortVideoService>()
    class CoreRepositoryToken : d0<CoreRepository>()
    class MediaStoreToken : d0<UserHelper>()
}
