/*
 * Binds the views of a flight-details screen to a FlightViewModel. The constructor receives the
 * inflated views from mapBindings, stores each array slot in a typed field of the parent binding,
 * and schedules a first full bind. The view model is observed through slot 0, so each property it
 * reports reaches onFieldChange. That method ORs one bit per property into mDirtyFlags, which is
 * shared and guarded by synchronized(this), and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the getters they cover, and pushes images, texts, visibilities
 * and the airplane component through CustomBindings and the androidx adapters.
 */
package com.fenlavio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.sysabex.AMConstraintLayout;
import com.sysabex.AMDivider;
import com.sysabex.AMImageView;
import com.sysabex.AMTextView;
import com.fenlavio.BR;
import com.fenlavio.R;
import com.map.Resource;
import com.map.components.AirplaneComponent;
import com.map.components.SwitchComponent;
import com.map.data.AssetAttributes;
import com.map.data.Assets;
import com.map.data.FlightStatus;
import com.map.data.IropsInfo;
import com.map.data.PlaneDetails;
import com.map.presentation.CustomBindings;
import com.map.presentation.FlightViewModel;

/**
 * Adds no view fields of its own: btnBack, mViewModel and the other members it writes are
 * inherited from FragmentFlightDetailsBinding. The only state kept here is the dirty bit set.
 */
