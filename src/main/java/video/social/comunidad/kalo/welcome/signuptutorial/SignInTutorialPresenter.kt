/*
 * Binds the tutorial view and model types to the generic presenter contract.
 */
package video.social.comunidad.kalo.welcome.signuptutorial

import video.social.comunidad.kalo.mvp.Presenter

interface SignInTutorialPresenter : Presenter<SignInTutorialView, SignInTutorialModel>
