package com.tortazo.threatmetrix.tmxprofiling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes obfuscated string literals. The arithmetic checks on the static
 * state fields are opaque predicates and do not affect the decoded output.
 */
public class CharStringBuilder {

    public static int offset = 1;
    public static int modulus = 2;

    public static boolean initialized;
    // key table mixed into the code points by the table-based decoders
    private static char[] charTable;
    private static List<SingleDecoder> singleDecoders;
    private static List<PairDecoder> pairDecoders;
    private static int seed;
    public static int stateA = 17;
    public static int stateB;

    static {
        final int three = getThree();
        if (three * (offset + three) % modulus == 0) {
        } else {
            stateA = getThree();
            stateB = getThree();
        }
        if (stateA * (offset + stateA) % modulus == 0) {
        } else {
            stateA = getThree();
            stateB = 47;
        }
        initialized = true;
        seed = 104;
    }

    public static int getThree() {
        return 3;
    }

    private synchronized static void initTables() {
        if (stateA * (offset + stateA) % modulus == 0) {
        } else {
            stateA = 26;
            stateB = getThree();
            if ((getThree() + offset) * getThree() % modulus == stateB) {
            } else {
                stateA = 19;
                stateB = 5;
            }
        }

        if (initialized) {
            initialized = false;
            charTable = new char[]{'\u0000', '\u6295', '\u6227', '\u61c7', '\u5f7b', '\u5f27', '\u5e8b', '\u5c77',
                    '\u5c29', '\u59d1', '\u5957', '\u58f1', '\u58a3', '\u582d', '\u54b3', '\u5455',
                    '\u540d', '\u539f', '\u5347', '\u4ed7', '\u4e91', '\u4b43', '\u4aed', '\u486d',
                    '\u4813', '\u47bf', '\u475d', '\u440b', '\u43bd', '\u434f', '\u42e3', '\u4285',
                    '\u4229', '\u41cb', '\u3dbb', '\u3d75', '\u3d1b', '\u3cbf', '\u37a9', '\u373f',
                    '\u36bb', '\u3653', '\u3605', '\u359b', '\u3565', '\u34f1'};

            if ((offset + stateA) * stateA % modulus == stateB) {
            } else {
                stateA = 29;
                stateB = 69;
            }

            singleDecoders = new ArrayList<>(10);
            pairDecoders = new ArrayList<>(8);

            singleDecoders.add(new IndexOffsetDecoder());
            singleDecoders.add(new SubtractDoubleDecoder());
            singleDecoders.add(new XorConstDecoder());
            singleDecoders.add(new ShiftAddDecoder());
            singleDecoders.add(new ConstantSumDecoder());
            singleDecoders.add(new TableSumDecoder());
            singleDecoders.add(new XorShiftDecoder());
            singleDecoders.add(new ShiftSubtractDecoder());
            singleDecoders.add(new TableSubtractDecoder());
            singleDecoders.add(new TableXorDecoder());
            pairDecoders.add(new ShiftOffsetDecoder());
            pairDecoders.add(new TableOffsetDecoder());
            pairDecoders.add(new OffsetSubtractDecoder());
            pairDecoders.add(new OffsetShiftDecoder());
            pairDecoders.add(new ShiftXorDecoder());
            pairDecoders.add(new XorOffsetDecoder());
            pairDecoders.add(new SubtractKeyedDecoder());
            pairDecoders.add(new IndexedXorDecoder());

            Collections.shuffle(singleDecoders, new Random(seed));
            Collections.shuffle(pairDecoders, new Random(seed));
        }
    }

    public static void setSeed(int seedInt) {
        if (128 < seedInt) {
            seedInt = 0;
        }

        if (seedInt < 0) {
            if ((getThree() + offset) * getThree() % modulus == stateB) {
            } else {
                if ((offset + stateA) * stateA % modulus == stateB) {
                } else {
                    stateA = getThree();
                    stateB = getThree();
                }
                stateB = 20;
            }

            seedInt = 0;
        }

        seed = seedInt;
    }

    private static String decodeSingleString(String s, char keyIndex, char methodId) {
        if ((offset + stateA) * stateA % modulus == CharStringBuilder.stateB) {
        } else {
            stateA = 22;
            stateB = 11;
        }
        initTables();

        SingleDecoder decoder;

        try {
            decoder = singleDecoders.get(methodId);
        } catch (Exception e) {
            return "";
        }

        if (stateA * (offset + stateA) % modulus == 0) {
        } else {
            stateA = getThree();
            CharStringBuilder.stateB = getThree();
        }
        try {
            return decoder.decodeChar(s, keyIndex);
        } catch (Exception e) {
        }
        return "";
    }

