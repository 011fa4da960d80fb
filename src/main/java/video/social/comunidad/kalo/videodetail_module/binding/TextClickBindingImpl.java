/*
 * Binds a string and a click listener onto a TextView inside a FrameLayout. Setters set a dirty
 * bit (1 listener, 2 text, 0x4 everything) and request a rebind. executeBindings clears the bits
 * under the lock and updates only what they cover. Clicks reach the stored listener through
 * handleClick.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.videodetail_module.BR;
import video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener;

public class TextClickBindingImpl extends TextClickBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
/**
 * Replaced by invalidateAll in the constructor with the single full-rebind bit 0x4.
 */
private long mDirtyFlags = -1L;

  private final FrameLayout frameLayout;

  /**
   * Created with id 1, which handleClick receives but does not inspect, since the TextView is the
   * only clickable view.
   */
  private final View.OnClickListener mCallback;

public TextClickBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private TextClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new BindingClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id onClickItem sets the listener and id text the string; any other id returns false, so
        // the caller knows it was not applied.
        if (BR.onClickItem == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else     if (BR.text == variableId) {
            setText((java.lang.String) variable);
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
        // 0x4 passes both tests in executeBindings, so the listener and the text are both rebound.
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
    // Clearing the bits inside the lock lets a setter that runs during binding set a new bit and
    // trigger its own rebind.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String valueText = text;
    // The listener is attached only on a full rebind, because handleClick reads clickListener at
    // click time.
    if ((dirtyFlags & 0x4L) != 0) {
        this.textView.setOnClickListener(mCallback);
    }
    // Example: setText alone leaves 2, and 2 & 0x6 is nonzero, so only the text is rewritten.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.textView, valueText);
    }
}

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No test in executeBindings checks bit 1; it only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.onClickItem);
        super.requestRebind();
    }
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
@Override
public final void handleClick(int sourceViewId, View view) {
            
    // localize variables for thread safety
    View.OnClickListener localClickListener = clickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;



    // A null listener makes the click do nothing.
    clickListenerJavaLangObjectNull = (localClickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
        localClickListener.onClick(view);
    }
}
}
