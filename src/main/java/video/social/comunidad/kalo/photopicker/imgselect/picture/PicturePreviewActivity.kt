/*
 * Shows one picture, taken from PreviewDataHolder's list at the "position" extra, with a check
 * label above it. The working selection starts as the "image_batch_select_list" extra. Each
 * accepted check or uncheck relabels the check and sends the whole list and the position by local
 * broadcast, so the grid screen can update while this screen stays open. Only the count limit is
 * applied here; there is no shape rule.
 */
package video.social.comunidad.kalo.photopicker.imgselect.picture

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.bean.PictureMedia
import video.social.comunidad.kalo.photopicker.imgselect.LocalBroadcastHelper
import video.social.comunidad.kalo.photopicker.imgselect.PreviewDataHolder
import video.social.comunidad.kalo.tutorial.ToastUtils

/**
 * One picture of the grid, large, with its check: checking or unchecking it (up to the maximum)
 * sends the new selection back to the grid by in-app broadcast.
 */
class PicturePreviewActivity : AppCompatActivity() {

    private lateinit var selected: ArrayList<PictureMedia>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val position = intent.getIntExtra("position", 0)
        // When the extra is missing, at most one picture can be selected.
        val max = intent.getIntExtra("image_batch_select_max_number", 1)
        selected = intent.getParcelableArrayListExtra("image_batch_select_list") ?: ArrayList()
        // A missing list or an out-of-range position closes the screen before any view is set.
        val media = PreviewDataHolder.getInstance().data?.getOrNull(position) ?: return finish()
        val check = TextView(this).apply { setPadding(32, 32, 32, 32) }
        fun showCheck() {
            // The label shows the picture's 1-based place in the selection, matched by path.
            val index = selected.indexOfFirst { it.path == media.path }
            check.text = if (index >= 0) getString(R.string.picture_preview_selected, index + 1) else getString(R.string.picture_preview_select)
        }
        check.setOnClickListener {
            val index = selected.indexOfFirst { it.path == media.path }
            if (index >= 0) {
                selected.removeAt(index)
            } else if (selected.size >= max) {
                ToastUtils.showToast(this, getString(R.string.picture_select_max_count, max))
                return@setOnClickListener
            } else {
                selected.add(media)
            }
            showCheck()
            // The extra carries the same list this screen keeps changing, and it is sent after
            // every accepted change.
            LocalBroadcastHelper.getInstance(this).send(Intent("com.luck.picture.lib.action.selected.data")
                    .putParcelableArrayListExtra("selectImages", selected)
                    .putExtra("position", position))
        }
        showCheck()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(check)
            // Decodes the picture at full size. The weight of 1 lets it fill the height the check
            // label leaves free.
            addView(ImageView(this@PicturePreviewActivity).apply { setImageBitmap(BitmapFactory.decodeFile(media.path)) },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
