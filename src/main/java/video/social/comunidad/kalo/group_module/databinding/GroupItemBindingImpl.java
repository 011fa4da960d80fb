/*
 * Binds a row's eight variables onto its views: title and subtitle text, the title's max lines,
 * the title's top padding, the subtitle's bottom padding, a resource applied to the root, divider
 * visibility and a click listener. Each setter stores a field, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings copies the bits and updates only the views whose inputs
 * changed, and bit 0x100 forces all of them on the first bind. Taps on the root go through one
 * GroupClickCallback to onClick, which forwards them to the current listener.
 */
package video.social.comunidad.kalo.group_module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.group_module.BindingVariables;
import video.social.comunidad.kalo.group_module.generated.callback.GroupClickCallback;
import video.social.comunidad.kalo.tutorial.BindingAdapters;

public class GroupItemBindingImpl extends GroupItemBinding implements GroupClickCallback.GroupClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    
    /**
     * Bits are 0x1 title text, 0x2 count, 0x4 text color, 0x8 icon resource, 0x10 divider flag,
     * 0x20 max lines, 0x40 subtitle text, 0x80 listener and 0x100 full invalidation.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout root;
    private final View dividerTop;
    private final View dividerBottom;
    private final android.view.View.OnClickListener callback;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow icon has an id but no expression, so it is found by id and put into slot 5.
        sViewsWithIds.put(video.social.comunidad.kalo.group_module.R.id.ivEditGroupArrow, 5);
    }

    
    public GroupItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // There are 6 slots: the root, the subtitle view, the title view, two dividers and the
        // arrow icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleView takes slot 2 and subtitleView takes slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.callback = new GroupClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable)  {
        boolean variableSet = true;
        // Variable ids map by this chain, not by name: content sets titleText, bottomPadding sets
        // count, topPadding sets textColor, title sets subtitleText and bgId sets iconRes. The
        // Integer casts unbox into int setters, so a null value for those ids throws a
        // NullPointerException.
        if (BindingVariables.content == variableId) {
            setContent((String) variable);
        } else if (BindingVariables.bottomPadding == variableId) {
            setCount((Integer) variable);
        } else if (BindingVariables.showDivider == variableId) {
            setDividerVisible((Boolean) variable);
        } else if (BindingVariables.topPadding == variableId) {
            setTitleColor((Integer) variable);
        } else if (BindingVariables.contentMaxLine == variableId) {
            setMaxLines((Integer) variable);
        } else if (BindingVariables.onClickItem == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (BindingVariables.title == variableId) {
            setSubtitle((String) variable);
        } else if (BindingVariables.bgId == variableId) {
            setIconRes((Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x100, so this single bit refreshes
            // every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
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

    public void setContent(final String Content) {
        this.titleText = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.content);
        super.requestRebind();
    }
    public void setCount(final int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.bottomPadding);
        super.requestRebind();
    }
    public void setDividerVisible(final Boolean DividerVisible) {
        this.dividerVisible = DividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.showDivider);
        super.requestRebind();
    }
    public void setTitleColor(final int TitleColor) {
        this.textColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.topPadding);
        super.requestRebind();
    }
    public void setMaxLines(final int MaxLines) {
        this.maxLines = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.contentMaxLine);
        super.requestRebind();
    }
    public void setOnClickListener(final View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x80 is not tested in executeBindings. The callback on the root reads this field
            // on each tap, so no view needs updating.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.onClickItem);
        super.requestRebind();
    }
    public void setSubtitle(final String Subtitle) {
        this.subtitleText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }
    public void setIconRes(final int IconRes) {
        this.iconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.bgId);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // With no listener set, taps on the root do nothing. sourceId is ignored.
        final View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String content = titleText;
        final int count = this.count;
        final int titleColor = textColor;
        final int actionRes = iconRes;
        final Boolean dividerVisible = this.dividerVisible;
        final int maxLength = maxLines;
        final String status = subtitleText;
        int dividerVisibleRootDividerTopJavaLangObjectNullViewVISIBLEViewGONEDividerVisible = 0;

        // Example: setDividerVisible(null) sets 0x10. safeUnbox gives false, so both dividers get
        // 0x4. With true, the value stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x110L) != 0) {
            final boolean dividerVisibleGetX3 = ViewDataBinding.safeUnbox(dividerVisible);
            if ((dirtyFlags & 0x110L) != 0) {
                if (dividerVisibleGetX3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x4 is View.INVISIBLE, so hidden dividers keep their space
            if (!dividerVisibleGetX3) {
                dividerVisibleRootDividerTopJavaLangObjectNullViewVISIBLEViewGONEDividerVisible = 0x4;
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // Runs on the icon resource bit or the full bit (0x108). The value goes to the
                // root view, not to the arrow icon.
                BindingAdapters.setIconRes(this.root, actionRes);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Attached only on the full bind, so the same callback stays on the root.
                this.root.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                this.dividerTop.setVisibility(dividerVisibleRootDividerTopJavaLangObjectNullViewVISIBLEViewGONEDividerVisible);
                // Both dividers always receive the same value.
                this.dividerBottom.setVisibility(dividerVisibleRootDividerTopJavaLangObjectNullViewVISIBLEViewGONEDividerVisible);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // maxLines is 0 until setMaxLines is called, and that 0 is applied on the first
                // bind.
                this.titleView.setMaxLines(maxLength);
        }
        // 0x104 means the top padding changed or this is the first bind.
        if ((dirtyFlags & 0x104L) != 0) {
                // The padding value comes from the textColor field, set through setTitleColor.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.titleView, titleColor);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, content);
        }
        // 0x102: the subtitle view gets the bottom padding here.
        if ((dirtyFlags & 0x102L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.subtitleView, count);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // Runs on the subtitle bit or the full bit (0x140).
                TextViewBindingAdapter.setText(this.subtitleView, status);
        }
    }
}
