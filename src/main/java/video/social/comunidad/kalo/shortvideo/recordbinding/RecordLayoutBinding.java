/*
 * Keeps the views of the recording screen in step with the LiveData fields of a RecordViewModel.
 * The constructor maps the inflated layout into 39 view slots, hands them to the base class, and
 * schedules a full first bind. Each of 24 LiveData fields is observed in its own local slot; a
 * change sets that slot's bit in dirtyFlags and returns true so the framework schedules a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads only the fields whose bits
 * are set, and pushes the values into view visibility or activated state. Replacing the view model
 * or calling forceRebind sets bits that every field mask includes, so every field is re-read,
 * except that musicLoading and slowMode are read only while recording is false.
 */
package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.shortvideo.R;
import video.social.comunidad.kalo.shortvideo.ShortVideoConstants;
import video.social.comunidad.kalo.shortvideo.activity.RecordViewModel;
import video.social.comunidad.kalo.tutorial.ViewBinder;

/**
 * Binding for the record layout: the view fields come from RecordLayoutBindingBase and are filled
 * by the private constructor, while this class owns the dirty bits, the LiveData slots and the
 * update logic.
 */
public class RecordLayoutBinding extends RecordLayoutBindingBase {

    /**
     * No included layouts, so mapBindings gets null here and resolves only views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots 24 to 38; slots 0 to 23 are not listed here and are resolved
     * by mapBindings from the layout itself. Each slot number must match the bindings[] index cast
     * for that view in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 24);
        sViewsWithIds.put(R.id.ivSelectMusic, 25);
        sViewsWithIds.put(R.id.tvSelectMusic, 26);
        sViewsWithIds.put(R.id.switch_camera, 27);
        sViewsWithIds.put(R.id.adjustBrightnessButton, 28);
        sViewsWithIds.put(R.id.super_slow_speed_text, 29);
        sViewsWithIds.put(R.id.slow_speed_text, 30);
        sViewsWithIds.put(R.id.normal_speed_text, 31);
        sViewsWithIds.put(R.id.fast_speed_text, 32);
        sViewsWithIds.put(R.id.super_fast_speed_text, 33);
        sViewsWithIds.put(R.id.focus_indicator, 34);
        sViewsWithIds.put(R.id.ivAlbum, 35);
        sViewsWithIds.put(R.id.ivSelectedMask, 36);
        sViewsWithIds.put(R.id.albumTemplateSelectView, 37);
        sViewsWithIds.put(R.id.tvCurrentCountDown, 38);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Public entry point: resolves the layout's views into an array and passes it to the private
     * constructor.
     */
    public RecordLayoutBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // 39 is the array size, one past the highest slot, 38, used in sViewsWithIds and in the
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, sViewsWithIds));
    }

    /**
     * Casts each bindings[] entry to the type of the matching base-constructor parameter; the
     * argument order must follow the base class, and an index pointing at a view of another type
     * fails with a ClassCastException during construction.
     */
    private RecordLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 after root is the number of observable slots, matching cases 0 to 23 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 24
                , (video.social.comunidad.kalo.shortvideo.view.VerticalSeekBar) bindings[9]
                , (android.widget.ImageView) bindings[28]
                , (video.social.comunidad.kalo.shortvideo.activity.videoalbum.AlbumTemplateSelectView) bindings[37]
                , (android.widget.TextView) bindings[32]
                , (video.social.comunidad.kalo.shortvideo.view.FocusIndicator) bindings[34]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[35]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[36]
                , (android.widget.TextView) bindings[5]
                , (video.social.comunidad.kalo.common.view.ShadowLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (video.social.comunidad.kalo.common.view.ShadowLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[31]
                , (android.opengl.GLSurfaceView) bindings[24]
                , (video.social.comunidad.kalo.shortvideo.view.CaptureButton) bindings[14]
                , (video.social.comunidad.kalo.shortvideo.activity.record.SectionProgressBar) bindings[11]
                , (video.social.comunidad.kalo.shortvideo.ui.CenterDotTabs) bindings[20]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[7]
                , (video.social.comunidad.kalo.shortvideo.ui.CenterDotTabs) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[38]
                , (video.social.comunidad.kalo.common.FocuseTextView) bindings[26]
                , (android.widget.TextView) bindings[13]
        );
        // executeBindings calls mBindingComponent.getViewBindingAdapters() for several views. Checking the component
        // here fails at construction instead of at the first bind.
        ensureBindingComponentIsNotNull(ViewBinder.class);
        // Clears the tag each bound view carries from the layout so the tag is free for other
        // code; every view cleared here except rootLayout is later updated by executeBindings.
        this.brightnessLayout.setTag(null);
        this.countdownView.setTag(null);
        this.flashView.setTag(null);
        this.lockedView.setTag(null);
        this.focusView.setTag(null);
        this.beautyView.setTag(null);
        this.zoomView.setTag(null);
        this.cameraToggle.setTag(null);
        this.timerView.setTag(null);
        this.slowModeView.setTag(null);
        this.slowModeIcon.setTag(null);
        this.exposureView.setTag(null);
        this.recordingProgressView.setTag(null);
        // Slot 0 is the layout root; it is held here rather than in the base class and no binding
        // expression updates it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomBar.setTag(null);
        this.playbackView.setTag(null);
        this.cameraSwitchView.setTag(null);
        this.switchCameraButton.setTag(null);
        this.musicSelectButton.setTag(null);
        this.albumPanel.setTag(null);
        this.musicButton.setTag(null);
        this.albumLoadingView.setTag(null);
        this.musicLoadingView.setTag(null);
        this.finishedView.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Must come last: it sets the rebind-all bit and requests the first executeBindings only
        // after every view field is assigned.
        forceRebind();
    }
    /**
     * Slot 17, bit 0x20000. Only a change reported with fieldId equal to
     * ShortVideoConstants.VALUE_0 sets the bit and returns true; any other fieldId returns false
     * and causes no rebind. The bit makes the next pass pass the camera index unchanged to
     * timerView.setVisibility.
     */
    private boolean onChangeViewModelCameraIndex(LiveData<Integer> ViewModelCameraIndex, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; the next pass hands the speed index unchanged to zoomView.setVisibility.
     */
    private boolean onChangeViewModelSpeedIndex(LiveData<Integer> ViewModelSpeedIndex, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000; the integer goes unchanged into cameraSwitchView.setVisibility.
     */
    private boolean onChangeViewModelTimerValue(LiveData<Integer> ViewModelTimerValue, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20; drives the activated state of flashView through the ViewBinder adapter,
     * with a null value unboxed to false.
     */
    private boolean onChangeViewModelFlashOn(MutableLiveData<Boolean> ViewModelFlashOn, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000; drives the activated state of switchCameraButton.
     */
    private boolean onChangeViewModelMusicSelected(MutableLiveData<Boolean> ViewModelMusicSelected, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000; the boxed value, possibly null, goes to setVisibleOrGoneBoxed for
     * switchCameraButton, which thus has both its visibility and its activated state bound.
     */
    private boolean onChangeViewModelAlbumVisible(MutableLiveData<Boolean> ViewModelAlbumVisible, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10; besides hiding slowModeView and slowModeIcon while true, recording decides
     * whether musicLoading and slowMode are read at all, which is why this bit sits in both their
     * masks.
     */
    private boolean onChangeViewModelRecording(LiveData<Boolean> ViewModelRecording, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400; true shows musicButton, false or null makes it GONE.
     */
    private boolean onChangeViewModelProgressVisible(LiveData<Boolean> ViewModelProgressVisible, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800; true shows albumLoadingView, false or null makes it GONE.
     */
    private boolean onChangeViewModelBrightnessVisible(LiveData<Boolean> ViewModelBrightnessVisible, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; true shows countdownView, false or null makes it INVISIBLE so it keeps its
     * layout space.
     */
    private boolean onChangeViewModelCountdownActive(MutableLiveData<Boolean> ViewModelCountdownActive, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000; this bit is in the recording mask 0x3080010, so a change re-reads
     * recording first and reaches brightnessLayout only while recording is false.
     */
    private boolean onChangeViewModelSlowMode(MutableLiveData<Boolean> ViewModelSlowMode, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000; its boxed value sets the visibility of lockedView.
     */
    private boolean onChangeViewModelFocusVisible(LiveData<Boolean> ViewModelFocusVisible, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000; its boxed value sets the visibility of focusView.
     */
    private boolean onChangeViewModelSpeedSelected(LiveData<Boolean> ViewModelSpeedSelected, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8; true shows bottomBar, false or null makes it GONE.
     */
    private boolean onChangeViewModelAlbumLoaded(MutableLiveData<Boolean> ViewModelAlbumLoaded, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1; its boxed value sets the visibility of musicSelectButton.
     */
    private boolean onChangeViewModelPreviewReady(LiveData<Boolean> ViewModelPreviewReady, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200; the bit is in the recording mask 0x3080210, so a change re-reads
     * recording and the loading value is read only when recording is false.
     */
    private boolean onChangeViewModelMusicLoading(MutableLiveData<Boolean> ViewModelMusicLoading, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000; its boxed value sets the visibility of cameraToggle.
     */
    private boolean onChangeViewModelCapturing(LiveData<Boolean> ViewModelCapturing, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000; its boxed value sets the visibility of finishedView.
     */
    private boolean onChangeViewModelFinished(LiveData<Boolean> ViewModelFinished, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; its boxed value sets the visibility of musicLoadingView.
     */
    private boolean onChangeViewModelSwitchEnabled(LiveData<Boolean> ViewModelSwitchEnabled, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000; drives the activated state of cameraToggle, apart from the visibility
     * bound to capturing.
     */
    private boolean onChangeViewModelLocked(MutableLiveData<Boolean> ViewModelLocked, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000; the value goes unchanged into playbackView.setVisibility.
     */
    private boolean onChangeViewModelZoomLevel(LiveData<Integer> ViewModelZoomLevel, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; the value goes unchanged into beautyView.setVisibility.
     */
    private boolean onChangeViewModelBeautyLevel(LiveData<Integer> ViewModelBeautyLevel, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000; the value goes unchanged into exposureView.setVisibility.
     */
    private boolean onChangeViewModelRotation(LiveData<Integer> ViewModelRotation, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100; the value goes unchanged into albumPanel.setVisibility.
     */
    private boolean onChangeViewModelFilterIndex(LiveData<Integer> ViewModelFilterIndex, int fieldId) {
        if (fieldId == ShortVideoConstants.VALUE_0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces rather than ORs the pending bits with the rebind-all bit 0x2000000; since every
     * field mask includes that bit, the next pass re-reads all fields and applies every setter.
     */
    public void forceRebind() {
        synchronized(this) {
            dirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the rebind-all and view-model bits, means a pass is still
        // pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ShortVideoConstants.VIEW_MODEL is accepted; any other id returns false and changes
     * nothing, and a value that is not a RecordViewModel throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ShortVideoConstants.VIEW_MODEL == variableId) {
            setViewModel((RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted: every getter call is then skipped, each slot is unregistered, and the
     * views take the defaults of false, null or 0.
     */
    @Override
    public void setViewModel(RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000000 is in every field mask, so the next pass re-fetches each LiveData from
            // the new model and moves its registration to it.
            dirtyFlags |= 0x1000000L;
        }
        // Tells observers of this binding that the view-model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(ShortVideoConstants.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Routes a change from local slot N to its handler; the slot numbers are the first argument of
     * the matching updateLiveDataRegistration call in executeBindings, so both must change
     * together. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviewReady((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdownActive((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSwitchEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAlbumLoaded((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRecording((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFlashOn((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSpeedIndex((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBeautyLevel((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelFilterIndex((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMusicLoading((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelProgressVisible((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelBrightnessVisible((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelCapturing((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTimerValue((LiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelZoomLevel((LiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelSpeedSelected((LiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelFocusVisible((LiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelCameraIndex((LiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelFinished((LiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelSlowMode((MutableLiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelMusicSelected((MutableLiveData<Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelLocked((MutableLiveData<Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelAlbumVisible((MutableLiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelRotation((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Works in two phases: first it reads each field whose mask matches and turns it into a view
     * value, then it applies only the setters whose masks match, so every value is computed before
     * any view changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock; a change that arrives during this pass sets a
        // new bit in the field and schedules another pass instead of being lost. The derived bits
        // above 0x3ffffff set later go only into this local copy.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs
        // meanwhile.
        RecordViewModel viewModel = mViewModel;
        // Defaults used when a block is skipped or when the model or its LiveData is null; a
        // skipped block's value is never applied, because its setter checks the same mask.
        Boolean previewReadyValue = null;
        Boolean switchEnabledValue = null;
        Boolean capturingValue = null;
        Boolean speedSelectedValue = null;
        Boolean focusVisibleValue = null;
        Boolean finishedValue = null;
        Boolean albumVisibleValue = null;
        boolean flashOnValue = false;
        boolean musicSelectedValue = false;
        boolean lockedValue = false;
        boolean notRecording = false;
        boolean musicLoadingValue = false;
        boolean slowModeValue = false;
        int countdownVisibility = 0;
        int albumLoadedVisibility = 0;
        int recordingVisibility = 0;
        int speedIndexValue = 0;
        int beautyLevelValue = 0;
        int filterIndexValue = 0;
        int progressVisibility = 0;
        int brightnessVisibility = 0;
        int timerValueValue = 0;
        int zoomLevelValue = 0;
        int cameraIndexValue = 0;
        int rotationValue = 0;
        int musicLoadingVisibility = 0;
        int slowModeVisibility = 0;
        // 0x3ffffff covers flags 0 to 25; with none of them set, all field reads are skipped.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // Each mask is the field's own bit plus 0x3000000, the view-model and rebind-all bits;
            // for example, 0x3000001 matches a previewReady change, a new model or forceRebind.
            if ((dirtyFlags & 0x3000001L) != 0) {
                LiveData<Boolean> viewModelPreviewReady = null;
                if (viewModel != null) {
                    viewModelPreviewReady = viewModel.getPreviewReady();
                }
                // Observes the LiveData in slot 0, replacing any earlier registration in that
                // slot; passing null drops the registration.
                updateLiveDataRegistration(0, viewModelPreviewReady);
                if (viewModelPreviewReady != null) {
                    previewReadyValue = viewModelPreviewReady.getValue();
                }
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                LiveData<Boolean> viewModelCountdownActive = null;
                if (viewModel != null) {
                    viewModelCountdownActive = viewModel.getCountdownActive();
                }
                updateLiveDataRegistration(1, viewModelCountdownActive);
                // safeUnbox turns a null value into false, so a missing LiveData or one with no
                // value yet counts as inactive.
                boolean countdownActive = ViewDataBinding.safeUnbox(viewModelCountdownActive != null ? viewModelCountdownActive.getValue() : null);
                dirtyFlags |= countdownActive ? 0x2000000000L : 0x1000000000L;
                // INVISIBLE rather than GONE keeps countdownView's space in the layout.
                countdownVisibility = countdownActive ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x3000004L) != 0) {
                LiveData<Boolean> viewModelSwitchEnabled = null;
                if (viewModel != null) {
                    viewModelSwitchEnabled = viewModel.getSwitchEnabled();
                }
                updateLiveDataRegistration(2, viewModelSwitchEnabled);
                if (viewModelSwitchEnabled != null) {
                    switchEnabledValue = viewModelSwitchEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x3000008L) != 0) {
                LiveData<Boolean> viewModelAlbumLoaded = null;
                if (viewModel != null) {
                    viewModelAlbumLoaded = viewModel.getAlbumLoaded();
                }
                updateLiveDataRegistration(3, viewModelAlbumLoaded);
                boolean albumLoaded = ViewDataBinding.safeUnbox(viewModelAlbumLoaded != null ? viewModelAlbumLoaded.getValue() : null);
                dirtyFlags |= albumLoaded ? 0x200000000L : 0x100000000L;
                albumLoadedVisibility = albumLoaded ? View.VISIBLE : View.GONE;
            }
            // Mask 0x3080210 adds the musicLoading bit 0x200 and the slowMode bit 0x80000, because
            // those two results depend on recording and must be recomputed with it.
            if ((dirtyFlags & 0x3080210L) != 0) {
                LiveData<Boolean> viewModelRecording = null;
                if (viewModel != null) {
                    viewModelRecording = viewModel.getRecording();
                }
                updateLiveDataRegistration(4, viewModelRecording);
                boolean recording = ViewDataBinding.safeUnbox(viewModelRecording != null ? viewModelRecording.getValue() : null);
                if ((dirtyFlags & 0x3000010L) != 0) {
                    dirtyFlags |= recording ? 0x20000000L : 0x10000000L;
                }
                // Example: with bit 0x10 set, recording true gives GONE and false gives VISIBLE.
                // The result is applied only under mask 0x3000010, so a pass started by
                // musicLoading alone computes VISIBLE but never sets it.
                recordingVisibility = ((dirtyFlags & 0x3000010L) != 0) && recording ? View.GONE : View.VISIBLE;
                // notRecording gates the two reads further down.
                notRecording = !recording;
                if ((dirtyFlags & 0x3000210L) != 0) {
                    // Bit 0x20000000000 tells the musicLoading block below to read its LiveData;
                    // it is set only when recording is false.
                    dirtyFlags |= notRecording ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x3080010L) != 0) {
                    // Bit 0x80000000000 does the same for the slowMode block.
                    dirtyFlags |= notRecording ? 0x80000000000L : 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                LiveData<Boolean> viewModelFlashOn = null;
                if (viewModel != null) {
                    viewModelFlashOn = viewModel.getFlashOn();
                }
                updateLiveDataRegistration(5, viewModelFlashOn);
                flashOnValue = ViewDataBinding.safeUnbox(viewModelFlashOn != null ? viewModelFlashOn.getValue() : null);
            }
            if ((dirtyFlags & 0x3000040L) != 0) {
                LiveData<Integer> viewModelSpeedIndex = null;
                if (viewModel != null) {
                    viewModelSpeedIndex = viewModel.getSpeedIndex();
                }
                updateLiveDataRegistration(6, viewModelSpeedIndex);
                speedIndexValue = ViewDataBinding.safeUnbox(viewModelSpeedIndex != null ? viewModelSpeedIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x3000080L) != 0) {
                LiveData<Integer> viewModelBeautyLevel = null;
                if (viewModel != null) {
                    viewModelBeautyLevel = viewModel.getBeautyLevel();
                }
                updateLiveDataRegistration(7, viewModelBeautyLevel);
                beautyLevelValue = ViewDataBinding.safeUnbox(viewModelBeautyLevel != null ? viewModelBeautyLevel.getValue() : null);
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                LiveData<Integer> viewModelFilterIndex = null;
                if (viewModel != null) {
                    viewModelFilterIndex = viewModel.getFilterIndex();
                }
                updateLiveDataRegistration(8, viewModelFilterIndex);
                filterIndexValue = ViewDataBinding.safeUnbox(viewModelFilterIndex != null ? viewModelFilterIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x3000400L) != 0) {
                LiveData<Boolean> viewModelProgressVisible = null;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.getProgressVisible();
                }
                updateLiveDataRegistration(10, viewModelProgressVisible);
                boolean progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
                dirtyFlags |= progressVisible ? 0x8000000000L : 0x4000000000L;
                progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3000800L) != 0) {
                LiveData<Boolean> viewModelBrightnessVisible = null;
                if (viewModel != null) {
                    viewModelBrightnessVisible = viewModel.getBrightnessVisible();
                }
                updateLiveDataRegistration(11, viewModelBrightnessVisible);
                boolean brightnessVisible = ViewDataBinding.safeUnbox(viewModelBrightnessVisible != null ? viewModelBrightnessVisible.getValue() : null);
                dirtyFlags |= brightnessVisible ? 0x8000000L : 0x4000000L;
                brightnessVisibility = brightnessVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3001000L) != 0) {
                LiveData<Boolean> viewModelCapturing = null;
                if (viewModel != null) {
                    viewModelCapturing = viewModel.getCapturing();
                }
                updateLiveDataRegistration(12, viewModelCapturing);
                if (viewModelCapturing != null) {
                    capturingValue = viewModelCapturing.getValue();
                }
            }
            if ((dirtyFlags & 0x3002000L) != 0) {
                LiveData<Integer> viewModelTimerValue = null;
                if (viewModel != null) {
                    viewModelTimerValue = viewModel.getTimerValue();
                }
                updateLiveDataRegistration(13, viewModelTimerValue);
                timerValueValue = ViewDataBinding.safeUnbox(viewModelTimerValue != null ? viewModelTimerValue.getValue() : null);
            }
            if ((dirtyFlags & 0x3004000L) != 0) {
                LiveData<Integer> viewModelZoomLevel = null;
                if (viewModel != null) {
                    viewModelZoomLevel = viewModel.getZoomLevel();
                }
                updateLiveDataRegistration(14, viewModelZoomLevel);
                zoomLevelValue = ViewDataBinding.safeUnbox(viewModelZoomLevel != null ? viewModelZoomLevel.getValue() : null);
            }
            if ((dirtyFlags & 0x3008000L) != 0) {
                LiveData<Boolean> viewModelSpeedSelected = null;
                if (viewModel != null) {
                    viewModelSpeedSelected = viewModel.getSpeedSelected();
                }
                updateLiveDataRegistration(15, viewModelSpeedSelected);
                if (viewModelSpeedSelected != null) {
                    speedSelectedValue = viewModelSpeedSelected.getValue();
                }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                LiveData<Boolean> viewModelFocusVisible = null;
                if (viewModel != null) {
                    viewModelFocusVisible = viewModel.getFocusVisible();
                }
                updateLiveDataRegistration(16, viewModelFocusVisible);
                if (viewModelFocusVisible != null) {
                    focusVisibleValue = viewModelFocusVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x3020000L) != 0) {
                LiveData<Integer> viewModelCameraIndex = null;
                if (viewModel != null) {
                    viewModelCameraIndex = viewModel.getCameraIndex();
                }
                updateLiveDataRegistration(17, viewModelCameraIndex);
                cameraIndexValue = ViewDataBinding.safeUnbox(viewModelCameraIndex != null ? viewModelCameraIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x3040000L) != 0) {
                LiveData<Boolean> viewModelFinished = null;
                if (viewModel != null) {
                    viewModelFinished = viewModel.getFinished();
                }
                updateLiveDataRegistration(18, viewModelFinished);
                if (viewModelFinished != null) {
                    finishedValue = viewModelFinished.getValue();
                }
            }
            if ((dirtyFlags & 0x3100000L) != 0) {
                LiveData<Boolean> viewModelMusicSelected = null;
                if (viewModel != null) {
                    viewModelMusicSelected = viewModel.getMusicSelected();
                }
                updateLiveDataRegistration(20, viewModelMusicSelected);
                musicSelectedValue = ViewDataBinding.safeUnbox(viewModelMusicSelected != null ? viewModelMusicSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x3200000L) != 0) {
                LiveData<Boolean> viewModelLocked = null;
                if (viewModel != null) {
                    viewModelLocked = viewModel.getLocked();
                }
                updateLiveDataRegistration(21, viewModelLocked);
                lockedValue = ViewDataBinding.safeUnbox(viewModelLocked != null ? viewModelLocked.getValue() : null);
            }
            if ((dirtyFlags & 0x3400000L) != 0) {
                LiveData<Boolean> viewModelAlbumVisible = null;
                if (viewModel != null) {
                    viewModelAlbumVisible = viewModel.getAlbumVisible();
                }
                updateLiveDataRegistration(22, viewModelAlbumVisible);
                if (viewModelAlbumVisible != null) {
                    albumVisibleValue = viewModelAlbumVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x3800000L) != 0) {
                LiveData<Integer> viewModelRotation = null;
                if (viewModel != null) {
                    viewModelRotation = viewModel.getRotation();
                }
                updateLiveDataRegistration(23, viewModelRotation);
                rotationValue = ViewDataBinding.safeUnbox(viewModelRotation != null ? viewModelRotation.getValue() : null);
            }
        }
        // Runs only when the recording block found recording false, so slot 9 is registered or
        // refreshed only on such passes.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            LiveData<Boolean> viewModelMusicLoading = null;
            if (viewModel != null) {
                viewModelMusicLoading = viewModel.getMusicLoading();
            }
            updateLiveDataRegistration(9, viewModelMusicLoading);
            musicLoadingValue = ViewDataBinding.safeUnbox(viewModelMusicLoading != null ? viewModelMusicLoading.getValue() : null);
        }
        // Same gating for slowMode, so slot 19 is registered or refreshed only while recording is
        // false.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            LiveData<Boolean> viewModelSlowMode = null;
            if (viewModel != null) {
                viewModelSlowMode = viewModel.getSlowMode();
            }
            updateLiveDataRegistration(19, viewModelSlowMode);
            slowModeValue = ViewDataBinding.safeUnbox(viewModelSlowMode != null ? viewModelSlowMode.getValue() : null);
        }
        // music loading and slow mode are only shown while not recording
        if ((dirtyFlags & 0x3000210L) != 0) {
            // When recording is true, musicLoadingValue is forced to false and
            // recordingProgressView becomes GONE. Example: recording false with musicLoading true
            // gives VISIBLE.
            if (!notRecording) {
                musicLoadingValue = false;
            }
            dirtyFlags |= musicLoadingValue ? 0x80000000L : 0x40000000L;
            musicLoadingVisibility = musicLoadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3080010L) != 0) {
            // Same rule: brightnessLayout is VISIBLE only when recording is false and slowMode is
            // true, and GONE otherwise.
            if (!notRecording) {
                slowModeValue = false;
            }
            dirtyFlags |= slowModeValue ? 0x800000000L : 0x400000000L;
            slowModeVisibility = slowModeValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3080010L) != 0) {
            // From here on each setter uses the same mask that computed its value, so a value
            // still at its default is never applied.
            this.brightnessLayout.setVisibility(slowModeVisibility);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            this.countdownView.setVisibility(countdownVisibility);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            // Goes through the binding component checked in the constructor; flashView's activated
            // state follows flashOn.
            mBindingComponent.getViewBindingAdapters().setActivatedState(this.flashView, flashOnValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.lockedView, focusVisibleValue);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.focusView, speedSelectedValue);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            // The beauty level integer is passed as the visibility code as it stands.
            this.beautyView.setVisibility(beautyLevelValue);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            this.zoomView.setVisibility(speedIndexValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            mBindingComponent.getViewBindingAdapters().setActivatedState(this.cameraToggle, lockedValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            // cameraToggle is bound twice, activated from locked above and visibility from
            // capturing here; the two masks are independent, so each can update without the other.
            mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.cameraToggle, capturingValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            this.timerView.setVisibility(cameraIndexValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            // Both views share one computed value and one mask.
            this.slowModeView.setVisibility(recordingVisibility);
            this.slowModeIcon.setVisibility(recordingVisibility);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            this.exposureView.setVisibility(rotationValue);
        }
        if ((dirtyFlags & 0x3000210L) != 0) {
            // Visibility derived from musicLoading and recording together in the gating block
            // above.
            this.recordingProgressView.setVisibility(musicLoadingVisibility);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            this.bottomBar.setVisibility(albumLoadedVisibility);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            this.playbackView.setVisibility(zoomLevelValue);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            this.cameraSwitchView.setVisibility(timerValueValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            mBindingComponent.getViewBindingAdapters().setActivatedState(this.switchCameraButton, musicSelectedValue);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            // switchCameraButton is likewise bound twice, activated from musicSelected and
            // visibility from albumVisible.
            mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.switchCameraButton, albumVisibleValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.musicSelectButton, previewReadyValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            this.albumPanel.setVisibility(filterIndexValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            this.musicButton.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            this.albumLoadingView.setVisibility(brightnessVisibility);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.musicLoadingView, switchEnabledValue);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            // A null finished value is passed through boxed, as for the other
            // setVisibleOrGoneBoxed calls.
            mBindingComponent.getViewBindingAdapters().setVisibleOrGoneBoxed(this.finishedView, finishedValue);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.previewReady
        flag 1 (0x2L): viewModel.countdownActive
        flag 2 (0x4L): viewModel.switchEnabled
        flag 3 (0x8L): viewModel.albumLoaded
        flag 4 (0x10L): viewModel.recording
        flag 5 (0x20L): viewModel.flashOn
        flag 6 (0x40L): viewModel.speedIndex
        flag 7 (0x80L): viewModel.beautyLevel
        flag 8 (0x100L): viewModel.filterIndex
        flag 9 (0x200L): viewModel.musicLoading
        flag 10 (0x400L): viewModel.progressVisible
        flag 11 (0x800L): viewModel.brightnessVisible
        flag 12 (0x1000L): viewModel.Capturing
        flag 13 (0x2000L): viewModel.timerValue
        flag 14 (0x4000L): viewModel.zoomLevel
        flag 15 (0x8000L): viewModel.speedSelected
        flag 16 (0x10000L): viewModel.focusVisible
        flag 17 (0x20000L): viewModel.cameraIndex
        flag 18 (0x40000L): viewModel.finished
        flag 19 (0x80000L): viewModel.slowMode
        flag 20 (0x100000L): viewModel.musicSelected
        flag 21 (0x200000L): viewModel.locked
        flag 22 (0x400000L): viewModel.albumVisible
        flag 23 (0x800000L): viewModel.Rotation
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): rebind all
    flag mapping end*/
}
