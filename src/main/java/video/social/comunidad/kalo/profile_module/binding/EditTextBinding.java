/*
 * Keeps a single-field text editor in step with an EditTextViewModel. A change to the view model,
 * or to its count, title, text, hint or subtitle LiveData, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings reads only the dirty values and re-registers their slots. It writes
 * max length and text into editText and the other three strings into tvTitle, tvHint and
 * tvSubtitle. Edits typed into editText return through textListener to viewModel.text. The
 * constructor's invalidateAll call makes the first pass read everything and attach that listener.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.profile.edit.EditTextViewModel;
import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.R;

public class EditTextBinding extends EditTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views without bound values appear here, at slots 5 to 7. Slots 0 to 4 are the views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.toolbar, 5);
        views.put(R.id.ivDivider, 6);
        views.put(R.id.tvDone, 7);
    }
    private final ConstraintLayout rootLayout;
    // writes the edited text back into viewModel.text
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the typed text as a String and stores it only when both the view model and its
            // text LiveData exist; otherwise the edit is lost. It runs from a text-change
            // callback, so setValue is called on the main thread as MutableLiveData requires.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(EditTextBinding.this.editText);
            MutableLiveData<java.lang.String> viewModelText = null;
            EditTextViewModel viewModel = EditTextBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // read viewModel.text
                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {

                    viewModelText.setValue(callbackArg_0);
                }
            }
        }
    };

    public EditTextBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7, the highest being tvDone at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches LiveData slots 0 to 4 (count, title, text, hint, subtitle). Views
        // are cast from their slots, for example editText from 2 and tvTitle from 1.
        super(bindingComponent, root, 5
            , (EditText) bindings[2]
            , (ImageView) bindings[6]
            , (Toolbar) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Sets only 0x40, which every mask in executeBindings contains, so the first pass reads
        // all five values and attaches the text listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll has run, since the flags field starts with every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((EditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EditTextViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in masks 0x61, 0x62, 0x64, 0x68 and 0x70, so a new view model re-reads all
            // five values. It is not in 0x40, so the listener is not attached again; the listener
            // reads the current field whenever it runs.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 count, 1 title, 2 text, 3 hint, 4
        // subtitle. Returning true schedules a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only a change reported for _all marks the count bit; other fieldIds are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving during the pass then sets
        // new bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        LiveData<java.lang.String> viewModelText = null;
        LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelHintGetValue = null;
        java.lang.String viewModelTextGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        LiveData<java.lang.String> viewModelHint = null;
        EditTextViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelCountGetValueInt0 = 0;
        LiveData<java.lang.String> viewModelTitle = null;

        // 0x7f covers bits 0 to 6, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is 0x40 | 0x20 | 0x1. As an example, a title change alone gives dirtyFlags 0x2.
            // That value matches only 0x62 among the inner masks, so only tvTitle is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                // Points slot 0 at the current count LiveData. With a null view model the argument
                // is null and the slot observes nothing.
                updateLiveDataRegistration(0, viewModelCount);

                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.count.getValue())
                viewModelCountGetValueInt0 = ViewDataBinding.safeUnbox(viewModelCountGetValue);
            }
            // 0x62 is 0x40 | 0x20 | 0x2, the bits that can change the title.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // 0x64 is 0x40 | 0x20 | 0x4, the bits that can change the edited text.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                updateLiveDataRegistration(2, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
            }
            // 0x68 is 0x40 | 0x20 | 0x8, the bits that can change the hint.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
                updateLiveDataRegistration(3, viewModelHint);

                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
            // 0x70 is 0x40 | 0x20 | 0x10, the bits that can change the subtitle.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(4, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null count unboxes to 0, and that 0 is the value passed here as the max length.
            TextViewBindingAdapter.setMaxLength(this.editText, viewModelCountGetValueInt0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter skips the write when the text already matches what editText shows. A
            // value just stored by textListener therefore does not reset the cursor.
            TextViewBindingAdapter.setText(this.editText, viewModelTextGetValue);
        }
        // Only the all bit attaches the listener, so it is set once after construction, or again
        // only through invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.tvHint, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.text
        flag 3 (0x8L): viewModel.hint
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
}
