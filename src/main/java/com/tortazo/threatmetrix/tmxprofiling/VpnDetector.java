/*
 * Sets the inherited vpnConnected flag by scanning each network the connectivity manager reports,
 * stopping at the first whose capabilities include the VPN transport; isConnected just returns
 * that flag.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import javax.annotation.Nonnull;

public class VpnDetector extends VpnInfoBase
{
    private static final String TAG = LoggerFactory.getLogger(VpnDetector.class);

    @Override
    public void fetchVPNInfo(@Nonnull Context context)
    {
        try
        {
            ConnectivityManager manager = getConnectivityManager(context);

            if (manager == null)
            {
                // Without a manager the flag keeps its earlier value, because it is only reset
                // below.
                return;
            }

            // Resetting before the scan stops a true from an earlier call from surviving once no
            // VPN network is left.
            vpnConnected = false;
            Network[] allNetworks = manager.getAllNetworks();

            for (Network network : allNetworks)
            {
                NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);

                if ((networkCapabilities != null) && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                {
                    vpnConnected = true;
                    return;
                }
            }
        }
        catch (SecurityException e)
        {
            // Permission failures are also passed to the error reporter, while other exceptions
            // are only logged; in both cases the flag stays false.
            LoggerFactory.Logger.warn(TAG, "{}", e.toString());
            ErrorReporter.report(e);
        }
        catch (Exception e)
        {
            LoggerFactory.logError(TAG, e.toString());
        }
    }

    @Override
    public boolean isConnected()
    {
        return vpnConnected;
    }
}
