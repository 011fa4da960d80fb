/*
 * Binds the reset-password layout to a handler in both directions. setHandler sets a dirty bit and
 * schedules executeBindings, which reads the handler's email LiveData, observes it through slot 0
 * and writes its value into the email field; a full rebind also attaches the text watcher and two
 * click listeners. Typing flows back through textChangeCallback into the same LiveData, and clicks
 * reach handleClick by source id, all coordinated through the lock-guarded dirtyFlags.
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

public class ResetPasswordBinding2 extends ResetPasswordBaseBinding implements video.social.comunidad.kalo.generated.callback.ClickListenerImpl.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and placed in slots 4 and 5, after the
        // four tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(2131363733, 5);
    }

    // 0x1: email value, 0x2: handler, 0x4: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener submitClickListener;
    public ResetPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, used for the handler's email LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the icon click and 2 the submit click; handleClick dispatches on these.
        this.iconClickListener = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 1);
        this.submitClickListener = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 2);
        // Overwrites the all-ones initial flags with 0x4 alone, so the first pass attaches
        // listeners and copies the email text.
        invalidateAll();
    }

    /**
     * Writes every edit in the email field into the handler's email LiveData; the edit is dropped
     * while the handler or its LiveData is null.
     */
    private InverseBindingListener textChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String netValue = TextViewBindingAdapter.getTextString(emailField);
            final video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordClickHandler handlerModelEmail = handler;
            boolean handlerModelJavaLangObjectNull = false;
            if ((handlerModelEmail) != (null)) {
                handlerModelJavaLangObjectNull = true;
            }
            if (handlerModelJavaLangObjectNull) {
                MutableLiveData<String> modelEmail = handlerModelEmail.getEmail();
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
     * Takes and clears the pending bits under the lock so bits set during this pass trigger
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String handlerModelEmailAndroidDatabindingLibraryBindingControlsEmail = null;
        video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordClickHandler handlerModel = this.handler;
        MutableLiveData<java.lang.String> handlerModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue = null;

        // For example setHandler sets 0x2; 0x2 & 0x7 is nonzero, so the new handler's email
        // LiveData is read and observed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (handlerModel != null) {
                    // read handler.email
                    handlerModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue = handlerModel.getEmail();
                }
                // Moves observation slot 0 to the current LiveData, or to nothing when either
                // reference is null.
                updateLiveDataRegistration(0, handlerModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue);


                if (handlerModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue != null) {
                    handlerModelEmailAndroidDatabindingLibraryBindingControlsEmail = handlerModelEmailAndroidDatabindingLibraryBindingControlsEmailGetValue.getValue();
                }
        }
        // Listeners and the watcher are set only on a full rebind, not on each email change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, textChangeCallback);
            this.iconImage.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null shows an empty field; the adapter skips unchanged text, so the value echoed
            // back from textChangeCallback leaves the cursor in place.
            TextViewBindingAdapter.setText(this.emailField, handlerModelEmailAndroidDatabindingLibraryBindingControlsEmail);
        }
    }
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
     * Marks the email value dirty and returns true so the caller schedules executeBindings to copy
     * the new value.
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
     * Only variable id 50 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setHandler((video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies variable 50 and schedules a rebind; handleClick reads the field when
     * a click happens, so the new handler is used without rebinding listeners.
     */
    public void setHandler(video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Source 1 calls onIconClick and source 2 onSubmitClick, each skipped while no handler is set.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordClickHandler handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onIconClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordHandler handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onSubmitClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
