/*
 * Enumerates MRZ formats, each carrying a string label; labels match constant names except
 * UNKNOWN's.
 */
package com.ixletra.data

enum class MrzType(val value:String) {
    TD1("TD1"),
    TD2("TD2"),
    TD3("TD3"),
    MRVA("MRVA"),
    MRVB("MRVB"),
    B1("B1"),
    B2("B2"),
    C1("C1"),
    C2("C2"),
    MXR("MXR"),
    UNKNOWN("Unknown")
}
