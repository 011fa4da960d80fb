/*
 * Keeps the email, password and error texts of the login layout in step with LiveData on a
 * LoginViewModel, and routes clicks back to that model. Setting the view model, or a change in one
 * of the three LiveData objects, sets a dirty bit. executeBindings later reads the bits, re-reads
 * and re-registers the affected LiveData, and writes the values into the views. Edits in the two
 * inputs flow the other way, through inverse listeners that write the text into the model's
 * LiveData. Clicks on the link and action views reach handleClick through numbered callbacks.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.generated.callback.ClickListenerImpl;
import video.social.comunidad.kalo.onboarding.login.LoginViewModel;

public class LoginLayoutBindingImpl extends LoginLayoutBinding implements ClickListenerImpl.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only views to slots 6 to 9. Slots 1 to 5 hold the views whose tags the
     * constructor clears, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.content_frame, 6);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.logo_image, 7);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.header_text, 8);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.progress_frame, 9);
    }
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            String emailInputTextString = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.getEmail()
            MutableLiveData<String> viewModelEmail = null;
            // viewModel.getEmail() != null
            boolean viewModelEmailNotNull = false;

            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                viewModelEmailNotNull = (viewModelEmail) != (null);
                if (viewModelEmailNotNull) {

                    viewModelEmail.setValue(((String) (emailInputTextString)));
                }
            }
        }
    };
    /**
     * Same path for the password field, writing into viewModel.getPassword().
     */
    private InverseBindingListener passwordinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            String passwordInputTextString = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.getPassword()
            MutableLiveData<String> viewModelPassword = null;
            // viewModel.getPassword() != null
            boolean viewModelPasswordNotNull = false;

            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordNotNull = (viewModelPassword) != (null);
                if (viewModelPasswordNotNull) {

                    viewModelPassword.setValue(((String) (passwordInputTextString)));
                }
            }
        }
    };

    /**
     * Bits follow the flag mapping at the end of the class. The value stays -1 until the
     * constructor's invalidateAll narrows it to the setup bit.
     */
    private long mDirtyFlags = -1L;

    public LoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData: 0 is password, 1 is email and 2 is error.
        // These ids match onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (Button) bindings[5]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerImpl(this, 2);
        mCallback1 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the setup bit 0x10 is set. Every field mask includes 0x10, so the first pass
            // also reads all three LiveData values.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 50: view model variable
        if (50 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the password, email and error masks, so a new model makes the
            // next pass re-read and re-register all three LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes; the local field id chooses the bit. Returning
        // true asks the base class for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelError((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
        // Only fieldId 0 marks the email bit 0x2; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableLiveData<String> viewModelError, int fieldId) {
        // Only fieldId 0 marks the error bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> viewModelPassword, int fieldId) {
        // Only fieldId 0 marks the password bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source 1 is the link text, which passes the clicked view on; source 2 is the action
        // button. With no view model, either click does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLinkClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onActionClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps any bits set during this pass
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getPassword().getValue()
        String viewModelPasswordGetValue = null;
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.getEmail().getValue()
        String viewModelEmailGetValue = null;
        // viewModel.getError()
        MutableLiveData<String> viewModelError = null;
        // viewModel.getError().getValue()
        String viewModelErrorGetValue = null;
        // viewModel.getEmail()
        MutableLiveData<String> viewModelEmail = null;
        // viewModel.getPassword()
        MutableLiveData<String> viewModelPassword = null;

        // 0x1f matches any bit, and each inner mask joins one LiveData bit with 0x8 and 0x10. For
        // example, a password change sets only 0x1, which matches 0x19 but neither 0x1a nor 0x1c,
        // so only the password is re-read and only the password input is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Runs even when viewModel is null, passing null so that slot 0 stops
                    // following the LiveData of an old model.
                    updateLiveDataRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.getPassword().getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Slot 1 now observes the current model's email LiveData.
                    updateLiveDataRegistration(1, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.getEmail().getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getError()
                        viewModelError = viewModel.getError();
                    }
                    // Slot 2 now observes the current model's error LiveData.
                    updateLiveDataRegistration(2, viewModelError);

                if (viewModelError != null) {
                    // read viewModel.getError().getValue()
                    viewModelErrorGetValue = viewModelError.getValue();
                }
            }
        }
        // One-time setup: attaches the click callbacks and the text watchers that feed the inverse
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailinputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordinputTextAttrChanged);
            this.linkText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writes null when the model or its email LiveData is missing.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The error text gets the error LiveData's value, or null when there is none.
            TextViewBindingAdapter.setText(this.errorText, viewModelErrorGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
