/*
 * Keeps the views of airplane_component in step with a FlightViewModel. It reads the view model's
 * flight, resource and assets, and writes times, airport codes and cities, terminal texts,
 * visibilities, strike-through styling, and the seek bar's progress and thumb. Setting the view
 * model, or a change in one of its observed properties, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and recomputes only the
 * view groups whose masks overlap them. Bit 0x10 is set by invalidateAll and is part of every
 * mask, so a full rebind refreshes every view, including the strike lines that nothing else
 * touches.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlavio.BR;
import com.fenlavio.R;
import com.map.Resource;
import com.map.data.Airport;
import com.map.data.AssetAttributes;
import com.map.data.Assets;
import com.map.data.FlightStatus;
import com.map.data.FlightStatusKt;
import com.map.data.Status;
import com.map.presentation.CustomBindings;
import com.map.presentation.FlightViewModel;
import com.map.utils.Utils;

public class AirplaneComponentBindingImpl extends AirplaneComponentBinding {

    /**
     * There are no included layouts, so no child bindings are created here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no bound expression. They take slots 17 to 20 of the
        // 21-entry array built by mapBindings, while slots 0 to 16 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAirportCitys, 17);
        sViewsWithIds.put(R.id.lySeekBak, 18);
        sViewsWithIds.put(R.id.pointStart, 19);
        sViewsWithIds.put(R.id.pointEnd, 20);
    }

    public AirplaneComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-slot array. The private constructor
        // then casts each slot to the type the base class expects, so the indices in the cast list
        // must agree with the view tags and with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AirplaneComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the view model is observed, as local field 0
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (com.sysabex.AMConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.sysabex.AMConstraintLayout) bindings[18]
            , (com.sysabex.HorizontalSeekBar) bindings[6]
            , (com.sysabex.AMImageView) bindings[20]
            , (com.sysabex.AMImageView) bindings[19]
            , (com.sysabex.AMTextView) bindings[14]
            , (com.sysabex.AMTextView) bindings[12]
            , (com.sysabex.AMTextView) bindings[8]
            , (com.sysabex.AMTextView) bindings[5]
            , (com.sysabex.AMTextView) bindings[13]
            , (com.sysabex.AMTextView) bindings[4]
            , (com.sysabex.AMTextView) bindings[1]
            , (com.sysabex.AMTextView) bindings[16]
            , (com.sysabex.AMTextView) bindings[15]
            , (com.sysabex.AMTextView) bindings[2]
            , (com.sysabex.AMTextView) bindings[11]
            , (com.sysabex.AMTextView) bindings[3]
            , (com.sysabex.AMTextView) bindings[10]
            , (com.sysabex.AMTextView) bindings[9]
            , (com.sysabex.AMTextView) bindings[7]
            );
        // Clears the tags used to locate the bound views during mapBindings. setRootTag then links
        // the root view back to this binding, and invalidateAll schedules the first full binding.
        this.AMConstraintLayout.setTag(null);
        this.pbAirplane.setTag(null);
        this.tvArrivalTerminal.setTag(null);
        this.tvBoardingTerminal.setTag(null);
        this.tvCheckIn.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvDestination.setTag(null);
        this.tvDestinationAirport.setTag(null);
        this.tvFlightDate.setTag(null);
        this.tvGateDestination.setTag(null);
        this.tvGateOrigin.setTag(null);
        this.tvNonstop.setTag(null);
        this.tvOrigin.setTag(null);
        this.tvOriginAirport.setTag(null);
        this.tvOriginalArrivalTime.setTag(null);
        this.tvOriginalDepartureTime.setTag(null);
        this.tvStatusFlight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and change callbacks write while
        // executeBindings reads and clears it.
        synchronized(this) {
                // This overwrites rather than ORs, so any pending bits are dropped. That loses
                // nothing, because 0x10 lies inside every mask tested in executeBindings and
                // already covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The lock also gives a consistent read,
            // since a long field is not guaranteed atomic without it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    @Override
    public void setViewModel(@Nullable com.map.presentation.FlightViewModel ViewModel) {
        // Moves the change listener from the previous view model to the new one, or removes it on
        // null, before storing the value. After this, property changes on the old object no longer
        // mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone selects every view group except the strike lines, because it belongs
            // to the 0x1b, 0x13 and 0x17 masks.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding's viewModel property about the swap. The actual
        // view update is still deferred through requestRebind.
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
     * Turns a view-model property id into one dirty bit. For example, BR.assets sets 0x4, which
     * only the 0x17 mask contains, so the next pass updates just the seek bar thumb. BR._all is
     * treated like a new view model, and unknown ids return false.
     */
    private boolean onChangeViewModel(com.map.presentation.FlightViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.flight) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.assets) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.resource) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while this pass runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local. Each getter call below is guarded, so a missing
        // view model, flight, airport or asset leaves the matching local at its default of null,
        // false or 0.
        @Nullable FlightViewModel viewModel = mViewModel;
        @Nullable FlightStatus flight = null;
        @Nullable Resource resource = null;
        java.lang.String resourceTerminal = null;
        @Nullable Airport flightAirportDestination = null;
        @Nullable Airport flightAirportOrigin = null;
        @Nullable Assets assetsVar = null;
        @Nullable AssetAttributes assetsIconFlightLandVar = null;
        java.lang.String assetsIconFlightLandUri = null;
        @Nullable Status status = null;
        boolean flightIsCancelled = false;
        int flightIsCancelledVisibility = 0;
        int flightNonStopVisibility = 0;
        int flightVisibility = 0;
        int flightPercentage = 0;
        @Nullable java.lang.String flightDurationTime = null;
        java.lang.String flightArrivalTime = null;
        java.lang.String flightOriginalDepartureTime = null;
        java.lang.String flightOriginalArrivalTime = null;
        java.lang.String flightArrivalDate = null;
        java.lang.String flightDepartureTime = null;
        java.lang.String flightDate = null;
        java.lang.String flightAirportDestinationCity = null;
        java.lang.String flightAirportDestinationIata = null;
        java.lang.String flightAirportOriginCity = null;
        java.lang.String flightAirportOriginIata = null;
        java.lang.String flightAirportDestinationTerminal = null;
        java.lang.String flightAirportOriginTerminal = null;
        java.lang.String tvStatusFlightTxtDuration = null;
        java.lang.String tvArrivalTerminalText = null;
        java.lang.String tvBoardingTerminalText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The resource feeds only the terminal texts, so it is read under their mask: full
            // rebind, resource, flight or view model (0x10 | 0x8 | 0x2 | 0x1 = 0x1b).
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.resource
                    resource = viewModel.getResource();
                }
                if (resource != null) {
                    // read resource.terminal
                    resourceTerminal = resource.getTerminal();
                }
            }
            // Read under the outer mask because the status, airport, percentage and thumb steps
            // all need flight, whichever of their masks fired.
            if (viewModel != null) {
                // read viewModel.flight
                flight = viewModel.getFlight();
            }
            // Mask 0x13 covers a full rebind, a new view model or a new flight. A flight change
            // alone (0x2) passes this test, while a resource change (0x8) skips it because 0x8 &
            // 0x13 is 0.
            if ((dirtyFlags & 0x13L) != 0) {
                // The Utils helpers and FlightStatusKt.status receive flight even when it is null,
                // so they handle that case themselves.
                flightNonStopVisibility = Utils.isViewVisibleNonStop(flight);
                status = FlightStatusKt.status(flight);
                flightVisibility = Utils.isViewVisible(flight);
                if (flight != null) {
                    flightDurationTime = flight.getDurationTime();
                    flightArrivalTime = flight.getArrivalTime();
                    flightOriginalDepartureTime = flight.getOriginalDepartureTime();
                    flightOriginalArrivalTime = flight.getOriginalArrivalTime();
                    flightArrivalDate = flight.getArrivalDate();
                    flightDepartureTime = flight.getDepartureTime();
                    flightDate = flight.getDate();
                }
                flightIsCancelled = status == Status.CANCELLED;
                // Formatted from the status view's resources even when flight is null, in which
                // case the duration argument is null.
                tvStatusFlightTxtDuration = tvStatusFlight.getResources().getString(R.string.flight_details_duration_time, flightDurationTime);
                if(flightIsCancelled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // cancelled flights hide the gates and the duration
                flightIsCancelledVisibility = ((flightIsCancelled) ? (8) : (0));
            }
            // Airports are fetched under the wider 0x1b mask because the terminal texts need them
            // on a resource change too. The nested 0x13 test limits the city and IATA reads, which
            // works because every bit of 0x13 is also in 0x1b.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (flight != null) {
                    flightAirportDestination = flight.getAirportDestination();
                    flightAirportOrigin = flight.getAirportOrigin();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (flightAirportDestination != null) {
                        flightAirportDestinationCity = flightAirportDestination.getCity();
                        flightAirportDestinationIata = flightAirportDestination.getIata();
                    }
                    if (flightAirportOrigin != null) {
                        flightAirportOriginCity = flightAirportOrigin.getCity();
                        flightAirportOriginIata = flightAirportOrigin.getIata();
                    }
                }
                if (flightAirportDestination != null) {
                    flightAirportDestinationTerminal = flightAirportDestination.getTerminal();
                }
                if (flightAirportOrigin != null) {
                    flightAirportOriginTerminal = flightAirportOrigin.getTerminal();
                }
                // Each terminal string combines the resource's terminal with the airport's own
                // terminal as two format arguments. If the resource or the airport is missing,
                // that argument is null.
                tvArrivalTerminalText = tvArrivalTerminal.getResources().getString(R.string.arrival_terminal_v2, resourceTerminal, flightAirportDestinationTerminal);
                tvBoardingTerminalText = tvBoardingTerminal.getResources().getString(R.string.boarding_terminal_v2, resourceTerminal, flightAirportOriginTerminal);
            }
            // Mask 0x17 is 0x13 plus the assets bit. The percentage is read here, yet setProgress
            // below runs under 0x13; this is sound because every 0x13 bit is also in 0x17, so the
            // value is computed before it is used.
            if ((dirtyFlags & 0x17L) != 0) {
                if (flight != null) {
                    // read flight.percentage
                    flightPercentage = flight.getPercentage();
                }
                if (viewModel != null) {
                    // read viewModel.assets
                    assetsVar = viewModel.getAssets();
                }
                if (assetsVar != null) {
                    // read assets.iconFlightLand
                    assetsIconFlightLandVar = assetsVar.getIconFlightLand();
                }
                if (assetsIconFlightLandVar != null) {
                    // read assets.iconFlightLand.uri
                    assetsIconFlightLandUri = assetsIconFlightLandVar.getUri();
                }
            }
        }
        // Applies the flight-derived values, so a change to the resource or assets alone leaves
        // these views untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            SeekBarBindingAdapter.setProgress(this.pbAirplane, flightPercentage);
            CustomBindings.setTextViewStatusStyle(this.tvArrivalTerminal, flight);
            CustomBindings.setTextViewStatusStyle(this.tvBoardingTerminal, flight);
            TextViewBindingAdapter.setText(this.tvCheckIn, flightArrivalTime);
            CustomBindings.setStrikeLine(this.tvCheckIn, flightIsCancelled, status);
            TextViewBindingAdapter.setText(this.tvDepartureTime, flightDepartureTime);
            CustomBindings.setStrikeLine(this.tvDepartureTime, flightIsCancelled, status);
            TextViewBindingAdapter.setText(this.tvDestination, flightAirportDestinationIata);
            CustomBindings.setTextViewStatusStyle(this.tvDestination, flight);
            TextViewBindingAdapter.setText(this.tvDestinationAirport, flightAirportDestinationCity);
            CustomBindings.setTextViewStatusStyle(this.tvDestinationAirport, flight);
            TextViewBindingAdapter.setText(this.tvFlightDate, flightDate);
            CustomBindings.setTextViewStatusStyle(this.tvFlightDate, flight);
            this.tvGateDestination.setVisibility(flightIsCancelledVisibility);
            this.tvGateOrigin.setVisibility(flightIsCancelledVisibility);
            // tvNonstop shows the arrival date, while its visibility comes from
            // Utils.isViewVisibleNonStop rather than from the date.
            TextViewBindingAdapter.setText(this.tvNonstop, flightArrivalDate);
            this.tvNonstop.setVisibility(flightNonStopVisibility);
            TextViewBindingAdapter.setText(this.tvOrigin, flightAirportOriginIata);
            CustomBindings.setTextViewStatusStyle(this.tvOrigin, flight);
            TextViewBindingAdapter.setText(this.tvOriginAirport, flightAirportOriginCity);
            CustomBindings.setTextViewStatusStyle(this.tvOriginAirport, flight);
            TextViewBindingAdapter.setText(this.tvOriginalArrivalTime, flightOriginalArrivalTime);
            this.tvOriginalArrivalTime.setVisibility(flightVisibility);
            TextViewBindingAdapter.setText(this.tvOriginalDepartureTime, flightOriginalDepartureTime);
            this.tvOriginalDepartureTime.setVisibility(flightVisibility);
            TextViewBindingAdapter.setText(this.tvStatusFlight, tvStatusFlightTxtDuration);
            this.tvStatusFlight.setVisibility(flightIsCancelledVisibility);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The thumb depends on the landing-icon URI, the flight and the percentage, so it is
            // redrawn when assets, flight, view model or a full rebind is dirty. The remaining
            // arguments are fixed at null or 0.
            CustomBindings.setThumb(this.pbAirplane, assetsIconFlightLandUri, null, flight, 0, null, flightPercentage, null);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // These are the only views a resource change alone refreshes. With dirty bits 0x8,
            // just this block and the resource and airport reads above run.
            TextViewBindingAdapter.setText(this.tvArrivalTerminal, tvArrivalTerminalText);
            TextViewBindingAdapter.setText(this.tvBoardingTerminal, tvBoardingTerminalText);
        }
        // Only a full rebind reaches this block, since 0x10 is the sole bit tested. The arguments
        // are constants, so striking through the original times once after inflation or
        // invalidateAll is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            CustomBindings.setStrikeLine(this.tvOriginalArrivalTime, true, null);
            CustomBindings.setStrikeLine(this.tvOriginalDepartureTime, true, null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * before any binding runs. Every later read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.flight
        flag 2 (0x4L): viewModel.assets
        flag 3 (0x8L): viewModel.resource
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): flight not cancelled
        flag 6 (0x40L): flight cancelled
    flag mapping end*/
}
