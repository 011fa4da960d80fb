/*
 * Declares the model contract for the tutorial with a single load call.
 */
package video.social.comunidad.kalo.welcome.signuptutorial

import video.social.comunidad.kalo.mvp.ViewContract

interface SignInTutorialModel : ViewContract<SignInTutorialPresenter> {

    fun load()

}
