/*
 * Checks whether the active network uses VPN transport and stores the answer in the inherited
 * flag; isConnected only reads the result of the last fetchVPNInfo call.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import javax.annotation.Nonnull;

public class VpnDetector2 extends VpnInfoBase {

  private static final String TAG = LoggerFactory.getLogger(VpnDetector2.class);

  @Override
  public void fetchVPNInfo(@Nonnull Context ctx) {
    try {
      ConnectivityManager connectivityManager = getConnectivityManager(ctx);
      if (null != connectivityManager) {
        // Reset first so a missing network or missing capabilities gives false, not a stale true;
        // with no ConnectivityManager the old value stays.
        vpnConnected = false;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (null != activeNetwork) {
          NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
          if (null != capabilities) {
            vpnConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
          }
        }
      }
    } catch (SecurityException se) {
      // On either failure the flag keeps whatever it held at that point.
      LoggerFactory.Logger.warn(TAG, "{}", se.toString());
      ErrorReporter.report(se);
    } catch (Exception e) {
      LoggerFactory.logError(TAG, e.toString());
    }
  }

  @Override
  public boolean isConnected() {
    return vpnConnected;
  }

}
