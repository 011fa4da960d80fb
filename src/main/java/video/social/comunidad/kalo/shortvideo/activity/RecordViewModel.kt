package video.social.comunidad.kalo.shortvideo.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The record screen's state, read by RecordLayoutBinding (activity_record). The Boolean fields
 * show, hide or activate their views; the Int fields hold the visibility the binding gives theirs.
 */
class RecordViewModel : ViewModel() {
    val previewReady = MutableLiveData<Boolean>()
    val countdownActive = MutableLiveData(false)
    val switchEnabled = MutableLiveData<Boolean>()
    val albumLoaded = MutableLiveData(true)
    val recording = MutableLiveData(false)
    val flashOn = MutableLiveData(false)
    val speedIndex = MutableLiveData<Int>()
    val beautyLevel = MutableLiveData<Int>()
    val filterIndex = MutableLiveData<Int>()
    val musicLoading = MutableLiveData(false)
    val progressVisible = MutableLiveData(false)
    val brightnessVisible = MutableLiveData(false)
    val capturing = MutableLiveData<Boolean>()
    val timerValue = MutableLiveData<Int>()
    val zoomLevel = MutableLiveData<Int>()
    val speedSelected = MutableLiveData<Boolean>()
    val focusVisible = MutableLiveData<Boolean>()
    val cameraIndex = MutableLiveData<Int>()
    val finished = MutableLiveData(false)
    val slowMode = MutableLiveData(false)
    val musicSelected = MutableLiveData(false)
    val locked = MutableLiveData(false)
    val albumVisible = MutableLiveData<Boolean>()
    val rotation = MutableLiveData<Int>()

    fun toggleFlash() {
        flashOn.value = flashOn.value != true
    }

    /** Starts a clip, or ends the one being recorded; an ended clip makes the recording finished. */
    fun toggleRecording() {
        val wasRecording = recording.value == true
        countdownActive.value = false
        recording.value = !wasRecording
        if (wasRecording) finished.value = true
    }
}
