/*
 * Binds seven variables of a video detail header to an avatar, a description view and a badge,
 * using both stock and project binding adapters. Each setter stores its value, sets its own dirty
 * bit and schedules a rebind; executeBindings then updates only the views whose inputs changed.
 * Image loading, badge visibility and icon binding go through the binding component's view
 * adapters, so a component must be supplied at construction. Clicks on the avatar and description
 * reach handleClick, which calls whichever listener is stored at that moment.
 */
package video.social.comunidad.kalo.binding;

import android.text.Spanned;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import video.social.comunidad.kalo.videodetail.widget.EllipsizeTextView;

public class VideoDetailBinding extends video.social.comunidad.kalo.binding.VideoDetailBaseBinding implements video.social.comunidad.kalo.generated.callback.ClickListenerImpl.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // one dirty bit per variable; 0x80 requests a full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener descriptionClickListener;
    public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the avatar, 2 the badge and 3 the description view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (EllipsizeTextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Fails at construction when no binding component is given, since executeBindings calls
        // its getViewBindingAdapters for image, visibility and icon work.
        ensureBindingComponentIsNotNull(video.social.comunidad.kalo.tutorial.ViewBinder.class);
        this.avatar.setTag(null);
        this.descriptionView.setTag(null);
        this.badge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 for avatar clicks, 2 for description clicks.
        this.avatarClickListener = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 1);
        this.descriptionClickListener = new video.social.comunidad.kalo.generated.callback.ClickListenerImpl(this, 2);
        // Overwrites the all-ones initial flags with 0x80 alone; because 0x80 is in every mask
        // below, the first pass binds every view.
        invalidateAll();
    }
    /**
     * Takes and clears the pending bits under the lock so setters called during this pass schedule
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String videoSocialComunidadKaloBindingVideoDetailImageUrl = this.imageUrl;
        android.text.method.MovementMethod videoSocialComunidadKaloBindingVideoDetailMovementMethod = this.movementMethod;
        java.lang.Boolean videoSocialComunidadKaloBindingVideoDetailShowIcon = this.showIcon;
        int videoSocialComunidadKaloBindingVideoDetailIconSize = this.iconSize;
        android.text.Spanned videoSocialComunidadKaloBindingVideoDetailDescription = this.description;
        // Each mask is a variable's own bit plus 0x80: 0x81 image URL, 0x84 movement method, 0xa0
        // description, 0x98 show-icon or icon size.
        long videoSocialComunidadKaloBindingVideoDetailDescription0 = dirtyFlags & 0x81L;
        long videoSocialComunidadKaloBindingVideoDetailMovementMethod0 = dirtyFlags & 0x84L;
        long videoSocialComunidadKaloBindingVideoDetailIconSizeVideoSocialComunidadKaloBindingVideoDetailShowIcon = dirtyFlags & 0x98L;
        boolean videoSocialComunidadKaloBindingVideoDetailShowIconVideoSocialComunidadKaloBindingVideoDetailShowIcon = false;
        long videoSocialComunidadKaloBindingVideoDetailDescription1 = dirtyFlags & 0xa0L;
        // showIcon is unboxed only when its own bit or 0x80 is set; for example setIconSize alone
        // gives flags 0x10, so 0x98 is hit but 0x88 is not, and the boolean stays false and goes
        // unused.
        if (videoSocialComunidadKaloBindingVideoDetailIconSizeVideoSocialComunidadKaloBindingVideoDetailShowIcon != 0 && (dirtyFlags & 0x88L) != 0) {

            // safeUnbox turns a null Boolean into false.
            videoSocialComunidadKaloBindingVideoDetailShowIconVideoSocialComunidadKaloBindingVideoDetailShowIcon = ViewDataBinding.safeUnbox(videoSocialComunidadKaloBindingVideoDetailShowIcon);
        }

        // Listeners are attached once per full rebind; the stored click listeners are read at
        // click time, so setting them only marks bit 0x2 or 0x40 and touches no view.
        if ((dirtyFlags & 0x80L) != 0) {

            this.avatar.setOnClickListener(avatarClickListener);
            this.descriptionView.setOnClickListener(descriptionClickListener);
        }
        if (videoSocialComunidadKaloBindingVideoDetailDescription0 != 0) {

            // The avatar image loads with a fixed size argument of 30 whenever the URL bit or the
            // full-rebind bit is set.
            this.mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.avatar, videoSocialComunidadKaloBindingVideoDetailImageUrl, 30);
        }
        if (videoSocialComunidadKaloBindingVideoDetailDescription1 != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, videoSocialComunidadKaloBindingVideoDetailDescription);
        }
        if (videoSocialComunidadKaloBindingVideoDetailMovementMethod0 != 0) {

            video.social.comunidad.kalo.tutorial.BindingAdapters.setMovementMethod(this.descriptionView, videoSocialComunidadKaloBindingVideoDetailMovementMethod);
        }

        if ((dirtyFlags & 0x88L) != 0) {

            // Badge visibility follows the unboxed showIcon; a null value passes false.
            this.mBindingComponent.getViewBindingAdapters().setVisibleOrGone(this.badge, videoSocialComunidadKaloBindingVideoDetailShowIconVideoSocialComunidadKaloBindingVideoDetailShowIcon);
        }
        if (videoSocialComunidadKaloBindingVideoDetailIconSizeVideoSocialComunidadKaloBindingVideoDetailShowIcon != 0) {

            // Runs when either showIcon or iconSize changed, and passes the boxed Boolean, so a
            // null reaches the adapter unchanged.
            this.mBindingComponent.getViewBindingAdapters().bindIconResource(this.badge, videoSocialComunidadKaloBindingVideoDetailShowIcon, videoSocialComunidadKaloBindingVideoDetailIconSize);
        }
    }
    /**
     * Drops any pending single-variable bits in favour of 0x80, which already satisfies every
     * mask.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The observable slot count passed up is 0, so no change is ever reported here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on variable id to the matching setter; an unrecognised id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setImageUrl((String) variable);
        }
        else if (55 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setMovementMethod((android.text.method.MovementMethod) variable);
        }
        else if (39 == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setIconSize((int) variable);
        }
        else if (6 == variableId) {
            setDescription((android.text.Spanned) variable);
        }
        else if (54 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters share one pattern: store the value, set one bit (0x1 here, then 0x20, 0x8, 0x10,
     * 0x4, 0x40, 0x2 below), notify the variable id and schedule a rebind.
     */
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setDescription(android.text.Spanned Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setShowIcon(Boolean ShowIcon) {
        this.showIcon = ShowIcon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setIconSize(int IconSize) {
        this.iconSize = IconSize;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setMovementMethod(android.text.method.MovementMethod MovementMethod) {
        this.movementMethod = MovementMethod;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested by no mask in executeBindings; the new listener takes effect on the next
     * avatar click through handleClick.
     */
    public void setSecondaryClickListener(android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Source 1, the avatar, calls secondaryClickListener and source 2, the description, calls
     * clickListener; a null listener makes the click do nothing.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean secondaryClickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;



                secondaryClickListenerJavaLangObjectNull = (secondaryClickListener) != (null);
                if (secondaryClickListenerJavaLangObjectNull) {




                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
