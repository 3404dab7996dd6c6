/*
 * Reads a byte stream up to a size limit and hands it, with two strings, to ttteeet.uuuuu0075uu
 * for conversion to text. It then pull-parses that text as XML into the public fields of one
 * instance. ll006Cl006Clll runs this sequence and records how long the read and the parse each
 * took. l006Cll006Clll walks the parser events and asks lllll006Cll whether each start tag opens
 * one of seven container elements. A container is drained by lll006Cl006Cll into its own list or
 * set, while the text of any other element goes to l006Clll006Cll, which stores it by element name
 * in a string, long, int or boolean field.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One instance holds one parsed result. The fields start at zero, false, empty or null, and
 * parsing overwrites them only for elements present in the document, so a missing element keeps
 * its default.
 */
public class tttteee {
    /**
     * Same as the 4096-byte chunk size that ll006C006Cllll uses as a literal.
     */
    private static final int s0073ss007300730073 = 4096;
    /**
     * 1048576 is 1024 × 1024, one MiB, the same bound that ll006C006Cllll checks as a literal.
     */
    private static final int ss0073s007300730073 = 1048576;
    private static final int ssss007300730073 = -1;
    private static final String s0073s0073s00730073 = tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0f7), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ab5), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590));
    private static final String ss00730073s00730073 = tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0fe), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595));
    private static final String s007300730073s00730073 = tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac154a), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0a4), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d288));
    /**
     * Log tag built from this class and passed as the first argument to every logging call here.
     */
    private static final String sss0073s00730073 = ttteett.k006Bk006Bkkk(tttteee.class);
    /**
     * These three flags are set by l006Clll006Cll from integer text, where any value above zero
     * gives true. For example, "0" and "-1" both give false.
     */
    public boolean s00730073s007300730073 = false;
    public boolean sss0073007300730073 = false;
    public boolean s0073s0073007300730073 = false;
    /**
     * These two use Long.parseLong, so they accept values beyond int range, unlike the int fields
     * below.
     */
    public long ss00730073007300730073 = 0;
    public long h0068hhhhh = 0;
    /**
     * Each int field is filled with Integer.parseInt of its element's text. Text outside int
     * range, or with surrounding spaces, throws NumberFormatException.
     */
    public int hh0068hhhh = 0;
    public int h00680068hhhh = 0;
    public int hhh0068hhh = 0;
    public int h0068h0068hhh = 0;
    public int hh00680068hhh = 0;
    public int h006800680068hhh = 0;
    public int hhhh0068hh = 0;
    public int h0068hh0068hh = 0;
    public int hh0068h0068hh = 0;
    public int h00680068h0068hh = 0;
    public int hhh00680068hh = 0;
    public int h0068h00680068hh = 0;
    public int hh006800680068hh = 0;
    public int h0068006800680068hh = 0;
    public int hhhhh0068h = 0;
    public int h0068hhh0068h = 0;
    /**
     * String fields take the element text exactly as getText returns it, without trimming.
     */
    public String hh0068hh0068h = "";
    public String h00680068hh0068h = "";
    public String hhh0068h0068h = "";
    public String h0068h0068h0068h = "";
    public String hh00680068h0068h = "";
    /**
     * Lists keep document order and duplicate items. Parsing appends to them and does not clear
     * them first, so a second parse on the same instance adds to the entries already there.
     */
    public final List<String> h006800680068h0068h = new ArrayList<>();
    public final List<String> hhhh00680068h = new ArrayList<>();
    public final List<String> h0068hh00680068h = new ArrayList<>();
    /**
     * Sets keep one copy of repeated item text. As with the lists, parsing adds to the existing
     * contents rather than replacing them.
     */
    public final Set<String> hh0068h00680068h = new HashSet<>();
    public final Set<String> h00680068h00680068h = new HashSet<>();
    public final Set<String> hhh006800680068h = new HashSet<>();

    /**
     * Stays null until ll006C006C006Clll first meets its container element. This lets a caller
     * tell an absent element (null) from a present but empty one (empty set).
     */
    @Nullable
    public HashSet<String> h0068h006800680068h = null;

    /**
     * Drains one container into h006800680068h0068h. The first string is the end tag to stop at
     * and the second is the item tag whose text is collected. Like its six sibling drain methods,
     * it is called with the parser on the container's start tag.
     */
    private void l006C006C006C006Clll(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        lll006Cl006Cll(parser, tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac157e), (char) (tvtttvv.ppppppp0070() ^ 0xdfac154d), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001)), tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc092), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d27b), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28f)), this.h006800680068h0068h);
    }

    @Nullable
    public static String l006C006C006Cllll(@Nullable InputStream inputStream, @Nullable String first, @Nullable String second) {
        // A null stream returns before any reading, so ttteeet.uuuuu0075uu is not called in that
        // case.
        if (inputStream == null) {
            return null;
        }
        // ll006C006Cllll returns null for a stream of 1 MiB or more, or on a read error, and that
        // null is passed on unchanged. The result is whatever ttteeet.uuuuu0075uu produces from
        // the bytes and the two strings.
        return ttteeet.uuuuu0075uu(ll006C006Cllll(inputStream), first, second);
    }

    /**
     * Drains its container into the list h0068hh00680068h, which keeps order and duplicates.
     */
    private void l006C006Cl006Clll(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        lll006Cl006Cll(parser, tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac150d), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0a2), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591)), tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1588), (char) (tvtttvv.ppppppp0070() ^ 0xdfac15d6), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b)), this.h0068hh00680068h);
    }

    /**
     * Drains its container into the set hh0068h00680068h, so repeated items are stored once.
     */
    private void l006C006Cll006Cll(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        lll006Cl006Cll(parser, tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0b5), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005)), tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28b)), this.hh0068h00680068h);
    }

    /**
     * Drains its container into the set h00680068h00680068h.
     */
    private void l006Cl006C006Clll(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        lll006Cl006Cll(parser, tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a79), (char) (tvtttvv.ppppppp0070() ^ 0xdfac15c1), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005)), tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc073), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)), this.h00680068h00680068h);
    }

    /**
     * Stores the text of a leaf element into the field chosen by elementName, converting it to
     * long, int or boolean as needed. It is called for every text event outside a container.
     */
    private void l006Clll006Cll(String elementName, XmlPullParser parser) {
        // elementName is null for text seen before any leaf start tag or just after an end tag,
        // because l006Cll006Clll resets it at every end tag. Such text is ignored.
        if (elementName == null) {
            return;
        }
        int index;
        // Two-stage lookup: the hash picks a candidate and equals confirms it, giving an index
        // from 0 to 25 or -1. Each case label must equal the hashCode of the string its branch
        // compares with. Changing one without the other makes that element silently stop matching.
        switch (elementName.hashCode()) {
            case 68:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d285), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001))) ? 2 : -1;
                break;
            case 78:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15ad), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1a))) ? 4 : -1;
                break;
            case 79:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0d0), (char) (tvtttvv.ppppppp0070() ^ 0xdfac157a), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002))) ? 1 : -1;
                break;
            case 81:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a59), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1e))) ? 3 : -1;
                break;
            case 83:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2e8), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ae8), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1e))) ? 5 : -1;
                break;
            case 119:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc073), (char) (tvtttvv.ppppppp0070() ^ 0xdfac156e), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc003))) ? 0 : -1;
                break;
            case 2653:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663af7), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d22a), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc004))) ? 6 : -1;
                break;
            case 65540:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d284), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a96), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594))) ? 11 : -1;
                break;
            case 65542:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("NOT", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc00c), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591))) ? 16 : -1;
                break;
            case 65545:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15c7), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1b))) ? 12 : -1;
                break;
            case 65552:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d207), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594))) ? 14 : -1;
                break;
            case 65554:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc020), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a60), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d))) ? 17 : -1;
                break;
            case 65555:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1527), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d230), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28c))) ? 18 : -1;
                break;
            case 65556:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc00b), (char) (tvtttvv.ppppppp0070() ^ 0xdfac159d))) ? 15 : -1;
                break;
            case 65741:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2b4), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28f))) ? 23 : -1;
                break;
            case 76653:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aab), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28a))) ? 25 : -1;
                break;
            case 81863:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ae5), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2cf), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005))) ? 22 : -1;
                break;
            case 82311:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663afb), (char) (tvtttvv.ppppppp0070() ^ 0xdfac159c))) ? 21 : -1;
                break;
            case 83861:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2f9), (char) (0xdfac15a0 ^ tvtttvv.ppppppp0070()), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d))) ? 7 : -1;
                break;
            case 83866:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc05d), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0fc), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001))) ? 8 : -1;
                break;
            case 83873:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc004), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1579), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc003))) ? 9 : -1;
                break;
            case 83875:
                index = elementName.equals(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac156f), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28f), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1f))) ? 19 : -1;
                break;
            case 83876:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a55), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595))) ? 20 : -1;
                break;
            case 2031979:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15a0), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1597))) ? 13 : -1;
                break;
            case 2038048:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1598), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1592))) ? 24 : -1;
                break;
            case 2600270:
                index = elementName.equals(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663aad), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28e))) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Index -1 reaches default and does nothing, so unknown leaf elements are skipped without
        // error.
        switch (index) {
            case 0:
                this.hh0068hh0068h = parser.getText();
                break;
            case 1:
                // For example, text "1234" sets this long to 1234L. Empty text throws
                // NumberFormatException, which l006Cll006Clll does not catch, so it ends the parse
                // and reaches the caller of ll006Cl006Clll.
                this.ss00730073007300730073 = Long.parseLong(parser.getText());
                break;
            case 2:
                this.h0068hhhhh = Long.parseLong(parser.getText());
                break;
            case 3:
                this.hh0068hhhh = Integer.parseInt(parser.getText());
                break;
            case 4:
                this.h00680068hh0068h = parser.getText();
                break;
            case 5:
                this.hhh0068h0068h = parser.getText();
                break;
            case 6:
                this.h00680068hhhh = Integer.parseInt(parser.getText());
                break;
            case 7:
                this.hhh0068hhh = Integer.parseInt(parser.getText());
                break;
            case 8:
                this.h0068h0068hhh = Integer.parseInt(parser.getText());
                break;
            case 9:
                this.hh00680068hhh = Integer.parseInt(parser.getText());
                break;
            case 10:
                this.h006800680068hhh = Integer.parseInt(parser.getText());
                break;
            case 11:
                this.hhhh0068hh = Integer.parseInt(parser.getText());
                break;
            case 12:
                this.h0068hh0068hh = Integer.parseInt(parser.getText());
                break;
            case 13:
                this.h0068hhh0068h = Integer.parseInt(parser.getText());
                break;
            case 14:
                this.hh0068h0068hh = Integer.parseInt(parser.getText());
                break;
            case 15:
                this.h00680068h0068hh = Integer.parseInt(parser.getText());
                break;
            case 16:
                this.hhh00680068hh = Integer.parseInt(parser.getText());
                break;
            case 17:
                this.h0068h00680068hh = Integer.parseInt(parser.getText());
                break;
            case 18:
                this.hh006800680068hh = Integer.parseInt(parser.getText());
                break;
            case 19:
                this.h0068006800680068hh = Integer.parseInt(parser.getText());
                break;
            case 20:
                this.hhhhh0068h = Integer.parseInt(parser.getText());
                break;
            case 21:
                this.h0068h0068h0068h = parser.getText();
                break;
            case 22:
                // For example, "2" gives true and "0" gives false. Non-numeric text throws, as in
                // the integer cases above.
                this.s00730073s007300730073 = Integer.parseInt(parser.getText()) > 0;
                break;
            case 23:
                this.sss0073007300730073 = Integer.parseInt(parser.getText()) > 0;
                break;
            case 24:
                this.s0073s0073007300730073 = Integer.parseInt(parser.getText()) > 0;
                break;
            case 25:
                this.hh00680068h0068h = parser.getText();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the set on first use, so it turns non-null only once this container appears. A
     * second container of the same kind adds to the existing set.
     */
    private void ll006C006C006Clll(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        if (this.h0068h006800680068h == null) {
            this.h0068h006800680068h = new HashSet<>();
        }
        lll006Cl006Cll(parser, tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac155d), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d288)), tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0e4), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a1f)), this.h0068h006800680068h);
    }

    /**
     * Reads the whole stream into memory in chunks and returns the bytes. It returns null when the
     * total reaches the limit or when a read fails, and it leaves the input stream open for the
     * caller.
     */
    public static byte[] ll006C006Cllll(InputStream inputStream) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // read may fill less than the whole buffer, so only the first read bytes of each
                // chunk are copied.
                byte[] buffer = new byte[4096];
                long total = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                    // total is a long, so it cannot wrap around before the limit check runs.
                    total += read;
                    // Input of 1 MiB or more is rejected
                    if (total >= 1048576) {
                        // For example, 256 full 4096-byte reads bring total to exactly 1,048,576,
                        // so a warning is logged and null is returned. A stream of 1,048,575 bytes
                        // is read in full.
                        ttteett.teteett.mmmm006Dm006D(sss0073s00730073, tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac154d), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc006)));
                        return null;
                    }
                }
                return byteArrayOutputStream.toByteArray();
            } finally {
                // Closing a ByteArrayOutputStream does not discard bytes already copied out by
                // toByteArray.
                byteArrayOutputStream.close();
            }
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Drains its container into the set hhh006800680068h.
     */
    private void ll006Cll006Cll(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        lll006Cl006Cll(parser, tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d207), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1518), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc005)), tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac158d), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a21), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d)), this.hhh006800680068h);
    }

    /**
     * Drains its container into the list hhhh00680068h.
     */
    private void lll006C006Clll(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        lll006Cl006Cll(parser, tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d20c), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591)), tvtvtvv.ppppp0070p0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663ac9), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc014), (char) (0xdfac1591 ^ tvtttvv.ppppppp0070())), this.hhhh00680068h);
    }

    // Collects the text of every itemTag element until the closing endTag is reached
    private void lll006Cl006Cll(@Nonnull XmlPullParser parser, String endTag, String itemTag, Collection<String> collection) throws XmlPullParserException, IOException {
        // The first next() moves past the container's own start tag. An empty container such as a
        // self-closing tag yields its end tag at once, and the method returns with nothing added.
        int next = parser.next();
        String currentTag = "";
        // Also stops at end of document (event 1), so a container whose end tag never comes still
        // ends the loop instead of spinning.
        while (next != 1) {
            String logTag;
            String logMessage;
            // Event codes follow XmlPullParser: 0 is start of document, 2 a start tag, 3 an end
            // tag and 4 text.
            if (next == 0) {
                logTag = sss0073s00730073;
                logMessage = tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc0a0), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a8a), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc001));
            } else if (next == 2) {
                // Records the innermost open tag. Unlike in l006Cll006Clll, it is not cleared at
                // end tags here.
                currentTag = parser.getName();
                next = parser.next();
                continue;
            } else if (next == 3) {
                // Only an end tag named endTag ends the drain, so end tags of items and of any
                // nested elements are passed over. A nested element with the same name as endTag
                // would end the drain early.
                if (parser.getName().equals(endTag)) {
                    return;
                }
                next = parser.next();
                continue;
            } else if (next != 4) {
                // Any other event type is logged with its numeric code appended, then skipped.
                ttteett.teteett.mmmm006Dm006D(sss0073s00730073, tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d286), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc008)) + next);
                next = parser.next();
                continue;
            } else if (currentTag == null) {
                next = parser.next();
                continue;
            } else if (currentTag.equals(itemTag)) {
                // Text whose latest open tag equals itemTag is added exactly as getText returns
                // it. A list keeps repeats; a set drops them.
                collection.add(parser.getText());
                next = parser.next();
                continue;
            } else {
                // Text under any other tag is not collected; a message naming that tag is logged
                // instead.
                logTag = sss0073s00730073;
                logMessage = tvtvtvv.pp007000700070pp0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc053), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1597)) + currentTag;
            }
            // Shared logging for the start-of-document and unmatched-text branches, which set
            // logTag and logMessage instead of continuing.
            ttteett.teteett.m006Dmm006D006D006D(logTag, logMessage);
            next = parser.next();
        }
    }

    /**
     * On a match, the chosen drain method moves the parser to that container's end tag and true is
     * returned, so the caller does not treat the tag as a leaf. It is called only at a start tag,
     * where getName gives the element name, since hashCode below would fail on null.
     */
    private boolean lllll006Cll(XmlPullParser parser) throws IOException, XmlPullParserException {
        int index;
        String name = parser.getName();
        // Same hash-then-equals pattern as in l006Clll006Cll. A case label that does not match its
        // string's hashCode leaves that container unrecognised, and its items would then be
        // handled as leaves.
        switch (name.hashCode()) {
            case 2216:
                if (name.equals(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d249), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d288), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1595)))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 2474:
                if (name.equals(tvtvtvv.ppppp0070p0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1548), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1556), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1591)))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 2563:
                if (name.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15ec), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28d)))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 2715:
                if (name.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac1508), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a16)))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 67532:
                if (name.equals(tvtvtvv.pp007000700070pp0070("", (char) (tvtttvv.ppppppp0070() ^ 0xdfac15f7), (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663a17)))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 76243:
                if (name.equals(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d22a), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d240), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1594)))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 85140:
                if (name.equals(tvtvtvv.pp007000700070pp0070("", (char) (ttvvvtv.p007000700070p00700070p() ^ 0x51663afc), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1590)))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps each index to its drain target: 0 to list h006800680068h0068h, 1 to set
        // hhh006800680068h, 2 to the lazily created set h0068h006800680068h, 3 to list
        // hhhh00680068h, 4 to list h0068hh00680068h, 5 to set hh0068h00680068h and 6 to set
        // h00680068h00680068h.
        switch (index) {
            case 0:
                l006C006C006C006Clll(parser);
                return true;
            case 1:
                ll006Cll006Cll(parser);
                return true;
            case 2:
                ll006C006C006Clll(parser);
                return true;
            case 3:
                lll006C006Clll(parser);
                return true;
            case 4:
                l006C006Cl006Clll(parser);
                return true;
            case 5:
                l006C006Cll006Cll(parser);
                return true;
            case 6:
                l006Cl006C006Clll(parser);
                return true;
            default:
                return false;
        }
    }

    /**
     * Parses the stream as XML and fills the fields. A null stream does nothing, and parse or I/O
     * errors other than interruption end the parse early while keeping the fields assigned so far.
     */
    public void l006Cll006Clll(@Nullable InputStream inputStream) throws InterruptedIOException {
        if (inputStream == null) {
            return;
        }
        try {
            XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
            // An InputStreamReader built without a charset decodes with the platform default.
            newPullParser.setInput(new InputStreamReader(inputStream));
            // Starts from the current event, normally start of document (0), before the first
            // next() call.
            int eventType = newPullParser.getEventType();
            String currentTag = null;
            while (eventType != 1) {
                if (eventType == 2) {
                    // After a container is drained, the parser sits on its end tag and currentTag
                    // keeps its earlier value. Only a non-container start tag becomes the current
                    // leaf name.
                    if (!lllll006Cll(newPullParser)) {
                        currentTag = newPullParser.getName();
                    }
                } else if (eventType == 3) {
                    // Cleared at every end tag, so text after a closing tag, such as whitespace
                    // between elements, is not stored into the element that just ended.
                    currentTag = null;
                } else if (eventType == 4) {
                    l006Clll006Cll(currentTag, newPullParser);
                }
                eventType = newPullParser.next();
            }
        } catch (InterruptedIOException e) {
            throw new InterruptedIOException();
        } catch (IOException e2) {
            ttteett.teteett.m006D006D006D006Dm006D(sss0073s00730073, tvtvtvv.ppppp0070p0070("", (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc069), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d24c), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d289)), e2);
        } catch (XmlPullParserException e3) {
            ttteett.k006B006Bkkkk(sss0073s00730073, tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d200), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc006)), e3);
        }
    }

    /**
     * Reads and converts the stream, then parses the resulting text into this instance. The
     * duration of each stage is recorded through the shared ttttvtt instance.
     */
    public void ll006Cl006Clll(@Nullable InputStream inputStream, @Nullable String first, @Nullable String second) throws InterruptedIOException {
        // Clock reading taken before the read, used for the first recorded duration.
        long startTime = uuyyyuu.uuuuuuy.f0066fff0066f();
        String readStreamText = l006C006C006Cllll(inputStream, first, second);
        // Records the read-and-convert duration under its own key, even when the result is null.
        ttttvtt.l006Cllll006C006C().llllll006C006C(tvtvtvv.ppppp0070p0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d213), (char) (tvtttvv.ppppppp0070() ^ 0xdfac1513), (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d28c)), uuyyyuu.uuuuuuy.f0066fff0066f() - startTime);
        // With a null result nothing is parsed, and all fields keep their previous values.
        if (readStreamText != null) {
            // The text is encoded back to UTF-8 bytes so l006Cll006Clll can read it as a stream.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readStreamText.getBytes(StandardCharsets.UTF_8));
            long parseStartTime = uuyyyuu.uuuuuuy.f0066fff0066f();
            l006Cll006Clll(byteArrayInputStream);
            // Records only the parse time, measured from parseStartTime, under a second key.
            ttttvtt.l006Cllll006C006C().llllll006C006C(tvtvtvv.pp007000700070pp0070("", (char) (tttttvv.p0070p0070007000700070p() ^ 0xdfd4d2c1), (char) (tvvvvtv.pp0070p007000700070p() ^ 0xe01cc002)), uuyyyuu.uuuuuuy.f0066fff0066f() - parseStartTime);
        }
    }

    /**
     * True only when hh0068hh0068h, filled from one leaf element's text, is non-null and
     * non-empty. Before any parse it holds "", so this returns false; after text "x" for that
     * element it returns true.
     */
    public boolean llll006Clll() {
        String value = this.hh0068hh0068h;
        return (value == null || value.isEmpty()) ? false : true;
    }
}
