package com.alviro;

/**
 * Resource class for this module. It declares no resource identifiers.
 */
public final class R {
    private R() {}
}
