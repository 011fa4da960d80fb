/*
 * Keeps the location search screen in step with a SearchViewModel: eight LiveData values are
 * observed and copied into the visibility and text of views, and edits in the search box flow back
 * into the view model's search text. A LiveData change, a new view model or invalidateAll each set
 * a bit in dirtyFlags and request a rebind. The framework then calls executeBindings, which clears
 * the flags and refreshes only the views whose bits are set. onFieldChange routes a change from
 * slot 0–7 to the handler that sets that slot's bit, while executeBindings re-registers each slot
 * so the slots follow the current view model.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.profile.edit.SearchViewModel;
import video.social.comunidad.kalo.profile_module.BR;
import video.social.comunidad.kalo.profile_module.R;

public class LocationSearchBindingImpl extends LocationSearchBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to binding slots for views with no binding expression, so mapBindings can
     * place them in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array; the base class has no field for the root, so it is kept here.
     */
    private final ConstraintLayout rootLayout;
    // Writes the edited text back into the view model
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        // Runs through the text watcher installed in executeBindings each time the user edits
        // searchEditText. If the view model or its search-text LiveData is missing, the edit is
        // dropped without effect.
        @Override
        public void onChange() {
            String searchTextEditTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(searchEditText);
            SearchViewModel viewModel = LocationSearchBindingImpl.this.mViewModel;
            // viewModel.getSearchText() != null
            boolean viewModelSearchJavaLangObjectNull = false;
            MutableLiveData<String> viewModelSearch = null;

            viewModelSearchJavaLangObjectNull = (viewModel != null);
            if (viewModelSearchJavaLangObjectNull) {
                viewModelSearch = viewModel.getSearchText();

                viewModelSearchJavaLangObjectNull = (viewModelSearch != null);
                if (viewModelSearchJavaLangObjectNull) {
                    // Setting this LiveData marks slot 2 dirty, so executeBindings writes the same
                    // text back. TextViewBindingAdapter.setText leaves the view alone when the
                    // text is unchanged, which keeps the cursor in place and stops the round trip
                    // there.
                    viewModelSearch.setValue(searchTextEditTextandroidTextAttrChanged);
                }
            }
        }
    };
    // Bits 0-7: observed LiveData fields, bit 8: view model, bit 9: full rebind
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 10 because slot 0 is the root and slots 1–9 are the views with
        // binding expressions, giving 19 slots in all.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tvToolbarTitle, 11);
        sViewsWithIds.put(R.id.toolbarDivider, 12);
        sViewsWithIds.put(R.id.tvTitleLocationCity, 13);
        sViewsWithIds.put(R.id.ivLocationCity, 14);
        sViewsWithIds.put(R.id.locationDivider, 15);
        sViewsWithIds.put(R.id.tvTitleSearchCity, 16);
        sViewsWithIds.put(R.id.ivSearch, 17);
        sViewsWithIds.put(R.id.editTextBg, 18);
    }

    /**
     * mapBindings walks the inflated root once and fills a 19-slot array: tagged views by their
     * tag index, and the views in sViewsWithIds by their ID slot.
     */
    public LocationSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                LocationSearchBindingImpl.sIncludes, LocationSearchBindingImpl.sViewsWithIds));
    }

    private LocationSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 8 is the number of LiveData slots onFieldChange handles. Each cast takes a view from the
        // slot mapBindings filled; for example, slot 18 is the R.id.editTextBg view, passed on as
        // editTextBackground.
        super(bindingComponent, root, 8
                , (android.view.View) bindings[18]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.view.View) bindings[15]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
        );
        // These tags only marked the views for mapBindings; clearing them leaves the views
        // untagged once they are found.
        this.searchEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationProgress.setTag(null);
        this.searchProgress.setTag(null);
        this.resultsList.setTag(null);
        this.tvEmptyStateText.setTag(null);
        this.tvLocationCityName.setTag(null);
        this.tvResultsEmptyText.setTag(null);
        this.tvResultsTitle.setTag(null);
        this.tvSearchCityName.setTag(null);
        // Stores this binding on the root so it can be looked up from the root view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view and installs the
        // search text watcher.
        invalidateAll();
    }

    /**
     * Slot 7 handler. LiveData reports its changes with BR._all, so only that id sets bit 0x80
     * (emptyState visibility) and returns true to ask for a rebind; any other id is ignored.
     */
    private boolean onChangeViewModelEmpty(LiveData<Integer> ViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler; bit 0x2 drives the visibility of searchProgress.
     */
    private boolean onChangeViewModelSearchVisibility(LiveData<Integer> ViewModelSearchVisibility,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler; bit 0x8 drives the text of tvLocationCityName.
     */
    private boolean onChangeViewModelSearchText(LiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler; bit 0x10 drives the visibility of tvLocationCityName.
     */
    private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 handler; bit 0x1 drives the visibility of locationProgress.
     */
    private boolean onChangeViewModelCityVisibility(LiveData<Integer> ViewModelCityVisibility,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 handler; bit 0x40 drives the visibility of resultsList.
     */
    private boolean onChangeViewModelBusy(LiveData<Integer> ViewModelBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler; bit 0x20 drives the shared visibility of the three results text views.
     */
    private boolean onChangeViewModelResults(LiveData<Integer> ViewModelResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler. The slot holds getSearchText(), the LiveData the inverse listener writes to,
     * and bit 0x4 refreshes searchEditText.
     */
    private boolean onChangeViewModelCityText(MutableLiveData<String> ViewModelCityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, discards pending slot bits: bit 9 alone already makes
            // every block in executeBindings run.
            dirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it now.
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

    public void setViewModel(SearchViewModel Variable) {
        // Assigned before the bit is set, so the next pass reads the new model. Bit 8 makes every
        // LiveData block fetch its value from this model and re-register it.
        this.mViewModel = Variable;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Rebinding is queued; views keep the old model's values until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCityVisibility((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelSearchVisibility((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelCityText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelSearchText((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelResults((LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelBusy((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelEmpty((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving while views are being updated then
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs
        // meanwhile.
        SearchViewModel viewModel = this.mViewModel;
        int locationProgressVisibility = 0;
        int searchProgressVisibility = 0;
        String searchText = null;
        String locationCityName = null;
        int locationCityNameVisibility = 0;
        int resultsTextVisibility = 0;
        int resultsListVisibility = 0;
        int emptyStateVisibility = 0;

        // 0x3ff covers all ten bits, so the fetch blocks are skipped only when nothing is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask pairs one slot bit with bits 8 and 9. For example, 0x301 = 0x1 | 0x100 |
            // 0x200, so locationProgress is re-read when its LiveData changed, the model was
            // replaced or a full rebind was requested.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Integer> viewModelCityVisibility = null;
                if (viewModel != null) {
                    viewModelCityVisibility = viewModel.getLocationProgressVisibility();
                }
                // Registers the current LiveData for slot 0 in place of any earlier one. With no
                // view model it passes null, which only unregisters the slot.
                updateLiveDataRegistration(0, viewModelCityVisibility);
                // safeUnbox turns a null Integer into 0. With no model or no value, the view
                // therefore gets visibility 0, which is View.VISIBLE.
                locationProgressVisibility = safeUnbox(viewModelCityVisibility != null ? viewModelCityVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Integer> viewModelSearchVisibility = null;
                if (viewModel != null) {
                    viewModelSearchVisibility = viewModel.getSearchProgressVisibility();
                }
                updateLiveDataRegistration(1, viewModelSearchVisibility);
                searchProgressVisibility = safeUnbox(viewModelSearchVisibility != null ? viewModelSearchVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData viewModelCity = null;
                if (viewModel != null) {
                    // Slot 2 observes getSearchText(), and its value goes into searchEditText
                    // below.
                    viewModelCity = viewModel.getSearchText();
                }
                updateLiveDataRegistration(2, viewModelCity);
                if (viewModelCity != null) {
                    searchText = (String) viewModelCity.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> viewModelSearch = null;
                if (viewModel != null) {
                    // Slot 3 observes the location city name shown in tvLocationCityName.
                    viewModelSearch = viewModel.getLocationCityName();
                }
                updateLiveDataRegistration(3, viewModelSearch);
                if (viewModelSearch != null) {
                    locationCityName = viewModelSearch.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Integer> viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // Slot 4 observes the visibility of tvLocationCityName.
                    viewModelProgressVisibility = viewModel.getLocationCityNameVisibility();
                }
                updateLiveDataRegistration(4, viewModelProgressVisibility);
                locationCityNameVisibility = safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData viewModelResults = null;
                if (viewModel != null) {
                    viewModelResults = viewModel.getResultsTextVisibility();
                }
                updateLiveDataRegistration(5, viewModelResults);
                resultsTextVisibility = safeUnbox(viewModelResults != null ? (Integer) viewModelResults.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Integer> viewModelBusy = null;
                if (viewModel != null) {
                    viewModelBusy = viewModel.getResultsListVisibility();
                }
                updateLiveDataRegistration(6, viewModelBusy);
                resultsListVisibility = safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Integer> viewModelEmpty = null;
                if (viewModel != null) {
                    viewModelEmpty = viewModel.getEmptyStateVisibility();
                }
                updateLiveDataRegistration(7, viewModelEmpty);
                emptyStateVisibility = safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
            }
        }
        // Values are applied under the same masks that fetched them, so a view not covered by this
        // pass keeps its state. A default value left at null or 0 is never written by mistake.
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, searchText);
        }
        // Only invalidateAll sets bit 9, so the watcher is installed after construction and not
        // again on setViewModel.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchTextListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.locationProgress.setVisibility(locationProgressVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.searchProgress.setVisibility(searchProgressVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.resultsList.setVisibility(resultsListVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.tvEmptyStateText.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvLocationCityName, locationCityName);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.tvLocationCityName.setVisibility(locationCityNameVisibility);
        }
        // One LiveData, slot 5, sets tvResultsEmptyText, tvResultsTitle and tvSearchCityName to
        // the same visibility.
        if ((dirtyFlags & 0x320L) != 0) {
            this.tvResultsEmptyText.setVisibility(resultsTextVisibility);
            this.tvResultsTitle.setVisibility(resultsTextVisibility);
            this.tvSearchCityName.setVisibility(resultsTextVisibility);
        }
    }
}
