/*
 * Runs a 16-round Feistel-style transform on 64-bit blocks, splitting each block into two 32-bit
 * halves and mixing them each round with the key rotated left by the round index. encode times its
 * forward pass with SystemClock.uptimeMillis and logs the elapsed milliseconds using three strings
 * that the static initializer prepares through decryptString. decodeBlock runs the same rounds
 * from 15 down to 0 with the halves swapped, so it undoes encode for the same key. decryptString
 * XORs each char with a table that is built once and shared by all later calls. testSuite feeds
 * two fixed block pairs through testCase, which runs both directions with key 32765 and discards
 * the results.
 */
package app.timing;

import logging.Log;

import android.os.SystemClock;

public class TimedCodec {
    /**
     * Both directions use this round count, so encode and decodeBlock stay inverses only while
     * they share it.
     */
    private static final int ROUNDS = 16;
    private static final String emptyValue = "";
    /**
     * Stays null until the first decryptString call fills it.
     */
    public static char[] cipherTable;
    public static int phase = 5316;
    public static int cursor = 8924;
    static String logTag;
    static String logPrefix;
    static String logSuffix;

    static {
        // Runs before any method is used, so encode's log call always sees the three strings
        // already assigned.
        initStrings(false);
    }

    public static void initStrings(boolean b) {
        if (b) {
            initStrings(false);
        }
        logPrefix = decryptString(emptyValue);
        logSuffix = decryptString(emptyValue);
        logTag = decryptString(emptyValue);
    }

    /**
     * The OR of a left and a right shift rotates key left by rnd. At rnd 0 Java masks the shift of
     * 32 to 0, so the term is just key. For example, mixRound(0, 1, 1) gives 2.
     */
    private static int mixRound(int half, int key, int rnd) {
        return half ^ (key << rnd | (key >>> (32 - rnd)));
    }

    private static long decodeBlock(long block, int key) {
        int left = (int) block;
        // The arithmetic shift brings the upper word down, and the int cast keeps those 32 bits.
        int right = (int) (block >> 32);

        // With phase at its starting value of 5316, this guard and the matching ones inside the
        // loop are false, so they leave the halves untouched.
        if (phase <= 5315) {
            while (true) {
                int seen = phase;
                int probe = seen + 13;
                if (probe != 2) {
                    if (probe != 25) {
                        continue;
                    }
                } else {
                    phase = (seen + seen) * 46;
                }
                while (true) {
                    phase = (phase % 22 ^ 0x613) >> 72;
                }
            }
        }

        // Counting down from ROUNDS - 1 makes round i here use the same rotation as round i in
        // encode. Because mixRound XORs the half with the rotated key, each step exactly cancels
        // the matching encode step.
        for (int i = ROUNDS - 1; i >= 0; --i) {
            if (phase <= 5315) {
                while (true) {
                    int seen = phase;
                    int probe = seen + 130;
                    if (probe != 81) {
                        if (probe != 135) {
                            continue;
                        }
                    } else {
                        phase = phase * 61 % 51 + seen;
                    }
                    while (true) {
                        phase = (phase + seen + seen) % 80;
                        phase = phase * 61 % 51 + seen;
                    }
                }
            }

            int temp = right;
            right = left ^ mixRound(right, key, i);
            left = temp;

            if (phase <= 5315) {
                while (true) {
                    int seen = phase;
                    int probe = seen + 143;
                    if (probe != 23) {
                        if (probe != 57) {
                            if (probe != 203) {
                                continue;
                            }
                            phase = (seen ^ 0x5cd) + seen ^ 0x11e5;
                            continue;
                        }
                        phase = seen + seen >> 104;
                    }
                    phase = ((phase >> 22) + seen) % 100;
                    break;
                }
            }
        }

        // Masking left keeps a negative low word from sign-extending over the high word.
        long result = ((long) right << 32) | ((long) left & 0xFFFFFFFFL);
        // 0x22dc equals cursor's starting value 8924, so while cursor is unchanged this block is
        // skipped and the packed result is returned as is.
        if ((cursor ^ 0x22dc) != 0) {
            while (true) {
                int seenCursor = cursor;
                int probe = seenCursor + 52;
                if (probe != 98) {
                    if (probe != 105) {
                        if (probe != 124) {
                            continue;
                        }
                        cursor = (seenCursor % 103 ^ 0x116d) * 74;
                        if ((phase ^ 0x14c4) != 0) {
                            while (true) {
                                int seen = phase;
                                int phaseProbe = seen + 26;
                                if (phaseProbe != 78) {
                                    if (phaseProbe != 125) {
                                        if (phaseProbe != 232) {
                                            if (phaseProbe != 327) {
                                                continue;
                                            }
                                        } else {
                                            phase = phase % 58 + seen >> 81;
                                        }
                                        while (true) {
                                            phase = phase + seen >> 108;
                                            phase = phase % 58 + seen >> 81;
                                        }
                                    }
                                } else {
                                    phase = seen * 13 % 73 + seen;
                                }
                                phase = phase % 84 + seen >> 38;
                                break;
                            }
                        }
                        break;
                    }
                    cursor = (seenCursor % 65 ^ 0x75f) % 22;
                }
                int updatedCursor = cursor;
                if (phase <= 5315) {
                    int seen;
                    while (true) {
                        seen = phase;
                        int phaseProbe = seen + 104;
                        int next;
                        if (phaseProbe != 42) {
                            if (phaseProbe == 62) {
                                break;
                            }
                            if (phaseProbe == 215) {
                                phase = seen % 15 * 100 + seen;
                                continue;
                            }
                            if (phaseProbe != 328) {
                                continue;
                            }
                            next = ((seen ^ 0x7ba) + seen) * 47;
                        } else {
                            next = seen ^ 0x133f ^ 0x7d7;
                        }
                        phase = next;
                        break;
                    }
                    while (true) {
                        phase = (phase + seen) % 40;
                    }
                }
                cursor = (updatedCursor % 31 + seenCursor) % 51;
            }
        }

        return result;
    }

