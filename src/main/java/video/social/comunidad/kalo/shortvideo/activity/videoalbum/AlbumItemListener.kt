/*
 * Callbacks for selecting an album item, resetting all items, and changing an item's checked
 * state.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

interface AlbumItemListener {
    fun onItemSelected(position: Int, canReplace: Boolean)
    fun onItemsReset()
    fun onItemStateChanged(isChecked: Boolean, position: Int)
}
