/*
 * Binds an int, a string and a click listener onto a TextView inside a LinearLayout. The dirty
 * bits are 0x1 count, 0x2 handler, 0x4 text and 0x8 everything. executeBindings clears them under
 * the lock and reapplies only the values they cover. Both the count and the text go to the same
 * TextView, and the listener sits on the whole LinearLayout.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.tutorial.BindingAdapters;
import video.social.comunidad.kalo.videodetail_module.BR;
import video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener;

public class IntTextClickBindingImpl extends IntTextClickBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  /**
   * Created with id 1, which handleClick receives and does not inspect, since only the root layout
   * is clickable.
   */
  private final View.OnClickListener mCallback;

public IntTextClickBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private IntTextClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new BindingClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id iconResId feeds setCount; the cast unboxes to int, so a null value for this id throws
        // NullPointerException.
        if (BR.iconResId == variableId) {
            setCount((Integer) variable);
        } else     if (BR.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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
        // Set on its own, because every test in executeBindings also checks 0x8.
        mDirtyFlags = 0x8L;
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
    // The bits are read and zeroed in one locked step, so a setter running meanwhile sets a fresh
    // bit and schedules its own pass.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int countView = count;
    String textView = text;
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on a full rebind; replacing the handler later needs no view update,
        // because handleClick reads clickHandler on each click.
        this.rootLayout.setOnClickListener(mCallback);
    }
    // On a full rebind setCount runs before setText on the same view. Example: setCount alone
    // leaves 0x1, which passes here but fails 0xc, so the text is not reapplied.
    if ((dirtyFlags & 0x9L) != 0) {
        BindingAdapters.setCount(this.textView, countView);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.textView, textView);
    }
}
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconResId);
        super.requestRebind();
    }
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // No test in executeBindings checks bit 0x2; it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
@Override
public final void handleClick(int sourceViewId, View view) {
            
    // localize variables for thread safety
    View.OnClickListener localClickHandler = clickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;



    clickHandlerJavaLangObjectNull = (localClickHandler) != (null);
    // With no handler stored, the click is ignored.
    if (clickHandlerJavaLangObjectNull) {
        localClickHandler.onClick(view);
    }
}
}
