/*
 * A focusable popup whose content is a plain ListView with one text row per folder. setFolders and
 * setSelectedImages each rebuild the row labels from both current values, so they can be called in
 * either order. A row click marks only that folder as checked and hands the listener the folder's
 * name and its own images list, not a copy. showAsDropDown prefers the anchor stored by
 * setAnchorView over the one passed in.
 */
package video.social.comunidad.kalo.photopicker.imgselect.picture

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.bean.PictureMedia
import video.social.comunidad.kalo.photopicker.imgselect.LocalMediaLoader

/**
 * The drop-down list of picture folders: each row shows the folder's name, its picture count and
 * how many of the selected pictures it holds; picking a row hands its pictures to the listener.
 */
class FolderPopup(private val context: Context) : PopupWindow(context) {

    interface FolderListener {
        fun onFolderSelected(folderName: String?, images: MutableList<PictureMedia>?)
    }

    private val list = ListView(context)
    private var folders: List<LocalMediaLoader.Folder> = emptyList()
    private var selected: List<PictureMedia> = emptyList()
    private var listener: FolderListener? = null
    private var anchor: View? = null

    init {
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(context.getColor(R.color.white)))
        list.setOnItemClickListener { _, _, position, _ ->
            folders.forEachIndexed { i, folder -> folder.setChecked(i == position) }
            // Row positions match folder indices because refresh maps the folders in order.
            listener?.onFolderSelected(folders[position].name, folders[position].images)
        }
    }

    fun setListener(listener: FolderListener) {
        this.listener = listener
    }

    fun setAnchorView(view: View) {
        anchor = view
    }

    fun setFolders(folders: List<LocalMediaLoader.Folder>) {
        this.folders = folders
        refresh()
    }

    fun setSelectedImages(images: List<PictureMedia>) {
        selected = images
        refresh()
    }

    private fun refresh() {
        // Selected pictures are matched to folder pictures by path, not by object. For example, a
        // folder "Camera" with 10 pictures, 3 of them selected, reads "Camera (10) · 3", and with
        // none selected it reads "Camera (10)".
        val paths = selected.map { it.path }.toSet()
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, folders.map { folder ->
            val picked = folder.images.count { it.path in paths }
            "${folder.name} (${folder.images.size})" + if (picked > 0) " · $picked" else ""
        })
    }

    /**
     * A stored anchor wins. The argument is used only when setAnchorView was never called.
     */
    override fun showAsDropDown(anchor: View?) = super.showAsDropDown(this.anchor ?: anchor)
}
