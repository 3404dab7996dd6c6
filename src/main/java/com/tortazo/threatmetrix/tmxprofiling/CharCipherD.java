/*
 * Produces one pseudo-random int from two static 64-bit state words: the first call to next steps
 * the generator ten times and caches the last output, and later calls return that cached value
 * without stepping again.
 */
package com.tortazo.threatmetrix.tmxprofiling;

public class CharCipherD {
    public static long lastValue = 2;
    public static boolean seeded;
    public static long stateA = 5662750904357287610L;
    public static long stateB = 7627494646290227294L;
    public static Object lock = new Object();

    public static int next() {
        if (!CharCipherD.seeded) {
            synchronized (lock) {
                // Checked again under the lock so two threads arriving together do not both run
                // the ten steps.
                if (!CharCipherD.seeded) {
                    for (long i = 0L; i < 10L; i++) {
                        lastValue = advance();
                    }
                    CharCipherD.seeded = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the 64-bit sum.
        return (int)lastValue;
    }

    public static long advance() {
        long val1 = stateA;
        long val2 = stateB;
        long mixed = val2 ^ val1;
        stateA = rotateLeft(val1, 55) ^ mixed ^ (mixed << 14);
        stateB = rotateLeft(mixed, 36);
        // The output is the sum of the words from before this step, and overflow wraps.
        return val1 + val2;
    }

    public static long rotateLeft(long num, int bit) {
        return (num << bit) | (num >> (64-bit));
    }
}
