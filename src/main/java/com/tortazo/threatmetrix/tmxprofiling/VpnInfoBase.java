/*
 * Base for VPN providers: holds the last VPN result and looks up the ConnectivityManager for
 * subclasses.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.annotation.Nonnull;

public abstract class VpnInfoBase implements VpnInfoProvider {
  public boolean vpnConnected = false;

  public ConnectivityManager getConnectivityManager(@Nonnull Context ctx) {
    Object obj = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Yields null when the lookup gives no ConnectivityManager, so callers must check.
    return (obj instanceof ConnectivityManager ? (ConnectivityManager) obj : null);
  }

}
