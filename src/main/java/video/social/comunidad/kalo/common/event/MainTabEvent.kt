package video.social.comunidad.kalo.common.event

import video.social.comunidad.kalo.common.view.maintab.KaloMainTab

/**
 * Posted on EventBus to bring a bottom tab of the main screen to the front.
 */
class MainTabEvent(val tab: KaloMainTab.Tab)
