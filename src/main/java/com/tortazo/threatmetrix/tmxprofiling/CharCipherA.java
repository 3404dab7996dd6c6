/*
 * Derives a pseudo-random int from a static 64-bit counter. nextSeed advances the counter by a
 * fixed step and scrambles it with xor-shifts and multiplies. nextRandomInt runs nextSeed ten
 * times, once, under a lock, to fill mixedState.
 */
package com.tortazo.threatmetrix.tmxprofiling;

public class CharCipherA {
    public static long mixedState = 1L;
    public static long state = -6162874369878742124L;
    public static boolean initialized;
    public static Object lock = new Object();

    public static long nextSeed() {
        long z = (state += -7046029254386353131L);
        z = (z ^ (z >> 30)) * -4658895280553007687L;
        z = (z ^ (z >> 27)) * -7723592293110705685L;
        return z ^ (z >> 31);
    }

    public static int nextRandomInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized){
                    for (long i=0; i<10;i++){
                        mixedState = nextSeed();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of mixedState.
        return (int)mixedState;
    }
}
