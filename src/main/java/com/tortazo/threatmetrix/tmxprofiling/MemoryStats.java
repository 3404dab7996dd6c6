/*
 * Reads the geometry of the default display. The constructor gets the window service from the
 * context holder and stores the Display, its real size and its DisplayMetrics. The getters derive
 * pixel counts, densities and physical side lengths from those fields. If getDefaultDisplay was
 * not found by reflection, or the lookup throws, the fields keep their defaults and the getters
 * return 0 or the values of empty metrics. Exceptions are logged rather than rethrown.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MemoryStats extends ReflectionUtils {
	private static final String tag = LoggerFactory.getLogger(MemoryStats.class);
	@Nullable private static final Class<?> windowManagerClass = findClass(ClassName.WINDOW_MANAGER);
	/**
	 * Resolved once when the class loads; when null, the constructor returns at once and leaves
	 * display and realSize null.
	 */
	@Nullable private static final Method getDefaultDisplayMethod = findMethod(windowManagerClass, "getDefaultDisplay");
	@Nonnull private DisplayMetrics metrics = new DisplayMetrics();
	private Display display;
	@Nullable private Point realSize;

    @SuppressLint("NewApi")
    public MemoryStats(final @Nonnull AppContextHolder contextHolder) {

        if (getDefaultDisplayMethod == null) {
            return;
        }
        try {
            Object service = contextHolder.context.getSystemService(Activity.WINDOW_SERVICE);
            if (service instanceof WindowManager) {
                WindowManager windowManager = (WindowManager) service;
                display = windowManager.getDefaultDisplay();
                // getRealSize reads display, so it must run after display is assigned.
                realSize = getRealSize();
                //noinspection ConstantConditions;
                display.getMetrics(metrics);
            }
        } catch
                (SecurityException e) {
            // Catch security exceptions caused by user refusing to grant permission at runtime
            LoggerFactory.Logger.warn(tag, "User refuse granting permission {}", e.toString());
            ErrorReporter.report(e);
        } catch (Exception e) {
            LoggerFactory.logError(tag, e.toString());
        }
    }

    @Nullable
    @SuppressLint("NewApi")
    private Point getRealSize() {
        Point size = new Point();
        display.getRealSize(size);

        // A zero side counts as no usable real size, so null is returned and getHeight and
        // getWidth fall back to Display.getSize.
        if (size.x == 0 || size.y == 0)
            return null;

        return size;
    }

    public float getYdpi() {
        return metrics.ydpi;
    }

    public int getWidthPixels() {
        return metrics.widthPixels;
    }

    public float getXdpi() {
        return metrics.xdpi;
    }

    /**
     * Divides the shorter real side by the horizontal dpi, e.g. 1080 px / 400 dpi = 2.7 inches;
     * returns 0 without a real size.
     */
    public float getShortSideInches() {
        if (realSize == null || display == null) {
            return 0;
        }
        float smallestDimension = Math.min(realSize.y, realSize.x);
        return smallestDimension / metrics.xdpi;
    }

    /**
     * Prefers the real size, which includes system decorations, and otherwise uses getSize.
     */
    public int getHeight() {
        if (display == null) {
            return 0;
        }
        if (realSize != null) {
            return realSize.y;
        }
        Point size = new Point();
        this.display.getSize(size);
        return size.y;
    }

    public int getWidth() {
        if (display == null) {
            return 0;
        }
        if (realSize != null) {
            return realSize.x;
        }
        Point size = new Point();
        this.display.getSize(size);
        return size.x;
    }

    public int getHeightPixels() {
        return metrics.heightPixels;
    }

    /**
     * Pairs the longer side with ydpi, e.g. 2400 px / 400 dpi = 6 inches.
     */
    public float getLongSideInches() {
        if (realSize == null || display == null) {
            return 0;
        }
        float largestDimension = Math.max(realSize.y, realSize.x);
        return largestDimension / metrics.ydpi;
    }
}
