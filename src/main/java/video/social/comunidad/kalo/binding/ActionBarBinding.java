/*
 * Binds a layout holding an input field, a text label and a submit button to three variables: an
 * enabled flag and two click listeners. Each setter stores its value, ors one dirty bit under the
 * lock, notifies observers and asks for a rebind. executeBindings later takes and clears the bits,
 * then updates only the views whose bit, or the full-invalidation bit, is set. The enabled flag
 * picks the input field's background drawable, and the two listeners go to the label and the
 * button.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import video.social.comunidad.kalo.R;

/**
 * Dirty bits: 0x1 is the primary listener, 0x2 the secondary listener, 0x4 the enabled flag and
 * 0x8 a full invalidation. Each view update in executeBindings tests its own bit or'ed with 0x8,
 * so 0x9, 0xa and 0xc all fire on a full pass.
 */
public class ActionBarBinding extends ActionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The progress bar is located by its id into binding slot 4 and handed to the parent
        // constructor; no expression updates it.
        VIEW_IDS.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final Button submitButton;
    // dirty flag bits
    private long mDirtyFlags = -1L;

    public ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 0 to 4, which the private constructor reads back by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, VIEW_IDS));
    }
    private ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clearing the tags used to find views during mapping leaves the views' tag property free
        // for other uses.
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ors, because 0x8 alone already selects every update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work depends on this object's own
            // bits alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 52, 92 and 37 are the only ones accepted; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (52 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (92 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (37 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // null is accepted here, and executeBindings unboxes it to false.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // marks its bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        java.lang.Boolean enabled = this.enabled;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxEnabled1 =null;

        // Example: after only setEnabled, dirtyFlags is 0x4. Then 0x4 & 0xc is nonzero, so the
        // background is rebuilt, while 0x4 & 0xa and 0x4 & 0x9 are zero, so neither listener is
        // reassigned.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // input background depends on the enabled state
                androidxDatabindingViewDataBindingSafeUnboxEnabled1 = androidxDatabindingViewDataBindingSafeUnboxEnabled
                    ? AppCompatResources.getDrawable(inputField.getContext(), R.drawable.bg_invite_code_input_enabled)
                    : AppCompatResources.getDrawable(inputField.getContext(), R.drawable.bg_invite_code_input_disabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When enabled is null or false, the disabled drawable is applied.
            ViewBindingAdapter.setBackground(this.inputField, androidxDatabindingViewDataBindingSafeUnboxEnabled1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null secondary listener clears the label's click handling.
            this.contentText.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null primary listener clears the button's click handling.
            this.submitButton.setOnClickListener(primaryClickListener);
        }
    }
}
