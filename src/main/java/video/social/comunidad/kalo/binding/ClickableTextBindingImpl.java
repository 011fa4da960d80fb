/*
 * Binds one TextView to a text string and a click listener, tracking pending work in a bitmask of
 * dirty flags. Each setter stores its value, sets its bit and requests a rebind. executeBindings
 * takes a copy of the mask and clears it under the lock, then updates only the view properties
 * whose bits are set. Clicks always go through one ClickListenerImpl callback, which forwards to
 * whatever listener is current when the click happens.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.generated.callback.ClickListenerImpl;

public class ClickableTextBindingImpl extends ClickableTextBinding implements ClickListenerImpl.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView0;
    /**
     * Created once in the constructor with id 1 and attached to the view only on a full rebind, so
     * replacing the listener never touches the view.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks the text, 0x2 the click listener and 0x4 a full rebind. The field starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ClickableTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClickableTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        mCallback1 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (99 == variableId) {
            setText((String) variable);
        }
        else if (53 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than ORed, because 0x4 alone already makes
            // executeBindings rewrite both the listener and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCharSequence = null;
        java.lang.String textToString = null;
        java.lang.String text = mText;

        // Mask 0x5 matches a text change (0x1) or a full rebind (0x4). A null text stays null
        // instead of being turned into a string.
        if ((dirtyFlags & 0x5L) != 0) {
            // read textCharSequence
            textCharSequence = text;
            // read textCharSequence.toString()
            textToString = (textCharSequence) != null ? textCharSequence.toString() : null;
        }
        // Only a full rebind attaches the callback. For example, flags equal to 0x2 after
        // setClickListener skip all three blocks, and the new listener still takes effect because
        // handleClick reads mClickListener when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, textToString);
        }
    }
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set, a click does nothing instead of throwing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_1);
        }
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
