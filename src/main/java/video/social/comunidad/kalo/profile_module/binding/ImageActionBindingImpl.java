/*
 * Binds the image-action layout: setVariable maps onClick to the click listener and showSelected
 * to the visibility value, and each setter stores its value, sets a dirty bit (0x1 listener, 0x2
 * visibility) and schedules a rebind. executeBindings applies the visibility to the action image
 * when 0x2 or the full-rebind bit 0x4 is set. It attaches the constructor-built
 * PositionClickListener to the root only on a full rebind. onItemClick reads the listener at click
 * time, so the listener bit changes no view.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.R;
import video.social.comunidad.kalo.profile_module.u.a.PositionClickListener;

public class ImageActionBindingImpl extends ImageActionBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, in slot 2; slot 0 is the root and slot 1 the action image.
        sViewsWithIds.put(R.id.icon, 2);
    }

    // bit flags of the bindings that still have to be applied
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener callback;

    public ImageActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[2]
        );
        // The action image's tag is cleared after mapping; the icon, found by id, keeps its tag.
        this.actionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        // Overrides the all-ones initial flags with 0x4, so the first pass applies both the
        // visibility and the root listener.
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
        if (BindingVariables.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BindingVariables.showSelected == variableId) {
            // The showSelected id must carry an Integer meant for View.setVisibility; any other
            // type fails the cast.
            setVisibility((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.onClick);
        super.requestRebind();
    }

    /**
     * Null is allowed and is unboxed to 0, which is View.VISIBLE.
     */
    public void setVisibility(@Nullable Integer Visibility) {
        this.visibility = Visibility;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.showSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // item click handlers
    @Override
    public final void onItemClick(int position, View view) {
        // Read at click time, so a listener changed after binding needs no rebind; a null listener
        // drops the click.
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set while this runs survive for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer visibility = this.visibility;
        int visibilityInt0 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setVisibility(View.GONE) sets 0x2, so the next pass unboxes 8 and hides the
            // action image; a null value unboxes to 0 and shows it.
            visibilityInt0 = ViewDataBinding.safeUnbox(visibility);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.actionView.setVisibility(visibilityInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback never changes, so it is set only on a full rebind.
            this.rootLayout.setOnClickListener(callback);
        }
    }
}
