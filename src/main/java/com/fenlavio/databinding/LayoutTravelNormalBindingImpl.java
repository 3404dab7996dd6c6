/*
 * Drives the normal travel layout from a FlightViewModel using the same dirty-flag scheme as the
 * large variant. Setting the model or receiving one of its property callbacks ORs bits into
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits,
 * recomputes only the values whose masks match, and applies them. The track label, origin city,
 * previous flight code, track-button visibility and airplane component are updated. The extra
 * containers and panels are only held as references and receive no bound values.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;
import com.fenlavio.R;

public class LayoutTravelNormalBindingImpl extends LayoutTravelNormalBinding {

    /**
     * No included layouts, so mapping builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns view IDs to slots 6 to 15; slots 0 to 5 are the root and the five views whose
        // tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTravelD, 6);
        sViewsWithIds.put(R.id.tvEstimateD, 7);
        sViewsWithIds.put(R.id.layoutTHDestination, 8);
        sViewsWithIds.put(R.id.tvTHDestinationIata, 9);
        sViewsWithIds.put(R.id.tvTHDestinationDateTime, 10);
        sViewsWithIds.put(R.id.lyTravelA, 11);
        sViewsWithIds.put(R.id.tvEstimateA, 12);
        sViewsWithIds.put(R.id.layoutTHOrigin, 13);
        sViewsWithIds.put(R.id.ivArrowTrackFlight, 14);
        sViewsWithIds.put(R.id.tvTHOriginDateTime, 15);
    }
    /**
     * Root ConstraintLayout taken from slot 0; held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 16 is the bindings array length, slots 0 to 15.
     */
    public LayoutTravelNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The cast indexes must match the slot table, e.g. slot 8 is layoutTHDestination and slot 14
     * is ivArrowTrackFlight. The 1 reserves one observed field, the view model at index 0.
     */
    private LayoutTravelNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.sysabex.AMImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.sysabex.AMTextView) bindings[12]
            , (com.sysabex.AMTextView) bindings[7]
            , (com.sysabex.AMTextView) bindings[5]
            , (com.sysabex.AMTextView) bindings[2]
            , (com.sysabex.AMTextView) bindings[10]
            , (com.sysabex.AMTextView) bindings[9]
            , (com.sysabex.AMTextView) bindings[3]
            , (com.sysabex.AMTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.map.components.VerticalAirplaneComponent) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the bound views, then setRootTag attaches this binding to the
        // root so binding the same view again can reuse it.
        this.mboundView0.setTag(null);
        this.tvNameTracker.setTag(null);
        this.tvTHDestination.setTag(null);
        this.tvTHOrigin.setTag(null);
        this.viewBtnTrackFlight.setTag(null);
        this.vtArplane.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every bound view gets a value even while the view model is
        // null.
        invalidateAll();
    }

    /**
     * Assigning 0x10 marks all bindings and overwrites the initial all-ones value; 0x10 lies in
     * the 0x19, 0x17 and 0x15 masks, so every value is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's flags, under the lock that writers hold, since there are no
     * included child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; every other ID returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.map.presentation.FlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers the observer on the new model as local field 0, dropping the old one. OR-ing
     * 0x1 makes the next pass refresh every view. The property notification and rebind request
     * follow the store, so observers and the pass see the new model.
     */
    public void setViewModel(@Nullable com.map.presentation.FlightViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Callbacks from any other local field are ignored; true asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.map.presentation.FlightViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each watched property sets its own bit (assets 0x2, flight 0x4, resource 0x8); BR._all sets
     * 0x1 as if the model were replaced. Unknown IDs return false.
     */
    private boolean onChangeViewModel(com.map.presentation.FlightViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.assets) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.flight) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.resource) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a flight change leaves 0x4. 0x4 & 0x19 is zero, so the label is untouched. 0x4 &
     * 0x17 reads assets and flight, and 0x4 & 0x15 recomputes city, previous-flight text and
     * visibility, so the texts, button and airplane all update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under lock, so bits set during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResourceTrackJavaLangStringTvNameTrackerResourcesGetStringRIdBtnTrackFlightV2 = null;
        // A single read keeps the model fixed for the rest of the pass.
        com.map.presentation.FlightViewModel viewModel = mViewModel;
        com.map.data.Assets viewModelAssets = null;
        java.lang.String viewModelFlightGetAirportOriginCity = null;
        boolean viewModelFlightIsFlightTracked = false;
        java.lang.String viewModelFlightPreviousFlightGetOperatingFlightCodeViewModelFlightPreviousFlightGetOperatingCarrier = null;
        java.lang.String viewModelFlightPreviousFlightGetOperatingFlightCode = null;
        java.lang.String viewModelFlightPreviousFlightGetOperatingCarrier = null;
        int trackFlightVisibility = 0;
        com.map.data.Airport viewModelFlightGetAirportOrigin = null;
        java.lang.String viewModelResourceTrack = null;
        com.map.data.PreviousFlight viewModelFlightPreviousFlight1 = null;
        com.map.Resource viewModelResource = null;
        com.map.data.FlightStatus viewModelFlight1 = null;

        // With no input bit set, every compute block and every view write is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The label needs only the resource; it is formatted with the track through
            // tvNameTracker's resources.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resource
                        viewModelResource = viewModel.getResource();
                    }


                    if (viewModelResource != null) {
                        // read viewModel.resource.track
                        viewModelResourceTrack = viewModelResource.getTrack();
                    }
                    // read @string/btn_track_flight_v2 formatted with viewModel.resource.track
                    viewModelResourceTrackJavaLangStringTvNameTrackerResourcesGetStringRIdBtnTrackFlightV2 = tvNameTracker.getResources().getString(R.string.btn_track_flight_v2, viewModelResourceTrack);
            }

            // vtArplane needs both assets and flight, so both are read whenever either one, the
            // model or everything changed.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.assets
                        viewModelAssets = viewModel.getAssets();
                        // read viewModel.flight
                        viewModelFlight1 = viewModel.getFlight();
                    }


                // An assets-only change (0x2) fails this test and takes the else branch.
                if ((dirtyFlags & 0x15L) != 0) {
                        // A null flight leaves the city and previous flight null and the tracked
                        // value false, so the button is shown.
                        if (viewModelFlight1 != null) {
                            // read viewModel.flight.airportOrigin
                            viewModelFlightGetAirportOrigin = viewModelFlight1.getAirportOrigin();
                            // read viewModel.flight.isFlightTracked
                            viewModelFlightIsFlightTracked = viewModelFlight1.isFlightTracked();
                            // read viewModel.flight.previousFlight
                            viewModelFlightPreviousFlight1 = viewModelFlight1.getPreviousFlight();
                        }


                        if((dirtyFlags & 0x15L) != 0) {
                            if(viewModelFlightIsFlightTracked) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModel.flight.airportOrigin == null ? null : viewModel.flight.airportOrigin.city
                        viewModelFlightGetAirportOriginCity = ((viewModelFlight1) == (null) ? (null) : (((viewModelFlightGetAirportOrigin)==null)?(null):viewModelFlightGetAirportOrigin.getCity()));
                    // read viewModel.flight.isFlightTracked ? View.GONE : View.VISIBLE
                    trackFlightVisibility = ((viewModelFlightIsFlightTracked) ? ((8)) : ((0)));
                        // Both parts are read only when a previous flight exists; they are joined
                        // carrier first, e.g. XX and 123 give XX123.
                        if ((viewModelFlightPreviousFlight1) != null) {
                            // read viewModel.flight.previousFlight.operatingFlightCode
                            viewModelFlightPreviousFlightGetOperatingFlightCode = viewModelFlightPreviousFlight1.getOperatingFlightCode();
                            // read viewModel.flight.previousFlight.operatingCarrier
                            viewModelFlightPreviousFlightGetOperatingCarrier = viewModelFlightPreviousFlight1.getOperatingCarrier();
                        }


                    // read viewModel.flight.previousFlight.operatingCarrier + viewModel.flight.previousFlight.operatingFlightCode
                    viewModelFlightPreviousFlightGetOperatingFlightCodeViewModelFlightPreviousFlightGetOperatingCarrier = ((viewModelFlightPreviousFlightGetOperatingCarrier) + (viewModelFlightPreviousFlightGetOperatingFlightCode));
                } else {
                    // Used only for an assets-only change; the matching 0x15 write below is
                    // skipped, so these values are never applied.
                    viewModelFlightGetAirportOriginCity = null;
                    trackFlightVisibility = 0;
                }
            }
        }


        // Every write uses the mask of its compute block, so views are touched only when their
        // inputs changed.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTracker, viewModelResourceTrackJavaLangStringTvNameTrackerResourcesGetStringRIdBtnTrackFlightV2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The city of the flight's origin airport goes to tvTHDestination, and the joined
            // previous-flight text goes to tvTHOrigin.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTHDestination, viewModelFlightGetAirportOriginCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTHOrigin, viewModelFlightPreviousFlightGetOperatingFlightCodeViewModelFlightPreviousFlightGetOperatingCarrier);
            this.viewBtnTrackFlight.setVisibility(trackFlightVisibility);
        }
        // Passes flight and assets together so a change to either redraws vtArplane; both may be
        // null when no model is set.
        if ((dirtyFlags & 0x17L) != 0) {
                com.map.presentation.CustomBindings.setFlight(this.vtArplane, viewModelFlight1, viewModelAssets);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.assets
        flag 2 (0x4L): viewModel.flight
        flag 3 (0x8L): viewModel.resource
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): viewModel.flight.isFlightTracked false
        flag 6 (0x40L): viewModel.flight.isFlightTracked true
    flag mapping end*/
}
