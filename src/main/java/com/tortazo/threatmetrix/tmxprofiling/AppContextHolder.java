package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.annotation.Nonnull;

/**
 * Holds the Android context to provide access to Android resources
 */
public class AppContextHolder {
    @Nonnull
    public final Context context;

    public AppContextHolder(@Nonnull Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public FileOutputStream openOutputFile(@Nonnull String filename) throws FileNotFoundException {
        return context.openFileOutput(filename, Context.MODE_PRIVATE);
    }
}
