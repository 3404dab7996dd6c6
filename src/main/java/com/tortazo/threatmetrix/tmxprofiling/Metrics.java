/*
 * Sums timing values per tag in one static table shared by all callers. getTimingSummary reports
 * the time since a start value together with the ten largest totals, all in seconds.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Metrics {
    private final static Hashtable<String, Long> timings = new Hashtable<>();
    private final static Metrics INSTANCE = new Metrics();
    private final static int MAX_REPORT_ENTRIES = 1000;


    private Metrics() {
    }

    public static Metrics getInstance() {
        return INSTANCE;
    }

    public static void reset() {
        timings.clear();
    }

    public  Boolean isEmpty(){
        return timings.isEmpty();
    }

    /**
     * A tag seen before has the new value added to its total, and a new tag stores the value as
     * is. Hashtable rejects null values, so value must not be null.
     */
    public synchronized void addTiming(@Nonnull String tag, Long value) {
        Long current = timings.get(tag);
        if (current != null) {
            value += current;
        }
        timings.put(tag, value);
    }


    @Nullable
    public static String getTimingSummary(long start) {
        long endTime = ApiLevelGate.Clock.currentTimeMillis();
        long totalTime = endTime-start;
        ArrayList<Map.Entry<String, Long>> values = new ArrayList<>(timings.entrySet());
        class EntryComparator implements Comparator<Map.Entry<String, Long>> {
            @Override
            public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                return o2.getValue().compareTo(o1.getValue());
            }
        }
        // Sorting is descending by total, so the largest timings come first.
        Collections.sort(values, new EntryComparator());
        // Up to three decimals with trailing zeros dropped, using the default locale's separator:
        // 1500 ms becomes 1.5 and 1234 ms becomes 1.234.
        NumberFormat format = new DecimalFormat("#.###");
        int count = 0;
        StringBuilder retval = new StringBuilder();
        // The result looks like "tt:2.5;net:1.2;io:0.3;", and the elapsed total always comes
        // first.
        retval.append(String.format("tt:%s;", format.format((double)totalTime/1000.0)));
        for (Map.Entry<String,Long> value : values) {
            String key = value.getKey();
            Long time = value.getValue();
            retval.append(String.format("%s:%s;", key, format.format((double)time/1000.0)));
            count++;
            // Only the first ten sorted entries are reported.
            if (count >= 10) {
                break;
            }
        }
        return retval.toString();
    }
}
