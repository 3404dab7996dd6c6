/*
 * Defines long bit-mask constants for profiling options, meant to be combined with bitwise OR into
 * one option word and tested with bitwise AND; the class holds only constants and cannot be
 * instantiated.
 */
package com.tortazo.threatmetrix.tmxprofiling;

/**
 * Option bit flags for profiling.
 */
public class CollectionOptions {
    /**
     * Composite mask with many bits set, so it should be merged or tested bitwise, for example
     * (options & OPTION_BIT_n) != 0, rather than compared for equality with a single flag.
     */
    public static final long OPTION_ALL = 1147859351997775358L;
    public static final long OPTION_BIT_34 = 17179869184L;
    /**
     * Each OPTION_BIT_n constant equals 1L << n; for example OPTION_BIT_34 is 2^34 = 17179869184,
     * so n is the bit position named.
     */
    public static final long OPTION_BIT_55 = 36028797018963968L;
    public static final long OPTION_BIT_18 = 262144L;
    /**
     * Bits 36 through 41 plus bit 56: 2^36 times 63 is 4329327034368, and adding 2^56 =
     * 72057594037927936 gives 72061923364962304.
     */
    public static final long OPTION_BITS_36_TO_41_AND_56 = 72061923364962304L;
    public static final long OPTION_BIT_26 = 67108864L;
    public static final long OPTION_BIT_42 = 4398046511104L;
    public static final long OPTION_BIT_10 = 1024L;
    public static final long OPTION_BIT_30 = 1073741824L;
    public static final long OPTION_BIT_50 = 1125899906842624L;
    public static final long OPTION_BIT_14 = 16384L;
    /**
     * The highest single bit defined is 59, so every flag fits in a positive long.
     */
    public static final long OPTION_BIT_59 = 576460752303423488L;
    public static final long OPTION_BIT_22 = 4194304L;
    public static final long OPTION_BIT_38 = 274877906944L;
    public static final long OPTION_BIT_6 = 64L;
    public static final long OPTION_BIT_32 = 4294967296L;
    public static final long OPTION_BIT_53 = 9007199254740992L;
    public static final long OPTION_BIT_16 = 65536L;
    /**
     * Equals OPTION_BIT_1 | OPTION_BIT_2 | OPTION_BIT_5, that is 2 + 4 + 32 = 38.
     */
    public static final long OPTION_BITS_1_2_5 = 38L;
    public static final long OPTION_BIT_24 = 16777216L;
    public static final long OPTION_BIT_40 = 1099511627776L;
    public static final long OPTION_BIT_8 = 256L;
    public static final long OPTION_BIT_28 = 268435456L;
    public static final long OPTION_BIT_48 = 281474976710656L;
    public static final long OPTION_BIT_12 = 4096L;
    public static final long OPTION_BIT_57 = 144115188075855872L;
    public static final long OPTION_BIT_20 = 1048576L;
    public static final long OPTION_BIT_36 = 68719476736L;
    public static final long OPTION_BIT_4 = 16L;
    public static final long OPTION_BIT_33 = 8589934592L;
    public static final long OPTION_BIT_54 = 18014398509481984L;
    public static final long OPTION_BIT_17 = 131072L;
    /**
     * Equals OPTION_BIT_33 | OPTION_BIT_34 | OPTION_BIT_35: 8589934592 + 17179869184 + 34359738368
     * = 60129542144.
     */
    public static final long OPTION_BITS_33_TO_35 = 60129542144L;
    public static final long OPTION_BIT_25 = 33554432L;
    public static final long OPTION_BIT_41 = 2199023255552L;
    public static final long OPTION_BIT_9 = 512L;
    public static final long OPTION_BIT_29 = 536870912L;
    public static final long OPTION_BIT_49 = 562949953421312L;
    public static final long OPTION_BIT_13 = 8192L;
    public static final long OPTION_BIT_58 = 288230376151711744L;
    public static final long OPTION_BIT_21 = 2097152L;
    public static final long OPTION_BIT_37 = 137438953472L;
    public static final long OPTION_BIT_5 = 32L;
    public static final long OPTION_BIT_31 = 2147483648L;
    public static final long OPTION_BIT_51 = 2251799813685248L;
    public static final long OPTION_BIT_15 = 32768L;
    /**
     * Equals OPTION_BIT_12 | OPTION_BIT_13, that is 4096 + 8192 = 12288.
     */
    public static final long OPTION_BITS_12_13 = 12288L;
    public static final long OPTION_BIT_23 = 8388608L;
    public static final long OPTION_BIT_39 = 549755813888L;
    public static final long OPTION_BIT_7 = 128L;
    /**
     * A second composite mask with a different value from OPTION_ALL; both stay below 2^63, so
     * neither sets the sign bit.
     */
    public static final long OPTION_ALL_EXTENDED = 1147859353072565758L;
    public static final long OPTION_BIT_27 = 134217728L;
    public static final long OPTION_BIT_43 = 8796093022208L;
    public static final long OPTION_BIT_11 = 2048L;
    public static final long OPTION_BIT_56 = 72057594037927936L;
    public static final long OPTION_BIT_19 = 524288L;
    public static final long OPTION_BIT_35 = 34359738368L;
    public static final long OPTION_BIT_2 = 4L;
    public static final long OPTION_BIT_3 = 8L;
    public static final long OPTION_BIT_1 = 2L;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private CollectionOptions() {
    }
}
