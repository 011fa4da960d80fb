/*
 * Registers the short-video Kodein bindings: a singleton ShortVideoService created from the shared
 * Retrofit, and a singleton ShortVideoDataSource backed by ShortVideoRepository. Building the
 * repository pulls the service, a CoreRepository and a UserHelper out of the container, so
 * resolution fails unless those types are also bound in the same Kodein graph.
 */
package video.social.comunidad.kalo.shortvideo

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Singleton
import retrofit2.Retrofit
import video.social.comunidad.kalo.core.data.CoreRepository
import video.social.comunidad.kalo.user.helper.UserHelper

object ShortVideoModule {
    val definition = Kodein.Module("short_video") {
        // The service is created from the shared Retrofit instance, once
        Bind(TT(ShortVideoServiceToken()), null, null).with(
            Singleton(scope, contextType, TT(ShortVideoServiceRetrofitToken()), null, true) {
                // Retrofit.create returns a proxy that turns each annotated interface method into
                // an HTTP call.
                dkodein.Instance(TT(RetrofitInstanceToken()), null)
                    .create(ShortVideoService::class.java)
            }
        )
        Bind(TT(ShortVideoDataSourceToken()), null, null).with(
            Singleton(scope, contextType, TT(ShortVideoRepositoryToken()), null, true) {
                // ServiceRepositoryToken describes ShortVideoService, so this lookup yields the
                // singleton bound just above.
                val service = dkodein.Instance(TT(ServiceRepositoryToken()), null)
                val coreRepository = dkodein.Instance(TT(CoreRepositoryToken()), null)
                // Resolved through MediaStoreToken, whose type is UserHelper.
                val mediaStoreHelper= dkodein.Instance(TT(MediaStoreToken()), null)
                ShortVideoRepository(service,coreRepository,mediaStoreHelper)
            }
        )
    }

    // Type references that keep the generic types of the bindings at runtime
    class ShortVideoServiceToken : TypeReference<ShortVideoService>()
    class ShortVideoDataSourceToken : TypeReference<ShortVideoDataSource>()
    /**
     * This token and ServiceRepositoryToken both describe ShortVideoService, the same type as
     * ShortVideoServiceToken, so a lookup through any of the three reaches the same binding.
     */
    class ShortVideoServiceRetrofitToken : TypeReference<ShortVideoService>()
    class ShortVideoRepositoryToken : TypeReference<ShortVideoRepository>()
    class RetrofitInstanceToken : TypeReference<Retrofit>()
    class ServiceRepositoryToken : TypeReference<ShortVideoService>()
    class CoreRepositoryToken : TypeReference<CoreRepository>()
    class MediaStoreToken : TypeReference<UserHelper>()
}
