/*
 * Binds the alternate reset-password layout to a view model in both directions. setViewModel sets
 * a dirty bit and schedules executeBindings, which reads the model's input-text LiveData, observes
 * it through slot 0 and copies its value into the email field; a full rebind also attaches the
 * text watcher and three click listeners. Edits in the field flow back through textChangeCallback
 * into that same LiveData, and clicks reach handleClick keyed by source id. The dirtyFlags
 * bitmask, guarded by synchronizing on this, is the state all these paths share.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import video.social.comunidad.kalo.R;

public class ResetPasswordAltBinding extends ResetPasswordAltBaseBinding implements video.social.comunidad.kalo.generated.callback.ClickListenerImpl.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and placed in slots 5 and 6 of the
        // bindings array, after the five tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(2131363734, 6);
    }

    // 0x1: input value, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener iconClickListener;
    public ResetPasswordAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResetPasswordAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the input-text LiveData, is used.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Each listener forwards to handleClick with its own source id: 1 for the icon, 2 for the
        // subtitle text, 3 for the submit button.
        this.backClickListener = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 2);
        this.submitClickListener = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 3);
        this.iconClickListener = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit 0x4, so the first
        // executeBindings attaches listeners and copies the model text.
        invalidateAll();
    }

    /**
     * Inverse half of the two-way binding: every edit in the email field is written into the
     * model's input-text LiveData; with no model, or a model whose LiveData is null, the edit is
     * dropped.
     */
    private InverseBindingListener textChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String netValue = TextViewBindingAdapter.getTextString(emailField);
            final video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordAltViewModel viewModelEmail = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModelEmail) != (null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> modelEmail = viewModelEmail.getInputText();
                boolean modelJavaLangObjectNull = false;
                if ((modelEmail) != (null)) {
                    modelJavaLangObjectNull = true;
                }
                if (modelJavaLangObjectNull) {
                    modelEmail.setValue(netValue);
                }
            }
        }
    };
    /**
     * Snapshots and clears dirtyFlags under the lock, so a change that arrives while views are
     * being updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmailAndroidDatabindingLibraryBindingControlsEmail = null;
        video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordAltViewModel viewModel = this.viewModel;
        MutableLiveData<java.lang.String> viewModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue = null;

        // Any of the three bits re-reads the LiveData; for example setViewModel sets 0x2, 0x2 &
        // 0x7 is nonzero, so the new model's LiveData is read and observed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel's input text
                    viewModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue = viewModel.getInputText();
                }
                // Points observation slot 0 at the current LiveData, or at nothing when the model
                // or its LiveData is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue);


                if (viewModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue != null) {
                    viewModelEmailAndroidDatabindingLibraryBindingControlsEmail = viewModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue.getValue();
                }
        }
        // Listeners and the text watcher are set only when the full-rebind bit is present, once
        // per invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, textChangeCallback);
            this.iconImage.setOnClickListener(iconClickListener);
            this.subtitleText.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value shows an empty field; the adapter skips the write when the text already
            // matches, which keeps the echo from textChangeCallback from resetting the cursor.
            TextViewBindingAdapter.setText(this.emailField, viewModelEmailAndroidDatabindingLibraryBindingControlsEmail);
        }
    }
    /**
     * Resets the flags to 0x4 alone and schedules a rebind; any pending value bits are covered
     * because 0x4 already passes every mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the input value dirty so the next executeBindings copies the new LiveData value into
     * the field; returning true makes the caller schedule that pass.
     */
    private boolean onChangeViewModel(MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 50 and returns false for any other id so the caller knows it was
     * not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordAltViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the view-model bit, notifies observers of variable 50 and schedules a rebind; the click
     * paths read the field at click time, so they switch to the new model without reattaching
     * listeners.
     */
    public void setViewModel(video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordAltViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Routes a click by source id: 1 calls onIconClick, 2 onSecondaryClick and 3 onConfirmClick,
     * each only when a model is set; any other id does nothing.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordClickHandler viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onIconClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordAltViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSecondaryClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordAltViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
