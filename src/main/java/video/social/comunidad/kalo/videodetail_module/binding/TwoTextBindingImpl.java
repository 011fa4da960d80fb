/*
 * Writes two strings into two TextViews inside a ConstraintLayout, with no click handling. The
 * bits are 1 for the second text, 2 for the first text and 0x4 for everything. executeBindings
 * clears them under the lock and rewrites only a view whose own bit, or the full bit, is set.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.videodetail_module.BR;

public class TwoTextBindingImpl extends TwoTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: slot 0 is the root, and the constructor takes firstView from slot 2 and
    // secondView from slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstView.setTag(null);
    this.secondView.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id time sets secondText and id views sets firstText; any other id returns false.
        if (BR.time == variableId) {
            setSecondText((java.lang.String) variable);
        } else     if (BR.views == variableId) {
            setFirstText((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing together under the lock keeps a change made during binding from being
    // lost.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String secondTextView = secondText;
    String firstTextView = firstText;
    // Example: setFirstText alone leaves 2; 2 & 0x6 is nonzero and 2 & 0x5 is zero, so only
    // firstView is rewritten. After invalidateAll, 0x4 passes both tests.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.firstView, firstTextView);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.secondView, secondTextView);
    }
}
    public void setSecondText(java.lang.String SecondText) {
        this.secondText = SecondText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public void setFirstText(java.lang.String FirstText) {
        this.firstText = FirstText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.views);
        super.requestRebind();
    }
}
