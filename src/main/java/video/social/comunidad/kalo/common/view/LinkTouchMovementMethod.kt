package video.social.comunidad.kalo.common.view

import android.text.method.LinkMovementMethod

/**
 * The movement method of a text with tappable spans (a title's hashtags and tagged people): a tap
 * on a span runs it.
 */
class LinkTouchMovementMethod : LinkMovementMethod()
