/*
 * Binds a clickable row with an icon and a label from four variables held in
 * ProfileInfoBindingBase fields. Each setter stores a value, sets one dirty bit, notifies
 * listeners and requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * then touches only the views whose bits are set. The Integer variables go straight to view calls:
 * the icon-visibility value to setVisibility and the color value to setTextColor. Root clicks go
 * through a PositionClickListener to onItemClick, which forwards them to the stored clickListener.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.u.a.PositionClickListener;

public class ProfileInfoBinding extends ProfileInfoBindingBase implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mBoundView0;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * The bits are 1 for text, 2 for clickListener, 4 for visibility, 8 for textColor and 16 for a
     * full refresh. The initial -1 keeps everything pending until the constructor's invalidateAll
     * sets the value to 16.
     */
    private long mDirtyFlags = -1L;

    public ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the ConstraintLayout root, 1 is the icon and 2 is the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.icon.setTag(null);
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * socialSign sets the label text, onClick sets the listener, showSelected sets the icon
     * visibility and textColor sets the color. A value of the wrong type fails the cast, and an
     * unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.socialSign == variableId) {
            setText((String) variable);
        }
        else if (BindingVariables.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.showSelected == variableId) {
            setIconVisibility((Integer) variable);
        }
        else if (BindingVariables.textColor == variableId) {
            setTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.onClick);
        super.requestRebind();
    }
    /**
     * Expects View.VISIBLE, INVISIBLE or GONE, because executeBindings hands the unboxed number to
     * setVisibility unchanged.
     */
    public void setIconVisibility(@Nullable Integer Visibility) {
        this.visibility = Visibility;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.showSelected);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.socialSign);
        super.requestRebind();
    }
    /**
     * Takes a resolved ARGB color int rather than a resource id, because executeBindings passes it
     * to TextView.setTextColor(int).
     */
    public void setTextColor(@Nullable Integer TextColor) {
        this.textColor = TextColor;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.textColor);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Text = text;
        int textColorValue = 0;
        java.lang.Integer viewModelVisibility = visibility;
        int aBooleanViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelTextColor = textColor;

        // A null visibility unboxes to 0, which is View.VISIBLE. Mask 0x14 combines bit 4 with the
        // full-refresh bit 16. After only setIconVisibility, dirtyFlags 4 passes this test but
        // fails 0x11 and 0x18, so the label is left unchanged.
        if ((dirtyFlags & 0x14L) != 0) {
            aBooleanViewGONEViewVISIBLE = safeUnbox(viewModelVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null color unboxes to 0, an ARGB value with zero alpha, so the label is drawn
            // fully transparent.
            textColorValue = safeUnbox(viewModelTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.icon.setVisibility(aBooleanViewGONEViewVISIBLE);
        }
        // Only a full refresh attaches mCallback. setClickListener needs no view update because
        // onItemClick reads clickListener when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mBoundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.label, Text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.label.setTextColor(textColorValue);
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
