/*
 * Keeps the large travel layout's views in step with a FlightViewModel. A long of dirty flags
 * records what changed: setViewModel and the model's property callbacks set bits and request a
 * rebind. executeBindings later takes and clears those bits under a lock, recomputes only the
 * values whose masks they hit, and writes those values to the views. The outputs are a formatted
 * track label, the origin airport's city, the previous flight's carrier joined with its flight
 * code, the track button's visibility, and the flight plus assets handed to the airplane
 * component.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;
import com.fenlavio.R;

public class LayoutTravelLargeBindingImpl extends LayoutTravelLargeBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 6 to 12 of the bindings array; slots 0 to 5 hold the root and the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyInfo, 6);
        sViewsWithIds.put(R.id.tvTHDestinationIata, 7);
        sViewsWithIds.put(R.id.tvEstimateD, 8);
        sViewsWithIds.put(R.id.tvTHDestinationDateTime, 9);
        sViewsWithIds.put(R.id.ivArrowTrackFlight, 10);
        sViewsWithIds.put(R.id.tvEstimateA, 11);
        sViewsWithIds.put(R.id.tvTHOriginDateTime, 12);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 13 is the bindings array size, covering slots 0 to 12.
     */
    public LayoutTravelLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with the slot numbering, e.g. slot 10 is ivArrowTrackFlight as
     * put in the static block. The 1 tells the base class to track one observable: the view model,
     * as local field 0.
     */
    private LayoutTravelLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.sysabex.AMImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.sysabex.AMTextView) bindings[11]
            , (com.sysabex.AMTextView) bindings[8]
            , (com.sysabex.AMTextView) bindings[5]
            , (com.sysabex.AMTextView) bindings[2]
            , (com.sysabex.AMTextView) bindings[9]
            , (com.sysabex.AMTextView) bindings[7]
            , (com.sysabex.AMTextView) bindings[3]
            , (com.sysabex.AMTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.map.components.VerticalAirplaneComponent) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located the bound views during mapping; setRootTag then stores this
        // binding on the root view so a later bind call can find it.
        this.mboundView0.setTag(null);
        this.tvNameTracker.setTag(null);
        this.tvTHDestination.setTag(null);
        this.tvTHOrigin.setTag(null);
        this.viewBtnTrackFlight.setTag(null);
        this.vtArplane.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass fills all views, even before any view model
        // is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x10 falls inside every mask tested in executeBindings, so
     * everything is recomputed. This also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that writers use; with no included bindings, only this object's
     * flags count.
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
     * Returns false for any ID other than BR.viewModel, so generic callers learn that the variable
     * is not part of this layout; a viewModel of the wrong type fails at the cast.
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
     * updateRegistration moves the change listener from the old model to the new one as local
     * field 0. Bit 0x1 lies in all three masks, so every view refreshes. notifyPropertyChanged
     * informs observers of this binding, and requestRebind schedules executeBindings instead of
     * running it at once.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.map.presentation.FlightViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1, the same bit as a new view model, while assets, flight and resource set
     * 0x2, 0x4 and 0x8. Any other property ID returns false and causes no rebind.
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
     * Masks combine the flag bits: 0x19 is model, resource or all; 0x17 is model, assets, flight
     * or all; 0x15 is model, flight or all. Example: a resource change leaves 0x8, and 0x8 & 0x19
     * is nonzero while both flight masks give zero, so only tvNameTracker is refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResourceTrackJavaLangStringTvNameTrackerResourcesGetStringRIdBtnTrackFlightV2 = null;
        // Read once so that the whole pass works from a single view model.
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

        // When no input bit is set, nothing is read and no view update below runs either.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The label is formatted through tvNameTracker's resources, with the track as the
            // format argument.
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

            // Assets and flight are read together because vtArplane takes both; an assets-only
            // change (0x2) enters here but skips the inner 0x15 block.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.assets
                        viewModelAssets = viewModel.getAssets();
                        // read viewModel.flight
                        viewModelFlight1 = viewModel.getFlight();
                    }


                // Text and visibility derived from the flight are needed only when the model, the
                // flight or everything changed.
                if ((dirtyFlags & 0x15L) != 0) {
                        // With a null flight, the tracked value stays false, so the button stays
                        // visible and the city stays null.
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
                        // Carrier and code come only from a present previous flight and are joined
                        // carrier first with no separator; e.g. carrier XX and code 123 give
                        // XX123.
                        if ((viewModelFlightPreviousFlight1) != null) {
                            // read viewModel.flight.previousFlight.operatingFlightCode
                            viewModelFlightPreviousFlightGetOperatingFlightCode = viewModelFlightPreviousFlight1.getOperatingFlightCode();
                            // read viewModel.flight.previousFlight.operatingCarrier
                            viewModelFlightPreviousFlightGetOperatingCarrier = viewModelFlightPreviousFlight1.getOperatingCarrier();
                        }


                    // read viewModel.flight.previousFlight.operatingCarrier + viewModel.flight.previousFlight.operatingFlightCode
                    viewModelFlightPreviousFlightGetOperatingFlightCodeViewModelFlightPreviousFlightGetOperatingCarrier = ((viewModelFlightPreviousFlightGetOperatingCarrier) + (viewModelFlightPreviousFlightGetOperatingFlightCode));
                } else {
                    // Reached only on an assets-only change; these defaults never reach a view
                    // because the 0x15 update below is skipped too.
                    viewModelFlightGetAirportOriginCity = null;
                    trackFlightVisibility = 0;
                }
            }
        }


        // Each view is written only under the mask its value was computed under, so locals left at
        // their defaults are not applied.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTracker, viewModelResourceTrackJavaLangStringTvNameTrackerResourcesGetStringRIdBtnTrackFlightV2);
        }
        // tvTHDestination gets the origin airport's city and tvTHOrigin gets the previous flight's
        // carrier and code, as computed above.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTHDestination, viewModelFlightGetAirportOriginCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTHOrigin, viewModelFlightPreviousFlightGetOperatingFlightCodeViewModelFlightPreviousFlightGetOperatingCarrier);
            this.viewBtnTrackFlight.setVisibility(trackFlightVisibility);
        }
        // CustomBindings.setFlight gets the flight and the assets together, so a change to either
        // one redraws vtArplane; either may be null.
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
