package video.social.comunidad.kalo

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.BaseColumns
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files

/**
 * The device's media store as the host (StartApp, the tests) offers it to the app: each item that
 * the app adds is kept as its row, with its file in a folder of its own, and each file the media
 * scanner finds as a row with the file where it is; a query lists the rows of the table asked for
 * (videos or pictures).
 */
class HostMediaStore : ContentProvider() {
    private val folder: File = Files.createTempDirectory("gallery").toFile()
    /** Each row with its table (video, images). */
    val rows = ArrayList<Pair<String, ContentValues>>()

    override fun onCreate() = true

    /** A square picture NAME in one colour, taken with the camera just now. */
    fun addPicture(name: String) {
        val colors = intArrayOf(Color.rgb(40, 150, 220), Color.rgb(90, 180, 80), Color.rgb(170, 80, 200), Color.rgb(230, 120, 40))
        val picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colors[rows.size % colors.size]) }
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.TITLE, name)
        })
        File(rows.last().second.getAsString(MediaStore.MediaColumns.DATA)).outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** A clip NAME filmed with the camera just now: the Qiniu recorder stand-in's sample. */
    fun addVideo(name: String) {
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.TITLE, name)
        })
        File(rows.last().second.getAsString(MediaStore.MediaColumns.DATA))
                .writeBytes(HostMediaStore::class.java.getResource("/com/qiniu/pili/droid/shortvideo/sample.mp4")!!.readBytes())
    }

    /** A file the media scanner found where it is: a video (MP4) or a picture. */
    fun scan(file: File) {
        val video = file.extension == "mp4"
        rows += (if (video) "video" else "images") to ContentValues().apply {
            put(BaseColumns._ID, rows.size + 1L)
            put(MediaStore.MediaColumns.RELATIVE_PATH, file.parentFile!!.relativeTo(Environment.getExternalStorageDirectory()).path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
            put(MediaStore.MediaColumns.DATA, file.path)
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val id = rows.size + 1L
        val file = File(File(folder, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: ""),
                row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "$id")
        file.parentFile!!.mkdirs()
        file.createNewFile()
        row.put(BaseColumns._ID, id)
        row.put(MediaStore.MediaColumns.DATA, file.path)
        rows += uri.pathSegments[1] to row
        return ContentUris.withAppendedId(uri, id).also { item ->
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(BaseColumns._ID, MediaStore.MediaColumns.DATA)
        return MatrixCursor(columns).apply {
            rows.filter { it.first == uri.pathSegments[1] }.reversed().forEach { (_, row) -> addRow(columns.map { row.get(it) }) }
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
