/*
 * Contract for VPN state: gather it from a Context, then query isConnected.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;

import javax.annotation.Nonnull;

public interface VpnInfoProvider {

    void fetchVPNInfo(@Nonnull final Context context);

    boolean isConnected();
}