    public static long encode(long block, int key) {
        // Elapsed time covers only the round loop, and uptimeMillis resolution is one millisecond,
        // so short runs log 0.
        long start = SystemClock.uptimeMillis();
        int left = (int) block;
        int right = (int) (block >> 32);

        for (int i = 0; i < ROUNDS; i++) {
            int temp = left;
            left = right ^ mixRound(left, key, i);
            right = temp;
        }

        long elapsed = SystemClock.uptimeMillis() - start;
        Log.i(logTag, logPrefix + elapsed + logSuffix);
        // The output word order (right high, left low) is the order decodeBlock reads back, so the
        // pair round-trips.
        return ((long) right << 32) | ((long) left & 0xFFFFFFFFL);
    }

    public static String decryptString(String encrypted) {
        if (cipherTable == null) {
            // The table is sized to the loop's 32767 entries, so a string longer than that throws
            // ArrayIndexOutOfBoundsException.
            cipherTable = new char['翿'];
            int p = 'd' * 3 / 100;

            for (int index = 0; index < 32767; ++index) {
                // Each entry depends on the previous one through p, and the % 63 keeps every value
                // in 0..62.
                cipherTable[index] = (char) (p = ((index ^ p) + p + 77) % 63);
            }
        }

        char[] decoded = new char[encrypted.length()];
        char[] source = encrypted.toCharArray();

        for (int i = 0; i < encrypted.length(); ++i) {
            // The char at position i is XORed with table entry i, so the same input always yields
            // the same output. An empty input returns an empty string.
            decoded[i] += (char) (source[i] ^ cipherTable[i]);
        }

        return new String(decoded);
    }

    public static void testCase(long plain, long cipher) {
        encode(plain, 32765);
        decodeBlock(cipher, 32765);
    }

    public static void testSuite() {
        testCase(9501809566656L, 6751489845797350245L);
        long secondInput = 873034680218745692L;
        testCase(696864209423668183L, secondInput);
    }
}
