/*
 * Binds a clickable row to four variables: a selected flag, a label string, an enabled flag and a
 * click handler. Each setter stores its value, ORs its own dirty bit into mDirtyFlags under the
 * binding's lock and requests a rebind. executeBindings then takes and clears all bits at once and
 * updates only the views whose masks match. Clicks on the root layout go through mClickListener to
 * whichever handler is stored when the click happens.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.generated.callback.ClickListenerImpl;
import video.social.comunidad.kalo.tutorial.ViewBinder;

public class ClickableRowBinding extends BaseClickableRowBinding implements  ClickListenerImpl.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Built once in the constructor with this binding as its ClickHandler, and attached to the
     * root layout only in a full pass (bit 0x10).
     */
    @Nullable
    private final View.OnClickListener mClickListener;

    // dirty bits: 0x1 selected, 0x2 label, 0x4 enabled, 0x8 clickHandler, 0x10 everything
    private long mDirtyFlags = -1l;

    public ClickableRowBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Sends a variable id to its typed setter and returns false for any other id. The ids match
     * the ones each setter passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (29 == variableId) {
            setLabel((String) variable);
        }
        else if (34 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (61 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the flags rather than ORing into them. 0x10 is included in every mask in
     * executeBindings, so the next pass rewrites every view and reattaches the root listener.
     */
    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x8, so a new handler changes no view. It takes effect
     * because handleClick reads the field on every click.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Copies the field into a local so the null check and the call use the same handler. With no
     * handler the click is dropped, and the int argument is not used.
     */
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1){
            View.OnClickListener clickHandler = this.clickHandler;
            boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    
        if(clickHandlerJavaLangObjectNull) {
clickHandler.onClick(callbackArg_1);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setter that runs during this
        // pass keeps its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = null;
        boolean selected = false;
        boolean enabled = false;
        boolean selectedInvert = false;

        selected = this.selected;
        label = this.label;
        enabled = this.enabled;

        // Example: after only setSelected, dirtyFlags is 0x1, which passes 0x11 but not 0x12, 0x10
        // or 0x14. Only the two icons change: selected true hides iconImage and shows
        // selectedIcon.
        if ((dirtyFlags & 0x11L) != 0) {
                selectedInvert = !selected;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.iconImage, selectedInvert);
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.selectedIcon, selected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.iconImage, label, 86);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRootLayout.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
    
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.enabledText, enabled);
        }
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

    private ClickableRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
    ensureBindingComponentIsNotNull(ViewBinder.class);
    this.iconImage.setTag(null);
        this.selectedIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.enabledText.setTag(null);
        setRootTag(root);
    // listeners
    mClickListener = new ClickListenerImpl( this,1);
    // Must come last, after every view field and the listener exist, because it schedules the
    // first full pass that touches them.
    invalidateAll();
    }

    /**
     * No observable fields are registered, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
