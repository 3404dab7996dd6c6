/*
 * Keeps one process-wide selector that lazily chooses and caches a VPN provider matching the
 * device's SDK level.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import javax.annotation.Nonnull;

public class VpnProviderSelector {

    private VpnInfoProvider provider = null;
    @Nonnull
    public static VpnProviderSelector getInstance() {
        return InstanceHolder.getInstance();
    }

    public VpnInfoProvider getProvider() {
        // Once a provider is set, it is reused without checking the level again.
        if(provider != null){
            return  provider;
        }else {
            // pick the implementation that matches the device API level
            if (ApiLevelGate.ApiVersions.Device.sdkLevel >= ApiLevelGate.ApiVersions.Levels.rangeStart
                     &&  ApiLevelGate.ApiVersions.Device.sdkLevel <= ApiLevelGate.ApiVersions.Levels.rangeEnd) {
               provider = new RangeVpnInfoProvider();
           }else  if (ApiLevelGate.ApiVersions.Device.sdkLevel == ApiLevelGate.ApiVersions.Levels.exactLevel) {
               provider = new ExactLevelVpnInfoProvider();
           }else if (ApiLevelGate.ApiVersions.Device.sdkLevel >= ApiLevelGate.ApiVersions.Levels.laterStart) {
               provider = new LaterVpnInfoProvider();
           }
            // This is null when no test matches, and in that case the next call runs the selection
            // again.
            return provider;
        }
    }

    private static class InstanceHolder {
        /**
         * The holder is initialized on the first getInstance call, so the singleton is created
         * lazily by class loading.
         */
        private final static VpnProviderSelector INSTANCE = new VpnProviderSelector();

        private InstanceHolder() {
        }

        public static VpnProviderSelector getInstance() {
            return INSTANCE;
        }
    }


}
