/*
 * Keeps a two-word 64-bit shift-and-xor generator in static fields and exposes one seed from it.
 * The first fetchSeed call steps the generator ten times under a lock, and later calls return that
 * stored result without stepping again.
 */
package com.tortazo.threatmetrix.tmxprofiling;

public class CharCipherB
{
    public static long stateA = -8718681524456411832L;
    public static long stateB = -5706234311223992433L;
    public static long cachedValue = 2L;
    public static boolean initialized;
    public static Object lock = new Object();

    public static int fetchSeed()
    {
        if (!initialized)
        {
            synchronized (lock)
            {
                //Double check locking
                if (!initialized)
                {
                    // Warm up the generator before its first value is used
                    long i = 0;

                    while (i < 10)
                    {
                        cachedValue = advanceState();
                        i = i + 1;
                    }

                    initialized = true;
                }
            }
        }

        // Only the low 32 bits of the last step's result are kept.
        return (int) cachedValue;
    }

    public static long advanceState()
    {
        long s1 = stateA;
        long s0 = stateB;
        stateA = s0;
        long mixed = s1 ^ (s1 << 23);

        // These shifts use >>, so the sign bit is copied in from the left.
        stateB = (mixed >> 18) ^ (mixed ^ s0) ^ (s0 >> 5);

        // The result is the sum of the two words from before this step, wrapping on overflow.
        return s0 + s1;
    }
}
