/*
 * Opens kalo.db at schema version 1 and holds one MediaRecordDao, which reaches the database back
 * through this helper.
 */
package video.social.comunidad.kalo.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's database on the device. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "kalo.db", null, 1) {

    private val mediaRecordDao = MediaRecordDao(this)

    fun mediaRecordDao(): MediaRecordDao = mediaRecordDao

    override fun onCreate(db: SQLiteDatabase) {
        // Runs only when the database file is first created; the UNIQUE path column keeps one row
        // per file.
        db.execSQL("CREATE TABLE media_record (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT NOT NULL UNIQUE, flag INTEGER NOT NULL, status INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
