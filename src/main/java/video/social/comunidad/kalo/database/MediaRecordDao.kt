/*
 * Reads and writes media_record rows as MediaRecord values. Lookups and updates match rows by
 * path, while the table assigns each row's id.
 */
package video.social.comunidad.kalo.database

import android.content.ContentValues
import android.database.Cursor
import io.reactivex.Single

/** The media_record table: one row per status file path. */
class MediaRecordDao(private val database: AppDatabase) {

    /**
     * The query runs only when the Single is subscribed, on the subscriber's thread, and the
     * cursor is closed once every row is read.
     */
    fun getAll(): Single<List<MediaRecord>> = Single.fromCallable {
        database.readableDatabase.rawQuery("SELECT id, path, flag, status FROM media_record", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList()
        }
    }

    fun findByPath(path: String): MediaRecord? =
        database.readableDatabase.rawQuery("SELECT id, path, flag, status FROM media_record WHERE path = ?", arrayOf(path)).use { cursor ->
            if (cursor.moveToFirst()) read(cursor) else null
        }

    /**
     * The values leave out id, so AUTOINCREMENT assigns it; a path already stored breaks the
     * UNIQUE rule, and no row is added.
     */
    fun insert(record: MediaRecord) {
        database.writableDatabase.insert("media_record", null, values(record))
    }

    fun update(record: MediaRecord) {
        database.writableDatabase.update("media_record", values(record), "path = ?", arrayOf(record.path))
    }

    private fun values(record: MediaRecord) = ContentValues().apply {
        put("path", record.path)
        put("flag", record.flag)
        put("status", record.status)
    }

    private fun read(cursor: Cursor) = MediaRecord(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3))
}
