/*
 * Keeps the normal header's views in step with a FlightViewModel. Model replacement and the
 * model's property callbacks only record bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits and reapplies only the outputs whose inputs changed. Per
 * the flag mapping at the end, 0x1 is the model, 0x2 flight, 0x4 assets and 0x8 full invalidation;
 * 0x10 to 0x80 are set only on the local copy during a pass. The binding logic matches the large
 * header; only the view slots differ, since guidelineStatus adds one.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;
import com.fenlavio.R;

public class LayoutHeaderNormalBindingImpl extends LayoutHeaderNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0 and imvIcon, statusComponent and ivNotificationIcon fill slots 1 to
        // 3, so the id-only views, guidelineStatus included, take 4 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCodeStatus, 4);
        sViewsWithIds.put(R.id.tvAM, 5);
        sViewsWithIds.put(R.id.guidelineStatus, 6);
        sViewsWithIds.put(R.id.tvOperatedLabel, 7);
        sViewsWithIds.put(R.id.tvLastUpdated, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHeaderNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of watched observables, only the model in registration slot 0.
        // guidelineStatus comes from slot 6 and tvLastUpdated from slot 8, as listed in
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.sysabex.AMImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.map.components.StatusDetailComponent) bindings[2]
            , (com.sysabex.AMTextView) bindings[5]
            , (com.sysabex.AMTextView) bindings[8]
            , (com.sysabex.AMTextView) bindings[7]
            );
        // Removes the tags that mapBindings used to locate the views carrying expressions.
        this.imvIcon.setTag(null);
        this.ivNotificationIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusComponent.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass before any model is set, because 0x8 falls inside every mask
        // tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x8 on its own already opens every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means at least one bit is set; executeBindings puts the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is ignored and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.map.presentation.FlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.map.presentation.FlightViewModel ViewModel) {
        // Unregisters the old model's listener and registers one on the new model in slot 0, so
        // its property changes come back through onFieldChange; a null model only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 treats the model as entirely new, entering every branch of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.map.presentation.FlightViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.map.presentation.FlightViewModel ViewModel, int fieldId) {
        // _all is treated like a new model, and returning true makes the library request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.flight) {
            synchronized(this) {
                    // A flight change reaches the icon, visibility and status branches; it misses
                    // the notification image because 0xd lacks 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.assets) {
            synchronized(this) {
                    // An assets change reaches the icon and notification image but not visibility
                    // or status, because 0xb lacks 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAssetsIconAmxDefault = null;
        int ivNotificationIconVisibility = 0;
        java.lang.String viewModelAssetsIconAmxUri = null;
        java.lang.String viewModelAssetsIconNotificationUri = null;
        boolean viewModelFlightHasNotification = false;
        com.map.data.FlightStatus viewModelFlight = null;
        com.map.data.AssetAttributes viewModelAssetsIconAmx = null;
        com.map.data.AssetAttributes viewModelAssetsIconNotification = null;
        com.map.data.Assets viewModelAssets1 = null;
        java.lang.String viewModelFlightAirlineUri = null;
        java.lang.String imvIconVmAssetsAirlineImageIconAmxDefaultAndroidRAttrStringNull = null;
        boolean viewModelFlightAirlineUriNotNull = false;
        com.map.presentation.FlightViewModel viewModel = mViewModel;

        // 0xf is the union of the model, flight, assets and invalidation bits. A null model keeps
        // every value below null, false or 0 until it is replaced.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.assets
                    viewModelAssets1 = viewModel.getAssets();
                    // read viewModel.flight
                    viewModelFlight = viewModel.getFlight();
                }


                if (viewModelAssets1 != null) {
                    // read viewModel.assets.iconAmxDefault
                    viewModelAssetsIconAmxDefault = viewModelAssets1.getIconAmxDefault();
                }
                if (viewModelFlight != null) {
                    // read viewModel.flight.airlineUri
                    viewModelFlightAirlineUri = viewModelFlight.getAirlineUri();
                }


                // read viewModel.flight.airlineUri != null
                viewModelFlightAirlineUriNotNull = (viewModelFlightAirlineUri) != (null);
            // Chooses the icon source: 0x20 if the flight has an airline URI, otherwise 0x10,
            // which is the only case where assets.iconAmx gets read below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelFlightAirlineUriNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xd (model, assets, invalidation) guards the notification image URI, read
            // null-safely through assets.iconNotification.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelAssets1 != null) {
                        // read viewModel.assets.iconNotification
                        viewModelAssetsIconNotification = viewModelAssets1.getIconNotification();
                    }


                    if (viewModelAssetsIconNotification != null) {
                        // read viewModel.assets.iconNotification.getUri()
                        viewModelAssetsIconNotificationUri = viewModelAssetsIconNotification.getUri();
                    }
            }
            // 0xb (model, flight, invalidation) guards visibility and status. hasNotification
            // false, or a missing flight, gives GONE; true gives VISIBLE.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModelFlight != null) {
                        // read viewModel.flight.hasNotification
                        viewModelFlightHasNotification = viewModelFlight.getHasNotification();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelFlightHasNotification) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.flight.hasNotification ? View.VISIBLE : View.GONE
                ivNotificationIconVisibility = ((viewModelFlightHasNotification) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only for a missing airline URI; a null assets or iconAmx keeps the fallback null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelAssets1 != null) {
                    // read viewModel.assets.iconAmx
                    viewModelAssetsIconAmx = viewModelAssets1.getIconAmx();
                }


                if (viewModelAssetsIconAmx != null) {
                    // read viewModel.assets.iconAmx.getUri()
                    viewModelAssetsIconAmxUri = viewModelAssetsIconAmx.getUri();
                }
        }

        // Example: airline URI "x" is used as is; with no airline URI and an iconAmx URI "y", "y"
        // is used; with neither, null is used and only iconAmxDefault remains.
        if ((dirtyFlags & 0xfL) != 0) {


            // read viewModel.flight.airlineUri != null ? viewModel.flight.airlineUri : viewModel.assets.iconAmx.uri
            imvIconVmAssetsAirlineImageIconAmxDefaultAndroidRAttrStringNull = ((viewModelFlightAirlineUriNotNull) ? (viewModelFlightAirlineUri) : (viewModelAssetsIconAmxUri));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.map.presentation.CustomBindings.setUriImage(this.imvIcon, imvIconVmAssetsAirlineImageIconAmxDefaultAndroidRAttrStringNull, viewModelAssetsIconAmxDefault, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.ivNotificationIcon.setVisibility(ivNotificationIconVisibility);
            // The status component gets the flight object itself, which is null whenever the model
            // or its flight is.
            com.map.presentation.CustomBindings.setStatus(this.statusComponent, viewModelFlight);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // No default image is passed for the notification icon, unlike imvIcon.
            com.map.presentation.CustomBindings.setUriImage(this.ivNotificationIcon, viewModelAssetsIconNotificationUri, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.flight
        flag 2 (0x4L): viewModel.assets
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.flight.airlineUri != null ? viewModel.flight.airlineUri : viewModel.assets.iconAmx.uri
        flag 5 (0x20L): viewModel.flight.airlineUri != null ? viewModel.flight.airlineUri : viewModel.assets.iconAmx.uri
        flag 6 (0x40L): viewModel.flight.hasNotification ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.flight.hasNotification ? View.VISIBLE : View.GONE
    flag mapping end*/
}
