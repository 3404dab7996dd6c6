/*
 * Makes the app's resources follow the night mode chosen through AppCompatDelegate's default
 * setting, on devices below Android 12. makeNightAware first checks that an explicit yes or no
 * mode is set. applyNightMode then rewrites only the night bits of the context's configuration,
 * and the changed configuration is written back into the same resources.
 */
package com.pririmex.digital.theming;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the night mode set on AppCompatDelegate to the resource configuration
 * on devices below Android 12.
 */
public class AppNightMode {

    /**
     * Returns true only for MODE_NIGHT_YES or MODE_NIGHT_NO, so any other default mode leaves the
     * configuration untouched.
     */
    private boolean isNightModeEnabled() {
        int delegateNightMode = AppCompatDelegate.getDefaultNightMode();
        return delegateNightMode == AppCompatDelegate.MODE_NIGHT_YES || delegateNightMode == AppCompatDelegate.MODE_NIGHT_NO;
    }

    /**
     * This is to set the resources/configuration so that the returned assets
     * are of the nightMode used
     */
    public void makeNightAware(Context context) {
        if (isNightModeEnabled()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Configuration configuration = context.getResources().getConfiguration();
                applyNightMode(configuration);
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            }
        }
    }

    private void applyNightMode(Configuration config) {
        int delegateNightMode = AppCompatDelegate.getDefaultNightMode();
        // Clearing the night bits first keeps the other uiMode bits intact and stops an old night
        // flag from being combined with the new one.
        config.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;

        if (delegateNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            config.uiMode |= Configuration.UI_MODE_NIGHT_YES;
        } else if (delegateNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            config.uiMode |= Configuration.UI_MODE_NIGHT_NO;
        }
    }
}
