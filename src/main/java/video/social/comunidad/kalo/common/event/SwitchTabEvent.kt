package video.social.comunidad.kalo.common.event

import video.social.comunidad.kalo.common.view.maintab.KaloMainTab

/**
 * Posted on EventBus to bring a bottom tab to the front and open the page subIndex inside it.
 */
class SwitchTabEvent(val tab: KaloMainTab.Tab, val subIndex: Int)
