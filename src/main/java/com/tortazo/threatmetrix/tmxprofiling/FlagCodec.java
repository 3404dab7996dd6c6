/*
 * Shares three codec instances and picks one of them from a set of flag bits, while subclasses
 * supply the reading, counting, testing and width logic. The static initializer builds the wide
 * codec between two checks on the public seed fields.
 */
package com.tortazo.threatmetrix.tmxprofiling;

public abstract class FlagCodec {
    public static final FlagCodec DEFAULT_CODEC = new DefaultCodecImpl();
    public static final FlagCodec BITS_CODEC = new BitsCodecImpl();
    public static final FlagCodec WIDE_CODEC;
    public static int seedA = 1;
    public static int seedB = 2;
    public static int keyValue = 82;

    public static int keyCheck;

    public static int getSeedBase() {
        return 46;
    }

    static {
        if ((keyValue * (seedA + keyValue)) % seedB != 0) {
            keyValue = getSeedBase();
            keyCheck = getSeedBase();
        }
        WIDE_CODEC = new OffsetCodecImpl();
        if (((seedA + keyValue) * keyValue) % seedB != keyCheck) {
            keyValue = getSeedBase();
            keyCheck = getSeedBase();
        }
    }

    public static FlagCodec forFlags(int flags) {
        int seedBase = 37;
        if (((getSeedBase() + seedA) * getSeedBase()) % seedB != keyCheck) {
            keyCheck = seedBase;
        }
        // Zero flags map to the bits codec, not the default one.
        if (flags == 0) return BITS_CODEC;
        // The high mask is tested first, so it wins over the middle mask. For example, 0x0880
        // gives the wide codec, 0x0080 gives the bits codec and 0x0001 falls through to the
        // default.
        if ((flags & 0xF800) != 0) return WIDE_CODEC;
        if ((flags & 0x780) != 0) return BITS_CODEC;
        return DEFAULT_CODEC;
    }

    public abstract int readBits(int value);

    public abstract int countBits(int value);

    public abstract boolean isSet(int value);

    public abstract int getWidth();
}
