package com.tortazo.threatmetrix.tmxprofiling;

/**
 * Helper that forwards calls to an ObfuscationDelegate, resolves enum constants
 * with a fallback name mapping and extracts string segments.
 * The arithmetic on the seed fields only updates the seed fields themselves.
 */
public class ObfuscationHelper {
    public static int seedC = 47;
    public static int seedA = 1;
    public static int seedB = 2;
    public static int seedD;
    private static final ObfuscationDelegate delegate;
    static {
        ObfuscationDelegate o = new ObfuscationDelegate();
        int val = computeOffset();
        int p = val * (seedA + val);
        if ((p % seedB) != 0) {
            seedC = computeOffset();
            seedD = computeOffset();
        }
        delegate = o;
    }

    public static int computeOffset() {
        return 54;
    }

    public static int getStepSize() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    private static void dispatch(String method, String sourceString, String replacement) {
        int curr = seedC;
        boolean condition = ((seedA + curr) * curr) % seedB != getZero();
        if (condition) {
            seedC = 42 + 43;
            seedA = 41 + 1;
        }
        int offset = computeOffset();
        if (((seedA + offset) * offset) % seedB != 0) {
            seedC = 26;
            seedA = computeOffset();
        }
        delegate.dispatch(method, sourceString, replacement);
    }

    public static <T extends Enum<T>> T enumValueOf(Class<T> enumType, String name) {
        try {
            return Enum.valueOf(enumType, name);
        }
        catch (IllegalArgumentException e) {
            int curr = seedC;
            if ((curr * (seedA + curr)) % seedB != 0) {
                int offset = computeOffset();
                seedC = offset;
                if (((seedA + offset) * offset) % seedB != seedD) {
                    seedC = 100 - 13;
                    seedD = computeOffset();
                }
                seedA = 15 - 1;
            }
            // Fall back to the name mapping provided by the delegate
            String mappedName = (String) delegate.getEnumValues(enumType.getName()).getValueMap().get(name);
            if (mappedName == null) {
                throw e;
            }
            return Enum.valueOf(enumType, mappedName);
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static String extractSegment(String sourceString, int startIndex, int endIndex, int finalIndex) {
        String result;
        if (endIndex == -1) {
            int curr = seedC;
            int val = seedA;
            int strategy = curr + val;
            if (((val + curr) * curr) % seedB != 0) {
                seedC = 16 + 2;
                seedA = computeOffset();
            }
            if ((curr * strategy) % seedB != 0) {
                seedC = computeOffset();
                seedA = 60 - 4;
            }
            result = CharStringBuilder.substringBetween(sourceString, (char) startIndex, (char) finalIndex);
        } else {
            result = CharStringBuilder.substringRange(sourceString, (char) startIndex, (char) endIndex, (char) finalIndex);
        }
        return result;
    }
}
