/*
 * Gives onItemsReset and onItemStateChanged empty bodies, so subclasses only have to implement
 * onItemSelected.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

abstract class AlbumItemListenerAdapter : AlbumItemListener {
    override fun onItemsReset() {
    }

    override fun onItemStateChanged(isChecked: Boolean, position: Int) {
    }
}
