/*
 * Empty view contract; the presenter has nothing to call on it.
 */
package video.social.comunidad.kalo.welcome.signuptutorial

interface SignInTutorialView
