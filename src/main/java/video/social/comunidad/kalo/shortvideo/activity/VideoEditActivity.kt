package video.social.comunidad.kalo.shortvideo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.activity.videocover.StickerController
import video.social.comunidad.kalo.shortvideo.activity.videocover.VideoCoverActivity
import video.social.comunidad.kalo.shortvideo.recordbinding.ActivityEditorBinding
import video.social.comunidad.kalo.shortvideo.ui.KaloPaintView
import video.social.comunidad.kalo.shortvideo.view.ColorsTextView
import video.social.comunidad.kalo.shortvideo.view.PaintSelectorPanel
import video.social.comunidad.kalo.shortvideo.view.TextSelectorPanel
import video.social.comunidad.kalo.shortvideo.view.TextStyleInfo

/**
 * The editor that a recorded, picked or trimmed video goes on to: it plays the clip in a loop,
 * with a text sticker (text panel) and a doodle (doodle panel) over it. Next goes on to the cover
 * screen with the texts and the doodle's colours in the video's meta data; drawing them into the
 * video is the device's codec work, so the video file goes on as it is. RESULT_OK (posted) is
 * handed back to the caller.
 */
class VideoEditActivity : BaseActivity() {
    private lateinit var binding: ActivityEditorBinding
    private var paintView: KaloPaintView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_editor, null, false)
        setContentView(binding.root)
        val player = binding.videoView
        intent.getStringExtra(EXTRA_VIDEO_PATH)?.let { path ->
            player.setVideoPath(path)
            player.setOnPreparedListener { it.isLooping = true; player.start() }
        }
        binding.stickerContainer.listener = object : StickerController.StickerListener {
            override fun onStickerClick(view: View) {
                (view as? ColorsTextView)?.let { openTextPanel(it) }
            }

            override fun onStickerDelete(view: View) = binding.stickerContainer.removeView(view)

            override fun onStickerActive(view: View) = Unit

            override fun onRotateStart() = Unit

            override fun onBlankTap() = Unit
        }
        binding.tvEditorText.setOnClickListener { openTextPanel(binding.stickerContainer.getCurrentSticker()) }
        binding.tvEditorPaint.setOnClickListener { openPaintPanel() }
        binding.tvEditorNext.setOnClickListener { next() }
        binding.paintSelectorPanel.setOnPaintSelectorListener(object : PaintSelectorPanel.PaintSelectorListener {
            override fun onPaintColorChanged(color: Int) {
                paintView?.setPaintColor(color)
            }

            override fun onPaintSizeChanged(size: Int) {
                paintView?.setPaintSize(size)
            }

            override fun onUndoClicked() {
                paintView?.undo()
            }

            override fun onCloseClicked() {
                binding.paintSelectorPanel.visibility = View.GONE
                binding.stickerContainer.bringToFront()
            }
        })
    }

    private fun next() {
        val stickers = binding.stickerContainer
        val texts = (0 until stickers.childCount).mapNotNull { (stickers.getChildAt(it) as? ColorsTextView)?.text?.toString() }
        val metaData = (intent.getParcelableExtra<VideoMetaData>("video_meta_data") ?: VideoMetaData())
                .copy(texts = texts, paints = paintView?.getAllPaintColors()?.toList())
        val sound = intent.getParcelableExtra<VideoMediaResource>("video_media_resource")
        VideoCoverActivity.start(this, intent.getStringExtra(EXTRA_VIDEO_PATH)!!, intent.getStringExtra("hash_tag"),
                intent.getStringExtra("from"), metaData, sound?.let { ImageEditPreviewArgs(null, it) }, REQUEST_COVER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COVER && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** Edits the running sticker, or makes a new one when there is none. */
    private fun openTextPanel(running: ColorsTextView?) {
        val info = running?.let { TextStyleInfo.fromTextView(it) } ?: TextStyleInfo()
        running?.visibility = View.INVISIBLE
        val panel = TextSelectorPanel(this, info)
        panel.onClickClose = { result, _ ->
            binding.layoutEditorTextPanel.removeView(panel)
            if (running != null) {
                binding.stickerContainer.updateSticker(result, running)
            } else {
                binding.stickerContainer.addSticker(result)
            }
        }
        binding.layoutEditorTextPanel.addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** The doodle layer is made at the canvas size on first use and takes touches while the panel is open. */
    private fun openPaintPanel() {
        if (paintView == null) {
            val canvas = binding.layoutEditorCanvas
            paintView = KaloPaintView(this, canvas.width, canvas.height)
            binding.layoutEditorPaint.addView(paintView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.layoutEditorPaint.bringToFront()
        binding.paintSelectorPanel.visibility = View.VISIBLE
    }

    companion object {
        const val EXTRA_VIDEO_PATH = "video_path"
        private const val REQUEST_COVER = 102

        /**
         * Opens the editor on the video at path; its result comes back to the activity with
         * request code 101.
         */
        fun start(activity: Activity, path: String, hashTag: String?, from: String, metaData: VideoMetaData?, resource: android.os.Parcelable?) {
            activity.startActivityForResult(Intent(activity, VideoEditActivity::class.java)
                    .putExtra(EXTRA_VIDEO_PATH, path)
                    .putExtra("hash_tag", hashTag)
                    .putExtra("from", from)
                    .putExtra("video_meta_data", metaData)
                    .putExtra("video_media_resource", resource), 101)
        }
    }
}
