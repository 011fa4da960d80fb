package video.social.comunidad.kalo.shortvideo.activity.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.boxing.Boxing
import com.qiniu.pili.droid.shortvideo.PLComposeItem
import com.qiniu.pili.droid.shortvideo.PLDisplayMode
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.bean.FeaturedEvent
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.activity.PlayerProvider
import video.social.comunidad.kalo.shortvideo.activity.RecordViewModel
import video.social.comunidad.kalo.shortvideo.activity.VideoEditActivity
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.SelectMusicActivity
import video.social.comunidad.kalo.shortvideo.export.ImageCacheDir
import video.social.comunidad.kalo.shortvideo.export.MaskResourceManager
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig
import video.social.comunidad.kalo.shortvideo.recordbinding.RecordLayoutBinding
import video.social.comunidad.kalo.shortvideo.recordbinding.RecordViewBinding
import video.social.comunidad.kalo.shortvideo.ui.FilterSelectPopup
import video.social.comunidad.kalo.shortvideo.ui.MaskEffectPopup
import video.social.comunidad.kalo.shortvideo.view.FirstRecordDialog

/**
 * The record screen (/short_video/record): its controls are bound to RecordViewModel through
 * RecordLayoutBinding. The capture button starts and ends a clip; the sound button picks a sound;
 * the timer popup counts down 3 s, then records for the chosen seconds; the mode tabs switch to
 * the photo-MV templates; the filter button and the magic button pick a filter (its name is shown)
 * and a magic effect (downloaded, its preview shown), both handed to the recorder. Each clip is a
 * section of the recorder (PLShortVideoRecorder); Delete drops the last one and Done joins them
 * and opens the editor, with the event's hashtag and the group the screen was opened for. The
 * upload button opens the picker: a picked video goes to the trim screen, picked photos to a
 * photo post. A Photo MV template's pictures are composed into a video (the Qiniu composer, each
 * picture 3 s) that goes on to the editor. The camera itself is a device that is not rebuilt
 * here, so the preview stays dark.
 */
@Route(path = "/short_video/record")
class RecordActivity : BaseActivity() {

