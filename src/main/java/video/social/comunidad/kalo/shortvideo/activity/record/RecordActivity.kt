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
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.activity.PlayerProvider
import video.social.comunidad.kalo.shortvideo.activity.RecordViewModel
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.SelectMusicActivity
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
 * and a magic effect (downloaded, its preview shown). The camera itself is a device that is not rebuilt here, so the preview
 * stays dark.
 */
@Route(path = "/short_video/record")
class RecordActivity : BaseActivity() {

    private lateinit var binding: RecordLayoutBinding
    private val viewModel by lazy { ViewModelProvider(this)[RecordViewModel::class.java] }
    private val timerViewModel by lazy { ViewModelProvider(this)[TimerRecordViewModel::class.java] }
    private val handler = Handler(Looper.getMainLooper())
    private var timerPopup: PopupWindow? = null
    private var templatesLoaded = false
    private var sound: VideoMediaResource? = null
    private var filterName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_record, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.previewReady.value = true
        intent.getParcelableExtra<VideoMediaResource>(EXTRA_SOUND)?.let { useSound(it) }
        binding.tvSelectMusic.setOnClickListener { SelectMusicActivity.start(this, REQUEST_SOUND, sound) }
        viewModel.recording.observe(this) { binding.bottomBar.isActivated = it }
        binding.flashView.setOnClickListener { viewModel.toggleFlash() }
        binding.bottomBar.setOnClickListener { viewModel.toggleRecording() }
        binding.timerView.setOnClickListener { showTimerPopup() }
        binding.albumPanel.setOnClickListener { binding.musicSelectButton.setCurrentItem(1) }
        binding.adjustBrightnessButton.setOnClickListener {
            FilterSelectPopup(this, PLShortVideoRecorder().builtinFilterList, filterName) { filter ->
                filterName = filter?.name
                Toast.makeText(this, filter?.name ?: getString(R.string.filter_none), Toast.LENGTH_SHORT).show()
            }.show()
        }
        binding.ivSelectedMask.setOnClickListener {
            MaskEffectPopup((applicationContext as KodeinAware).kodein.direct.instance(), this, 0) { binding.ivSelectedMask.setImageURI(it?.previewLink) }.show()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SOUND && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<VideoMediaResource>(EXTRA_SOUND)?.let { useSound(it) }
        }
    }

    private fun showAlbumTemplates(show: Boolean) {
        binding.albumTemplateSelectView.visibility = if (show) View.VISIBLE else View.GONE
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
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SOUND = "video_media_resource"
        private const val REQUEST_SOUND = 1
        private const val COUNTDOWN_SECONDS = 3
        private const val DEFAULT_TIMED_SECONDS = 15
        private const val FIRST_RECORD_SHOWN = "first_record_shown"
    }
}
