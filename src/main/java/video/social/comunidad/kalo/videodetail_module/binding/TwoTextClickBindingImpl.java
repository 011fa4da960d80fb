/*
 * Writes a string into primaryView and routes clicks on that view to a stored listener, inside a
 * ConstraintLayout that also holds secondaryView. The bits are 0x1 text, 0x2 handler and 0x4
 * everything. executeBindings clears them under the lock, attaches the listener only on a full
 * rebind, and sets the text when 0x1 or 0x4 is pending. No binding writes to secondaryView.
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
import video.social.comunidad.kalo.videodetail_module.R;
import video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener;

public class TwoTextClickBindingImpl extends TwoTextClickBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Lets mapBindings find the view with id tvGroupPreFix by its id and put it in slot 2, which
    // the constructor uses as secondaryView.
    sViewsWithIds.put(R.id.tvGroupPreFix, 2);
  }
private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener mCallback;

public TwoTextClickBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, 1 is primaryView, and 2 is secondaryView, located through
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private TwoTextClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new BindingClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id groupName sets the text and id onClickGroup the handler; other ids return false, so
        // the caller knows they were not applied.
        if (BR.groupName == variableId) {
            setText((java.lang.String) variable);
        } else     if (BR.onClickGroup == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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
        // 0x4 passes both tests in executeBindings, so it attaches the listener and writes the
        // text.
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
    synchronized (this) {
        // Taking and clearing the bits under the lock means a setter running during binding
        // schedules its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String textView = text;
    if ((dirtyFlags & 0x4L) != 0) {
        // Attached once; replacing the handler later needs no view update, because handleClick
        // reads the field on each click.
        this.primaryView.setOnClickListener(mCallback);
    }
    // Example: setText alone leaves 0x1, which passes this 0x5 test but not the 0x4 test, so only
    // the text changes.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.primaryView, textView);
    }
}
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.groupName, matching the id that setVariable accepts.
        notifyPropertyChanged(BR.groupName);
        super.requestRebind();
    }
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // No test in executeBindings checks bit 0x2; it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickGroup);
        super.requestRebind();
    }
@Override
public final void handleClick(int sourceViewId, View view) {
            
    // localize variables for thread safety
    View.OnClickListener localClickHandler = clickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;



    // A null handler makes the click do nothing.
    clickHandlerJavaLangObjectNull = (localClickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
        localClickHandler.onClick(view);
    }
}
}
