/*
 * Finds WhatsApp status videos and the app's own saved copies on external storage, merges them
 * into one newest-first list, and tracks each WhatsApp status in the MediaRecordDao table. Every
 * listing returns null when external storage is not mounted. listAllStatusFiles reads both
 * WhatsApp folders, listMp4StatusFiles reads the Kalo folder, and listMergedStatusFiles joins the
 * two by file name. loadUnsyncedRecords writes WhatsApp statuses into the database when its Single
 * is subscribed. observeStatusFiles reads the records back and hides each WhatsApp file whose
 * record has a non-zero flag.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.io.File
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.database.MediaRecord
import video.social.comunidad.kalo.database.MediaRecordDao

object StatusFileManager {

    /**
     * All three folders are relative to the external storage root; in this file the two WhatsApp
     * folders are only ever listed, never written.
     */
    private const val KALO_STATUS_FOLDER = "/Kalo/Media/Status/"
    private const val WHATSAPP_STATUS_FOLDER = "/WhatsApp/Media/.Statuses/"
    private const val WHATSAPP_STATUS_FOLDER_NEW = "/WhatsApp/Media/WhatsApp Video/"

    /**
     * Creates the Kalo folder and any missing parents; the result of mkdirs is not checked.
     */
    private fun createStatusDirectory() {
        val sdcard = Environment.getExternalStorageDirectory()
        val target = File(sdcard, KALO_STATUS_FOLDER)

        if (!target.exists()) {
            target.mkdirs()
        }
    }

    private fun isStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Reads the persisted auto-save preference; loadUnsyncedRecords returns null while it is
     * false.
     */
    fun isStatusAutoSaveEnabled(): Boolean {
        return KaloApplication.kaloApp.appComponent.getPreferenceManager().statusAutoSave().get()
    }

    /**
     * Only writes true; this method never turns auto-save off.
     */
    fun setStatusAutoSave() {
        KaloApplication.kaloApp.appComponent.getPreferenceManager().statusAutoSave().set(true)
    }

    /**
     * Returns the destination for a saved copy with the given name inside the Kalo folder,
     * creating the folder first if needed; the file itself is not created.
     */
    fun getStatusFile(name: String): File {
        val sdcard = Environment.getExternalStorageDirectory()
        val target = File(sdcard, KALO_STATUS_FOLDER)
        if (!target.exists()) {
            createStatusDirectory()
        }
        return File(target, name)
    }

    /**
     * Reads every stored MediaRecord and maps the list through UnsyncedStatusFilter, which lists
     * the merged files itself on the mapping thread.
     */
    fun observeStatusFiles(): Single<List<File>> {
        val mediaRecordDao = KaloApplication.kaloApp.appComponent.getAppDatabase().mediaRecordDao()
        return mediaRecordDao.getAll()
                .map(UnsyncedStatusFilter.instance)
    }

    /**
     * Returns null when storage is unmounted, when the Kalo folder is missing (it is created but
     * null is still returned) or when listFiles fails; otherwise only the .mp4 entries, in no
     * particular order.
     */
    fun listMp4StatusFiles(): List<File>? {
        if (!isStorageMounted()) {
            return null
        }
        val sdcard = Environment.getExternalStorageDirectory()
        val target = File(sdcard, KALO_STATUS_FOLDER)
        if (!target.exists()) {
            createStatusDirectory()
            return null
        }
        return target.listFiles()?.filter {
            it.name.endsWith(".mp4")
        }
    }

    /**
     * Gathers the entries of both WhatsApp folders, skipping any folder whose listFiles returns
     * null, such as one that does not exist, then keeps the .mp4 files, newest first.
     */
    fun listAllStatusFiles(): List<File>? {
        if (!isStorageMounted()) {
            return null
        }
        val resultList = mutableListOf<File>()
        for (dir in getWhatsAppStatusDirs()) {
            dir.listFiles()?.forEach { resultList.add(it) }
        }
        return resultList
                .filter { it.name.endsWith(".mp4") }
                .sortedWith(ModifiedTimeComparator())
    }

    /**
     * Joins WhatsApp statuses with saved Kalo copies, deduplicated by file name with the WhatsApp
     * copy kept. Example: WhatsApp has a.mp4 and b.mp4 and Kalo has b.mp4 and c.mp4; the result
     * holds a, WhatsApp's b and Kalo's c, sorted newest first.
     */
    fun listMergedStatusFiles(): List<File>? {
        if (!isStorageMounted()) {
            return null
        }
        val mergedList = mutableListOf<File>()
        val allStatus = listAllStatusFiles()
        val kaloStatusFiles = listMp4StatusFiles()

        if (allStatus != null) {
            mergedList.addAll(allStatus)
            kaloStatusFiles?.forEach { kaloFile ->
                val index = allStatus.indexOfFirst { it.name == kaloFile.name }
                if (index == -1) {
                    mergedList.add(kaloFile)
                }
            }
        } else {
            // Without a WhatsApp listing, only the Kalo copies are returned.
            kaloStatusFiles?.let { mergedList.addAll(it) }
        }
        return mergedList.sortedWith(RecentFirstComparator())
    }

    /**
     * Matches by plain path prefix against each WhatsApp folder, so any file beneath either folder
     * counts, including files in subfolders.
     */
    fun isWhatsAppStatus(file: File): Boolean {
        for (dir in getWhatsAppStatusDirs()) {
            if (file.path.startsWith(dir.path)) {
                return true
            }
        }
        return false
    }

    fun getWhatsAppStatusDirs(): List<File> {
        val sdcard = Environment.getExternalStorageDirectory()
        return listOf(File(sdcard, WHATSAPP_STATUS_FOLDER), File(sdcard, WHATSAPP_STATUS_FOLDER_NEW))
    }

    /**
     * Returns null instead of a Single when there is no context, when auto-save is off or when
     * storage permission is missing, and callers must handle all three cases. The scan runs only
     * when the returned Single is subscribed.
     */
    fun loadUnsyncedRecords(context: Context?): Single<List<MediaRecord>>? {
        if (context == null) {
            return null
        }
        if (!isStatusAutoSaveEnabled()) {
            return null
        }

        if (!hasStoragePermission(context)) {
            return null
        }

        val mediaRecordDao = KaloApplication.kaloApp.appComponent.getAppDatabase().mediaRecordDao()
        return Single.create(StatusScanOnSubscribe(mediaRecordDao))
    }

    /**
     * Below Android 6.0, permissions are granted at install time, so no runtime check is made
     * there.
     */
    fun hasStoragePermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Walks every WhatsApp status, inserting a record for a new path or resetting an existing one
     * to flag 0, and emits the records whose flag is 0. All DAO calls run on the subscribing
     * thread.
     */
    private class StatusScanOnSubscribe(private val mediaRecordDao: MediaRecordDao) : SingleOnSubscribe<List<MediaRecord>> {

        override fun subscribe(emitter: SingleEmitter<List<MediaRecord>>) {
            try {
                val unsyncedRecords = mutableListOf<MediaRecord>()
                listAllStatusFiles()?.forEach { file ->
                    var record = mediaRecordDao.findByPath(file.path)
                    if (record == null) {
                        record = MediaRecord(0, file.path, 0, 1)
                        mediaRecordDao.insert(record)
                    } else {
                        // An existing record is rewritten with flag 0, so every existing record
                        // ends up in the emitted list.
                        record = record.copy(flag = 0)
                        mediaRecordDao.update(record)
                    }
                    if (record.flag == 0) {
                        unsyncedRecords.add(record)
                    }
                }
                emitter.onSuccess(unsyncedRecords)
            } catch (e: Throwable) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    // Drops WhatsApp statuses whose stored record has a non-zero flag; keeps every other file.
    private class UnsyncedStatusFilter : Function<List<MediaRecord>, List<File>> {
        override fun apply(records: List<MediaRecord>): List<File> {
            val result = mutableListOf<File>()
            listMergedStatusFiles()?.forEach { file ->
                val match = if (!isWhatsAppStatus(file)) false else {
                    val record = records.firstOrNull {
                        // Compares File objects built from the stored path, so a match must be the
                        // exact path; a record with a null path never matches.
                        it.path?.let { path -> file == File(path) } ?: false
                    }
                    record != null && record.flag != 0
                }
                if (!match) {
                    result.add(file)
                }
            }
            return result
        }

        companion object {
            /**
             * One shared instance serves every observeStatusFiles call; the filter holds no state.
             */
            val instance = UnsyncedStatusFilter()
        }
    }

    /**
     * Sorts newest first because the arguments are swapped in compareValues. Example: with a
     * modified at 200 and b at 100, compareValues(100, 200) is below 0, so a comes before b.
     */
    class RecentFirstComparator : Comparator<File> {
        override fun compare(lhs: File, rhs: File): Int {
            return compareValues(rhs.lastModified(), lhs.lastModified())
        }
    }

    /**
     * Sorts newest first, the same way as RecentFirstComparator.
     */
    class ModifiedTimeComparator : Comparator<File> {
        override fun compare(lhs: File, rhs: File): Int {
            return compareValues(rhs.lastModified(), lhs.lastModified())
        }
    }
}
