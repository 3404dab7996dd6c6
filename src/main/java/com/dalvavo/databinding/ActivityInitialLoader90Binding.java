package com.dalvavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvavo.R;

/**
 * This class represents the view binding for the activity_initial_loader_90.xml layout file.
 * It provides a reference to the root view of the layout and any views with IDs.
 */
public final class ActivityInitialLoader90Binding implements ViewBinding {

    // The root view of the layout.
    @NonNull
    private final LinearLayout rootView;

    // A reference to the Lottie animation view in the layout with the ID "animationView".
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Private constructor for the ActivityInitialLoader90Binding class.
     * It takes in the root view of the layout and a reference to the Lottie animation view.
     */
    private ActivityInitialLoader90Binding(@NonNull LinearLayout rootView,
                                           @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    /**
     * Returns the root view of the layout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns a new instance of the ActivityInitialLoader90Binding class.
     * It takes in a LayoutInflater instance.
     */
    @NonNull
    public static ActivityInitialLoader90Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns a new instance of the ActivityInitialLoader90Binding class.
     * It takes in a LayoutInflater instance, a parent ViewGroup, and a boolean that determines whether to attach the inflated view to the parent ViewGroup.
     */
    @NonNull
    public static ActivityInitialLoader90Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_initial_loader_90, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout to a View and returns a new instance of the ActivityInitialLoader90Binding class.
     * It takes in a View instance.
     */
    @NonNull
    public static ActivityInitialLoader90Binding bind(@NonNull View rootView) {
        // Get a reference to the Lottie animation view using its ID.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.animationView)));
        }

        return new ActivityInitialLoader90Binding((LinearLayout) rootView, animationView);
    }
}
