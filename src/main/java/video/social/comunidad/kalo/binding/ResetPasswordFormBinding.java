/*
 * Two-way binds a reset-password form to a ResetPasswordViewModel. It observes three LiveData
 * values, enabled, password and hint, and pushes them into the submit button, password field and
 * title, while a watcher writes typed text back into the password LiveData. Setting the view model
 * marks bit 0x8, and a change from an observed LiveData marks 0x1, 0x2 or 0x4 through
 * onFieldChange. executeBindings then re-reads only the affected values. Three click listeners
 * route through handleClick to view model methods, and each is skipped while no view model is set.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.R;
import video.social.comunidad.kalo.generated.callback.ClickListenerImpl;

public class ResetPasswordFormBinding extends ResetPasswordBinding implements ClickListenerImpl.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The logo and subtitle are found by id into slots 6 and 7; neither is updated by any
        // expression.
        VIEW_IDS.put(R.id.logo, 6);
        VIEW_IDS.put(R.id.subtitle_text, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootConstraint;
    // listeners
    @NonNull
    private final View.OnClickListener onBackClick;
    @NonNull
    private final View.OnClickListener onSubmitClick;
    @NonNull
    private final View.OnClickListener onHelpClick;
    // writes the edited text back into viewModel.password
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its password LiveData is null, the typed text is dropped rather
            // than stored.
            java.lang.String text = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordViewModel viewModel = ResetPasswordFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which is where text change
                    // callbacks arrive. The new value then marks bit 0x2 through
                    // onPasswordChanged.
                    viewModelPassword.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    public ResetPasswordFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the mapped array, slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, VIEW_IDS));
    }
    private ResetPasswordFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 3 matches the three LiveData slots: 0 enabled, 1 password and 2 hint.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags used during mapping leaves each view's tag property free.
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.backIcon.setTag(null);
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        this.titleText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        this.onBackClick = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 3);
        this.onSubmitClick = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 1);
        this.onHelpClick = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full bit. The masks are built from it: 0x19 = 0x10|0x8|0x1, 0x1a =
            // 0x10|0x8|0x2, 0x1c = 0x10|0x8|0x4, and 0x1f covers all of them.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the only variable; any other id returns false.
        if (50 == variableId) {
            setViewModel((video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in all three value masks, so a new model causes every LiveData to be read from it
     * and re-registered.
     */
    public void setViewModel(@Nullable video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration. A true result reports
        // that the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPasswordChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onHintChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        // Only fieldId 0 marks the binding; any other id returns false and leaves the bits
        // unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPasswordChanged(MutableLiveData<java.lang.String> Password, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHintChanged(MutableLiveData<java.lang.String> Hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordViewModel viewModel = this.viewModel;
        // When the view model is null, these defaults apply: the button is disabled, the password
        // is null and the title is formatted with a null hint.
        LiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String titleTextString = null;
        boolean viewModelEnabledGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: the enabled LiveData changes, so onEnabledChanged sets 0x1. Then 0x1 & 0x19
            // is nonzero and enabled is re-read, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the
            // password and title are untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.enabled
                    viewModelEnabled = (viewModel != null) ? viewModel.getEnabled() : null;

                    // Registering in slot 0 replaces any earlier LiveData held there, and null
                    // removes it. LiveData updates arrive only once a lifecycle owner is set on
                    // this binding.
                    updateLiveDataRegistration(0, viewModelEnabled);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                    viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    LiveData<java.lang.String> viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;

                    updateLiveDataRegistration(1, viewModelPassword);

                    // read viewModel.password.getValue()
                    viewModelPasswordGet = viewModelPassword != null ? viewModelPassword.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    LiveData<java.lang.String> viewModelHint = (viewModel != null) ? viewModel.getHint() : null;

                    // The hint's slot is re-registered whenever the model or the hint changes.
                    updateLiveDataRegistration(2, viewModelHint);

                    // read viewModel.hint.getValue()
                    java.lang.String viewModelHintGet = viewModelHint != null ? viewModelHint.getValue() : null;

                    // title text formatted with viewModel.hint
                    titleTextString = this.titleText.getResources().getString(R.string.reset_password_new_title, viewModelHintGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(this.onSubmitClick);
            // The watcher is attached once on the full pass; passing null for the before, on and
            // after callbacks installs only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            this.backIcon.setOnClickListener(this.onBackClick);
            this.errorText.setOnClickListener(this.onHelpClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A password change pushes the text into the field, including one that the watcher
            // itself caused.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextString);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // There is no default branch, so an unknown id does nothing; in each case a null view
        // model skips the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordClickHandler viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // This reaches the view model only through the help link's listener, source id
                    // 2.
                    viewModel.openOnlineHelpPage(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The back icon's listener, source id 3, leads here.
                    viewModel.close(view);
                }
                break;
            }
        }
    }
    // dirty flag bits
    private long mDirtyFlags = -1L;
}
