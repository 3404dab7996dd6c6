/*
 * Binds a FlightViewModel to the large header and keeps the views in step with it. setViewModel
 * and the model's property callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and recomputes only the views whose inputs are
 * marked. Following the flag mapping at the end, 0x1 is the model, 0x2 its flight, 0x4 its assets
 * and 0x8 a full invalidation, while 0x10 to 0x80 are chosen locally within one pass. Every access
 * to mDirtyFlags happens under the instance lock.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;
import com.fenlavio.R;

public class LayoutHeaderLargeBindingImpl extends LayoutHeaderLargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root and slots 1 to 3 are the views that take model
        // values, so the id-only views take slots 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCodeStatus, 4);
        sViewsWithIds.put(R.id.tvAM, 5);
        sViewsWithIds.put(R.id.tvOperatedLabel, 6);
        sViewsWithIds.put(R.id.tvLastUpdated, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHeaderLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: the root plus seven views, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables, matching registration slot 0 for the model.
        // Each view is cast from its slot, for example tvLastUpdated from 7.
        super(bindingComponent, root, 1
            , (com.sysabex.AMImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.map.components.StatusDetailComponent) bindings[2]
            , (com.sysabex.AMTextView) bindings[5]
            , (com.sysabex.AMTextView) bindings[7]
            , (com.sysabex.AMTextView) bindings[6]
            );
        // Clears the tags that mapBindings relied on to find the views carrying expressions.
        this.imvIcon.setTag(null);
        this.ivNotificationIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusComponent.setTag(null);
        setRootTag(root);
        // The first pass sets every bound view even without a model. invalidateAll sets 0x8, which
        // lies inside every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the bits and resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.map.presentation.FlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.map.presentation.FlightViewModel ViewModel) {
        // Moves the property listener from the previous model to this one in slot 0, so the new
        // model's later changes reach onFieldChange. A null model only removes the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the whole model as new and so enters every branch of executeBindings.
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
    private boolean onChangeViewModel(com.map.presentation.FlightViewModel ViewModel, int fieldId) {
        // _all is handled like a new model. Returning true tells the library that the change
        // matters, and a rebind is then requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.flight) {
            synchronized(this) {
                    // 0x2 reaches the icon, visibility and status branches but not the
                    // notification image, because mask 0xd does not contain 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.assets) {
            synchronized(this) {
                    // 0x4 reaches the icon and notification image branches but not the 0xb branch
                    // for visibility and status.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // leaves bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAssetsIconAmxDefault = null;
        boolean viewModelFlightHasNotification = false;
        boolean viewModelFlightAirlineUriNotNull = false;
        com.map.data.FlightStatus viewModelFlight = null;
        com.map.data.AssetAttributes viewModelAssetsIconAmx = null;
        java.lang.String viewModelAssetsIconAmxUri = null;
        java.lang.String viewModelAssetsIconNotificationUri = null;
        com.map.data.Assets viewModelAssets1 = null;
        java.lang.String viewModelFlightAirlineUri = null;
        com.map.data.AssetAttributes viewModelAssetsIconNotification = null;
        int ivNotificationIconVisibility = 0;
        com.map.presentation.FlightViewModel viewModel = mViewModel;
        java.lang.String imvIconVmAssetsAirlineImageIconAmxDefaultAndroidRAttrStringNull = null;

        // 0xf covers the model, flight, assets and invalidation bits. With a null model, every
        // read below stays null or false.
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
            // Records which source the icon URI uses: 0x20 when the flight has an airline URI,
            // 0x10 when it does not. Only 0x10 enables the iconAmx read below, so assets.iconAmx
            // is not read while an airline URI exists.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelFlightAirlineUriNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xd is the model, assets and invalidation bits, the only inputs of the notification
            // image URI.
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
            // 0xb is the model, flight and invalidation bits. A null model or flight leaves
            // hasNotification false, so the notification icon becomes GONE; true makes it VISIBLE.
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
        // This is the fallback for a missing airline URI; a null assets or iconAmx leaves it null
        // too.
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

        // Example: airline URI "a" gives "a"; no airline URI with iconAmx URI "b" gives "b"; with
        // neither, the result is null and iconAmxDefault is the only image value passed.
        if ((dirtyFlags & 0xfL) != 0) {


            // read viewModel.flight.airlineUri != null ? viewModel.flight.airlineUri : viewModel.assets.iconAmx.uri
            imvIconVmAssetsAirlineImageIconAmxDefaultAndroidRAttrStringNull = ((viewModelFlightAirlineUriNotNull) ? (viewModelFlightAirlineUri) : (viewModelAssetsIconAmxUri));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.map.presentation.CustomBindings.setUriImage(this.imvIcon, imvIconVmAssetsAirlineImageIconAmxDefaultAndroidRAttrStringNull, viewModelAssetsIconAmxDefault, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.ivNotificationIcon.setVisibility(ivNotificationIconVisibility);
            // statusComponent receives the whole flight object, which is null when the model or
            // its flight is null.
            com.map.presentation.CustomBindings.setStatus(this.statusComponent, viewModelFlight);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Unlike imvIcon, no default is passed here, so a missing notification URI arrives as
            // null alone.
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