    private lateinit var binding: RecordLayoutBinding
    private val viewModel by lazy { ViewModelProvider(this)[RecordViewModel::class.java] }
    private val timerViewModel by lazy { ViewModelProvider(this)[TimerRecordViewModel::class.java] }
    private val handler = Handler(Looper.getMainLooper())
    private var timerPopup: PopupWindow? = null
    private lateinit var deleteView: View
    private var templatesLoaded = false
    private var sound: VideoMediaResource? = null
    private var filterName: String? = null
    private var magic: VideoMediaResource? = null
    private val recorder = PLShortVideoRecorder()
    private val event by lazy { intent.getParcelableExtra<FeaturedEvent>(EXTRA_EVENT) }
    private val groupId by lazy { intent.getIntExtra(EXTRA_GROUP, -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_record, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.previewReady.value = true
        intent.getParcelableExtra<VideoMediaResource>(EXTRA_SOUND)?.let { useSound(it) }
        binding.tvSelectMusic.setOnClickListener { SelectMusicActivity.start(this, REQUEST_SOUND, sound) }
        recorder.prepare(binding.preview, ImageCacheDir.createPreviewConfig(this), ImageCacheDir.createAudioConfig(),
                ImageCacheDir.createEncodeConfig(this), ImageCacheDir.createRecordConfig()
                .setVideoCacheDir(ImageCacheDir.videoStorage(this).path).setVideoFilepath(ImageCacheDir.recordPath(this)))
        recorder.setRecordStateListener(object : PLRecordStateListener {
            override fun onSectionIncreased(incDuration: Long, totalDuration: Long, sectionCount: Int) =
                    runOnUiThread { showSections(totalDuration, sectionCount) }

            override fun onSectionDecreased(decDuration: Long, totalDuration: Long, sectionCount: Int) =
                    runOnUiThread { showSections(totalDuration, sectionCount) }
        })
        viewModel.recording.observe(this) {
            binding.bottomBar.isActivated = it
            if (it) recorder.beginSection() else recorder.endSection()
        }
        binding.finishedView.setOnClickListener { finishRecording() }
        deleteView = binding.root.findViewById(R.id.tvRecordDelete)
        deleteView.setOnClickListener { recorder.deleteLastSection() }
        binding.ivAlbum.setOnClickListener { openPicker() }
        binding.flashView.setOnClickListener { viewModel.toggleFlash() }
        binding.bottomBar.setOnClickListener { viewModel.toggleRecording() }
        binding.timerView.setOnClickListener { showTimerPopup() }
        binding.albumPanel.setOnClickListener { binding.musicSelectButton.setCurrentItem(1) }
        binding.adjustBrightnessButton.setOnClickListener {
            FilterSelectPopup(this, PLShortVideoRecorder().builtinFilterList, filterName) { filter ->
                filterName = filter?.name
                recorder.setBuiltinFilter(filterName)
                Toast.makeText(this, filter?.name ?: getString(R.string.filter_none), Toast.LENGTH_SHORT).show()
            }.show()
        }
        binding.ivSelectedMask.setOnClickListener {
            MaskEffectPopup((applicationContext as KodeinAware).kodein.direct.instance(), this, 0) {
                magic = it
                binding.ivSelectedMask.setImageURI(it?.previewLink)
                recorder.setMaskEffect(it?.let { effect -> MaskResourceManager.getInstance().resourceFile(this, effect).path })
            }.show()
        }
        binding.musicSelectButton.onTabSelected = { showAlbumTemplates(it == 1) }
        binding.musicSelectButton.setTabs(listOf(getString(R.string.record_mode_video), getString(R.string.record_mode_album)), 0)
        timerViewModel.countDownText.value = DEFAULT_TIMED_SECONDS.toString()
        timerViewModel.timerEnabled.observe(this) { enabled -> if (enabled) cancelCountdown() else startCountdown() }
        val prefs = getSharedPreferences("short_video", Context.MODE_PRIVATE)
        if (!prefs.getBoolean(FIRST_RECORD_SHOWN, false)) {
            prefs.edit().putBoolean(FIRST_RECORD_SHOWN, true).apply()
            FirstRecordDialog(this).show()
        }
    }

    private fun useSound(resource: VideoMediaResource) {
        sound = resource
        viewModel.musicSelected.value = true
        binding.tvSelectMusic.text = resource.name
    }

    /** The clips so far: the progress bar shows their length; Done and Delete need one. */
    private fun showSections(totalMs: Long, count: Int) {
        binding.playbackView.max = MAX_RECORD_MS
        binding.playbackView.progress = totalMs.toInt()
        viewModel.finished.value = count > 0
        deleteView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Ends a clip being recorded, joins the clips and opens the editor on them. */
    private fun finishRecording() {
        if (viewModel.recording.value == true) viewModel.toggleRecording()
        recorder.concatSections(editOnSave(VideoMetaData(groupId = groupId, recordFilterName = filterName, isRecord = true,
                flashOn = viewModel.flashOn.value == true, magicId = magic?.id), "record"))
    }

    /** The template's pictures made a video, opened in the editor. */
    private fun composeTemplate(pictures: List<String>, template: ComposerConfig?) {
        PLShortVideoComposer(this).composeImages(pictures.map { PLComposeItem(it).setDurationMs(TEMPLATE_PICTURE_MS) }, null, false,
                ImageCacheDir.composedPath(this), PLDisplayMode.FIT, ImageCacheDir.createEncodeConfig(this),
                editOnSave(VideoMetaData(groupId = groupId, templateId = template?.id), "photo_mv"))
    }

    /** Opens the editor on the saved video, or says it could not be saved. */
    private fun editOnSave(metaData: VideoMetaData, from: String) = object : PLVideoSaveListener {
        override fun onSaveVideoSuccess(path: String) = runOnUiThread {
            VideoEditActivity.start(this@RecordActivity, path, event?.hashTag, from, metaData.copy(filePath = path), sound)
        }

        override fun onSaveVideoFailed(errorCode: Int) = runOnUiThread {
            Toast.makeText(this@RecordActivity, R.string.video_save_failed, Toast.LENGTH_SHORT).show()
        }

        override fun onSaveVideoCanceled() = Unit

        override fun onProgressUpdate(percentage: Float) = Unit
    }

    /** The media picker: a video to trim, or up to 9 photos for a photo post. */
    private fun openPicker() {
        ARouter.getInstance().build("/app/select_video")
                .withParcelable(EXTRA_EVENT, event)
                .withString("hash_tag", event?.hashTag)
                .withParcelable("video_meta_data", VideoMetaData(groupId = groupId))
                .withBoolean("image_batch_select_for_photo_post", true)
                .withInt("image_batch_select_max_number", 9)
                .navigation(this, REQUEST_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SOUND && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<VideoMediaResource>(EXTRA_SOUND)?.let { useSound(it) }
        }
        // A picked video is trimmed; a result without one is a photo post that was posted.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            val picked = Boxing.getResult(data)?.firstOrNull()
            if (picked == null) {
                finish()
            } else {
                ARouter.getInstance().build("/short_video/trim")
                        .withString("video_path", picked.path)
                        .withString("hash_tag", event?.hashTag)
                        .withInt(EXTRA_GROUP, groupId)
                        .navigation(this, REQUEST_POST)
            }
        }
        if (requestCode == REQUEST_TEMPLATE && resultCode == Activity.RESULT_OK) {
            composeTemplate(data?.getStringArrayListExtra("image_batch_select_list").orEmpty(),
                    data?.getParcelableExtra("album_template_config"))
        }
        // The editor, or the trim screen, hands back RESULT_OK once the video is posted.
        if (requestCode == REQUEST_POST && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun showAlbumTemplates(show: Boolean) {
        binding.albumTemplateSelectView.visibility = if (show) View.VISIBLE else View.GONE
        // The templates take the free space over the preview, above the record button and the tabs.
        binding.root.findViewById<View>(R.id.spaceRecordPreview).visibility = if (show) View.GONE else View.VISIBLE
        if (show && !templatesLoaded) {
            templatesLoaded = true
            val players: PlayerProvider = (applicationContext as KodeinAware).kodein.direct.instance()
            binding.albumTemplateSelectView.setPlayerManager(players.providePlayer(this))
            binding.albumTemplateSelectView.loadInitialConfig(null)
        }
    }

    private fun showTimerPopup() {
        val popupBinding = DataBindingUtil.inflate<RecordViewBinding>(layoutInflater, R.layout.pop_record_count_down, null, false)
        popupBinding.lifecycleOwner = this
        popupBinding.setViewModel(timerViewModel)
        popupBinding.seekVideoTime.progress = timerViewModel.countDownText.value?.toIntOrNull() ?: DEFAULT_TIMED_SECONDS
        popupBinding.seekVideoTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                timerViewModel.countDownText.value = maxOf(1, progress).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        timerPopup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        }
    }

    /** 3, 2, 1 on screen, then a clip that ends by itself after the popup's seconds. */
    private fun startCountdown() {
        if (viewModel.recording.value == true) viewModel.toggleRecording()
        viewModel.countdownActive.value = true
        tick(COUNTDOWN_SECONDS)
    }

    private fun tick(left: Int) {
        if (left > 0) {
            binding.tvCurrentCountDown.text = left.toString()
            handler.postDelayed({ tick(left - 1) }, 1000)
            return
        }
        binding.tvCurrentCountDown.text = ""
        viewModel.toggleRecording()
        val seconds = timerViewModel.countDownText.value?.toIntOrNull() ?: DEFAULT_TIMED_SECONDS
        handler.postDelayed({ timerViewModel.onStopCountDownClick() }, seconds * 1000L)
    }

    /** Stops a countdown, or ends the timed clip it started. */
    private fun cancelCountdown() {
        handler.removeCallbacksAndMessages(null)
        binding.tvCurrentCountDown.text = ""
        if (viewModel.countdownActive.value == true) viewModel.countdownActive.value = false
        else if (viewModel.recording.value == true) viewModel.toggleRecording()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        timerPopup?.dismiss()
        recorder.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SOUND = "video_media_resource"
        private const val EXTRA_EVENT = "ARG_HASH_TAG_DATA_2"
        private const val EXTRA_GROUP = "group_id"
        private const val REQUEST_SOUND = 1
        private const val REQUEST_PICK = 2
        private const val REQUEST_POST = 101
        private const val REQUEST_TEMPLATE = 105
        private const val TEMPLATE_PICTURE_MS = 3_000L
        private const val MAX_RECORD_MS = 60_000
        private const val COUNTDOWN_SECONDS = 3
        private const val DEFAULT_TIMED_SECONDS = 15
        private const val FIRST_RECORD_SHOWN = "first_record_shown"
    }
}
