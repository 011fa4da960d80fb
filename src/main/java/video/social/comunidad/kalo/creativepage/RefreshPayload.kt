/*
 * A marker payload that tells the adapter to redraw only the play icon.
 */
package video.social.comunidad.kalo.creativepage

internal class RefreshPayload
