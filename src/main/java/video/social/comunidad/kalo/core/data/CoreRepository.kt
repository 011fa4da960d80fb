package video.social.comunidad.kalo.core.data

import video.social.comunidad.kalo.network.api.KaloServiceApi

/**
 * The app-wide data the feature repositories lean on: the app's main service.
 */
class CoreRepository(val serviceApi: KaloServiceApi)
