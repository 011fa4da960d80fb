/*
 * Binds the timed-record layout to a TimerRecordViewModel: two LiveData values drive the countdown
 * text and the visibility of the start and stop views, and taps on those views call back into the
 * view model. setViewModel and the LiveData callbacks in onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Both click listeners route through
 * onControlClick, which picks the view-model method by position.
 */
package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.tutorial.ViewBinder;
import video.social.comunidad.kalo.shortvideo.BR;
import video.social.comunidad.kalo.shortvideo.R;
import video.social.comunidad.kalo.shortvideo.activity.record.TimerRecordViewModel;
import video.social.comunidad.kalo.shortvideo.listener.click.ControlClickListener;
import video.social.comunidad.kalo.shortvideo.listener.click.ControlClickListener.ControlClickHandler;

public class RecordViewBindingImpl extends RecordViewBinding implements ControlClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {

    // Gives the four id-only views binding slots 4 to 7. Slot 0 is the root, and slots 1 to 3 are
    // found by mapBindings from the layout's binding tags, which is why the constructor clears
    // those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvStartCountDown, 4);
    sViewsWithIds.put(R.id.tvStopCountDown, 5);
    sViewsWithIds.put(R.id.seekVideoTime, 6);
    sViewsWithIds.put(R.id.tvStartTimerRecord, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener startClickListener;
  @Nullable
  private final android.view.View.OnClickListener stopClickListener;

  /**
   * Bits: 0x1 means the countdown-text LiveData changed, 0x2 the timer-enabled LiveData changed,
   * 0x4 the view model was replaced, and 0x8 a full pass is due. It starts at -1, all bits set,
   * until invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public RecordViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecordViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: id 0 is the countdown-text LiveData and id 1 the timer-enabled LiveData,
    // matching onFieldChange and the updateLiveDataRegistration calls.
    super(bindingComponent, root, 2
        , (SeekBar) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
    );
    // executeBindings reaches setVisibleOrGoneBoxed through mBindingComponent, so a binding
    // component is required from construction on.
    ensureBindingComponentIsNotNull(ViewBinder.class);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.startCountDown.setTag(null);
    this.stopCountDown.setTag(null);
    this.countDownText.setTag(null);
    setRootTag(root);
    // listeners
    startClickListener = new ControlClickListener(this, 1);
    stopClickListener = new ControlClickListener(this, 2);

    invalidateAll();

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone is enough for a full pass because it lies inside both the 0xd and 0xe masks, so
      // every view update runs.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onCountDownTextChanged((LiveData<String>) object, fieldId);
      case 1:
        return onTimerEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onCountDownTextChanged(LiveData<String> countDownText, int fieldId) {
    // Only a whole-object change (BR._all) marks the text dirty; any other field id returns false
    // and schedules no rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onTimerEnabledChanged(MutableLiveData<Boolean> TimerEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((TimerRecordViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(@Nullable TimerRecordViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model, even null, refreshes the text and both
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags under the lock means a change that arrives while the views
      // are being updated sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TimerRecordViewModel viewModel = this.viewModel;
    String androidXStringGetResourceStopCountDownTextandroidXDatabindingViewDataBindingSafeUnboxViewModelCountDownTextE = null;
    String viewModelCountDownTextJava_langStringGetValue = null;
    Boolean viewModelTimerEnabledJavaLangBooleanGetValue = null;
    LiveData<Boolean> viewModelTimerEnabled = null;
    LiveData<String> viewModelCountDownText = null;
    boolean androidViewViewVISIBLEViewModelTimerEnabledViewModelT = false;

    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.CountDownText
                viewModelCountDownText = viewModel.getCountDownText();
            }
            // Registration is redone on every pass that touches the text, so the binding observes
            // whichever LiveData the current view model returns.
            updateLiveDataRegistration(0, viewModelCountDownText);


            if (viewModelCountDownText != null) {
                // read viewModel.CountDownText.getValue()
                viewModelCountDownTextJava_langStringGetValue = viewModelCountDownText.getValue();
            }

            // A null view model or an unset value still produces text: the resource string is
            // formatted with a null argument, not skipped.
            androidXStringGetResourceStopCountDownTextandroidXDatabindingViewDataBindingSafeUnboxViewModelCountDownTextE
                    = countDownText.getResources().getString(R.string.stop_after_seconds, viewModelCountDownTextJava_langStringGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.TimerEnabled
                viewModelTimerEnabled = viewModel.getTimerEnabled();
            }
            updateLiveDataRegistration(1, viewModelTimerEnabled);


            if (viewModelTimerEnabled != null) {
                // read viewModel.TimerEnabled.getValue()
                viewModelTimerEnabledJavaLangBooleanGetValue = viewModelTimerEnabled.getValue();
            }

            // safeUnbox turns null into false, so a missing value makes this true. The start view
            // gets the raw boxed value and the stop view gets this negation, so the two get
            // opposite flags whenever the value is non-null; for example, true passes true to
            // start and false to stop.
            androidViewViewVISIBLEViewModelTimerEnabledViewModelT = !ViewDataBinding.safeUnbox(viewModelTimerEnabledJavaLangBooleanGetValue);
        }
    }
    // Listeners are attached only on a full pass, that is after construction or invalidateAll, and
    // not on ordinary data changes.
    if ((dirtyFlags & 0x8L) != 0) {

      this.startCountDown.setOnClickListener(startClickListener);
      this.stopCountDown.setOnClickListener(stopClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.startCountDown, viewModelTimerEnabledJavaLangBooleanGetValue);
      this.mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.stopCountDown, androidViewViewVISIBLEViewModelTimerEnabledViewModelT);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.countDownText, androidXStringGetResourceStopCountDownTextandroidXDatabindingViewDataBindingSafeUnboxViewModelCountDownTextE);
    }
  }

  @Override
  public final void onControlClick(int type, android.view.View view) {
    // localize variables for thread safety
    switch(type) {
      case 1: {

        // A tap that arrives while no view model is set is dropped, and any position other than 1
        // or 2 falls through the switch with no effect.
        TimerRecordViewModel viewModel = this.viewModel;
        // viewModel != null
         boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onStartCountDownClick();
        }
        break;
      }
      case 2: {

        TimerRecordViewModel viewModel = this.viewModel;
        // viewModel != null
         boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onStopCountDownClick();
        }
        break;
      }
    }
  }
}
