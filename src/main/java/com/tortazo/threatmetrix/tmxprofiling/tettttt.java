/*
 * Gathers device, application and environment attributes for a profiling report through
 * independent static helpers. Each helper reads its own sources, such as platform services,
 * settings, system properties, files, the sticky battery intent, telephony or the collector from
 * teettet.x007800780078xxx(), and returns a string, number, map or list. Logging goes through
 * ttteett under the tag in jj006Aj006Ajj. Some helpers share work: the two size helpers fall back
 * to a first-seen timestamp kept in private preferences, the cell helpers fill one map that
 * becomes text only once it holds three entries, and the key/value file reader mmmm006D006Dm
 * serves both the fixed property sets and the deferred checks of the entry matcher. Nested types
 * hold a clone-status formatter, a radio-type enum, string constants and a mutable time-zone
 * holder, and failures from reflective calls are rethrown unchecked.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility methods that collect device attributes for profiling, such as telephony data,
 * hardware attributes and system settings.
 */
public class tettttt {
    /**
     * Built once at class load by passing XOR-masked char values to tvtvtvv; the literals further
     * down in this class are produced the same way, so their text is only known once they are
     * decoded at run time.
     */
    private static final String j006A006Ajj = tvtvtvv.pp007000700070pp0070("",
            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc07d), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595));
    /**
     * Public constant built like the private ones, so other classes can read it without repeating
     * the masked characters.
     */
    public static final String jjj006A006Ajj = tvtvtvv.ppppp0070p0070("",
            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aec),
            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc06a), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc003));
    private static final String j006Aj006A006Ajj = tvtvtvv.ppppp0070p0070("",
            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a5a), (char) (tvtttvv.ppppppp0070() ^ 0xdfac15a3),
            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001));
    private static final String jj006A006A006Ajj = tvtvtvv.ppppp0070p0070("",
            (char) (tvtttvv.ppppppp0070() ^ 0xdfac157d), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d24a),
            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1592));

    /**
     * Log tag that ttteett derives from this class; it is the first argument of every log call
     * here and is also returned by d0064d00640064d0064 for the nested formatter.
     */
    private static final String jj006Aj006Ajj = ttteett.k006Bk006Bkkk(tettttt.class);

    /**
     * Reflective handle looked up once, when the class loads, through tttvvtv: it names a method
     * on the class tttvvtv maps to SYSTEM_PROPERTIES and takes one String argument. It may be
     * null, and m006Dm006D006Dmm invokes it statically with a property key.
     */
    @Nullable
    private static final Method j006A006A006A006Ajj = tttvvtv.ppp00700070p0070p(tttvvtv.p00700070p0070p0070p(tttvvtv.tttvvtv$tvtvvtv.SYSTEM_PROPERTIES),
            tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0c6),
            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1d)), String.class);

    /**
     * Takes the class at the bottom of the main thread's stack trace.
     *
     * @return Simple name of that class, or null
     */
    @Nullable
    public static String d0064006400640064d0064() {
        // Reads the stack of the main looper's thread, not of the caller, so the answer is the
        // same from any thread.
        Thread currentThread = Looper.getMainLooper().getThread();
        StackTraceElement[] element = currentThread.getStackTrace();
        String className;
        // An empty stack, for example from a thread that has ended, leads to a null result.
        if (element.length > 0) {
            // The last element is the outermost frame, the first method that ran on the main
            // thread.
            className = element[element.length - 1].getClassName();
            // Two specific class names count as no answer and give null instead of a name.
            if (className.equals(tvtvtvv.pp007000700070pp0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc019),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a18)))
                    || className.equals(tvtvtvv.ppppp0070p0070("",
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2bf),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a35),
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1596)))) {
                className = null;
            } else {
                // Keeps only the text after the last occurrence of a fixed separator. When the
                // separator is absent, lastIndexOf gives -1 and the full name is kept.
                int lastPkgSeparator = className.lastIndexOf(tvtvtvv.ppppp0070p0070("",
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc01b),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ac9),
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc004)));
                if (lastPkgSeparator != -1) {
                    className = className.substring(lastPkgSeparator + 1);
                }
            }
        } else {
            className = null;
        }
        return className;
    }

    /**
     * Builds a report from the app signature, path and status values.
     *
     * @return Report in String format.
     */
    public static String d006400640064d00640064(uuyyuuy appContextHolder) {
        tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15da),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b));

        // The signature string leads the report and is also fed into the device helper below, so
        // it is read before that helper is built.
        String sig = new uuyyyuu.uuyyyuu$uyyyyuu(appContextHolder).c00630063cc0063c();
        // Device helper built from the wrapped context, the signature and a mode constant; it
        // supplies the status number and the path used in the report.
        uuyyyuu.uuyyyuu$uuyuyyu deviceRaw = new uuyyyuu.uuyyyuu$uuyuyyu(appContextHolder.e0065eee00650065, sig,
                uuyyyuu.uuyyyuu$uuyyuyu.ppppp0070p);

        int status = deviceRaw.c0063c0063c00630063();
        String path = deviceRaw.cc00630063c00630063();

        StringBuilder reportBuild = new StringBuilder();

        // Report layout is signature, label, path (or a fixed placeholder when null), label, then
        // status. A status of -1 is replaced by another placeholder, so a status of 7 shows as 7
        // while -1 never appears as a number.
        reportBuild.append(sig)
                .append(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15f5),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663af5),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d288)))
                .append(path == null
                ? tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15a3),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)) : path)
                .append(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2ba),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d289),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a18)))
                .append(status == -1
                ? (Object) tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1c),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc006)) : (Object) Integer.valueOf(status));

        // Extra value from the shared collector. It is appended after its own label, with a
        // placeholder when the collector returns null, so the report always has the same number of
        // fields.
        String dangerSource = teettet.x007800780078xxx().x00780078xxxx();

        reportBuild.append(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a72),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac159c)))
                .append(dangerSource == null
                ? tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d25d),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590)) : dangerSource);

        ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ac6),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc011),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc004)));
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("",
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a44),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc008)) + reportBuild.toString());

        // Built again from the same builder, so the returned text matches the text that was just
        // logged.
        return reportBuild.toString();
    }

    /**
     * Reads a fixed set of properties from a key/value file.
     *
     * @return The properties found.
     */
    @Nonnull
    public static Map<String, String> d00640064d006400640064() {
        // Three property names; only lines of the file whose key is one of these end up in the
        // result.
        List<String> androidProperties = new ArrayList<>();

        Collections.addAll(androidProperties,
                tvtvtvv.pp007000700070pp0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2c2),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28f)),
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc066),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b)),
                tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aff),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac156a), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e)));

        // Set form of the names, passed to mmmm006D006Dm as the filter of allowed keys. Keys that
        // the file lacks are simply missing from the map, and a missing file gives an empty map
        // rather than null.
        Set<String> goodProperties = new HashSet<>(androidProperties);

        Map<String, String> properties = mmmm006D006Dm(tvtvtvv.pp007000700070pp0070("",
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ab1), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1593)),
                goodProperties,
                tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a40),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac159d)));

        ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a07),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005)));
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.ppppp0070p0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d277),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a78),
                (char) (0x51663a1b ^ ttvvvtv.p007000700070p00700070p())) + properties);

        return properties;
    }

    public static String d00640064dd00640064(@Nonnull uuyyuuy appContextHolder) {
        // Reads one named setting through the uuyyyuu helper using the app's content resolver;
        // what it returns when the setting is absent depends on that helper.
        return uuyyyuu.uuyyyuu$uyuyyyu.ccc0063006300630063(appContextHolder.e0065eee00650065.getContentResolver(),
                tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15e2),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d268),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002)));
    }

    /**
     * Reads the first line of each numbered file and joins them.
     *
     * @return Joined lines
     */
    public static String d0064d0064006400640064(int lines) {
        // Joined result; with lines of zero or less the loop never runs and an empty string is
        // returned.
        StringBuilder response = new StringBuilder();

        for (int i = 0; i < lines; i++) {
            // Path of file i is a fixed prefix, the index in decimal and a fixed suffix, so lines
            // = 3 checks the files numbered 0, 1 and 2.
            File file = new File(tvtvtvv.pp007000700070pp0070("",
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2e4),
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)) + i
                    + tvtvtvv.pp007000700070pp0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc059), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595)));
            boolean exists = file.exists();

            // a single requested file has a fallback location
            if (lines == 1 && !exists) {
                // The alternate path is only tried when exactly one file was asked for and file 0
                // is missing; with two or more files, missing ones are just skipped.
                file = new File(tvtvtvv.pp007000700070pp0070("",
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d261),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a)));
                exists = file.exists();
            }

            if (exists) {
                String line;

                // Only the first line is read; the reader is closed by try-with-resources even
                // when readLine throws.
                try (BufferedReader buf = new BufferedReader(new FileReader(file))) {
                    line = buf.readLine();
                } catch (IOException e) {
                    // A read failure puts a fixed marker text in place of the line and logs the
                    // index and exception, so later files are still read.
                    line = tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac151d),
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a18));
                    ttteett.ttteett$teteett.m006D006D006D006Dm006D(jj006Aj006Ajj,
                            tvtvtvv.pp007000700070pp0070("",
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc020),
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1596)) + i, e);
                }

                // The separator goes before every existing file except the first, even when its
                // line is null. For example, with files 0 and 2 present holding "a" and "c" the
                // result is "a", separator, "c", and an empty file 2 gives "a" followed by a bare
                // separator.
                if (response.length() > 0) {
                    response.append(tvtvtvv.pp007000700070pp0070("",
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a71),
                            (char) (0x51663a18 ^ ttvvvtv.p007000700070p00700070p())));
                }

                if (line != null) {
                    response.append(line);
                }
            }
        }

        return response.toString();
    }

    public static String d0064d00640064d0064() {
        // Exposes the log tag so the nested formatter can log under the same tag.
        return jj006Aj006Ajj;
    }

    /**
     * Returns the size recorded for the application data directory, or the stored first-seen
     * timestamp when no size is available.
     */
    public static long d0064d0064d00640064(@Nonnull uuyyuuy appContextHolder) throws InterruptedException {
        // Size of the data directory from dddd006400640064. That method returns 0 for a null path,
        // so 0 is taken to mean no size.
        long size = dddd006400640064(appContextHolder.e0065eee00650065.getApplicationInfo().dataDir);
        if (size != 0L) {
            return size;
        }
        // Without a size the result is the first-seen time in seconds from m006Dmm006Dmm, which
        // may create and store that time on the first call.
        return m006Dmm006Dmm(appContextHolder);
    }

    /**
     * Get battery info out of the sticky battery intent.
     */
    public static Map<String, Object> d0064dd006400640064(uuyyuuy appContextHolder) {
        // Holds at most two entries: the level ratio or its fallback text, and the charging label.
        Map<String, Object> batteryMap = new HashMap<>(2);

        // Registering a null receiver returns the current sticky intent without subscribing, so
        // there is no receiver to unregister later.
        Intent batteryStatus = appContextHolder.e0065eee00650065.registerReceiver(null,
                new IntentFilter(tvtvtvv.ppppp0070p0070("",
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1510), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc096),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e))));

        if (batteryStatus == null) {
            // No sticky intent gives an empty map rather than null.
            return batteryMap;
        }

        // A missing status extra gives -1, which falls into the default label.
        int status = batteryStatus.getIntExtra(tvtvtvv.pp007000700070pp0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d20a),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d289)), -1);

        String chargingState;

        // Discharging and not charging share one label, so the map cannot tell them apart.
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                chargingState = tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d264),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b));
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                chargingState = tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2cc),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d289));
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                chargingState = tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d200),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d203),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a19));
                break;
            default:
                chargingState = tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d209),
                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1596));
        }

        int level = batteryStatus.getIntExtra(tvtvtvv.pp007000700070pp0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d22e), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1592)),
                -1);
        // A missing scale extra defaults to 100, so a level alone is still read as a percentage.
        int scale = batteryStatus.getIntExtra(tvtvtvv.ppppp0070p0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0f8),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d221),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc007)), 100);

        // Ratio is level divided by scale, for example level 45 and scale 100 give 0.45. A missing
        // level of -1 with scale 100 gives -0.01. Checking scale first keeps a zero scale from
        // producing an infinite or NaN ratio.
        if (scale > 0) {
            Float battPct = ((float) level / (float) scale);
            batteryMap.put(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a8b),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28c)), battPct);
        } else {
            // With a scale of zero or less, a fixed text is stored in place of a ratio.
            batteryMap.put(tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc03c),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002)),
                    tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac151c),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e)));
        }

        // The charging label is stored in every case where an intent was found.
        batteryMap.put(tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aad),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d25c),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc006)), chargingState);

        return batteryMap;
    }

    public static tvvtvtt.tvvtvtt$GenericLocation d0064ddd00640064(@Nullable Location location, boolean isOnLastLocation) {
        // A null location gives null, so callers can pass a last-known location that may be
        // absent.
        if (location == null) {
            return null;
        }

        // Altitude validity and one more field come from teetett helpers, not straight from the
        // Location object.
        boolean isAltitudeValid = teetett.m006D006D006Dmm006D(location);
        // Accuracy is boxed and stays null when the fix has no accuracy, so a missing accuracy is
        // not confused with 0.
        Float accuracy = location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null;

        return new tvvtvtt.tvvtvtt$GenericLocation(
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                accuracy,
                teetett.mm006D006Dmm006D(location),
                isAltitudeValid,
                isOnLastLocation);
    }

    /**
     * Provides cell location information, including cell id and location area code.
     *
     * @return Cell location info if found; otherwise, {@code null}
     */
    public static String dd00640064006400640064(@Nonnull uuyyuuy appContextHolder) {
        // A flag from uuyyyuu gates this method; when it is false, no telephony call is made.
        if (!uuyyyuu.uuyyyuu$uyuuuuy.ff0066006600660066f()) {
            return null;
        }

        // Without the named permission for this package, the method returns null before any cell
        // query.
        if (!new uuyyyuu.uuyyyuu$uyyuyyu(appContextHolder.e0065eee00650065)
                .cccc006300630063(tvtvtvv.ppppp0070p0070("",
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aab),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d232),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)), appContextHolder.e0065eee00650065.getPackageName())) {
            return null;
        }

        // The primary cell text comes from uuuyyuu; the telephony manager below is only asked when
        // that text is empty by the tttttee check.
        String cellInfo = uuuyyuu.ccc00630063cc(appContextHolder.e0065eee00650065);

        // Falls back to the telephony manager's cell location
        if (tttttee.uu0075uuu00750075(cellInfo)
                && (uuyyyuu.uuyyyuu$uyuuuuy.f0066ff00660066f() || uuyyyuu.uuyyyuu$uyuuuuy.ff0066f00660066f())) {
            // The fallback runs only when one of two uuyyyuu flags is true; otherwise an empty
            // primary value is returned as it stands.
            try {
                Object service = appContextHolder.e0065eee00650065.getApplicationContext()
                        .getSystemService(tvtvtvv.ppppp0070p0070("",
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d25c),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d27f),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a)));
                // A missing or unexpected telephony service returns null here, not the empty
                // primary value.
                if (!(service instanceof TelephonyManager)) {
                    return null;
                }
                TelephonyManager telephonyManager = (TelephonyManager) service;

                CellLocation cellInfo2 = telephonyManager.getCellLocation();
                StringBuilder returnMap = new StringBuilder();

                if (cellInfo2 instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    int cid = gsmCellLocation.getCid();
                    int lac = gsmCellLocation.getLac();

                    // Both values unknown (-1) gives null. Otherwise an unknown value becomes
                    // empty text, so cid 1234 and lac -1 give label, 1234, label, and nothing
                    // after the second label.
                    if (cid == -1 && lac == -1) {
                        return null;
                    }

                    returnMap.append(tvtvtvv.ppppp0070p0070("",
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0e3),
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0c7),
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1d)))
                            .append(cid == -1 ? "" : cid)
                            .append(tvtvtvv.pp007000700070pp0070("",
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a08),
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e)))
                            .append(lac == -1 ? "" : lac);

                    return returnMap.toString();
                }

                if (cellInfo2 instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                    int bsid = cdmaCellLocation.getBaseStationId();
                    int sid = cdmaCellLocation.getSystemId();
                    int nid = cdmaCellLocation.getNetworkId();
                    // Null only when base station, system and network ids are all -1; any single
                    // known id produces a string with the unknown ones left empty.
                    if (bsid == -1 && sid == -1 && nid == -1) {
                        return null;
                    }

                    returnMap.append(tvtvtvv.pp007000700070pp0070("",
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc08b),
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc007)))
                            .append(bsid == -1 ? "" : bsid)
                            .append(tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663af8),
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2f0),
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1f)))
                            .append(sid == -1 ? "" : sid)
                            .append(tvtvtvv.pp007000700070pp0070("",
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d213),
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)))
                            .append(nid == -1 ? "" : nid);

                    return returnMap.toString();
                }
            } catch (SecurityException se) {
                // A denied permission is logged and passed to uuuuyuy, then the method falls
                // through and returns the primary value. The same happens when the location is
                // neither GSM nor CDMA.
                ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                        tvtvtvv.pp007000700070pp0070("",
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc067),
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc004)) + se.getMessage());
                uuuuyuy.ff0066ff00660066(se);
            } catch (Exception e) {
                ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj, e.toString());
            }
        }

        return cellInfo;
    }

    private static String dd006400640064d0064(Map<String, String> dictToText) {
        // Map text is produced only with at least three entries, for example {a=1, b=2} gives null
        // while three entries give HashMap's toString, whose entry order is not fixed.
        final int MAP_SIZE_LIMIT = 3;
        String cellInfo = null;
        if (dictToText.size() >= MAP_SIZE_LIMIT) {
            cellInfo = dictToText.toString();
        }
        return cellInfo;
    }

    /**
     * Returns the size recorded for the application source directory, or the stored first-seen
     * timestamp when no size is available.
     */
    public static long dd00640064d00640064(@Nonnull uuyyuuy appContextHolder) throws InterruptedException {
        // Same steps as the data-directory helper but for the installed package's source path; a
        // null sourceDir or a zero size leads to the stored first-seen time.
        long size = dddd006400640064(appContextHolder.e0065eee00650065.getApplicationInfo().sourceDir);
        if (size != 0L) {
            return size;
        }
        return m006Dmm006Dmm(appContextHolder);
    }

    /**
     * Returns the current time minus the platform's reported value, in seconds.
     */
    public static long dd0064d006400640064() {
        final long MILLESECONDS_IN_SECOND = 1000L;
        // Current wall-clock milliseconds minus the value from the uuyyyuu helper, divided by 1000
        // with truncation. For example 1,700,000,123,456 minus 3,456 gives 1,700,000,120 seconds.
        long bootTime = (System.currentTimeMillis() - uuyyyuu.uuyyyuu$uuuuuuy.f0066fff0066f()) / MILLESECONDS_IN_SECOND;

        ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663afe),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1597)));
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.ppppp0070p0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc078),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d291), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590))
                + bootTime);

        return bootTime;
    }

    /**
     * Checks indicators that the application runs inside a clone service: a stored result,
     * the parts of the application path, and the number of packages sharing its UID.
     *
     * @return a JSON-formatted string with the clone check result
     */
    @Nullable
    public static String dd0064dd00640064(@Nonnull uuyyuuy appContextHolder) {
        try {
            // App details supply both the package path and, later, the UID whose packages are
            // counted.
            uuyyyuu.uuyyyuu$uyyyyuu appDetails = new uuyyyuu.uuyyyuu$uyyyyuu(appContextHolder);
            String apkPath = appDetails.ccccc0063c();

            // A non-null stored result from the collector for this path decides the answer right
            // away; it is read as a status name by ddd00640064d0064.
            String root = teettet.x007800780078xxx().xx0078x00780078x(apkPath);
            if (root != null) {
                return tettttt$tttettt.ddd00640064d0064(root);
            }

            // Separator for String.split, which treats it as a regular expression.
            final String PROPER_PATH_SEPARATOR = tvtvtvv.ppppp0070p0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0bd),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc09e), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1592));

            teetete.teetete$ttteete cloneAppStatus;
            String[] splitPaths = apkPath.split(PROPER_PATH_SEPARATOR);
            // Any path segment that contains a fixed marker and is not the package name (ignoring
            // case) marks the path as inconsistent and ends the check.
            for (String splinteredPath : splitPaths) {
                if (splinteredPath.contains(tvtvtvv.pp007000700070pp0070("",
                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac157c),
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)))
                        && !splinteredPath.equalsIgnoreCase(appContextHolder.e0065eee00650065.getPackageName())) {
                    cloneAppStatus = teetete.teetete$ttteete.INCONSISTENT_PATH;
                    return tettttt$tttettt.d00640064d0064d0064(cloneAppStatus);
                }
            }

            Context context = appContextHolder.e0065eee00650065;
            // The package manager is obtained by reflection through a no-argument method looked up
            // by name and invoked on the context.
            Method method = Class.forName(tvtvtvv.pp007000700070pp0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac15b0),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc000)))
                    .getMethod(tvtvtvv.ppppp0070p0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc060),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a2a),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28c)));
            Object packageManager;
            try {
                packageManager = method.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                // The reflective wrapper is unwrapped so that the real cause, not
                // InvocationTargetException, reaches the outer catch.
                throw e.getCause();
            }
            // More than one package sharing this app's UID marks it as MULTIPLE_PID; a null array
            // or a single package means NOT_CLONED.
            String[] packages = ((PackageManager) packageManager).getPackagesForUid(appDetails.c0063c0063c0063c());
            if (packages != null && packages.length > 1) {
                cloneAppStatus = teetete.teetete$ttteete.MULTIPLE_PID;
            } else {
                cloneAppStatus = teetete.teetete$ttteete.NOT_CLONED;
            }

            return tettttt$tttettt.d00640064d0064d0064(cloneAppStatus);
        } catch (Throwable thrown) {
            // Any Throwable, including the checked ones from reflection, is rethrown unchanged
            // through rethrow, so callers get the original type without a throws clause.
            throw rethrow(thrown);
        }
    }

    public static String ddd0064006400640064(Map<String, String> idMap) {
        // An empty map gives null; a map without either key also gives null through the last
        // return.
        if (idMap.isEmpty()) {
            return null;
        }

        String imeiKey = idMap.get(tvtvtvv.pp007000700070pp0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc04a),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a)));
        String microTdId = idMap.get(tvtvtvv.ppppp0070p0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2fe),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a71),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28c)));
        // With both ids present the result is the second id, a separator, then the first; with
        // only one, that one alone is returned, for example only the first key mapped to "A" gives
        // "A".
        if (imeiKey != null && microTdId != null) {
            return microTdId + tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1558),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc007)) + imeiKey;
        }

        return imeiKey == null ? microTdId : imeiKey;
    }

    public static String ddd0064d00640064(uuyyuuy appContextHolder) {
        // Delegates to uyuyuyy with the wrapped context.
        return uyuyuyy.d00640064dd0064d(appContextHolder.e0065eee00650065);
    }

    public static long dddd006400640064(String path) {
        // A null path is logged and gives 0, which both size helpers read as no size and answer
        // with the first-seen time instead.
        if (path == null) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a69),
                    (char) (0xdfac1591 ^ tvtttvv.ppppppp0070())));
            return 0L;
        }
        // Size of the path as reported by the collector; it is logged with the path before being
        // returned.
        long size = teettet.x007800780078xxx().xx0078xxxx(path);
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0fd), (char) (0xdfac1591 ^ tvtttvv.ppppppp0070())) + path
                + tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc02a),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d225),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc004)) + size);
        return size;
    }

    /**
     * Checks each entry of the list by its prefix and returns the entries that match, plus the
     * extra entries reported by the native helper.
     */
    @Nonnull
    public static List<String> ddddd00640064(@Nonnull uuyyuuy appContextHolder, @Nullable List<String> list)
            throws InterruptedException {
        // Raw types are used, but only strings are added: matched entries, pending entries and
        // prefixed extras.
        ArrayList found = new ArrayList<>();
        // A null or empty list returns an empty list without calling the collector.
        if (list != null && !list.isEmpty()) {
            teettet collector = teettet.x007800780078xxx();
            int deferred = 0;
            // The whole list goes to the collector up front; each extra name it returns is added
            // under a fixed prefix after matching is done.
            String[] extraEntries = collector.k006Bk006B006B006B006B(list.toArray(new String[0]));
            // Reference text searched by entries of one prefix kind; when it is null those entries
            // never match.
            String referenceValue = uuyyyuu.uuyyyuu$uuuuuyu.a00610061a0061aa;
            uuyyyuu.uuyyyuu$uyyuyyu checker = new uuyyyuu.uuyyyuu$uyyuyyu(appContextHolder.e0065eee00650065);
            // entries that are resolved after the loop, grouped by their key
            Map pending = new HashMap<>();
            int index = 0;
            int missCount = 0;
            // Each entry takes exactly one path: found, missed, deferred or skipped.
            while (index < list.size()) {
                String entry = list.get(index);
                // The interrupt flag is checked for each entry; an interrupt throws, so no partial
                // list is returned.
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedException();
                }
                // Labelled blocks drive the outcome: break skipEntry drops an entry without
                // counting it, break resolved jumps to the found/miss decision with exists already
                // set, and break mismatch falls to exists = false.
                skipEntry: {
                    boolean exists;
                    resolved: {
                        if (entry.startsWith(tvtvtvv.ppppp0070p0070("",
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0eb),
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1547),
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b)))) {
                            try {
                                // Entries of the first prefix are parsed as URIs; one with a
                                // scheme is found when the file it names exists, one without a
                                // scheme is logged and missed.
                                URI uri = new URI(entry);
                                if (uri.getScheme() != null) {
                                    exists = new File(uri).exists();
                                } else {
                                    ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                                            tvtvtvv.pp007000700070pp0070("",
                                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac15c3),
                                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1597)) + uri);
                                    exists = false;
                                }
                            } catch (URISyntaxException e) {
                                ttteett.ttteett$teteett.m006D006D006D006Dm006D(jj006Aj006Ajj,
                                        tvtvtvv.ppppp0070p0070("",
                                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1532),
                                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b),
                                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595)), e);
                                // An entry that cannot be parsed is logged and skipped, so it is
                                // not added to the miss count.
                                break skipEntry;
                            }
                        } else if (!entry.startsWith(tvtvtvv.pp007000700070pp0070("",
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1548),
                                (char) (0xdfd4d28d ^ tttttvv.p0070p0070007000700070p())))) {
                            // Entries of this prefix drop their first six characters and are
                            // passed to the permission-style checker with a mode constant.
                            if (entry.startsWith(tvtvtvv.pp007000700070pp0070("",
                                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2c9),
                                    (char) (0xdfd4d285 ^ tttttvv.p0070p0070007000700070p())))) {
                                exists = checker.c0063cc006300630063(entry.substring(6),
                                        uuyyyuu.uuyyyuu$uuyyuyu.p0070007000700070pp);
                            } else {
                                mismatch: {
                                    if (entry.startsWith(tvtvtvv.pp007000700070pp0070("",
                                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc036),
                                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc000)))) {
                                        // Entries of this prefix drop their first seven characters
                                        // and split into key and value at the first separator only
                                        // (limit 2), so the value may still contain the separator.
                                        String[] parts = entry.substring(7)
                                                .split(tvtvtvv.pp007000700070pp0070("",
                                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0c1),
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28b)), 2);
                                        // Without a separator there is no value, so the entry is
                                        // skipped and not counted.
                                        if (parts.length < 2) {
                                            break skipEntry;
                                        }
                                        String key = parts[0];
                                        String value = parts[1];
                                        // Known keys are compared right away, ignoring case, with
                                        // a fixed build value from uuyyyuu; equal means found,
                                        // different means missed.
                                        if (key.equals(tvtvtvv.ppppp0070p0070("",
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d22b),
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d239),
                                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1a)))) {
                                            if (!value.equalsIgnoreCase(uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uyuuuyu.aa0061006100610061a)) {
                                                break mismatch;
                                            }
                                        } else if (key.equals(tvtvtvv.pp007000700070pp0070("",
                                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc01f),
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28f)))) {
                                            if (!value.equalsIgnoreCase(String.valueOf(uuyyyuu.uuyyyuu$uuuuuyu.a0061aa0061aa))) {
                                                break mismatch;
                                            }
                                        } else if (key.equals(tvtvtvv.ppppp0070p0070("",
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d25e),
                                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac15f1),
                                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1d)))) {
                                            if (!value.equalsIgnoreCase(uuyyyuu.uuyyyuu$uuuuuyu.aa0061a0061aa)) {
                                                break mismatch;
                                            }
                                        } else if (key.equals(tvtvtvv.pp007000700070pp0070("",
                                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac15bc),
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d288)))) {
                                            if (!value.equalsIgnoreCase(uuyyyuu.uuyyyuu$uuuuuyu.a00610061a0061aa)) {
                                                break mismatch;
                                            }
                                        } else if (key.equals(tvtvtvv.pp007000700070pp0070("",
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d21d),
                                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)))) {
                                            if (!value.equalsIgnoreCase(uuyyyuu.uuyyyuu$uuuuuyu.aaa00610061aa)) {
                                                break mismatch;
                                            }
                                        } else if (key.equals(tvtvtvv.pp007000700070pp0070("",
                                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0de),
                                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d284)))) {
                                            if (!value.equalsIgnoreCase(uuyyyuu.uuyyyuu$uuuuuyu.aa006100610061aa)) {
                                                break mismatch;
                                            }
                                        } else {
                                            if (!key.equals(tvtvtvv.ppppp0070p0070("",
                                                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d29f),
                                                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a70),
                                                    (char) (0xdfd4d28b ^ tttttvv.p0070p0070007000700070p())))) {
                                                // unknown keys are checked later against the property values
                                                Map values = (Map) pending.get(key);
                                                // Any key that is not one of the fixed names is
                                                // deferred under its key. A second entry with the
                                                // same key and value replaces the first, so only the
                                                // last such entry can be reported.
                                                if (values == null) {
                                                    values = new HashMap<>();
                                                    pending.put(key, values);
                                                }
                                                values.put(value, entry);
                                                // Marks the entry as deferred so the miss below is
                                                // not counted now; the pending pass counts it later.
                                                deferred = 1;
                                                exists = false;
                                                break resolved;
                                            }
                                            if (!value.equalsIgnoreCase(uuyyyuu.uuyyyuu$uuuuuyu.a0061006100610061aa)) {
                                                break mismatch;
                                            }
                                        }
                                        // A known key whose value matches ends as found.
                                        deferred = 0;
                                        exists = true;
                                        break resolved;
                                    }
                                }
                                // Reached on a value mismatch and also when no known prefix
                                // matched, so entries with any other prefix count as misses.
                                deferred = 0;
                                exists = false;
                            }
                        } else {
                            // Entries of the remaining prefix drop their first seven characters
                            // and are found when the reference text contains the rest; an empty
                            // name per tttttee, or a null reference, is a miss.
                            String name = entry.substring(7);
                            if (referenceValue != null && tttttee.u0075uuuu00750075(name)) {
                                exists = referenceValue.contains(name);
                            } else {
                                exists = false;
                            }
                        }
                    }
                    // A miss is counted only when the entry was not deferred.
                    if (exists) {
                        found.add(entry);
                    } else if (deferred == 0) {
                        missCount++;
                    }
                }
                index++;
                // Reset for the next entry, because only a deferred entry sets the flag.
                deferred = 0;
            }
            // Pending keys are resolved only when the loop found at least one.
            if (!pending.isEmpty()) {
                Map resolvedValues = new HashMap<>();
                // The two property files are read only when a level constant is below a threshold.
                // The second putAll overwrites the first for the same key.
                if (uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uyuuuyu.a00610061006100610061a
                        < uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uuyuuyu.aa00610061a00610061) {
                    resolvedValues.putAll(mmmm006D006Dm(tvtvtvv.pp007000700070pp0070("",
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a66),
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d)), pending.keySet(),
                            tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a02),
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d284))));
                    resolvedValues.putAll(mmmm006D006Dm(tvtvtvv.pp007000700070pp0070("",
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ac3),
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590)), pending.keySet(),
                            tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a39),
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1519), (char) (0xdfac1590 ^ tvtttvv.ppppppp0070()))));
                }
                // Each pending key is resolved once, with all the values that were waiting on it.
                for (Map.Entry group : (Set<Map.Entry>) pending.entrySet()) {
                    String actual = (String) resolvedValues.get(group.getKey());
                    if (actual == null) {
                        // A key that neither file supplies is looked up as a system property; null
                        // there means the whole group is missed.
                        actual = m006Dm006D006Dmm((String) group.getKey());
                    }
                    int matched;
                    if (actual != null) {
                        // The actual value is matched exactly and case-sensitively here, unlike
                        // the immediate checks, which ignore case.
                        String match = (String) ((Map) group.getValue()).get(actual);
                        if (match != null) {
                            found.add(match);
                            matched = 1;
                        } else {
                            matched = 0;
                        }
                        // An entry stored under one fixed value also counts as found whenever the
                        // key has any actual value.
                        String fallback = (String) ((Map) group.getValue())
                                .get(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15e5),
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0c2),
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591)));
                        if (fallback != null) {
                            matched++;
                            found.add(fallback);
                        }
                    } else {
                        matched = 0;
                    }
                    // Each value under the key that did not match adds one miss. For example three
                    // entries with one exact match and the fixed entry present add 3 - 2 = 1. With
                    // no actual value all three count.
                    missCount += ((Map) group.getValue()).size() - matched;
                }
            }
            ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0f1),
                    (char) (0xdfac1591 ^ tvtttvv.ppppppp0070())) + missCount + tvtvtvv.pp007000700070pp0070("",
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2d9),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d285)) + list.size());
            // Collector extras are added after matching, so they never affect the miss count.
            if (extraEntries != null && extraEntries.length > 0) {
                for (String extra : extraEntries) {
                    found.add(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d245),
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a3a),
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e)) + extra);
                }
            }
            // Sorted in natural string order, so the result does not depend on list order or
            // HashMap order.
            Collections.sort(found);
            // The matched list is only joined and logged when ttteett's check allows it, which
            // saves building the string otherwise.
            if (!found.isEmpty() && ttteett.k006Bkk006Bkk()) {
                ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                        tvtvtvv.pp007000700070pp0070("",
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2d6),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a17)) + tttttee.u00750075uuu00750075(found,
                        tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0f4),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d285))));
            }
        }
        return found;
    }

    /**
     * @return true if the host resolves to a wildcard or loopback address, or cannot be resolved
     */
    public static boolean m006D006D006D006D006Dm(String host) {
        boolean local = true;
        try {
            // getByName with a null host returns the loopback address, so a null host also gives
            // true.
            InetAddress byName = InetAddress.getByName(host);
            if (!byName.isAnyLocalAddress() && !byName.isLoopbackAddress()) {
                local = false;
            }
        } catch (UnknownHostException e) {
            // unresolvable hosts count as local
        }
        return local;
    }

    public static String m006D006D006D006Dmm() {
        Locale locale = Locale.getDefault();
        StringBuilder builder = new StringBuilder();
        // Locale.getLanguage and getCountry return empty strings rather than null, so a locale
        // with no country still gets the separator, for example "en" followed by the separator
        // alone.
        String language = locale.getLanguage();
        if (language != null) {
            builder.append(language);
            String country = locale.getCountry();
            if (country != null) {
                builder.append(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2db),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d210),
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005)));
                builder.append(country);
            }
        }
        return builder.toString();
    }

    public static String m006D006D006Dm006Dm(uuyyuuy appContextHolder) {
        // Delegates to the app-details helper built from the holder.
        return new uuyyyuu.uuyyyuu$uyyyyuu(appContextHolder).ccc0063c0063c();
    }

    /**
     * Builds a fingerprint from telephony settings, storage and memory values, the given maps and
     * build fields.
     *
     * @return Hash of the fingerprint
     */
    @Nullable
    public static String m006D006D006Dmmm(@Nonnull uuyyuuy appContextHolder, Map<String, String> storageStats,
            Map<String, String> memoryStats) throws InterruptedException {
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0d6),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc008)));

        StringBuilder identifyStringBuild = new StringBuilder();
        // isInterrupted does not clear the flag, so the caller still sees the interrupt after this
        // empty result.
        if (Thread.currentThread().isInterrupted()) {
            return "";
        }

        try {
            // A missing telephony service, a denied permission or any other failure gives an empty
            // string instead of a partial fingerprint.
            Object service = appContextHolder.e0065eee00650065.getApplicationContext()
                    .getSystemService(tvtvtvv.pp007000700070pp0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1577),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28f)));
            if (!(service instanceof TelephonyManager)) {
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) service;
            String fallback = tvtvtvv.pp007000700070pp0070("",
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a16));

            // Only GSM phones add the operator name; every other phone type adds the same fixed
            // text, so they do not differ in this part.
            switch (telephonyManager.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_GSM:
                    identifyStringBuild.append(telephonyManager.getNetworkOperatorName());
                    break;
                case TelephonyManager.PHONE_TYPE_CDMA:
                case TelephonyManager.PHONE_TYPE_SIP:
                case TelephonyManager.PHONE_TYPE_NONE:
                default:
                    identifyStringBuild.append(fallback);
                    break;
            }

            identifyStringBuild.append(telephonyManager.getSimCountryIso());
        } catch (SecurityException se) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1559),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1f)) + se);
            // The denied permission is passed to uuuuyuy before the empty result is returned.
            uuuuyuy.ff0066ff00660066(se);
            return "";
        } catch (Exception e) {
            ttteett.ttteett$teteett.mmm006D006Dm006D(jj006Aj006Ajj, e.toString());
            return "";
        }

        // Total data-partition size divided by 1024 three times, so 68,719,476,736 gives 64.0.
        identifyStringBuild.append(m006D006Dm006D006Dm() / 1024.0F / 1024.0F / 1024.0F);

        // Two memory values are written larger first with a branch-specific separator, so
        // threshold 200 and available 150 give 200, separator, 150.
        uyyyyuy memoryStatsObject = new uyyyyuy(appContextHolder);
        int threshold = memoryStatsObject.ff00660066006600660066();
        int available = memoryStatsObject.f0066ff006600660066();

        if (threshold >= available) {
            identifyStringBuild.append(threshold)
                    .append(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15e0),
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac159c))).append(available);
        } else {
            identifyStringBuild.append(available)
                    .append(tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc01b),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001))).append(threshold);
        }

        // Each storage value is followed by a separator, in the map's own iteration order.
        if (!storageStats.isEmpty()) {
            for (String curValue : storageStats.values()) {
                identifyStringBuild = identifyStringBuild.append(curValue + tvtvtvv.pp007000700070pp0070("",
                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac150a),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a17)));
            }
            // Deletes the single character where a fixed text last occurs in the builder.
            identifyStringBuild.deleteCharAt(identifyStringBuild.lastIndexOf(tvtvtvv.ppppp0070p0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1572),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aa3),
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595))));
        }

        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac15d1), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1593)));

        // The ratio entry is added when present; otherwise nothing is added, but the position of
        // later fields still shifts.
        if (!memoryStats.isEmpty()) {
            String utilRatio = memoryStats.get(tvtvtvv.pp007000700070pp0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a40),
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591)));
            identifyStringBuild.append(utilRatio != null ? utilRatio : "");
        }

        // Build constants from uuyyyuu come last, each after its own fixed separator.
        identifyStringBuild.append(uuyyyuu.uuyyyuu$uuuuuyu.a0061aaa0061a)
                .append(tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc020),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1592))).append(uuyyyuu.uuyyyuu$uuuuuyu.aa0061aa0061a)
                .append(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15dc),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1509), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590)))
                .append(uuyyyuu.uuyyyuu$uuuuuyu.aaa0061a0061a)
                .append(tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc042),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1597))).append(uuyyyuu.uuyyyuu$uuuuuyu.a0061a0061a0061a)
                .append(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15e1),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac15ad), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005)))
                .append(uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uyuuuyu.a0061a006100610061a);

        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.ppppp0070p0070("",
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac152c), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc091),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002)) + identifyStringBuild + tvtvtvv.ppppp0070p0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc017),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663af8), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)));

        // Only the hash from tttttee is returned; the raw string appears only in the log above.
        return tttttee.uu00750075uu00750075(identifyStringBuild.toString());
    }

    public static long m006D006Dm006D006Dm() {
        // Multiplies two values that teeeete reports for the data directory path; the fingerprint
        // divides this product by 1024 three times.
        teeeete internal = new teeeete(Environment.getDataDirectory().getPath());
        return internal.u0075007500750075uu0075() * internal.uuuuu0075u0075();
    }

    /**
     * Lists the file names in a directory that end with a fixed suffix, with the last four
     * characters removed.
     *
     * @return List of Strings
     */
    @Nonnull
    public static List<String> m006D006Dm006Dmm() {
        List<String> rankList = new ArrayList<>();
        File systemCpuInfoDir = new File(tvtvtvv.ppppp0070p0070("",
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1540), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2b9),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b)));

        final String knownRanks = tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc006),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663add),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1a));

        // File.list returns null for a missing or unreadable directory, which gives an empty list.
        String[] deviceCpuInfoDirectory = systemCpuInfoDir.list();
        if (deviceCpuInfoDirectory == null) {
            return rankList;
        }

        for (String currentDevice : deviceCpuInfoDirectory) {
            // Only names with the fixed suffix are kept; null entries are skipped.
            if (currentDevice != null && currentDevice.endsWith(knownRanks)) {
                StringBuilder subString = new StringBuilder(currentDevice);
                // Always removes four characters, so a kept name "abcd1234" becomes "abcd".
                int endIndex = subString.length() - 4;
                rankList.add(subString.substring(0, endIndex));
            }
        }

        return rankList;
    }

    /**
     * Adds the signal strength of a neighboring cell that matches the current cell to the map.
     */
    private static void m006D006Dmm006Dm(TelephonyManager telephonyManager, Map<String, String> dictToText) {
        // Runs only below a level threshold and when a uuyyyuu flag is true; otherwise the map is
        // left as it was.
        if (uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uyuuuyu.a00610061006100610061a
                < uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uuyuuyu.aaaaa00610061
                && uuyyyuu.uuyyyuu$uyuuuuy.fff006600660066f()) {
            try {
                // The neighbor-cell method is looked up on TelephonyManager by name; a null handle
                // or a non-List result skips the step.
                Method method50 = tttvvtv.ppp00700070p0070p(TelephonyManager.class,
                        tvtvtvv.ppppp0070p0070("",
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ae5),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2b7),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1c)));
                Object result;
                List nearbyCellList;
                if (method50 != null && (result = tttvvtv.pp00700070p00700070p(telephonyManager, method50)) instanceof List) {
                    nearbyCellList = (List) result;
                } else {
                    nearbyCellList = null;
                }

                if (nearbyCellList != null && nearbyCellList.size() > 0) {
                    // 99 marks an unknown signal reading, so such neighbors are ignored.
                    final int UNKNOWN_RSSI_VALUE = 99;
                    // A neighbor counts when its cid, as decimal text, equals either of two map
                    // entries (ignoring case). Its rssi is then stored as text, and a later match
                    // overwrites it, so the last matching neighbor wins.
                    for (NeighboringCellInfo nearbyCell : (List<NeighboringCellInfo>) nearbyCellList) {
                        // only a neighbor whose cell id matches the stored one is used
                        if (nearbyCell.getCid() != -1 && nearbyCell.getRssi() != UNKNOWN_RSSI_VALUE
                                && (String.valueOf(nearbyCell.getCid())
                                .equalsIgnoreCase(dictToText.get(tvtvtvv.ppppp0070p0070("",
                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d227),
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1527),
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc003))))
                                || String.valueOf(nearbyCell.getCid())
                                .equalsIgnoreCase(dictToText.get(tvtvtvv.pp007000700070pp0070("",
                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d22a),
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1593)))))) {
                            dictToText.put(tvtvtvv.pp007000700070pp0070("",
                                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1546),
                                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)),
                                    String.valueOf(nearbyCell.getRssi()));
                        }
                    }
                }
            } catch (SecurityException securityException) {
                // A denied permission is logged and reported to uuuuyuy; the map keeps the values
                // added before the failure.
                ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                        tvtvtvv.pp007000700070pp0070("",
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d211),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a16)) + securityException.getMessage());
                uuuuyuy.ff0066ff00660066(securityException);
            } catch (Exception e) {
                ttteett.ttteett$teteett.mmm006D006Dm006D(jj006Aj006Ajj, e.toString());
            }
        }
    }

    /**
     * Get number of cores on an android device.
     *
     * @return Count from the native helper if positive, otherwise the runtime's processor count.
     */
    public static int m006D006Dmmmm() {
        int cpuCountFromInfo = teettet.x007800780078xxx().x0078x0078xxx();
        // A count of zero or less from the collector, for example 0, falls back to the runtime's
        // processor count.
        return cpuCountFromInfo <= 0 ? Runtime.getRuntime().availableProcessors() : cpuCountFromInfo;
    }

    /**
     * Debuggable checker
     */
    public static String m006Dm006D006D006Dm(@Nonnull uuyyuuy appContextHolder) {
        // 0x2 is the debuggable bit of ApplicationInfo flags, so flags 0x3 give "true" and 0x1
        // give "false".
        final int FLAG_DEBUGABLE = 0x2;
        return String.valueOf((new uuyyyuu.uuyyyuu$uyyyyuu(appContextHolder).c0063ccc0063c() & FLAG_DEBUGABLE) != 0);
    }

    public static String m006Dm006D006Dmm(String systemPropertyKey) {
        // Static reflective call through the cached handle. Only a value that passes the tttttee
        // check is returned; anything else gives null.
        String systemPropertyValue = (String) tttvvtv.pp00700070p00700070p(null, j006A006A006A006Ajj, systemPropertyKey);
        if (tttttee.u0075uuuu00750075(systemPropertyValue)) {
            return systemPropertyValue;
        }
        return null;
    }

    public static String m006Dm006Dm006Dm() {
        // Returns a fixed text decoded on every call.
        return tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d279),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc003));
    }

    public static String m006Dm006Dmmm(@Nonnull uuyyuuy appContextHolder) {
        // Same settings helper as d00640064dd00640064, with a different setting name.
        return uuyyyuu.uuyyyuu$uyuyyyu.ccc0063006300630063(appContextHolder.e0065eee00650065.getContentResolver(),
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1519), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1596)));
    }

    /**
     * Reads two system properties and joins them unless they hold excluded values or the first
     * one names a local host.
     *
     * @return Joined property values, or null
     */
    public static String m006Dmm006D006Dm(@Nonnull uuyyuuy appContextHolder) {
        // At or above a level threshold, the ttttett result is used when it is not null; otherwise
        // the older path runs.
        if (uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uyuuuyu.a00610061006100610061a
                >= uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uuyuuyu.aaaaa00610061) {
            String systemPropertyFingerprint = ttttett.m006Dm006Dmm006D(appContextHolder);
            if (systemPropertyFingerprint != null) {
                return systemPropertyFingerprint;
            }
        }

        try {
            // Two JVM system properties, both null when unset.
            String name = System.getProperty(tvtvtvv.pp007000700070pp0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a07),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28c)), null);
            String version = System.getProperty(tvtvtvv.pp007000700070pp0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac15cb), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002)),
                    null);

            // Both values must pass the tttttee check; otherwise the method ends at the final
            // null.
            if (tttttee.u0075uuuu00750075(name) && tttttee.u0075uuuu00750075(version)) {
                ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                        tvtvtvv.pp007000700070pp0070("",
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663acd),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1c)) + name
                        + tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15f2),
                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1593)) + version);

                // Rejects one fixed version, one fixed name (ignoring case) and any name that
                // resolves locally or not at all. The last test does a network lookup, so it runs
                // only after the cheaper checks.
                if (!tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a24),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d289)).equals(version)
                        && !tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1501),
                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac15b3),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1e)).equalsIgnoreCase(name)
                        && !m006D006D006D006D006Dm(name)) {
                    // Accepted values are joined as name, separator, version.
                    return name + tvtvtvv.pp007000700070pp0070("",
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0c7),
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)) + version;
                }
                ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                        tvtvtvv.pp007000700070pp0070("",
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc09a),
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002)));
                return null;
            }
        } catch (SecurityException se) {
            ttteett.ttteett$teteett.mmm006D006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac15ad), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc000)));
        }
        return null;
    }

    /**
     * Returns the timestamp, in seconds, stored in the application's private preferences; stores
     * the current time first when none is present.
     */
    public static long m006Dmm006Dmm(@Nonnull uuyyuuy appContextHolder) throws InterruptedException {
        // Private preferences file, so the stored time stays with this app.
        SharedPreferences sharedPrefs = appContextHolder.e0065eee00650065.getSharedPreferences(tvtvtvv.ppppp0070p0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2e4),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2ba), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591)),
                Context.MODE_PRIVATE);

        long storedSecondsSinceEpoch = 0L;
        try {
            // A missing value reads as 0. A value stored under another type throws
            // ClassCastException, which is logged and also treated as 0.
            storedSecondsSinceEpoch = uuyyyuu.uuyyyuu$uuyyyyu.fff0066fff(sharedPrefs,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d233),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1f)), 0L);
            // Thread.interrupted clears the flag before throwing; the catch below does not handle
            // InterruptedException, so it reaches the caller.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        } catch (ClassCastException castException) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.ppppp0070p0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc09f),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc015),
                    (char) (0x51663a1f ^ ttvvvtv.p007000700070p00700070p())));
        }

        if (storedSecondsSinceEpoch == 0L) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.ppppp0070p0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d209),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc000)));
            // The first call stores the current time in whole seconds, for example
            // 1,700,000,000,123 ms gives 1,700,000,000.
            storedSecondsSinceEpoch = System.currentTimeMillis() / 1000L;

            // With a null editor the new time is returned but not saved, so the next call creates
            // another one.
            final SharedPreferences.Editor editor = uuyyyuu.uuyyyuu$uuyyyyu.f0066fffff(sharedPrefs);
            if (editor != null) {
                uuyyyuu.uuyyyuu$uuyyyyu.f00660066f0066ff(tvtvtvv.ppppp0070p0070("",
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663abc),
                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac150f),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a)), storedSecondsSinceEpoch, editor);
                // apply writes in the background, so the value is in memory right away but may not
                // yet be on disk.
                editor.apply();
            }
        }
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.ppppp0070p0070("",
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ae9),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc055), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594))
                + storedSecondsSinceEpoch);
        return storedSecondsSinceEpoch;
    }

    /**
     * Reads a system setting, then a secure setting, then the Bluetooth adapter name.
     *
     * @return The first value found; otherwise null
     */
    @Nullable
    public static String m006Dmmm006Dm(@Nonnull uuyyuuy appContextHolder) {
        try {
            // Each source is tried in turn; a runtime failure is logged and the next source tried,
            // so only a null from all three gives null.
            String returnString = Settings.System.getString(appContextHolder.e0065eee00650065.getContentResolver(),
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc04c), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1597)));
            if (returnString != null) {
                return returnString;
            }
        } catch (RuntimeException e) {
            ttteett.ttteett$teteett.m006Dmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.ppppp0070p0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a59),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0e0),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1e)), e.toString());
        }

        try {
            String returnString = Settings.Secure.getString(appContextHolder.e0065eee00650065.getContentResolver(),
                    tvtvtvv.ppppp0070p0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1550), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1539),
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1593)));
            if (returnString != null) {
                return returnString;
            }
        } catch (RuntimeException e) {
            ttteett.ttteett$teteett.m006Dmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.ppppp0070p0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aaf),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc05b),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1a)), e.toString());
        }

        try {
            // No Bluetooth adapter means null; getName may also return null, which is passed on.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                return bluetoothAdapter.getName();
            }
        } catch (Exception e) {
            ttteett.ttteett$teteett.m006Dmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a25),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc000)), e.toString());
        }

        return null;
    }

    /**
     * Screen state check; assumes the screen is on when it cannot be determined.
     */
    public static boolean m006Dmmmm006D(@Nonnull uuyyuuy appContextHolder) {
        Context context = appContextHolder.e0065eee00650065;
        // At or above a level threshold the answer comes only from tteettt.
        if (uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uyuuuyu.a00610061006100610061a
                >= uuyyyuu.uuyyyuu$uuuuuyu.uuyyyuu$uuuuuyu$uuyuuyu.a0061a00610061a0061) {
            return tteettt.m006D006Dmmm006D(context);
        }

        // When this flag is false the screen counts as on without asking PowerManager.
        if (!uuyyyuu.uuyyyuu$uuuyyyu.c00630063c006300630063()) {
            return true;
        }

        try {
            Object pm = context.getSystemService(tvtvtvv.ppppp0070p0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac15af), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc066),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002)));
            // A missing or unexpected service also counts as on, like the failure cases below.
            return pm instanceof PowerManager ? ((PowerManager) pm).isScreenOn() : true;
        } catch (SecurityException e) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc02d),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e)) + e.toString());
            uuuuyuy.ff0066ff00660066(e);
        } catch (Exception e) {
            ttteett.ttteett$teteett.mmm006D006Dm006D(jj006Aj006Ajj, e.toString());
        }
        return true;
    }

    /**
     * Collects network operator details and, where permitted, cell location values.
     *
     * @return The collected values as a string when at least three were found; otherwise null
     */
    public static String m006Dmmmmm(@Nonnull uuyyuuy appContextHolder) {
        // Same gate flag as the cell-location method; false gives null before any service is
        // asked.
        if (!uuyyyuu.uuyyyuu$uyuuuuy.ff0066006600660066f()) {
            return null;
        }

        TelephonyManager telephonyManager;
        try {
            // A missing telephony service or a failure getting it gives null, not an empty map.
            Object service = appContextHolder.e0065eee00650065.getApplicationContext()
                    .getSystemService(tvtvtvv.ppppp0070p0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1520), (char) (tvtttvv.ppppppp0070() ^ 0xdfac155f),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc003)));
            if (!(service instanceof TelephonyManager)) {
                return null;
            }
            telephonyManager = (TelephonyManager) service;
        } catch (SecurityException e) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d291),
                    (char) (0xe01cc007 ^ tvvvvtv.pp0070p007000700070p())) + e.toString());
            uuuuyuy.ff0066ff00660066(e);
            return null;
        } catch (Exception e) {
            ttteett.ttteett$teteett.mmm006D006Dm006D(jj006Aj006Ajj, e.toString());
            return null;
        }

        Map<String, String> returnMap = new HashMap<>();

        try {
            String operatorCode = telephonyManager.getNetworkOperator();
            String networkCountryCode = telephonyManager.getNetworkCountryIso();
            String operatorId = telephonyManager.getNetworkOperatorName();

            // Blank values, after trimming, are left out, so they do not count toward the
            // three-entry limit.
            if (operatorCode != null && !"".equals(operatorCode.trim())) {
                returnMap.put(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15ae),
                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)), operatorCode);
            }

            if (operatorId != null && !"".equals(operatorId.trim())) {
                returnMap.put(tvtvtvv.pp007000700070pp0070("",
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ad4),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a19)), operatorId);
            }

            if (networkCountryCode != null && !"".equals(networkCountryCode.trim())) {
                returnMap.put(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15bf),
                        (char) (0xe01cc007 ^ tvvvvtv.pp0070p007000700070p())), networkCountryCode);
            }
        } catch (SecurityException se) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.ppppp0070p0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac15e4), (char) (tvtttvv.ppppppp0070() ^ 0xdfac15cb),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1a)) + se.toString());
            uuuuyuy.ff0066ff00660066(se);
        } catch (Exception e) {
            ttteett.ttteett$teteett.mmm006D006Dm006D(jj006Aj006Ajj, e.toString());
        }

        uuyyyuu.uuyyyuu$uyyuyyu checker = new uuyyyuu.uuyyyuu$uyyuyyu(appContextHolder.e0065eee00650065);

        // Two permission names are checked for this package; the first allows cell-location
        // values, either one allows the neighbor-signal step.
        boolean cellPermitted = checker.cccc006300630063(tvtvtvv.ppppp0070p0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0ab),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a07),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc000)), appContextHolder.e0065eee00650065.getPackageName());

        boolean locationPermitted = checker.cccc006300630063(tvtvtvv.pp007000700070pp0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d215), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590)),
                appContextHolder.e0065eee00650065.getPackageName());

        // Without either permission only operator values are present, so all three must be present
        // for any result; for example a missing country gives null.
        if (!cellPermitted && !locationPermitted) {
            return dd006400640064d0064(returnMap);
        }

        if (cellPermitted) {
            // Cell values are added only with the first permission; the neighbor step runs in both
            // permitted cases and has its own level and flag check.
            mmm006Dmmm(appContextHolder.e0065eee00650065, telephonyManager, returnMap);
        }
        m006D006Dmm006Dm(telephonyManager, returnMap);

        return dd006400640064d0064(returnMap);
    }

    public static boolean mm006D006D006D006Dm(uuyyuuy appContextHolder) {
        // Delegates to uyuyuyy with the wrapped context.
        return uyuyuyy.d006400640064d0064d(appContextHolder.e0065eee00650065);
    }

    public static String mm006D006D006Dmm() {
        Locale locale = Locale.getDefault();
        StringBuilder builder = new StringBuilder();
        String language = locale.getLanguage();
        if (language != null) {
            builder.append(language);
            String country = locale.getCountry();
            if (country != null) {
                builder.append(tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc08c),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a85),
                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a19)));
                builder.append(country);
            }
        }
        return builder.toString();
    }

    public static tettete mm006D006Dm006Dm() throws InterruptedException {
        // The collector's value is used when it is not null; otherwise ttttete supplies a
        // fallback.
        tettete result = teettet.x007800780078xxx().x00780078x0078xx();
        if (result != null) {
            return result;
        }
        return ttttete.uuuuuuu0075();
    }

    public static int mm006D006Dmmm(uuyyuuy appContextHolder) {
        // Delegates to uuyyyuu with the wrapped context.
        return uuyyyuu.uuyyyuu$uyyuuyu.c006300630063c0063c(appContextHolder.e0065eee00650065);
    }

    /**
     * Fills the raw offset and DST savings of the default time zone, in minutes.
     *
     * @return true if a default time zone was found
     */
    public static boolean mm006Dm006D006Dm(@Nullable tettttt$tetettt timeZoneInfo) {
        if (timeZoneInfo == null) {
            // A null holder is rejected because the method reports by writing into it.
            throw new IllegalArgumentException(tvtvtvv.ppppp0070p0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc01b),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc02a),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28f)));
        }
        TimeZone zone = TimeZone.getDefault();
        if (zone != null) {
            // Milliseconds divided by 60000 give whole minutes, for example 19,800,000 gives 330
            // and a DST saving of 3,600,000 gives 60.
            timeZoneInfo.j006A006Ajjj006A = zone.getRawOffset() / 60000;
            timeZoneInfo.jjj006Ajj006A = zone.getDSTSavings() / 60000;
            ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d291),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc007)));
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.pp007000700070pp0070("",
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0a5),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)) + timeZoneInfo.jjj006Ajj006A
                    + tvtvtvv.ppppp0070p0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a60),
                    (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc04c),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b)) + timeZoneInfo.j006A006Ajjj006A);
            return true;
        }
        ttteett.ttteett$teteett.m006Dmm006D006D006D(jj006Aj006Ajj,
                tvtvtvv.ppppp0070p0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2ac), (char) (tvtttvv.ppppppp0070() ^ 0xdfac15f5),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc006)));
        // Without a default zone the holder keeps its earlier values and false is returned.
        return false;
    }

    /**
     * Appends a count or value to the builder and returns the matching hash.
     */
    @Nullable
    public static String mm006Dm006Dmm(@Nonnull StringBuilder builder) throws InterruptedException {
        String hash;
        // When the collector's flag is true, its answer is used; otherwise directory names are
        // hashed here.
        if (teettet.x007800780078xxx().x0078xxx0078x()) {
            List<String> list = teettet.x007800780078xxx()
                    .xx00780078xxx(tvtvtvv.pp007000700070pp0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac1522),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28b)));
            // Only a two-item answer counts: the first item is the hash and the second goes into
            // the builder. Any other size appends nothing and returns null.
            if (list != null && list.size() == 2) {
                hash = list.get(0);
                builder.append(list.get(1));
            } else {
                hash = null;
            }
        } else {
            // Fallback joins the names with no separator, appends their count and hashes the
            // joined text; for example names "a" and "b" append 2 and hash "ab".
            List<String> list = m006D006Dm006Dmm();
            StringBuilder joined = new StringBuilder();
            for (String name : list) {
                joined.append(name);
            }
            builder.append(list.size());
            hash = tttttee.uu00750075uu00750075(joined.toString());
        }
        return hash;
    }

    @Nonnull
    public static tvvtvtt.tvvtvtt$tttvvtt mm006Dmm006Dm() {
        // Delegates to tteeete.
        return tteeete.uuu00750075uu0075();
    }

    public static String mm006Dmmm006D() {
        try {
            // Static no-argument method found by name through reflection; its Boolean result
            // becomes "true" or "false".
            Method method = Class.forName(tvtvtvv.pp007000700070pp0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a2a),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1d)))
                    .getMethod(tvtvtvv.ppppp0070p0070("",
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a32),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2bb),
                    (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28b)));
            Object result;
            try {
                result = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwrapped so the real cause is what rethrow passes to the caller.
                throw e.getCause();
            }
            return String.valueOf(((Boolean) result).booleanValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String mm006Dmmmm() {
        // Returns a fixed text decoded on every call.
        return tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac151b),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d20b),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1f));
    }

    /**
     * Splits the given permissions that the app requests into granted and not granted ones.
     *
     * @return Description of both groups, or null
     */
    public static String mmm006D006D006Dm(@Nonnull Context context, Set<String> set) {
        try {
            // A null or empty set gives null without any package lookup.
            if (set != null && !set.isEmpty()) {
                // The package manager is fetched by reflection from the context, as in the clone
                // check.
                Method method = Class.forName(tvtvtvv.pp007000700070pp0070("",
                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1524), (char) (tvtttvv.ppppppp0070() ^ 0xdfac159d)))
                        .getMethod(tvtvtvv.pp007000700070pp0070("",
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2b9),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28c)));
                Object result;
                try {
                    try {
                        result = method.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A NameNotFoundException raised by the reflective call gives null.
                    return null;
                }
                PackageManager manager = (PackageManager) result;
                // 4096 is the platform's GET_PERMISSIONS flag, which fills the requested
                // permissions and their flags.
                try {
                    // 4096: request the permission lists of the package
                    PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 4096);
                    List list = Arrays.asList(packageInfo.requestedPermissions);
                    StringBuilder granted = new StringBuilder();
                    StringBuilder notGranted = new StringBuilder();
                    for (String permission : set) {
                        // Permissions this app does not request are skipped and appear in neither
                        // group.
                        int indexOf = list.indexOf(permission);
                        if (indexOf != -1) {
                            // flag 2: the permission is granted
                            if ((packageInfo.requestedPermissionsFlags[indexOf] & 2) != 0) {
                                // Bit 2 of the requested-permission flags means granted. The first
                                // item of a group gets one prefix and later items another, chosen
                                // by the builder's current length.
                                granted.append(granted.length() > 1
                                        ? tvtvtvv.pp007000700070pp0070("",
                                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d279),
                                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005))
                                        : tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15a1),
                                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0d5),
                                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1a)));
                                granted.append(tvtvtvv.ppppp0070p0070("",
                                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc081),
                                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0be),
                                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594))).append(permission)
                                        .append(tvtvtvv.ppppp0070p0070("",
                                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2aa),
                                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc06c),
                                        (char) (0xdfac1593 ^ tvtttvv.ppppppp0070())));
                            } else {
                                notGranted.append(notGranted.length() > 1
                                        ? tvtvtvv.ppppp0070p0070("",
                                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2fa),
                                        (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0e1),
                                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591))
                                        : tvtvtvv.pp007000700070pp0070("",
                                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d251),
                                        (char) (0xdfd4d28a ^ tttttvv.p0070p0070007000700070p())));
                                notGranted.append(tvtvtvv.pp007000700070pp0070("",
                                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a85),
                                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d))).append(permission)
                                        .append(tvtvtvv.ppppp0070p0070("",
                                        (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ae2),
                                        (char) (tvtttvv.ppppppp0070() ^ 0xdfac1518),
                                        (char) (0xdfac1593 ^ tvtttvv.ppppppp0070())));
                            }
                        }
                    }
                    // Which wrapper applies depends on which groups are non-empty; both empty,
                    // including when no asked permission is requested, gives null.
                    if (granted.length() > 0 && notGranted.length() == 0) {
                        StringBuilder grantedPart = granted.append(tvtvtvv.ppppp0070p0070("",
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc036),
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac154e),
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc000)));
                        return tvtvtvv.pp007000700070pp0070("",
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc012),
                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d289)) + grantedPart
                                + tvtvtvv.pp007000700070pp0070("",
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a66),
                                (char) (0x51663a1c ^ ttvvvtv.p007000700070p00700070p()));
                    }
                    if (notGranted.length() > 0 && granted.length() == 0) {
                        StringBuilder notGrantedPart = notGranted.append(tvtvtvv.pp007000700070pp0070("",
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a15),
                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a)));
                        return tvtvtvv.pp007000700070pp0070("",
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aa2),
                                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a)) + notGrantedPart
                                + tvtvtvv.pp007000700070pp0070("",
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a8b),
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a18));
                    }
                    if (granted.length() > 0 && notGranted.length() > 0) {
                        StringBuilder grantedPart = granted.append(tvtvtvv.pp007000700070pp0070("",
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a31),
                                (char) (0xdfac159d ^ tvtttvv.ppppppp0070())));
                        StringBuilder notGrantedPart = notGranted.append(tvtvtvv.pp007000700070pp0070("",
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a84),
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)));
                        return tvtvtvv.pp007000700070pp0070("",
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1580),
                                (char) (0x51663a1c ^ ttvvvtv.p007000700070p00700070p())) + grantedPart
                                + tvtvtvv.pp007000700070pp0070("",
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1527),
                                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a16)) + notGrantedPart
                                + tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac150f),
                                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1573),
                                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc003));
                    }
                    return null;
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the data partition size, cut down to whole mebibytes and then to a multiple of ten.
     */
    public static long mmm006D006Dmm() {
        teeeete internal = new teeeete(Environment.getDataDirectory().getPath());
        long blocks = internal.uu007500750075uu0075();
        long blockSize = internal.uuuuu0075u0075();
        long size = 0L;
        if (blocks != 0L && blockSize != 0L) {
            // Shifting right then left by 20 clears the low 20 bits, rounding down to whole
            // mebibytes, then /10*10 rounds down to a multiple of ten. For example 3,000,000 gives
            // 2,097,152, then 2,097,150. A zero block count or block size gives 0.
            size = (blocks * blockSize >> 20 << 20) / 10L * 10L;
        }
        ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2fb),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d)));
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1533), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a19))
                + size);
        return size;
    }

    @Nonnull
    public static teeetet mmm006Dm006Dm(@Nonnull uuyyuuy appContextHolder) throws InterruptedException {
        // Delegates to tteteet with the wrapped context.
        return tteteet.xx00780078x00780078(appContextHolder.e0065eee00650065);
    }

    /**
     * Adds the helper's cell values and the current GSM or CDMA cell location values to the map.
     */
    private static void mmm006Dmmm(Context context, TelephonyManager telephonyManager, Map<String, String> dictToText) {
        // Helper values go in first, so location values written below replace any helper value
        // under the same key.
        Map<String, String> cellValues = uuuyyuu.cc006300630063cc(context);
        if (cellValues != null) {
            dictToText.putAll(cellValues);
        }
        // Without one of the two uuyyyuu flags only the helper values are added.
        if (!uuyyyuu.uuyyyuu$uyuuuuy.f0066ff00660066f() && !uuyyyuu.uuyyyuu$uyuuuuy.ff0066f00660066f()) {
            return;
        }
        try {
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation == null) {
                return;
            }
            String key;
            String value;
            // Unknown GSM fields (-1) are left out. The scrambling code is written by the shared
            // put at the end only when known.
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (gsmCellLocation == null) {
                    return;
                }
                int lac = gsmCellLocation.getLac();
                if (lac != -1) {
                    dictToText.put(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a54),
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595)), String.valueOf(lac));
                }
                int cid = gsmCellLocation.getCid();
                if (cid != -1) {
                    dictToText.put(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15f0),
                            (char) (0xdfac1594 ^ tvtttvv.ppppppp0070())), String.valueOf(cid));
                }
                int psc = gsmCellLocation.getPsc();
                if (psc == -1) {
                    return;
                }
                key = tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15d5),
                        (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d));
                value = String.valueOf(psc);
            } else {
                if (!(cellLocation instanceof CdmaCellLocation)) {
                    return;
                }
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                if (cdmaCellLocation == null) {
                    return;
                }
                // Unknown CDMA ids (-1) and an unknown latitude or longitude (Integer.MAX_VALUE)
                // are left out; the shared put writes the longitude.
                int systemId = cdmaCellLocation.getSystemId();
                if (systemId != -1) {
                    dictToText.put(tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2d4),
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc006)), String.valueOf(systemId));
                }
                int baseStationId = cdmaCellLocation.getBaseStationId();
                if (baseStationId != -1) {
                    dictToText.put(tvtvtvv.pp007000700070pp0070("",
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1532),
                            (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1e)), String.valueOf(baseStationId));
                }
                int baseStationLatitude = cdmaCellLocation.getBaseStationLatitude();
                if (baseStationLatitude != Integer.MAX_VALUE) {
                    dictToText.put(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1558),
                            (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc004)), String.valueOf(baseStationLatitude));
                }
                int baseStationLongitude = cdmaCellLocation.getBaseStationLongitude();
                if (baseStationLongitude == Integer.MAX_VALUE) {
                    return;
                }
                key = tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc02e),
                        (char) (0xdfac1594 ^ tvtttvv.ppppppp0070()));
                value = String.valueOf(baseStationLongitude);
            }
            // Reached only for a known scrambling code or longitude; the early returns skip this
            // put.
            dictToText.put(key, value);
        } catch (SecurityException e) {
            ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                    tvtvtvv.ppppp0070p0070("",
                    (char) (tvtttvv.ppppppp0070() ^ 0xdfac15cb), (char) (tvtttvv.ppppppp0070() ^ 0xdfac159c),
                    (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1d)) + e.toString());
            uuuuyuy.ff0066ff00660066(e);
        } catch (Exception e) {
            ttteett.ttteett$teteett.mmm006D006Dm006D(jj006Aj006Ajj, e.toString());
        }
    }

    /**
     * Reads key/value lines from a file and keeps the entries whose key is in the given set.
     */
    @Nonnull
    public static Map<String, String> mmmm006D006Dm(@Nullable String path, @Nullable Set<String> set, @Nonnull String delimiter) {
        // A null path or set, or a missing file, gives an empty map.
        Map<String, String> map = new HashMap<>();
        if (path != null && set != null) {
            File file = new File(path);
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String value = "";
                        // Each line is split by tttttee on the delimiter; the first part is the
                        // key and the second the value, both trimmed. A line with one part stores
                        // an empty value.
                        List<String> parts = tttttee.uuuuu007500750075(line, delimiter);
                        if (parts.isEmpty()) {
                            continue;
                        }
                        String key = parts.get(0).trim();
                        // Empty keys and keys outside the set are skipped. A key on several lines
                        // keeps the value from its last line.
                        if (key.length() == 0 || !set.contains(key)) {
                            continue;
                        }
                        if (parts.size() > 1) {
                            value = parts.get(1).trim();
                        }
                        // For example, if the line splits into "k " and " v " and k is in the set,
                        // the map gets k = "v".
                        map.put(key, value);
                    }
                } catch (IOException e) {
                    // A read failure is logged and the lines read before it stay in the map.
                    ttteett.ttteett$teteett.m006Dm006D006Dm006D(jj006Aj006Ajj,
                            tvtvtvv.ppppp0070p0070("",
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d25e),
                            (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d205),
                            (char) (tvtttvv.ppppppp0070() ^ 0xdfac1593)), e.toString());
                }
            }
        }
        return map;
    }

    @Nullable
    public static String mmmm006Dmm(long l, long l1) {
        // Hashes the first number, a separator, then the second, so swapping the arguments gives a
        // different hash.
        String hash = tttttee.uu00750075uu00750075(l + tvtvtvv.ppppp0070p0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0e6),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d297),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28b)) + l1);
        ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d243),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac15cf), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d289)));
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac154e), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1c))
                + hash);
        return hash;
    }

    @Nonnull
    public static Map<String, String> mmmmm006Dm() {
        // Single key, so the result has at most one entry.
        Set<String> keys = new HashSet<>();
        Collections.addAll(keys,
                tvtvtvv.ppppp0070p0070("",
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2b9), (char) (tvtttvv.ppppppp0070() ^ 0xdfac154c),
                (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a18)));
        Map<String, String> map = mmmm006D006Dm(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac157d),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d265), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)),
                keys,
                tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15cb),
                (char) (tvtttvv.ppppppp0070() ^ 0xdfac1563), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1a)));
        ttteett.kk006B006Bkkk(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac158f),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005)));
        ttteett.ttteett$teteett.mmmm006Dm006D(jj006Aj006Ajj,
                tvtvtvv.pp007000700070pp0070("",
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0fc), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590)) + map);
        return map;
    }

    public static boolean mmmmmm006D(@Nonnull uuyyuuy appContextHolder) {
        // True only when the setting equals a fixed text; a null setting gives false.
        String value = uuyyyuu.uuyyyuu$uyuyyyu.c0063c0063006300630063(appContextHolder.e0065eee00650065.getContentResolver(),
                tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d246),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d288)));
        return value != null && value.equals(tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0c4),
                (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc082),
                (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e)));
    }

    /**
     * Throws the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as it stands. Callers
        // write throw rethrow(x), so the compiler sees the branch end.
        throw (T) thrown;
    }

    public static class tettttt$tttettt {

        private tettttt$tttettt() {
        }

        /**
         * A null status gives a fixed text without building JSON.
         */
        public static String d00640064d0064d0064(teetete.teetete$ttteete status) {
            if (status == null) {
                return teetete.gg0067gg00670067;
            }
            try {
                JSONObject returnObj = new JSONObject();
                // The status code is always written, and the second put runs only when the status
                // flag is set.
                returnObj.put("", status.ggg0067g00670067);
                if (status.g0067g0067g00670067) {
                    returnObj.put("", "");
                }
                if (!(returnObj instanceof JSONObject)) {
                    return returnObj.toString();
                }
                // Serialized through the instrumentation wrapper rather than JSONObject.toString.
                return JSONObjectInstrumentation.toString(returnObj);
            } catch (JSONException e) {
                // A JSON failure is logged under the outer class tag and a fixed error text is
                // returned.
                ttteett.ttteett$teteett.mmm006D006Dm006D(tettttt.d0064d00640064d0064(), "" + e.toString());
                return teetete.g00670067gg00670067;
            }
        }

        public static teetete.teetete$ttteete dd0064d0064d0064(String wrapState) {
            // Empty input per tttttee, and names that match no constant, both map to
            // COULD_NOT_CHECK, so a bad stored value never throws.
            if (tttttee.uu0075uuu00750075(wrapState)) {
                return teetete.teetete$ttteete.COULD_NOT_CHECK;
            }
            try {
                // Upper-cased with the default locale before lookup, so "not_cloned" becomes
                // NOT_CLONED.
                return teetete.teetete$ttteete.valueOf(wrapState.toUpperCase());
            } catch (IllegalArgumentException e) {
                return teetete.teetete$ttteete.COULD_NOT_CHECK;
            }
        }

        public static String ddd00640064d0064(String wrapState) {
            // Parses a stored status name and formats it in one call; unknown names give the
            // COULD_NOT_CHECK text.
            return d00640064d0064d0064(dd0064d0064d0064(wrapState));
        }
    }

    /**
     * Radio types, each with a label and a number: LTE 0, GSM 1, WCDMA 2, CDMA 3 and UNKOWN 99.
     */
    public enum tettttt$teetttt {
        CDMA("", 3),
        GSM("", 1),
        LTE("LTE", 0),
        UNKOWN("", 99),
        WCDMA("", 2);

        private final String jjjjjj006A;
        private final int j006Ajjjj006A;

        tettttt$teetttt(String label, int priority) {
            this.jjjjjj006A = label;
            this.j006Ajjjj006A = priority;
        }

        public String getLabel() {
            return jjjjjj006A;
        }

        public int getPriority() {
            return j006Ajjjj006A;
        }
    }

    /**
     * Holds string and int constants only; the private constructor prevents instances.
     */
    public static class tettttt$ttetttt {
        public static final String j006A006A006A006A006Aj = "";
        public static final String j006A006A006Aj006Aj = "";
        public static final String j006A006Aj006A006Aj = "";
        public static final String j006A006Ajj006Aj = "";
        public static final String j006Aj006A006A006Aj = "";
        public static final String j006Aj006Aj006Aj = "";
        public static final String j006Ajj006A006Aj = "";
        public static final int j006Ajjj006Aj = 99;
        public static final String jj006A006A006A006Aj = "sid";
        public static final String jj006A006Aj006Aj = "sl_ASU";
        public static final String jj006Aj006A006Aj = "psc";
        public static final String jj006Ajj006Aj = "no";
        public static final String jjj006A006A006Aj = "bs_lat";
        public static final String jjj006Aj006Aj = "nc_iso";
        public static final String jjjj006A006Aj = "cid";
        public static final int jjjjj006Aj = 3;

        private tettttt$ttetttt() {
        }
    }

    /**
     * Mutable holder that mm006Dm006D006Dm fills with the raw offset and DST saving in minutes;
     * both stay 0 when no default zone is found.
     */
    public static class tettttt$tetettt {
        public int j006A006Ajjj006A = 0;
        public int jjj006Ajj006A = 0;
    }
}