public class FragmentFlightDetailsBindingImpl extends FragmentFlightDetailsBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to array slots for views that carry no binding expression; mapBindings puts
     * each matching view at that slot of its result array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 20 to 37 are reserved here; slots 0 to 19 hold the views that bindings write to,
        // which the constructor reads back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 20);
        sViewsWithIds.put(R.id.viewHeader, 21);
        sViewsWithIds.put(R.id.standard_bottom_sheet, 22);
        sViewsWithIds.put(R.id.main_bottom_sheet, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        sViewsWithIds.put(R.id.materialDivider0, 25);
        sViewsWithIds.put(R.id.layoutTapToRefresh, 26);
        sViewsWithIds.put(R.id.lyDiverted, 27);
        sViewsWithIds.put(R.id.imvIconDiverted, 28);
        sViewsWithIds.put(R.id.tvFlightDate, 29);
        sViewsWithIds.put(R.id.dynamicHeader, 30);
        sViewsWithIds.put(R.id.materialDivider1, 31);
        sViewsWithIds.put(R.id.viewAddToWatchlist, 32);
        sViewsWithIds.put(R.id.dividerIropsInfo, 33);
        sViewsWithIds.put(R.id.tvTextIropsInfo, 34);
        sViewsWithIds.put(R.id.materialDivider3, 35);
        sViewsWithIds.put(R.id.viewAditionalInfo, 36);
        sViewsWithIds.put(R.id.dynamicTravel, 37);
    }
    /**
     * Low bits: 0x1 view model, 0x2 assets, 0x4 dataOk, 0x8 flight, 0x10 centered, 0x20
     * bottomSheetFull, 0x40 resource, 0x80 travelHistoryShowed, 0x100 full invalidation. Starting
     * at -1 sets every bit, so hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentFlightDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the length of the view array, indices 0 to 37, which must match every index cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentFlightDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the view model, is used by
        // updateRegistration and onFieldChange. The index order must match the parent
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (AMImageView) bindings[1]
            , (AMImageView) bindings[2]
            , (AirplaneComponent) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (AMDivider) bindings[33]
            , (FrameLayout) bindings[30]
            , (FrameLayout) bindings[37]
            , (Guideline) bindings[24]
            , (AMTextView) bindings[19]
            , (ImageView) bindings[9]
            , (ImageView) bindings[28]
            , (AMImageView) bindings[6]
            , (AMImageView) bindings[13]
            , (AMImageView) bindings[3]
            , (AMImageView) bindings[17]
            , (LinearLayout) bindings[26]
            , (ConstraintLayout) bindings[27]
            , (AMConstraintLayout) bindings[23]
            , (FragmentContainerView) bindings[20]
            , (AMDivider) bindings[25]
            , (AMDivider) bindings[31]
            , (AMDivider) bindings[35]
            , (FrameLayout) bindings[22]
            , (SwitchComponent) bindings[7]
            , (AMTextView) bindings[18]
            , (AMTextView) bindings[5]
            , (AMTextView) bindings[29]
            , (AMTextView) bindings[16]
            , (AMTextView) bindings[34]
            , (AMTextView) bindings[10]
            , (AMTextView) bindings[12]
            , (ConstraintLayout) bindings[32]
            , (LinearLayout) bindings[36]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[14]
            );
        // Each view reached through a layout tag has that tag cleared once it is stored in its
        // field, leaving the tag free for other use.
        this.btnBack.setTag(null);
        this.btnShare.setTag(null);
        this.componentAirPlane.setTag(null);
        this.coordinator.setTag(null);
        this.icaoType.setTag(null);
        this.iconIropsInfo.setTag(null);
        this.ivAddToWatchList.setTag(null);
        this.ivArrowTravelHistory.setTag(null);
        this.ivCurrentLocation.setTag(null);
        this.ivPlanePreview.setTag(null);
        this.swNotification.setTag(null);
        this.tailNumber.setTag(null);
        this.tvAddToWatchList.setTag(null);
        this.tvPDName.setTag(null);
        this.tvTitleIropsInfo.setTag(null);
        this.tvTravelHistory.setTag(null);
        this.viewIropsInfo.setTag(null);
        this.viewPlaneDetails.setTag(null);
        this.viewTitleTravelHistory.setTag(null);
        this.viewTravelHistory.setTag(null);
        // Ties the root view to this binding, so the binding can later be looked up from the root.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so this
                // one bit alone forces every view to be recomputed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by invalidateAll, means executeBindings has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller can tell the layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlightViewModel ViewModel) {
        // Moves the property listener to the new view model in slot 0, detaching it from any
        // previous one, so later notifications arrive through onFieldChange. A null argument just
        // leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so replacing the view model refreshes
            // every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; a change from any other slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FlightViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FlightViewModel ViewModel, int fieldId) {
        // A true return makes the base class schedule a rebind. BR._all marks the whole view model
        // as changed, which has the same effect as setViewModel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.assets) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dataOk) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.flight) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.centered) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.bottomSheetFull) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.resource) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.travelHistoryShowed) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Properties not listed here do not affect this layout, so they set no bit and cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step. A change reported while the views
            // are being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter in this pass sees the same view model. A null
        // model leaves every derived value at its null, false or zero default.
        FlightViewModel viewModel = mViewModel;
        FlightStatus viewModelFlight = null;
        Resource viewModelResource = null;
        Assets viewModelAssets = null;
        Boolean viewModelFlightShowTravelHistory = null;
        boolean viewModelFlightInWatchlist = false;
        boolean viewModelFlightHasNotification = false;
        boolean viewModelTravelHistoryShowed = false;
        boolean viewModelDataOkNot = false;
        Drawable ivAddToWatchListDrawable = null;
        Drawable ivArrowTravelHistoryDrawable = null;
        String viewModelResourceTailNumber = null;
        String viewModelResourceIcaoType = null;
        String viewModelResourceFlightNotifications = null;
        String viewModelAssetsModelAirplane = null;
        String flightPlaneDetailsModelAirPlane = null;
        String flightPlaneDetailsIconPlane = null;
        String flightPlaneDetailsPlaneName = null;
        String flightIropsInfoIcon = null;
        String flightIropsInfoTitle = null;
        String assetsIconCurrentLocationUri = null;
        String assetsIconShareUri = null;
        String assetsIconBackUri = null;
        String viewModelAssetsIconCurrentLocationDefault = null;
        String viewModelAssetsIconBackDefault = null;
        String viewModelAssetsIconShareDefault = null;
        int viewIropsInfoVisibility = 0;
        int travelHistoryVisibility = 0;

        // Bits above 0x100 are never in mDirtyFlags. They are added only to this local copy, to
        // record which side of each condition was taken, so later steps fetch only the strings
        // that side needs.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Mask 0x14b covers the view model, assets, flight, resource and full invalidation. It
            // fetches the three objects that the airplane component and the smaller blocks below
            // all read.
            if ((dirtyFlags & 0x14bL) != 0) {

                if (viewModel != null) {
                    viewModelFlight = viewModel.getFlight();
                    viewModelResource = viewModel.getResource();
                    viewModelAssets = viewModel.getAssets();
                }

                // Mask 0x10b adds assets to flight. The plane preview needs the asset's model
                // airplane as well as the flight's plane details, so an assets change alone still
                // refreshes the preview.
                if ((dirtyFlags & 0x10bL) != 0) {
                    PlaneDetails flightPlaneDetails = null;
                    if (viewModelFlight != null) {
                        flightPlaneDetails = viewModelFlight.getPlaneDetails();
                    }
                    if (viewModelAssets != null) {
                        viewModelAssetsModelAirplane = viewModelAssets.getModelAirplane();
                    }
                    if (flightPlaneDetails != null) {
                        flightPlaneDetailsModelAirPlane = flightPlaneDetails.getModelAirPlane();
                        flightPlaneDetailsIconPlane = flightPlaneDetails.getIconPlane();
                    }
                    // The plane name depends only on the flight, so a change to assets alone (0x2)
                    // skips this getter.
                    if ((dirtyFlags & 0x109L) != 0 && flightPlaneDetails != null) {
                        flightPlaneDetailsPlaneName = flightPlaneDetails.getPlaneName();
                    }
                }

                // Computes everything that depends only on the flight: IROPS info, the
                // notification switch state and travel-history visibility. A null flight leaves
                // all of them false or null.
                if ((dirtyFlags & 0x109L) != 0) {
                    boolean flightShowIropsInfo = false;
                    IropsInfo flightIropsInfo = null;
                    if (viewModelFlight != null) {
                        flightShowIropsInfo = viewModelFlight.getShowIropsInfo();
                        flightIropsInfo = viewModelFlight.getIropsInfo();
                        viewModelFlightHasNotification = viewModelFlight.getHasNotification();
                        viewModelFlightShowTravelHistory = viewModelFlight.getShowTravelHistory();
                    }
                    if ((dirtyFlags & 0x109L) != 0) {
                        if (flightShowIropsInfo) {
                            dirtyFlags |= 0x4000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    // A null flight gives false here, so the IROPS block is GONE rather than
                    // VISIBLE.
                    viewIropsInfoVisibility = flightShowIropsInfo ? View.VISIBLE : View.GONE;

                    // safeUnbox turns a null Boolean into false, so an unset travel-history flag
                    // hides both travel-history views.
                    boolean showTravelHistory = ViewDataBinding.safeUnbox(viewModelFlightShowTravelHistory);
                    if ((dirtyFlags & 0x109L) != 0) {
                        if (showTravelHistory) {
                            dirtyFlags |= 0x40000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                    if (flightIropsInfo != null) {
                        flightIropsInfoTitle = flightIropsInfo.getTitle();
                        flightIropsInfoIcon = flightIropsInfo.getIcon();
                    }
                    // The title and the content of travel history share this one value, so they
                    // are always shown or hidden together.
                    travelHistoryVisibility = showTravelHistory ? View.VISIBLE : View.GONE;
                }

                // Mask 0x149 includes resource because the watchlist label depends on resource
                // strings. The icon drawable below depends only on the flight and uses the
                // narrower 0x109.
                if ((dirtyFlags & 0x149L) != 0) {
                    if (viewModelFlight != null) {
                        viewModelFlightInWatchlist = viewModelFlight.isInWatchlist();
                    }
                    if ((dirtyFlags & 0x149L) != 0) {
                        if (viewModelFlightInWatchlist) {
                            // 0x10000000 means in watchlist, so only the remove label is fetched
                            // later; 0x8000000 means not in watchlist, so only the add label is
                            // fetched.
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x109L) != 0) {
                        if (viewModelFlightInWatchlist) {
                            dirtyFlags |= 0x100000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x109L) != 0) {
                        // The icon swaps with watchlist state: ic_remove when the flight is in the
                        // watchlist and ic_add when it is not. The drawable is resolved against
                        // the view's own context so that theme attributes apply.
                        ivAddToWatchListDrawable = AppCompatResources.getDrawable(ivAddToWatchList.getContext(), viewModelFlightInWatchlist ? R.drawable.ic_remove : R.drawable.ic_add);
                    }
                }

                // The three labels come from resource alone; a null resource leaves them null and
                // the text views are set to null.
                if ((dirtyFlags & 0x141L) != 0 && viewModelResource != null) {
                    viewModelResourceTailNumber = viewModelResource.getTailNumber();
                    viewModelResourceFlightNotifications = viewModelResource.getFlightNotifications();
                    viewModelResourceIcaoType = viewModelResource.getIcaoType();
                }

                // For each of the back, share and current-location buttons, this reads a remote
                // URI and a default value, both handed to setUriImage. An asset entry that is null
                // gives a null URI, so only the default remains.
                if ((dirtyFlags & 0x103L) != 0) {
                    AssetAttributes assetsIconCurrentLocation = null;
                    AssetAttributes assetsIconShare = null;
                    AssetAttributes assetsIconBack = null;
                    if (viewModelAssets != null) {
                        assetsIconCurrentLocation = viewModelAssets.getIconCurrentLocation();
                        assetsIconShare = viewModelAssets.getIconShare();
                        assetsIconBack = viewModelAssets.getIconBack();
                        viewModelAssetsIconCurrentLocationDefault = viewModelAssets.getIconCurrentLocationDefault();
                        viewModelAssetsIconBackDefault = viewModelAssets.getIconBackDefault();
                        viewModelAssetsIconShareDefault = viewModelAssets.getIconShareDefault();
                    }
                    if (assetsIconCurrentLocation != null) {
                        assetsIconCurrentLocationUri = assetsIconCurrentLocation.getUri();
                    }
                    if (assetsIconShare != null) {
                        assetsIconShareUri = assetsIconShare.getUri();
                    }
                    if (assetsIconBack != null) {
                        assetsIconBackUri = assetsIconBack.getUri();
                    }
                }
            }

            // Mask 0x1c1 includes resource because the open and close labels are resource strings.
            // The arrow drawable depends only on the toggle and uses 0x181.
            if ((dirtyFlags & 0x1c1L) != 0) {
                if (viewModel != null) {
                    viewModelTravelHistoryShowed = viewModel.isTravelHistoryShowed();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelTravelHistoryShowed) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1c1L) != 0) {
                    if (viewModelTravelHistoryShowed) {
                        // 0x400000 selects the close label and 0x200000 the view label, so only
                        // one of the two resource getters runs later.
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // The arrow points up while the travel history is open and down while it is
                    // closed.
                    ivArrowTravelHistoryDrawable = AppCompatResources.getDrawable(ivArrowTravelHistory.getContext(), viewModelTravelHistoryShowed ? R.drawable.ic_white_up_arrow : R.drawable.ic_white_down_arrow);
                }
            }

            // Mask 0x13d covers dataOk, flight, centered, bottomSheetFull and the view model,
            // which are every input of the current-location button's visibility chain below.
            if ((dirtyFlags & 0x13dL) != 0) {
                // A null view model counts as data not loaded, which later makes the location
                // button INVISIBLE.
                viewModelDataOkNot = !(viewModel != null ? viewModel.isDataOk() : false);
                if ((dirtyFlags & 0x13dL) != 0) {
                    if (viewModelDataOkNot) {
                        // 0x100000 records data not loaded; 0x80000 records data loaded and is
                        // what enables the travel-history, airplane-info, centering and
                        // bottom-sheet steps that follow.
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
        }

        boolean flightShowTravelHistoryNot = false;
        String viewModelResourceAddWatchlist = null;
        String viewModelResourceRemoveWatchlist = null;
        String viewModelResourceViewTravelHistory = null;
        String viewModelResourceCloseTravelHistory = null;
        // The second stage runs only when the first stage set a branch bit: data loaded, one of
        // the two watchlist states, or one of the two travel-history toggle states.
        if ((dirtyFlags & 0x18680000L) != 0) {

            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    viewModelFlight = viewModel.getFlight();
                }
                // The flight is read again from the view model. The Boolean from the first stage
                // is used only when no flight is available, and it can be null, which safeUnbox
                // turns into false.
                boolean showTravelHistory = ViewDataBinding.safeUnbox(viewModelFlight != null ? viewModelFlight.getShowTravelHistory() : viewModelFlightShowTravelHistory);
                if ((dirtyFlags & 0x109L) != 0) {
                    if (showTravelHistory) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Travel history being hidden is the first condition for showing the location
                // button without consulting the bottom sheet.
                flightShowTravelHistoryNot = !showTravelHistory;
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (flightShowTravelHistoryNot) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }

            // Each resource getter runs only when its branch bit was set. For example, a flight
            // that is not in the watchlist sets 0x8000000, so only getAddWatchlist is called and
            // the remove label stays null.
            if ((dirtyFlags & 0x18600000L) != 0) {
                if (viewModel != null) {
                    viewModelResource = viewModel.getResource();
                }
                if ((dirtyFlags & 0x8000000L) != 0 && viewModelResource != null) {
                    viewModelResourceAddWatchlist = viewModelResource.getAddWatchlist();
                }
                if ((dirtyFlags & 0x200000L) != 0 && viewModelResource != null) {
                    viewModelResourceViewTravelHistory = viewModelResource.getViewTravelHistory();
                }
                if ((dirtyFlags & 0x400000L) != 0 && viewModelResource != null) {
                    viewModelResourceCloseTravelHistory = viewModelResource.getCloseTravelHistory();
                }
                if ((dirtyFlags & 0x10000000L) != 0 && viewModelResource != null) {
                    viewModelResourceRemoveWatchlist = viewModelResource.getRemoveWatchlist();
                }
            }
        }

        String tvTravelHistoryText = null;
        if ((dirtyFlags & 0x1c1L) != 0) {
            // If the branch string was not fetched, the chosen label is null and the text view is
            // cleared.
            tvTravelHistoryText = viewModelTravelHistoryShowed ? viewModelResourceCloseTravelHistory : viewModelResourceViewTravelHistory;
        }
        String tvAddToWatchListText = null;
        if ((dirtyFlags & 0x149L) != 0) {
            tvAddToWatchListText = viewModelFlightInWatchlist ? viewModelResourceRemoveWatchlist : viewModelResourceAddWatchlist;
        }

        boolean flightShowAirplaneInfoNot = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            // Reached only while travel history is hidden (0x10000). A null flight or a null flag
            // unboxes to false, so the airplane info counts as not shown.
            flightShowAirplaneInfoNot = !ViewDataBinding.safeUnbox(viewModelFlight != null ? viewModelFlight.getShowAirplaneInfo() : null);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // The result is true only when both travel history and airplane info are hidden;
            // otherwise it is false.
            flightShowAirplaneInfoNot = flightShowTravelHistoryNot ? flightShowAirplaneInfoNot : false;
            if ((dirtyFlags & 0x80000L) != 0) {
                if (flightShowAirplaneInfoNot) {
                    // 0x400 lets the centering step below read isCentered; 0x200 skips it.
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            flightShowAirplaneInfoNot = false;
        }

        boolean viewModelCentered = false;
        boolean viewModelCenteredNot = false;
        // isCentered is read here only when both panels are hidden. In every other case
        // viewModelCentered stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelCentered = viewModel.isCentered();
            }
            viewModelCenteredNot = !viewModelCentered;
            if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModelCenteredNot) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // The chain ends true only when travel history is hidden, airplane info is hidden and
            // the map is not centered. That case sets 0x1000, and any other sets 0x800.
            viewModelCenteredNot = flightShowAirplaneInfoNot ? viewModelCenteredNot : false;
            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModelCenteredNot) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            viewModelCenteredNot = false;
        }

        boolean viewModelBottomSheetFull = false;
        // The bottom sheet is consulted only when the three-part condition above is false (0x800).
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelBottomSheetFull = viewModel.isBottomSheetFull();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelBottomSheetFull) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    // 0x800000 means the sheet is not fully expanded; only then does the centering
                    // check below run.
                    dirtyFlags |= 0x800000L;
                }
            }
        }

        int viewModelCenteredVisibility = 0;
        if ((dirtyFlags & 0x800000L) != 0) {
            // This reads isCentered directly from the view model, because the earlier read
            // happened only when both panels were hidden.
            boolean notCentered = !(viewModel != null ? viewModel.isCentered() : viewModelCentered);
            if ((dirtyFlags & 0x800000L) != 0) {
                if (notCentered) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // When the sheet is not full, the button shows only while the map is not centered.
            // Without 0x800000 the value stays 0, which is View.VISIBLE, but it is then not used,
            // because a full sheet yields GONE first.
            viewModelCenteredVisibility = notCentered ? View.VISIBLE : View.GONE;
        }

        // a fully expanded bottom sheet hides the current location button
        int viewModelBottomSheetVisibility = 0;
        if ((dirtyFlags & 0x800L) != 0) {
            viewModelBottomSheetVisibility = viewModelBottomSheetFull ? View.GONE : viewModelCenteredVisibility;
        }

        // invisible while the data is not loaded, otherwise depends on travel history, airplane info, centering and bottom sheet state
        int ivCurrentLocationVisibility = 0;
        if ((dirtyFlags & 0x13dL) != 0) {
            // Example with data loaded and travel history shown: the combined condition is false,
            // so the bottom sheet decides. A sheet that is not full and a map that is centered
            // give GONE; an uncentered map gives VISIBLE; a full sheet gives GONE.
            ivCurrentLocationVisibility = viewModelDataOkNot ? View.INVISIBLE
                    : ((dirtyFlags & 0x80000L) == 0 || viewModelCenteredNot) ? View.VISIBLE : viewModelBottomSheetVisibility;
        }

        if ((dirtyFlags & 0x103L) != 0) {
            // Each icon gets its remote URI and its default from the assets. The fourth argument
            // is null for these three buttons.
            CustomBindings.setUriImage(this.btnBack, assetsIconBackUri, viewModelAssetsIconBackDefault, null);
            CustomBindings.setUriImage(this.btnShare, assetsIconShareUri, viewModelAssetsIconShareDefault, null);
            CustomBindings.setUriImage(this.ivCurrentLocation, assetsIconCurrentLocationUri, viewModelAssetsIconCurrentLocationDefault, null);
        }
        if ((dirtyFlags & 0x14bL) != 0) {
            // The airplane component receives flight, assets and resource together, so a change to
            // any one of them rebinds it with all three.
            CustomBindings.setFlight(this.componentAirPlane, viewModelFlight, viewModelAssets, viewModelResource);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.icaoType, viewModelResourceIcaoType);
            // The notification switch receives its label here and its checked state in the flight
            // block below. The two come from different sources, resource and flight.
            CustomBindings.setText(this.swNotification, viewModelResourceFlightNotifications);
            TextViewBindingAdapter.setText(this.tailNumber, viewModelResourceTailNumber);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The IROPS icon has no default and no fallback, so a null icon from the flight is
            // passed as is.
            CustomBindings.setUriImage(this.iconIropsInfo, flightIropsInfoIcon, null, null);
            ImageViewBindingAdapter.setImageDrawable(this.ivAddToWatchList, ivAddToWatchListDrawable);
            CustomBindings.setCheck(this.swNotification, viewModelFlightHasNotification);
            TextViewBindingAdapter.setText(this.tvPDName, flightPlaneDetailsPlaneName);
            TextViewBindingAdapter.setText(this.tvTitleIropsInfo, flightIropsInfoTitle);
            this.viewIropsInfo.setVisibility(viewIropsInfoVisibility);
            // The plane-details view's visibility is chosen by CustomBindings from the plane model
            // string, which is null when the flight or its plane details are absent.
            CustomBindings.setVisibilityForModel(this.viewPlaneDetails, flightPlaneDetailsModelAirPlane);
            this.viewTitleTravelHistory.setVisibility(travelHistoryVisibility);
            this.viewTravelHistory.setVisibility(travelHistoryVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivArrowTravelHistory, ivArrowTravelHistoryDrawable);
        }
        if ((dirtyFlags & 0x13dL) != 0) {
            // Applied only under the same 0x13d mask that computed the value, so the computed
            // value is never replaced by the default 0 from a pass that skipped it.
            this.ivCurrentLocation.setVisibility(ivCurrentLocationVisibility);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            // The preview gets the flight's plane icon, the flight's model and the asset model
            // airplane as fallbacks, which is why it also refreshes on an assets change.
            CustomBindings.setUriImage(this.ivPlanePreview, flightPlaneDetailsIconPlane, flightPlaneDetailsModelAirPlane, viewModelAssetsModelAirplane);
        }
        if ((dirtyFlags & 0x149L) != 0) {
            // Shares mask 0x149 with the watchlist branch, so the label updates when either the
            // flight's watchlist state or the resource strings change.
            TextViewBindingAdapter.setText(this.tvAddToWatchList, tvAddToWatchListText);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // Shares mask 0x1c1 with the toggle block, so the label follows both the open or
            // closed state and changes to the resource strings.
            TextViewBindingAdapter.setText(this.tvTravelHistory, tvTravelHistoryText);
        }
    }
}
