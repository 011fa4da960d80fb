/*
 * Binds a string and a click listener onto a FocuseTextView inside a FrameLayout. Each setter
 * stores its value, sets a dirty bit (0x1 handler, 0x2 text, 0x4 everything) and requests a
 * rebind. executeBindings then takes and clears the pending bits and updates only what they cover.
 * Clicks pass through handleClick, which reads the handler stored at that moment.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.common.FocuseTextView;
import video.social.comunidad.kalo.videodetail_module.BR;
import video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener;

public class FocusTextBindingImpl extends FocusTextBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
/**
 * The constructor's invalidateAll replaces this all-bits start value with the single full-rebind
 * bit 0x4.
 */
private long mDirtyFlags = -1L;

  private final FrameLayout frameLayout;

  /**
   * Created in the constructor with id 1, which handleClick receives as sourceViewId; this layout
   * has one clickable view, so handleClick never looks at the id.
   */
  private final View.OnClickListener mCallback;

public FocusTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private FocusTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FocuseTextView) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.focusTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new BindingClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.onClick == variableId) {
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
        // Assigns rather than ORs, because 0x4 alone passes every test in executeBindings and so
        // rebinds both the listener and the text.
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
    // Reading and zeroing the bits in one locked step means a setter that runs during this pass
    // sets a fresh bit and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String textView = text;
    // Only a full rebind attaches the listener; a later setClickHandler needs no view update,
    // because handleClick reads the field on each click.
    if ((dirtyFlags & 0x4L) != 0) {
        this.focusTextView.setOnClickListener(mCallback);
    }
    // Example: after setText alone the bits are 0x2, and 0x2 & 0x6 is nonzero, so the text is
    // reapplied while the 0x4 test above fails.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.focusTextView, textView);
    }
}
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // No test in executeBindings checks bit 0x1; the bit only keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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



    // A null handler turns the click into a no-op.
    clickHandlerJavaLangObjectNull = (localClickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
        localClickHandler.onClick(view);
    }
}
}
