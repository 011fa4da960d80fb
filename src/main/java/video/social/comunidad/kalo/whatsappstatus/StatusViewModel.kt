/*
 * An empty view model that adds nothing beyond BaseViewModel.
 */
package video.social.comunidad.kalo.whatsappstatus

import video.social.comunidad.kalo.mvvm.BaseViewModel

class StatusViewModel : BaseViewModel() {

}
