package video.social.comunidad.kalo.shortvideo.activity.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The timer-record popup (pop_record_count_down): the seconds after which the timed clip stops,
 * and whether a countdown may be started (true) or one is running and may be stopped (false).
 */
class TimerRecordViewModel : ViewModel() {
    val countDownText = MutableLiveData<String>()
    val timerEnabled = MutableLiveData(true)

    fun onStartCountDownClick() {
        timerEnabled.value = false
    }

    fun onStopCountDownClick() {
        timerEnabled.value = true
    }
}
