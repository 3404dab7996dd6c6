/*
 * Reports whether the default network is a VPN. fetchVPNInfo clears the inherited vpnConnected
 * flag and, when ACCESS_NETWORK_STATE is granted, registers VpnNetworkCallback. The callback sets
 * the flag from the network's capabilities on onAvailable and clears it on onLost. isConnected
 * unregisters the callback and returns the flag, so it reports what was seen between the two
 * calls.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import javax.annotation.Nonnull;

public class VpnConnectionDetector extends VpnInfoBase {

    private static final String LOG_TAG = Logger.tagFor(VpnConnectionDetector.class);
    /**
     * One instance, so that isConnected unregisters the same object fetchVPNInfo registered.
     */
    private final VpnNetworkCallback networkCallback = new VpnNetworkCallback();
    /**
     * While null, isConnected returns false and the callback ignores events.
     */
    private ConnectivityManager connectivityManager = null;

    @Override
    public void fetchVPNInfo(@Nonnull Context context) {
        // A SecurityException is logged and reported; any other failure is only logged.
        try {
            connectivityManager = connectivityManagerFor(context);
            if (connectivityManager == null) {
                return;
            }
            // Reset before registering so an earlier result does not carry over; without the
            // permission the flag stays false.
            vpnConnected = false;
            ApiLevelGate.Checker apiLevelGate = new ApiLevelGate.Checker(context);
            if (apiLevelGate.isGranted(
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    context.getPackageName())) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        } catch (SecurityException ignored) {
            Logger.Sink.debug(LOG_TAG, ignored.toString());
            ErrorReporter.report(ignored);
        } catch (Exception ignored) {
            Logger.warn(LOG_TAG, ignored.toString());
        }
    }

    @Override
    public boolean isConnected() {
        if (connectivityManager == null) {
            return false;
        }
        try {
            // If no callback was registered, the platform throws; this is only logged, and the
            // flag is still returned.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception ignored) {
            Logger.warn(LOG_TAG, ignored.toString());
        }
        return vpnConnected;
    }

    public class VpnNetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(@Nonnull Network network) {
            super.onAvailable(network);

            if (connectivityManager == null) {
                return;
            }

            try {
                NetworkCapabilities networkCapabilities =
                        connectivityManager.getNetworkCapabilities(network);

                // A null capabilities object counts as no VPN.
                vpnConnected = networkCapabilities != null &&
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            } catch (SecurityException ignored) {
                ErrorReporter.report(ignored);
            } catch (Exception ignored) {
                Logger.warn(LOG_TAG, ignored.toString());
            }
        }

        @Override
        public void onLost(@Nonnull Network network) {
            super.onLost(network);
            vpnConnected = false;
        }
    }
}
