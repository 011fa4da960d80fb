/*
 * Lists the device's videos in a single-choice ListView built in code. onResume queries MediaStore
 * again, newest first, and rebuilds the adapter from file names. completeSelection passes the
 * checked video to Boxing's onFinish. videos and the list share positions, so a checked row
 * indexes straight into videos.
 */
package video.social.comunidad.kalo.photopicker

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.bilibili.boxing.AbsBoxingViewFragment
import com.bilibili.boxing.model.entity.BaseMedia
import java.io.File

/**
 * The picker's video tab: the device's videos, newest first; one is picked and "complete" hands
 * it on through Boxing.
 */
class PhotoPickerFragment : AbsBoxingViewFragment() {

    private val videos = ArrayList<BaseMedia>()
    private var list: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ListView(inflater.context).apply {
                choiceMode = ListView.CHOICE_MODE_SINGLE
                list = this
            }

    override fun onResume() {
        super.onResume()
        // Cleared first, so each resume lists the current videos with no duplicates.
        videos.clear()
        requireContext().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA), null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a path are skipped, so positions in videos follow the list rows,
                // not the cursor rows.
                cursor.getString(1)?.let { videos += BaseMedia(cursor.getString(0), it) }
            }
        }
        list?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice,
                videos.map { File(it.path).name })
    }

    /** Hands the picked video on; nothing happens before one is picked. */
    fun completeSelection() {
        val position = list?.checkedItemPosition ?: ListView.INVALID_POSITION
        // Rules out INVALID_POSITION (-1) and a check left over after the list shrank.
        if (position in videos.indices) {
            onFinish(listOf(videos[position]))
        }
    }

    companion object {
        fun newInstance() = PhotoPickerFragment()
    }
}
