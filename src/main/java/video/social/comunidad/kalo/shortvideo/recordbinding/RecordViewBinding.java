/*
 * Declares the data-binding base for the timed-record layout. It keeps the bound view model and
 * exposes the layout's seek bar and six text views as public final fields. A concrete subclass
 * passes those views in through the constructor and implements setViewModel, and that method is
 * what makes the bound expressions refresh.
 */
package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.shortvideo.activity.record.TimerRecordViewModel;

public abstract class RecordViewBinding extends ViewDataBinding {
  protected TimerRecordViewModel viewModel;

  public final SeekBar seekVideoTime;
  public final TextView startCountDown;
  public final TextView stopCountDown;
  public final TextView startRecordText;
  public final TextView startTimerRecord;
  public final TextView stopCountDownText;
  public final TextView countDownText;

  protected RecordViewBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      SeekBar seekVideoTime,
      TextView startCountDown,
      TextView stopCountDown,
      TextView startRecordText,
      TextView startTimerRecord,
      TextView stopCountDownText,
      TextView countDownText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekVideoTime = seekVideoTime;
    this.startCountDown = startCountDown;
    this.stopCountDown = stopCountDown;
    this.startRecordText = startRecordText;
    this.startTimerRecord = startTimerRecord;
    this.stopCountDownText = stopCountDownText;
    this.countDownText = countDownText;
  }

  /**
   * The annotation allows null, so implementations must accept it and still bind the views.
   */
  public abstract void setViewModel(@Nullable TimerRecordViewModel viewModel);

}
