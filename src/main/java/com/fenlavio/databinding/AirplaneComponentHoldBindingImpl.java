/*
 * Keeps the flight card's views in sync with a FlightViewModel. setViewModel, or a property change
 * on the observed view model, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes those bits, reads only the view model values they cover, and writes texts,
 * visibilities and strike lines to the views. The bits are 0x1 for a new view model or a change of
 * all its properties, 0x2 for flight, 0x4 for resource and 0x8 for a full invalidate; the masks
 * 0xb and 0xf group them. The constructor maps the layout's views once, then calls invalidateAll
 * so the first pass writes every view. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.fenlavio.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;
import com.fenlavio.R;
import com.map.data.Status;
import com.map.presentation.CustomBindings;
import com.map.presentation.FlightViewModel;

public class AirplaneComponentHoldBindingImpl extends AirplaneComponentHoldBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, and places them at slots 15 to 19 of
     * the bindings array so the constructor can hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.tvStatusFlight, 16);
        sViewsWithIds.put(R.id.layoutAirportCitys, 17);
        sViewsWithIds.put(R.id.layoutAirportNames, 18);
        sViewsWithIds.put(R.id.layoutBoardingTerminals, 19);
    }
    @NonNull
    private final com.sysabex.AMConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 0x8.
     */
    private  long mDirtyFlags = -1L;

    public AirplaneComponentHoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 20-slot array: slot 0 is the root layout, slots 1 to
        // 14 are the views with binding expressions, and slots 15 to 19 are the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AirplaneComponentHoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots; slot 0 is the view model registered in
        // setViewModel. Each cast follows a slot number, so reordering the layout's views means
        // changing these indices.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (com.sysabex.AMTextView) bindings[14]
            , (com.sysabex.AMTextView) bindings[13]
            , (com.sysabex.AMTextView) bindings[6]
            , (com.sysabex.AMTextView) bindings[5]
            , (com.sysabex.AMTextView) bindings[8]
            , (com.sysabex.AMTextView) bindings[10]
            , (com.sysabex.AMTextView) bindings[12]
            , (com.sysabex.AMTextView) bindings[2]
            , (com.sysabex.AMTextView) bindings[4]
            , (com.sysabex.AMTextView) bindings[7]
            , (com.sysabex.AMTextView) bindings[9]
            , (com.sysabex.AMTextView) bindings[11]
            , (com.sysabex.AMTextView) bindings[1]
            , (com.sysabex.AMTextView) bindings[3]
            , (com.sysabex.AMTextView) bindings[16]
            );
        this.rootLayout = (com.sysabex.AMConstraintLayout) bindings[0];
        // Only the root and the views with binding expressions have their tags reset to null after
        // mapping; the id-only views at slots 15 to 19 are left as they are.
        this.rootLayout.setTag(null);
        this.tvArrivalTerminal.setTag(null);
        this.tvBoardingTerminal.setTag(null);
        this.tvCheckIn.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvDestination.setTag(null);
        this.tvDestinationAirport.setTag(null);
        this.tvDestinationAirportName.setTag(null);
        this.tvFlightDate.setTag(null);
        this.tvNonstop.setTag(null);
        this.tvOrigin.setTag(null);
        this.tvOriginAirport.setTag(null);
        this.tvOriginAirportName.setTag(null);
        this.tvOriginalArrivalTime.setTag(null);
        this.tvOriginalDepartureTime.setTag(null);
        // setRootTag links the root view back to this binding, so later lookups on that view
        // return this instance instead of mapping the layout again.
        setRootTag(root);
        // Comes last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing into them. 0x8 alone still passes both the 0xf and
        // 0xb masks in executeBindings, so every view is rewritten. This is also the only place
        // that sets 0x8, the bit that strikes through the two original-time views.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is waiting for executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves this binding untouched and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.map.presentation.FlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.map.presentation.FlightViewModel ViewModel) {
        // updateRegistration moves the slot-0 listener from the old view model to the new one, or
        // drops it when the new one is null. Later property changes then arrive through
        // onFieldChange. Bit 0x1 makes the next pass read everything from the new instance.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its viewModel variable changed, separately
        // from rebinding the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. A change reported for any other slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.map.presentation.FlightViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to a dirty bit: _all to 0x1, flight to 0x2 and resource to
     * 0x4. Returning true asks the base class to schedule a rebind; any other property returns
     * false and is ignored.
     */
    private boolean onChangeViewModel(FlightViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.flight) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.resource) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being written therefore sets fresh bits for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.map.presentation.FlightViewModel viewModel = this.mViewModel;
        // Every value starts as null, false or 0. A null view model, flight, resource or airport
        // leaves the matching values at these defaults, and they are written to the views as they
        // are.
        java.lang.String viewModelFlightAirportDestinationCity = null;
        java.lang.String viewModelResourceTerminal = null;
        java.lang.String viewModelFlightAirportOriginName = null;
        java.lang.String viewModelResourceGate = null;
        java.lang.String viewModelFlightAirportOriginIata = null;
        java.lang.String viewModelFlightAirportOriginCity = null;
        com.map.data.Status viewModelFlightStatus = null;
        com.map.data.Airport viewModelFlightAirportDestination = null;
        com.map.data.Airport viewModelFlightAirportOrigin = null;
        java.lang.String viewModelFlightArrivalTime = null;
        com.map.Resource viewModelResource = null;
        java.lang.String viewModelFlightAirportDestinationName = null;
        com.map.data.FlightStatus viewModelFlight = null;
        java.lang.String viewModelFlightAirportDestinationIata = null;
        boolean viewModelFlightStatusCancelled = false;
        java.lang.String viewModelFlightOriginalDepartureTime = null;
        java.lang.String viewModelFlightOriginalArrivalTime = null;
        java.lang.String viewModelFlightArrivalDate = null;
        int viewModelFlightOriginalDepartureTimeJavaLangStringViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFlightAirportDestinationTerminal = null;
        int viewModelFlightOriginalArrivalTimeJavaLangStringViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFlightDepartureTime = null;
        boolean viewModelFlightOriginalDepartureTimeIsNotEmpty = false;
        java.lang.String viewModelFlightDate = null;
        java.lang.String tvArrivalTerminalAndroidResStringArrivalTerminalToStringViewModelResourceTerminalGateViewModelResourceTerminal = null;
        java.lang.String viewModelFlightAirportOriginTerminal = null;
        java.lang.String viewModelFlightAirportOriginGate = null;
        boolean viewModelFlightOriginalArrivalTimeIsNotEmpty = false;
        java.lang.String tvBoardingTerminalAndroidResStringBoardingTerminalToStringViewModelResourceTerminalGateViewModelResourceTerminal = null;
        java.lang.String viewModelFlightAirportDestinationGate = null;

        // Passes for any of the four bits. Resource and flight are read on every pass because the
        // terminal texts need both of them.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resource
                    viewModelResource = viewModel.getResource();
                    // read viewModel.flight
                    viewModelFlight = viewModel.getFlight();
                }

                if (viewModelResource != null) {
                    // read viewModel.resource.gate
                    viewModelResourceGate = viewModelResource.getGate();
                    // read viewModel.resource.terminal
                    viewModelResourceTerminal = viewModelResource.getTerminal();
                }
                if (viewModelFlight != null) {
                    // read viewModel.flight.airportDestination
                    viewModelFlightAirportDestination = viewModelFlight.getAirportDestination();
                    // read viewModel.flight.airportOrigin
                    viewModelFlightAirportOrigin = viewModelFlight.getAirportOrigin();
                }
                // 0xb is 0x1, 0x2 and 0x8 without the resource bit. A resource-only change (0x4)
                // therefore skips the airport names, cities and codes, which do not depend on the
                // resource.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModelFlightAirportDestination != null) {
                            // read viewModel.flight.airportDestination.city
                            viewModelFlightAirportDestinationCity = viewModelFlightAirportDestination.getCity();
                            // read viewModel.flight.airportDestination.name
                            viewModelFlightAirportDestinationName = viewModelFlightAirportDestination.getName();
                            // read viewModel.flight.airportDestination.iata
                            viewModelFlightAirportDestinationIata = viewModelFlightAirportDestination.getIata();
                        }
                        if (viewModelFlightAirportOrigin != null) {
                            // read viewModel.flight.airportOrigin.name
                            viewModelFlightAirportOriginName = viewModelFlightAirportOrigin.getName();
                            // read viewModel.flight.airportOrigin.city
                            viewModelFlightAirportOriginCity = viewModelFlightAirportOrigin.getCity();
                            // read viewModel.flight.airportOrigin.iata
                            viewModelFlightAirportOriginIata = viewModelFlightAirportOrigin.getIata();
                        }
                }
                // Gate and terminal are read under 0xf rather than 0xb because the terminal texts
                // below also depend on the resource. They must be rebuilt even when only 0x4 is
                // set.
                if (viewModelFlightAirportDestination != null) {
                    // read viewModel.flight.airportDestination.gate
                    viewModelFlightAirportDestinationGate = viewModelFlightAirportDestination.getGate();
                    // read viewModel.flight.airportDestination.terminal
                    viewModelFlightAirportDestinationTerminal = viewModelFlightAirportDestination.getTerminal();
                }
                if (viewModelFlightAirportOrigin != null) {
                    // read viewModel.flight.airportOrigin.gate
                    viewModelFlightAirportOriginGate = viewModelFlightAirportOrigin.getGate();
                    // read viewModel.flight.airportOrigin.terminal
                    viewModelFlightAirportOriginTerminal = viewModelFlightAirportOrigin.getTerminal();
                }

                // The format receives, in order, the resource gate, the destination gate, the
                // resource terminal and the destination terminal. The format in
                // R.string.arrival_terminal decides which of them appear, and null values are
                // passed through unchanged.
                tvArrivalTerminalAndroidResStringArrivalTerminalToStringViewModelResourceTerminalGateViewModelResourceTerminal = tvArrivalTerminal.getResources().getString(R.string.arrival_terminal, viewModelResourceGate, viewModelFlightAirportDestinationGate, viewModelResourceTerminal, viewModelFlightAirportDestinationTerminal);

                // Uses the same four-argument order as the arrival text, with the origin airport's
                // gate and terminal in place of the destination's.
                tvBoardingTerminalAndroidResStringBoardingTerminalToStringViewModelResourceTerminalGateViewModelResourceTerminal = tvBoardingTerminal.getResources().getString(R.string.boarding_terminal, viewModelResourceGate, viewModelFlightAirportOriginGate, viewModelResourceTerminal, viewModelFlightAirportOriginTerminal);

                if ((dirtyFlags & 0xbL) != 0) {

                        // The status assigned below is derived from the flight object even when
                        // that object is null, so FlightStatusKt.status receives null in that
                        // case.
                        if (viewModelFlight != null) {
                            // read viewModel.flight.arrivalTime
                            viewModelFlightArrivalTime = viewModelFlight.getArrivalTime();
                            // read viewModel.flight.originalDepartureTime
                            viewModelFlightOriginalDepartureTime = viewModelFlight.getOriginalDepartureTime();
                            // read viewModel.flight.originalArrivalTime
                            viewModelFlightOriginalArrivalTime = viewModelFlight.getOriginalArrivalTime();
                            // read viewModel.flight.arrivalDate
                            viewModelFlightArrivalDate = viewModelFlight.getArrivalDate();
                            // read viewModel.flight.departureTime
                            viewModelFlightDepartureTime = viewModelFlight.getDepartureTime();
                            // read viewModel.flight.date
                            viewModelFlightDate = viewModelFlight.getDate();
                        }

                        // read com.map.data.FlightStatusKt.status(viewModel.flight)
                        viewModelFlightStatus = com.map.data.FlightStatusKt.status(viewModelFlight);

                        // TextUtils.isEmpty treats null and "" alike, so a missing original time
                        // and an empty one both count as empty.
                        viewModelFlightOriginalDepartureTimeIsNotEmpty = !TextUtils.isEmpty(viewModelFlightOriginalDepartureTime);
                        viewModelFlightOriginalArrivalTimeIsNotEmpty = !TextUtils.isEmpty(viewModelFlightOriginalArrivalTime);

                        // Compares the status against the enum constant by identity; a null status
                        // gives false.
                        viewModelFlightStatusCancelled = viewModelFlightStatus == Status.CANCELLED;
                    if((dirtyFlags & 0xbL) != 0) {
                        if (viewModelFlightOriginalDepartureTimeIsNotEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if (viewModelFlightOriginalArrivalTimeIsNotEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // original times are only shown when present
                        viewModelFlightOriginalDepartureTimeJavaLangStringViewVISIBLEViewGONE = ((viewModelFlightOriginalDepartureTimeIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // For example, an empty originalArrivalTime yields GONE, while any
                        // non-empty string yields VISIBLE.
                        viewModelFlightOriginalArrivalTimeJavaLangStringViewVISIBLEViewGONE = ((viewModelFlightOriginalArrivalTimeIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // Runs for every bit, including a resource-only change; these two views are the
                // only ones that react to 0x4.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTerminal, tvArrivalTerminalAndroidResStringArrivalTerminalToStringViewModelResourceTerminalGateViewModelResourceTerminal);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoardingTerminal, tvBoardingTerminalAndroidResStringBoardingTerminalToStringViewModelResourceTerminalGateViewModelResourceTerminal);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Each time view gets its text first and then setStrikeLine with the cancelled
                // flag and the status, so a status change restyles the view in the same pass.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckIn, viewModelFlightArrivalTime);
                CustomBindings.setStrikeLine(this.tvCheckIn, viewModelFlightStatusCancelled, viewModelFlightStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureTime, viewModelFlightDepartureTime);
                CustomBindings.setStrikeLine(this.tvDepartureTime, viewModelFlightStatusCancelled, viewModelFlightStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestination, viewModelFlightAirportDestinationIata);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationAirport, viewModelFlightAirportDestinationCity);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationAirportName, viewModelFlightAirportDestinationName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightDate, viewModelFlightDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNonstop, viewModelFlightArrivalDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrigin, viewModelFlightAirportOriginIata);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginAirport, viewModelFlightAirportOriginCity);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginAirportName, viewModelFlightAirportOriginName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalArrivalTime, viewModelFlightOriginalArrivalTime);
                // Text and visibility are written together, so an empty original time hides the
                // view instead of leaving a blank one.
                this.tvOriginalArrivalTime.setVisibility(viewModelFlightOriginalArrivalTimeJavaLangStringViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalDepartureTime, viewModelFlightOriginalDepartureTime);
                this.tvOriginalDepartureTime.setVisibility(viewModelFlightOriginalDepartureTimeJavaLangStringViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x8. After construction, for example, setViewModel sets 0x1: 0x1
        // & 0xf and 0x1 & 0xb are nonzero, but 0x1 & 0x8 is 0, so the texts refresh while this
        // strike line is not applied again.
        if ((dirtyFlags & 0x8L) != 0) {
                CustomBindings.setStrikeLine(this.tvOriginalArrivalTime, true, null);
                CustomBindings.setStrikeLine(this.tvOriginalDepartureTime, true, null);
        }
    }
}
