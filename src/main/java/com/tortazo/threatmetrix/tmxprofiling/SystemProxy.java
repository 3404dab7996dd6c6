/*
 * Reads the device's default proxy from ConnectivityManager and returns it as a string. A usable
 * host and port come back as "host:port". Otherwise the PAC file URL is returned, and null is
 * returned when the service, the proxy info, or both forms are unavailable. The class holds only
 * static state and cannot be instantiated.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;

public class SystemProxy {
    private static final String tag = SystemProps.get(SystemProxy.class);

    // private constructor so that we can not instantiate this helper class
    private SystemProxy() {
    }

    public static String getSystemProxy(final AppContextHolder contextHolder) {
        Context context = contextHolder.context;
        ConnectivityManager connectivityManager = null;
        Object connSvc = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The instanceof check handles both a null service and an object of another type, leaving
        // the manager null.
        if (connSvc instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) connSvc;
        }
        if (connectivityManager == null) {
            return null;
        }

        ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();
        if (proxyInfo == null) {
            return null;
        }

        // Try to retrieve plain proxy system parameters first
        String proxyHost = proxyInfo.getHost();
        int proxyPort = proxyInfo.getPort();

        if (TextHelper.isNotEmpty(proxyHost)
            && (proxyPort > 0)
            && !NetworkHelper.isLoopbackOrAnyHost(proxyHost)) {
            SystemProps.Log.d(tag, "proxy information " + proxyHost + ":" + proxyPort);
            return proxyHost + ":" + proxyPort;
        } else {
            // Try to resolve PAC file url
            Uri pacFileUrl = proxyInfo.getPacFileUrl();
            if (pacFileUrl != null) {
                String proxyStr = pacFileUrl.toString();
                SystemProps.Log.d(tag, "proxy information " + proxyStr);

                // A PAC URL whose text is empty falls through to return null.
                if (TextHelper.isNotEmpty(proxyStr)) {
                    return proxyStr;
                }
            }
        }

        return null;
    }
}
