/*
 * Reads every picture's path, MIME type and title from the media store, newest first, and groups
 * them into folders. The result comes from an Observable that emits one list and then completes.
 * The query runs only when the Observable is subscribed, on whatever scheduler the caller picks.
 */
package video.social.comunidad.kalo.photopicker.imgselect

import android.content.Context
import android.provider.MediaStore
import io.reactivex.Observable
import video.social.comunidad.kalo.common.bean.PictureMedia
import java.io.File

/**
 * The device's pictures from the media store, newest first, as folders: "All pictures" first,
 * then one folder per directory.
 */
class LocalMediaLoader {

    /**
     * isChecked changes only through setChecked, which FolderPopup uses to mark the folder that
     * was picked.
     */
    class Folder(val name: String, val images: MutableList<PictureMedia>) {
        var isChecked = false
            private set

        fun setChecked(checked: Boolean) {
            isChecked = checked
        }
    }

    fun load(context: Context): Observable<List<Folder>> = Observable.fromCallable {
        val images = ArrayList<PictureMedia>()
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.TITLE),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // A row with no file path is skipped instead of becoming a picture with no path.
                val path = cursor.getString(0) ?: continue
                images += PictureMedia(path, null, false, 0, 0, cursor.getString(1), cursor.getString(2))
            }
        }
        // With no pictures there are no folders at all, not even "All pictures".
        if (images.isEmpty()) {
            emptyList()
        } else {
            // Every folder holds the same PictureMedia objects as "All pictures". groupBy keeps
            // the order in which keys first appear, so folders are ordered by their newest
            // picture. A file with no parent directory goes into a folder with an empty name.
            listOf(Folder("All pictures", images)) +
                    images.groupBy { File(it.path).parentFile?.name ?: "" }.map { (name, list) -> Folder(name, list.toMutableList()) }
        }
    }
}