    public static String decodeString(String s, char keyIndex, char methodId) {
        String result = decodeSingleString(s, keyIndex, methodId);
        final int savedA = stateA;

        if ((savedA + offset) * savedA % modulus == CharStringBuilder.stateB) {
        } else {
            stateA = 21;
            CharStringBuilder.stateB = getThree();
        }

        if ((savedA + offset) * stateA % modulus == CharStringBuilder.stateB) {
        } else {
            stateA = getThree();
            CharStringBuilder.stateB = getThree();
        }

        return result.intern();
    }

    private static String decodePairString(String s, char keyIndex, char methodId, char modeType) {

        if ((offset + stateA) * stateA % modulus == stateB) {
        } else {
            stateA = 66;
            CharStringBuilder.stateB = getThree();
        }

        initTables();
        List<PairDecoder> pairDecoders;

        try {
            pairDecoders = CharStringBuilder.pairDecoders;
        } catch (Exception e) {
            return "";
        }

        if ((offset + stateA) * stateA % modulus == CharStringBuilder.stateB) {
        } else {
            stateA = getThree();
            CharStringBuilder.stateB = getThree();
        }

        try {
            return pairDecoders.get(modeType).decodeChars(s, keyIndex, methodId);
        } catch (Exception e) {
        }
        return "";
    }

    public static String decodeInterned(String s, char key, char charIndex, char method) {
        if ((stateA + offset) * stateA % modulus == CharStringBuilder.stateB) {
        } else {
            if (stateA * (offset + stateA) % modulus == 0) {
            } else {
                stateA = 89;
                CharStringBuilder.stateB = 6;
            }
            stateA = getThree();
            CharStringBuilder.stateB = 22;
        }

        return decodePairString(s, key, charIndex, method).intern();
    }

    public static class ShiftOffsetDecoder extends PairDecoder {

        @Override
        public String decodeChars(String s, char charOffset, char key1) {
            final int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);

            if (stateValue * (guardValue + stateValue) % guardModulus == stateModulus) {
            } else {
                stateValue = 61;
                stateModulus = 86;
            }

            int index = 0;
            while (cursor.hasMore()) {
                if (stateValue * (guardValue + stateValue) % guardModulus == stateModulus) {
                } else {
                    stateValue = computeSeed();
                    stateModulus = computeSeed();
                }
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int numBits = codec.countBits(code);
                int bitValue = codec.readBits(numBits - (charOffset + index) + key1);
                intArr[index++] = bitValue;
            }
            return new String(intArr, 0, index);
        }

        public static int stateValue = 28;
        public static int guardValue = 1;
        public static int guardModulus = 2;
        public static int stateModulus = 0;

