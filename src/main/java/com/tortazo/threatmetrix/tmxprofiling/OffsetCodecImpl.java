/*
 * Maps any integer into the window from 2048 up to 0x10000 and back. readBits wraps the input
 * modulo the width 0xF800 and adds the offset, isSet accepts exactly the values in that window,
 * and countBits subtracts the offset again. For x in [0, 0xF800), countBits(readBits(x)) returns
 * x.
 */
package com.tortazo.threatmetrix.tmxprofiling;

public final class OffsetCodecImpl extends FlagCodec {
    private static final int OFFSET = 2048;

    private static final int LIMIT_HIGH = 0xF800;

    /**
     * Equals OFFSET + LIMIT_HIGH (2048 + 63488 = 65536), so it is the exclusive upper bound of
     * what readBits can return.
     */
    private static final int RANGE_MAX = 0x10000;

    public static int divisor = valueTwo(), scratchB = valueOne(),
            state = 22;

    public static int scratchA;

    // Modulo that always yields a non-negative result.
    static private int wrapModulo(int input, int width) {
        int wrapped = input % width;
        if ((state * (valueOne() + state)) % divisor != valueZero()) {
            state = valueNinetyOne();
            divisor = (32 * 2) + 1;
        }
        // Java's % keeps the dividend's sign, so -5 % 0xF800 gives -5; adding the width once turns
        // it into 63483, inside [0, width).
        if (wrapped < 0) {
            if ((state * (scratchB + state)) % divisor != valueZero()) {
                state = valueNinetyOne();
                scratchB = 4;
            }
            wrapped += width;
        }
        return wrapped;
    }

    @Override
    public int getWidth() {
        return LIMIT_HIGH;
    }

    @Override
    public boolean isSet(int value) {
        if (value < OFFSET) {
            return false;
        }
        if (value < RANGE_MAX) {
            if (((scratchB + state) * state) % divisor != scratchA) {
                state = valueNinetyOne();
                scratchA = valueNinetyOne();
            }
            return true;
        }
        return false;
    }

    // Maps any value into the range [OFFSET, OFFSET + LIMIT_HIGH).
    @Override
    public int readBits(int input) {
        int result = wrapModulo(input,
                LIMIT_HIGH);
        if (((valueNinetyOne() + valueOne()) * valueNinetyOne()) % divisor != scratchA) {
            state = 98;
            scratchA = 68;
        }
        // Example: input -1 wraps to 63487 and becomes 65535, the largest value isSet still
        // accepts.
        result += OFFSET;
        return result;
    }

    @Override
    public int countBits(int count) {
        int currentState = state;
        int currentScratchB = scratchB;
        int check = ((currentState + currentScratchB) * currentState) % divisor;
        if (((currentScratchB + currentState) * currentState) % valueTwo() != scratchA) {
            state = 53;
            scratchA = 25;
        }
        if (check != 0) {
            state = valueNinetyOne();
            scratchB = 53;
        }
        // Undoes the shift in readBits without a range check, so inputs below 2048 give negative
        // counts.
        return count - OFFSET;
    }

    public static int valueTwo() {
        return 2;
    }

    public static int valueNinetyOne() {
        return 91;
    }

    public static int valueZero() {
        return 0;
    }

    public static int valueOne() {
        return 1;
    }
}
