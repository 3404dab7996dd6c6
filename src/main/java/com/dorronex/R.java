package com.dorronex;

public final class R {
    private R() {}
}
