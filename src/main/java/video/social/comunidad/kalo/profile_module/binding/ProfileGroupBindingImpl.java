/*
 * Binds the profile group row: setVariable sends the title id to setGroupName and onClick to
 * setClickListener, and each setter sets a dirty bit (0x1 name, 0x2 listener) and schedules a
 * rebind. executeBindings then applies them. On a full rebind (0x4) the root gets the
 * PositionClickListener made in the constructor, and the name is written to the text view whenever
 * 0x1 or 0x4 is set. The listener bit triggers no view work because onItemClick reads
 * clickListener when a click arrives.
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
import video.social.comunidad.kalo.profile_module.R;
import video.social.comunidad.kalo.profile_module.u.a.PositionClickListener;

public class ProfileGroupBindingImpl extends ProfileGroupBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMyProfileGroupIcon, 2);
        // Group icon and arrow are found by id in slots 2 and 3; slot 1, the text view, and slot
        // 0, the root, are mapped without id entries.
        sViewsWithIds.put(R.id.ivMyProfileGroupArrow, 3);
    }

    // bit flags of the bindings that still have to be applied
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener callback;

    public ProfileGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reverse: 3 is the arrow, 2 the group icon, 1 the group text.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the root and the text view; the id-mapped images keep theirs.
        this.groupText.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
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
        // The title id maps to the group name; unknown ids return false.
        if (BindingVariables.title == variableId) {
            setGroupName((String) variable);
        } else if (BindingVariables.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupName(@Nullable String GroupName) {
        this.groupName = GroupName;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No branch in executeBindings tests 0x2; the new listener is picked up by onItemClick
            // on the next click.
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
        // Read at click time, so no rebind is needed after a listener change; with no listener the
        // click is dropped.
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set during this pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String groupName = this.groupName;

        // Set once per full rebind, since the callback never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(callback);
        }

        // Example: setGroupName("Account") sets 0x1, so 0x1 & 0x5 is non-zero and the text
        // updates; setClickListener alone gives 0x2 & 0x5 == 0 and leaves the text untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.groupText, groupName);
        }
    }
}
