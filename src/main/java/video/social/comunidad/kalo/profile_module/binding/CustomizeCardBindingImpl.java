/*
 * Binds the customize-card layout: setVariable routes the canClick and onClick ids to setters that
 * store the value, set a dirty bit and schedule a rebind, and executeBindings later applies those
 * bits to the views. Bit 0x1 marks the customizable flag, 0x2 the click listener and 0x4 a full
 * rebind. The root layout gets one PositionClickListener built in the constructor with this
 * binding as its handler; onItemClick forwards to whatever clickListener holds at that moment, so
 * changing the listener needs no view update.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.R;
import video.social.comunidad.kalo.profile_module.u.a.PositionClickListener;

public class CustomizeCardBindingImpl extends CustomizeCardBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label is found by its id and lands in slot 4 of the mapped array; the other slots
        // are filled without an id entry.
        sViewsWithIds.put(R.id.text, 4);
    }

    // bit flags of the bindings that still have to be applied
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout container2;
    @NonNull
    private final View.OnClickListener callback;

    public CustomizeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, and 1 to 4 go to the base as container,
        // avatar, divider and label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CustomizeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1], (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[4]
        );
        // Tags are cleared on the views mapped without an id entry; the label, found by id, keeps
        // its tag.
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.divider.setTag(null);
        this.container2 = (ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(root);
        // One callback for the life of the binding, built with this binding as handler and id 1.
        this.callback = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings sets the
        // background, both visibilities and the root click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.canClick == variableId) {
            setCustomizable((Boolean) variable);
        } else if (BindingVariables.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller learns the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass unboxes it to false and shows the non-customizable look.
     */
    public void setCustomizable(@Nullable Boolean Customizable) {
        this.customizable = Customizable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.canClick);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Only sets the dirty bit; executeBindings tests no branch for 0x2, because
            // onItemClick reads clickListener at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // item click handlers
    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field at click time, so a listener set after binding takes effect without a
        // rebind; with no listener the click is dropped.
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean customizable = this.customizable;
        boolean boolCustomizable = false;
        Drawable customizableDrawable = null;
        int viewGONEVVISIBLE = 0;

        // 0x5 covers a changed customizable flag (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false.
            boolCustomizable = ViewDataBinding.safeUnbox(customizable);
            if ((dirtyFlags & 0x5L) != 0) {
                if (boolCustomizable) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: customizable true loads bg_can_custom and leaves the visibility at 0, which
            // is View.VISIBLE; false or null loads bg_can_not_custom and hides the avatar and
            // divider.
            int cCustomizableDrawableInt0;
            if (boolCustomizable) {
                cCustomizableDrawableInt0 = R.drawable.bg_can_custom;
            } else {
                cCustomizableDrawableInt0 = R.drawable.bg_can_not_custom;
            }
            customizableDrawable = AppCompatResources.getDrawable(container.getContext(), cCustomizableDrawableInt0);
            // avatar and divider are only shown for customizable cards
            if (!boolCustomizable) {
                viewGONEVVISIBLE = View.GONE;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.container, customizableDrawable);
            this.avatarView.setVisibility(viewGONEVVISIBLE);
            this.divider.setVisibility(viewGONEVVISIBLE);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, since the callback object never changes.
            this.container2.setOnClickListener(callback);
        }
    }
}
