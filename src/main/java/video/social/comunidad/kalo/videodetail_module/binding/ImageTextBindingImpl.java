/*
 * Binds two strings, a Boolean flag and two click listeners onto four images and two text views.
 * Setters set a dirty bit (0x1 primary handler, 0x2 subtitle, 0x4 active, 0x8 secondary handler,
 * 0x10 title, 0x20 everything) and request a rebind. executeBindings clears the bits under the
 * lock and touches only the views those bits cover. The flag drives imageView2 and imageView4 with
 * opposite values, and clicks go through handleClick to one of the two handlers.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.tutorial.ViewBinder;
import video.social.comunidad.kalo.videodetail_module.BR;
import video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener;

public class ImageTextBindingImpl extends ImageTextBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
/**
 * The constructor's invalidateAll narrows this all-bits start value to the full-rebind bit 0x20.
 */
private long mDirtyFlags = -1L;

  /**
   * The four listeners get ids 1 to 4, matching their names, and handleClick switches on that id.
   * executeBindings attaches them so that 1 (imageView1) and 2 (titleView) reach the primary
   * handler, while 3 (imageView3) and 4 (subtitleView) reach the secondary one.
   */
  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: slot 0 is the root, and the constructor reads the views from slots that differ
    // from their field numbers (imageView2 is slot 5, imageView3 slot 3, imageView4 slot 6).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // Throws during construction when no binding component was supplied, because executeBindings
    // calls mBindingComponent.getViewBindingAdapters(); the class argument names what is required.
    this.ensureBindingComponentIsNotNull(ViewBinder.class);
    this.imageView1.setTag(null);
    this.imageView2.setTag(null);
    this.imageView3.setTag(null);
    this.imageView4.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new BindingClickListener(this, 4);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // rebind dirty flags
    invalidateAll();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids map to fields by position, not name: onClickNormaCommentTab sets the primary
        // handler, onClickGiftCommentTab the secondary one, commentTabText the title, giftTabText
        // the subtitle and currentListIsTip the active flag.
        if (BR.onClickNormaCommentTab == variableId) {
            setPrimaryClickHandler((android.view.View.OnClickListener) variable);
        } else     if (BR.giftTabText == variableId) {
            setSubtitleText((java.lang.String) variable);
        } else     if (BR.currentListIsTip == variableId) {
            setActive((java.lang.Boolean) variable);
        } else     if (BR.onClickGiftCommentTab == variableId) {
            setSecondaryClickHandler((android.view.View.OnClickListener) variable);
        } else     if (BR.commentTabText == variableId) {
            setTitleText((java.lang.String) variable);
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
        // 0x20 passes every test in executeBindings, so it rebinds the listeners, both
        // visibilities and both texts.
        mDirtyFlags = 0x20L;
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
    // Taking and clearing the bits together means a setter that runs during this pass schedules
    // its own rebind rather than being lost.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String subtitleTextView = subtitleText;
    boolean activeImageView2Visible = false;
    Boolean activeImageView4Visible = active;
    String titleTextView = titleText;
    // Worked case: a null active gives safeUnbox false, so imageView2 receives true while
    // imageView4 receives the null itself; active true gives false and true.
    if ((dirtyFlags & 0x24L) != 0) {
        // read !active
        activeImageView2Visible = !ViewDataBinding.safeUnbox(activeImageView4Visible);
    }
    // Listeners are attached only on a full rebind; later handler changes (bits 0x1 and 0x8) need
    // no view update, because handleClick reads the fields per click.
    if ((dirtyFlags & 0x20L) != 0) {
        this.imageView1.setOnClickListener(mCallback1);
        this.imageView3.setOnClickListener(mCallback3);
        this.titleView.setOnClickListener(mCallback2);
        this.subtitleView.setOnClickListener(mCallback4);
    }
    // Example: setActive alone leaves 0x4, which passes this 0x24 test but fails 0x30 and 0x22, so
    // neither text view is rewritten.
    if ((dirtyFlags & 0x24L) != 0) {
        this.mBindingComponent.getViewBindingAdapters().setVisibleOrInvisibleBoxed(this.imageView2, activeImageView2Visible);
        this.mBindingComponent.getViewBindingAdapters().setVisibleOrInvisibleBoxed(this.imageView4, activeImageView4Visible);
    }
    // Example: setTitleText alone leaves 0x10; 0x10 & 0x30 is nonzero and 0x10 & 0x22 is zero, so
    // only the title changes.
    if ((dirtyFlags & 0x30L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, titleTextView);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, subtitleTextView);
    }
}
    public void setTitleText(java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentTabText);
        super.requestRebind();
    }
    public void setActive(java.lang.Boolean Active) {
        this.active = Active;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentListIsTip);
        super.requestRebind();
    }
    public void setSubtitleText(java.lang.String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.giftTabText);
        super.requestRebind();
    }
    public void setSecondaryClickHandler(android.view.View.OnClickListener SecondaryClickHandler) {
        this.secondaryClickHandler = SecondaryClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickGiftCommentTab);
        super.requestRebind();
    }
    public void setPrimaryClickHandler(android.view.View.OnClickListener PrimaryClickHandler) {
        this.primaryClickHandler = PrimaryClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickNormaCommentTab);
        super.requestRebind();
    }
@Override
public final void handleClick(int sourceViewId, View view) {
        // Cases 1 and 2 call the same primary handler and cases 3 and 4 the same secondary one.
        // Each case copies the field to a local before the null check, so the check and the call
        // see the same value. A null handler makes the click do nothing.
        switch(sourceViewId) {
            case 1: {
                View.OnClickListener localFieldPrimaryClickHandler = primaryClickHandler;
                // localFieldPrimaryClickHandler != null
                boolean primaryClickHandlerJavaLangObjectNull = false;


                primaryClickHandlerJavaLangObjectNull = (localFieldPrimaryClickHandler) != (null);
                if ( primaryClickHandlerJavaLangObjectNull) {
                    localFieldPrimaryClickHandler.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener localFieldPrimaryClickHandler = primaryClickHandler;
                // localFieldPrimaryClickHandler != null
                boolean primaryClickHandlerJavaLangObjectNull = false;


                primaryClickHandlerJavaLangObjectNull = (localFieldPrimaryClickHandler) != (null);
                if ( primaryClickHandlerJavaLangObjectNull) {
                    localFieldPrimaryClickHandler.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener localFieldSecondaryClickHandler = secondaryClickHandler;
                // localFieldSecondaryClickHandler != null
                boolean secondaryClickHandlerJavaLangObjectNull = false;


                secondaryClickHandlerJavaLangObjectNull = (localFieldSecondaryClickHandler) != (null);
                if ( secondaryClickHandlerJavaLangObjectNull) {
                    localFieldSecondaryClickHandler.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener localFieldSecondaryClickHandler = secondaryClickHandler;
                // localFieldSecondaryClickHandler != null
                boolean secondaryClickHandlerJavaLangObjectNull = false;


                secondaryClickHandlerJavaLangObjectNull = (localFieldSecondaryClickHandler) != (null);
                if ( secondaryClickHandlerJavaLangObjectNull) {
                    localFieldSecondaryClickHandler.onClick(view);
                }
                break;
            }
        }
}
}
