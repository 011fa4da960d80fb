/*
 * Holds, as final fields, each record-screen view that a subclass passes to its constructor, along
 * with the view model that the subclass keeps in mViewModel through setViewModel. The subclass
 * supplies the views once, at construction, and the references never change after that, so callers
 * read them straight off the binding. invalidateAll is routed to the subclass's forceRebind. As a
 * result, the data binding framework and any caller that invalidates this binding both reach the
 * same rebind path.
 */
package video.social.comunidad.kalo.shortvideo.recordbinding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;

import video.social.comunidad.kalo.common.FocuseTextView;
import video.social.comunidad.kalo.common.view.ShadowLayout;
import video.social.comunidad.kalo.shortvideo.activity.RecordViewModel;
import video.social.comunidad.kalo.shortvideo.activity.record.SectionProgressBar;
import video.social.comunidad.kalo.shortvideo.activity.videoalbum.AlbumTemplateSelectView;
import video.social.comunidad.kalo.shortvideo.ui.CenterDotTabs;
import video.social.comunidad.kalo.shortvideo.view.CaptureButton;
import video.social.comunidad.kalo.shortvideo.view.FocusIndicator;
import video.social.comunidad.kalo.shortvideo.view.VerticalSeekBar;

/**
 * The record screen's views (activity_record) and its view model; RecordLayoutBinding binds them.
 */
public abstract class RecordLayoutBindingBase extends ViewDataBinding {
    /**
     * These fields are public and final and are assigned only in the constructor. A null field
     * therefore means the subclass passed null; it never means the binding has yet to fill it.
     */
    public final VerticalSeekBar brightnessLayout;
    public final ImageView adjustBrightnessButton;
    public final AlbumTemplateSelectView albumTemplateSelectView;
    public final TextView fastSpeedText;
    public final FocusIndicator focusIndicator;
    public final RoundedImageView ivAlbum;
    public final ImageView countdownView;
    public final TextView flashView;
    public final ImageView lockedView;
    public final ImageView focusView;
    public final ImageView beautyView;
    public final ImageView zoomView;
    public final ImageView ivSelectMusic;
    public final SimpleDraweeView ivSelectedMask;
    public final TextView cameraToggle;
    public final ShadowLayout timerView;
    public final LinearLayout slowModeView;
    public final ShadowLayout slowModeIcon;
    public final RelativeLayout exposureView;
    public final LinearLayout recordingProgressView;
    public final TextView normalSpeedText;
    /**
     * Rendering on a GLSurfaceView runs on its own GL thread, so only the view reference lives
     * here, with no renderer state.
     */
    public final GLSurfaceView preview;
    public final CaptureButton bottomBar;
    public final SectionProgressBar playbackView;
    /**
     * cameraSwitchView and musicSelectButton share the CenterDotTabs type, so code that handles
     * views by class has to tell them apart by field.
     */
    public final CenterDotTabs cameraSwitchView;
    public final TextView slowSpeedText;
    public final TextView superFastSpeedText;
    public final TextView superSlowSpeedText;
    public final ImageView switchCamera;
    public final TextView switchCameraButton;
    public final CenterDotTabs musicSelectButton;
    public final TextView albumPanel;
    public final TextView musicButton;
    public final TextView albumLoadingView;
    public final TextView musicLoadingView;
    public final TextView tvCurrentCountDown;
    public final FocuseTextView tvSelectMusic;
    public final TextView finishedView;

    /**
     * Null until the subclass's setViewModel stores a model. It is protected so the subclass can
     * read it when it writes values into the views.
     */
    protected RecordViewModel mViewModel;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size its table of
     * observed fields. It must cover every local field index the subclass registers, or observing
     * a higher index fails. bindingComponent is typed Object here and is also passed on unchanged.
     */
    protected RecordLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
            VerticalSeekBar brightnessLayout,
            ImageView adjustBrightnessButton,
            AlbumTemplateSelectView albumTemplateSelectView,
            TextView fastSpeedText,
            FocusIndicator focusIndicator,
            RoundedImageView ivAlbum,
            ImageView countdownView,
            TextView flashView,
            ImageView lockedView,
            ImageView focusView,
            ImageView beautyView,
            ImageView zoomView,
            ImageView ivSelectMusic,
            SimpleDraweeView ivSelectedMask,
            TextView cameraToggle,
            ShadowLayout timerView,
            LinearLayout slowModeView,
            ShadowLayout slowModeIcon,
            RelativeLayout exposureView,
            LinearLayout recordingProgressView,
            TextView normalSpeedText,
            GLSurfaceView preview,
            CaptureButton bottomBar,
            SectionProgressBar playbackView,
            CenterDotTabs cameraSwitchView,
            TextView slowSpeedText,
            TextView superFastSpeedText,
            TextView superSlowSpeedText,
            ImageView switchCamera,
            TextView switchCameraButton,
            CenterDotTabs musicSelectButton,
            TextView albumPanel,
            TextView musicButton,
            TextView albumLoadingView,
            TextView musicLoadingView,
            TextView tvCurrentCountDown,
            FocuseTextView tvSelectMusic,
            TextView finishedView) {
        super(bindingComponent, root, localFieldCount);
        // Each view argument is stored as given, with no null check, in the same order as the
        // parameters.
        this.brightnessLayout = brightnessLayout;
        this.adjustBrightnessButton = adjustBrightnessButton;
        this.albumTemplateSelectView = albumTemplateSelectView;
        this.fastSpeedText = fastSpeedText;
        this.focusIndicator = focusIndicator;
        this.ivAlbum = ivAlbum;
        this.countdownView = countdownView;
        this.flashView = flashView;
        this.lockedView = lockedView;
        this.focusView = focusView;
        this.beautyView = beautyView;
        this.zoomView = zoomView;
        this.ivSelectMusic = ivSelectMusic;
        this.ivSelectedMask = ivSelectedMask;
        this.cameraToggle = cameraToggle;
        this.timerView = timerView;
        this.slowModeView = slowModeView;
        this.slowModeIcon = slowModeIcon;
        this.exposureView = exposureView;
        this.recordingProgressView = recordingProgressView;
        this.normalSpeedText = normalSpeedText;
        this.preview = preview;
        this.bottomBar = bottomBar;
        this.playbackView = playbackView;
        this.cameraSwitchView = cameraSwitchView;
        this.slowSpeedText = slowSpeedText;
        this.superFastSpeedText = superFastSpeedText;
        this.superSlowSpeedText = superSlowSpeedText;
        this.switchCamera = switchCamera;
        this.switchCameraButton = switchCameraButton;
        this.musicSelectButton = musicSelectButton;
        this.albumPanel = albumPanel;
        this.musicButton = musicButton;
        this.albumLoadingView = albumLoadingView;
        this.musicLoadingView = musicLoadingView;
        this.tvCurrentCountDown = tvCurrentCountDown;
        this.tvSelectMusic = tvSelectMusic;
        this.finishedView = finishedView;
    }

    /**
     * The subclass decides where the model is kept and when the views pick it up. The signature
     * itself does not rule out null.
     */
    public abstract void setViewModel(RecordViewModel viewModel);

    /** Marks every binding dirty; RecordLayoutBinding names it forceRebind. */
    public abstract void forceRebind();

    /**
     * Overridden so that a request to invalidate everything runs the subclass's forceRebind rather
     * than a separate path. Because forceRebind is abstract, every concrete subclass has to supply
     * it.
     */
    @Override
    public void invalidateAll() {
        // Nothing else happens here, so any work that invalidateAll needs, such as requesting a
        // rebind, belongs in forceRebind.
        forceRebind();
    }
}