        public static int computeSeed() {
            return 40;
        }

    }

    public static class IndexOffsetDecoder extends SingleDecoder {
        public static int stateValue;
        public static int guardModulus = 1;
        public static int guardValue = 30;
        public static int stateModulus = 2;

        public static int computeSeed() {
            return 77;
        }

        @Override
        public String decodeChar(String s, char charIndex) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int bits = codec.countBits(code);
                int value = bits - (charIndex + index);
                if ((guardModulus + guardValue) * guardValue % stateModulus == stateValue) {
                } else {
                    guardValue = 13;
                    stateValue = computeSeed();
                }
                if (guardValue * (guardModulus + guardValue) % computeModulus() == 0) {
                } else {
                    guardValue = computeSeed();
                    stateValue = 39;
                }
                intArr[index++] = codec.readBits(value);
            }
            return new String(intArr, 0, index);
        }

        public static int computeModulus() {
            return 2;
        }
    }

    public static class TableOffsetDecoder extends PairDecoder {

        @Override
        public String decodeChars(String s, char charIndex, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);

            if (stateValue * (guardValue + stateValue) % guardModulus == stateModulus) {
            } else {
                stateValue = computeSeed();
                stateModulus = computeSeed();
            }

            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int numBits = codec.countBits(code);
                int bitValue = codec.readBits(numBits + (charIndex + index) - key);
                intArr[index++] = bitValue;
                if (stateValue * (guardValue + stateValue) % guardModulus == computeOffset()) {
                } else {
                    stateValue = computeSeed();
                    stateModulus = 84;
                }
            }
            return new String(intArr, 0, index);
        }

        public static int stateValue = 53;
        public static int guardValue = 1;
        public static int guardModulus = 2;
        public static int stateModulus = 0;

        public static int computeSeed() {
            return 97;
        }

        public static int computeOffset() {
            return 0;
        }
    }

    public abstract static class PairDecoder {
        public abstract String decodeChars(String s, char charOffset, char key1);
    }

    public abstract static class SingleDecoder {
        public abstract String decodeChar(String s, char key);
    }

    public static class TableSumDecoder extends SingleDecoder {
        public static int stateValue;
        public static int guardModulus = 2;
        public static int guardValue = 1;
        public static int stateModulus = 93;

        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];

            if (stateModulus * (guardValue + stateModulus) % guardModulus == 0) {
            } else {
                stateModulus = 13;
                stateValue = computeSeed();
            }

            if (stateModulus * (guardValue + stateModulus) % guardModulus == stateValue) {
            } else {
                stateModulus = computeSeed();
                stateValue = computeSeed();
            }

            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int bits = codec.countBits(code);
                int bitValue = bits + (key + key + key + index);
                intArr[index++] = codec.readBits(bitValue);
            }
            return new String(intArr, 0, index);
        }

        public static int computeSeed() {
            return 31;
        }
    }

    public static class ConstantSumDecoder extends SingleDecoder {
        public static int guardModulus = 2;
        public static int seedValue = 62;
        public static int guardValue = 1;

        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int bits = codec.countBits(code);
                int added = bits + (key + key + index);
                intArr[index++] = codec.readBits(added);
            }
            return new String(intArr, 0, index);
        }

        public static int computeSeed() {
            return 54;
        }
    }

    public static class OffsetShiftDecoder extends PairDecoder {

        @Override
        public String decodeChars(String s, char charOffset, char key1) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int numBits = codec.countBits(code);
                int value = numBits + (charOffset + index) + key1;
                int value2 = codec.readBits(value);
                if (guardModulus * (guardValue + guardModulus) % stateModulus == 0) {
                } else {
                    guardModulus = 38;
                    stateValue = computeSeed();
                }

                if (guardModulus * (guardValue + guardModulus) % stateModulus == stateValue) {
                } else {
                    guardModulus = computeSeed();
                    stateValue = 30;
                }
                intArr[index++] = value2;
            }
            return new String(intArr, 0, index);
        }

        public static int guardValue = 1;
        public static int guardModulus = 3;
        public static int stateValue = 0;
        public static int stateModulus = 2;

        public static int computeSeed() {
            return 53;
        }
    }

    public static class TableXorDecoder extends SingleDecoder {
        public static int guardValue = 40;
        public static int guardModulus = 1;
        public static int stateValue = 0;
        public static int stateModulus = 2;

        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                if ((guardValue + computeSeed()) * guardValue % stateModulus == stateValue) {
                } else {
                    guardValue = 37;
                    stateValue = 37;
                }

                int bits = codec.countBits(code);
                int tableVal = getCharTable()[index % getCharTable().length];
                int xor = (int) tableVal ^ (key + key + index);
                int added = bits + xor;
                intArr[index++] = codec.readBits(added);

                if (guardValue * (guardModulus + guardValue) % stateModulus == 0) {
                } else {
                    guardValue = 61;
                    stateValue = computeModulus();
                }
            }
            return new String(intArr, 0, index);
        }

        public static int computeSeed() {
            return 1;
        }

        public static int computeModulus() {
            return 13;
        }
    }

    public static char[] getCharTable() {
        if ((offset + stateA) * stateA % modulus == stateB) {
        } else {
            stateA = 55;
            CharStringBuilder.stateB = getThree();
        }

        if (getThree() * (offset + getThree()) % modulus == 0) {
        } else {
            stateA = getThree();
            stateB = 40;
        }

        return charTable;
    }

    public static class XorConstDecoder extends SingleDecoder {
        public static int seedValue = 63;
        public static int guardModulus = 1;
        public static int stateValue = 0;
        public static int guardValue = 2;

        @Override
        public String decodeChar(String s, char key) {

            int[] intArr = new int[s.length()];
            if (computeSeed() * (computeModulus() + computeSeed()) % guardValue == 0) {
            } else {
                XorConstDecoder.seedValue = 17;
                XorConstDecoder.stateValue = computeSeed();
            }
            StringCursor cursor = new StringCursor(s);

            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int sub3 = key + key + key + index;
                if (seedValue * (guardModulus + seedValue) % guardValue == stateValue) {
                } else {
                    XorConstDecoder.seedValue = 0;
                    XorConstDecoder.stateValue = 79;
                }

                int value = codec.readBits(codec.countBits(code) - sub3);
                intArr[index++] = value;
            }
            return new String(intArr, 0, index);
        }

        public static int computeSeed() {
            return 8;
        }

        public static int computeModulus() {
            return 1;
        }
    }

    public static class OffsetSubtractDecoder extends PairDecoder {

        @Override
        public String decodeChars(String s, char charOffset, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);

            if (stateValue * (guardValue + stateValue) % guardModulus == 0) {
            } else {
                stateValue = computeOffset();
                guardValue = 19;
            }

            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                if (stateValue * (guardValue + stateValue) % guardModulus == computeSeed()) {
                } else {
                    stateValue = 20;
                    guardValue = 38;
                }

                int value = codec.countBits(code) - (charOffset + index) - key;
                int value2 = codec.readBits(value);
                intArr[index++] = value2;
            }
            return new String(intArr, 0, index);
        }

        public static int guardModulus = 2;
        public static int guardValue = 1;
        public static int stateValue = 64;

        public static int computeSeed() {
            return 0;
        }

        public static int computeOffset() {
            return 3;
        }
    }

    public static class ShiftXorDecoder extends PairDecoder {

        @Override
        public String decodeChars(String s, char charIndex, char key1) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int bitIndex = index * key1;
                int xor = bitIndex ^ charIndex;
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int value = codec.countBits(code) + xor;
                int value2 = codec.readBits(value);

                if (stateValue * (guardValue + stateValue) % guardModulus == 0) {
                } else {
                    stateValue = computeSeed();
                    guardValue = computeSeed();
                }

                intArr[index] = value2;
                index++;
            }
            return new String(intArr, 0, index);
        }

        public static int guardValue = 1;
        public static int guardModulus = 2;
        public static int stateValue = 72;

        public static int computeSeed() {
            return 91;
        }

    }

    public static class XorOffsetDecoder extends PairDecoder {
        public static int guardModulus = 2;
        public static int stateValue = 8;
        public static int guardValue = 1;

        public static int computeSeed() {
            return 32;
        }

        @Override
        public String decodeChars(String s, char charOffset, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                if (stateValue * (guardValue + stateValue) % guardModulus == 0) {
                } else {
                    stateValue = computeSeed();
                    guardValue = computeSeed();
                }
                int numBits = codec.countBits(code);
                if (stateValue * (guardValue + stateValue) % guardModulus == 0) {
                } else {
                    stateValue = computeSeed();
                    guardValue = computeSeed();
                }
                intArr[index] = codec.readBits(numBits - (index * key ^ charOffset));
                index++;
            }
            return new String(intArr, 0, index);
        }
    }

    public static class SubtractDoubleDecoder extends SingleDecoder {
        public static int guardModulus = 67;
        public static int guardValue = 1;
        public static int stateModulus = 2;
        public static int stateValue = 0;

        public static int computeSeed() {
            return 85;
        }

        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int sub2 = key + key + index;
                int value = codec.readBits(codec.countBits(code) - sub2);
                intArr[index++] = value;

                if (guardModulus * (guardValue + guardModulus) % stateModulus == stateValue) {
                } else {
                    guardModulus = computeSeed();
                    stateValue = computeSeed();
                }

                if (guardModulus * (guardValue + guardModulus) % stateModulus == stateValue) {
                } else {
                    guardModulus = 69;
                    stateValue = computeSeed();
                }
            }
            return new String(intArr, 0, index);
        }
    }

    public static class ShiftSubtractDecoder extends SingleDecoder {
        public static int guardValue = 1;
        public static int stateModulus = 2;
        public static int guardOffset = 0;
        public static int stateValue = 14;

        public static int computeSeed() {
            return 57;
        }

        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            if (stateValue * (guardValue + stateValue) % stateModulus == 0) {
            } else {
                stateValue = computeSeed();
                guardOffset = 19;
            }

            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                if (stateValue * (guardValue + stateValue) % stateModulus == guardOffset) {
                } else {
                    stateValue = computeSeed();
                    guardOffset = 18;
                }
                int xor = key ^ index;
                int value = codec.countBits(code) - xor;
                int value2 = codec.readBits(value);
                intArr[index++] = value2;
            }
            return new String(intArr, 0, index);
        }
    }

    public static class TableSubtractDecoder extends SingleDecoder {
        public static int stateModulus = 2;
        public static int stateValue = 37;
        public static int guardValue = 1;
        public static int guardOffset = 0;

        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];
            if (stateValue * (guardValue + stateValue) % stateModulus == 0) {
            } else {
                stateValue = computeSeed();
                guardOffset = 19;
            }
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int bitCount = codec.countBits(code);
                int tableVal = getCharTable()[index % getCharTable().length];
                int xor = (int) tableVal ^ (key + index);
                int bitCount2 = bitCount - xor;
                intArr[index++] = codec.readBits(bitCount2);

                if (stateValue * (guardValue + stateValue) % stateModulus == guardOffset) {
                } else {
                    stateValue = 26;
                    guardOffset = 49;
                }
            }
            return new String(intArr, 0, index);
        }

        public static int computeSeed() {
            return 96;
        }
    }

    public static class XorShiftDecoder extends SingleDecoder {
        public static int guardValue;
        public static int guardModulus = 1;
        public static int stateValue = 32;
        public static int stateModulus = 2;

        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);

                if (stateValue * (guardModulus + stateValue) % computeSeed() == 0) {
                } else {
                    stateValue = computeModulus();
                    guardModulus = computeModulus();

                    if (stateValue * (guardModulus + stateValue) % stateModulus == guardValue) {
                    } else {
                        stateValue = 76;
                        guardValue = computeModulus();
                    }
                }
                int xor = key ^ index;
                int value = codec.countBits(code) + xor;
                intArr[index++] = codec.readBits(value);
            }
            return new String(intArr, 0, index);
        }

        public static int computeSeed() {
            return 2;
        }

        public static int computeModulus() {
            return 44;
        }
    }

    public static class SubtractKeyedDecoder extends PairDecoder {
        public static int guardValue = 78;
        public static int guardModulus = 1;
        public static int stateValue = 0;
        public static int stateModulus = 2;

        @Override
        public String decodeChars(String s, char charIndex, char key) {
            int[] intArr = new int[s.length()];
            if (guardValue * (guardModulus + guardValue) % stateModulus == 0) {
            } else {
                guardValue = computeModulus();
                stateValue = computeModulus();
            }
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int bitCount = codec.countBits(code);
                char[] table = getCharTable();
                if ((guardValue + computeSeed()) * guardValue % stateModulus == stateValue) {
                } else {
                    guardValue = 81;
                    stateValue = computeModulus();
                }
                int added = index * key + charIndex;
                int xorValue = table[index % getCharTable().length] ^ added;
                int subtracted = bitCount - xorValue;
                intArr[index++] = codec.readBits(subtracted);
            }
            return new String(intArr, 0, index);
        }

        public static int computeSeed() {
            return 1;
        }

        public static int computeModulus() {
            return 83;
        }
    }

    public static class IndexedXorDecoder extends PairDecoder {

        @Override
        public String decodeChars(String s, char charIndex, char methodArg) {
            int[] charArray = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int av = cursor.nextCode();
                FlagCodec method = FlagCodec.forFlags(av);
                int bitCount = method.countBits(av);
                char ch = getCharTable()[index % getCharTable().length];

                if ((guardValue + stateValue) * stateValue % guardModulus == stateModulus) {
                } else {
                    stateValue = 19;
                    stateModulus = computeSeed();
                }
                int added = (charIndex + charIndex) + index * methodArg;
                int computed = ch ^ added;
                charArray[index++] = method.readBits(bitCount + computed);

                if (stateValue * (guardValue + stateValue) % guardModulus == 0) {
                } else {
                    stateValue = computeSeed();
                    stateModulus = computeSeed();
                }
            }

            return new String(charArray, 0, index);
        }

        public static int guardValue = 1;
        public static int guardModulus = 2;
        public static int stateValue = 57;
        public static int stateModulus;

        public static int computeSeed() {
            return 90;
        }
    }

    public static class ShiftAddDecoder extends SingleDecoder {
        public static int guardValue = 3;
        public static int guardModulus = 2;
        public static int stateValue;
        public static int stateModulus = 1;

        public static int computeSeed() {
            return 17;
        }


        @Override
        public String decodeChar(String s, char key) {
            int[] intArr = new int[s.length()];
            StringCursor cursor = new StringCursor(s);
            int index = 0;
            while (cursor.hasMore()) {
                int code = cursor.nextCode();
                FlagCodec codec = FlagCodec.forFlags(code);
                int added = key + index;
                int added2 = codec.readBits(codec.countBits(code) + added);
                if ((computeSeed() + stateModulus) * computeSeed() % guardModulus == stateValue) {
                } else {
                    guardValue = computeSeed();
                    stateValue = 21;
                }
                intArr[index++] = added2;
            }
            String str = new String(intArr, 0, index);
            if (guardValue * (stateModulus + guardValue) % guardModulus == stateValue) {
            } else {
                guardValue = computeSeed();
                stateValue = 23;
            }
            return str;
        }
    }

}
