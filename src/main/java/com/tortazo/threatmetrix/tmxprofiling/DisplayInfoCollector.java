package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

/**
 * Collects display information of the device
 */

public class DisplayInfoCollector extends Collector {

    private int displayWidthPx;
    private int displayHeightPx;
    private float nativeBoundX;
    private float nativeBoundY;
    private float xdpi;
    private float ydpi;
    private int displaySidePx1;
    private int displaySidePx2;

    public DisplayInfoCollector(long collectorMask) {
        super(collectorMask);
    }


    /**
     * Collects display information.
     * @param request CollectionRequest req
     * @param map Map<String, String> map
     * @throws InterruptedException InterruptedException
     */
    @Override
    public void collect(final CollectionRequest request, final Map<String, String> map) throws InterruptedException {
        if(request.getCollectorTask() == null) {
            return;
        }

        final MemoryStats memoryStats = new MemoryStats(request.getCollectorTask());
        displaySidePx1 = memoryStats.getWidth();
        displaySidePx2 = memoryStats.getHeight();
        displayHeightPx= memoryStats.getHeightPixels();
        displayWidthPx = memoryStats.getWidthPixels();
        xdpi = memoryStats.getXdpi();
        ydpi = memoryStats.getYdpi();
        nativeBoundX = memoryStats.getShortSideInches();
        nativeBoundY = memoryStats.getLongSideInches();
    }


    /**Puts the collected data into the given map
     * @param map Map<String, String> map
     */
    @Override
    public void fillResults(final Map<String, String> map) {
        if(map == null) {
            return;
        }

        map.put(ParamKey.DEVICE_DISPLAY_WIDTH_IN_PIXEL.getKey(), String.valueOf(displayWidthPx));
        map.put(ParamKey.DEVICE_DISPLAY_HEIGHT_IN_PIXEL.getKey(), String.valueOf(displayHeightPx));
        map.put(ParamKey.DEVICE_DISPLAY_NATIVE_BOUND_X.getKey(), String.valueOf(nativeBoundX));
        map.put(ParamKey.DEVICE_DISPLAY_NATIVE_BOUND_Y.getKey(), String.valueOf(nativeBoundY));
        map.put(ParamKey.DEVICE_DISPLAY_XDPI.getKey(), String.valueOf(xdpi));
        map.put(ParamKey.DEVICE_DISPLAY_YDPI.getKey(), String.valueOf(ydpi));
        map.put(ParamKey.DEVICE_DISPLAY_RESOLUTION.getKey(), Math.max(displaySidePx1, displaySidePx2) + "x" + Math.min(displaySidePx1, displaySidePx2));
        map.put("__orientation", displaySidePx1 >= displaySidePx2 ? "landscape" : "portrait");
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DISPLAY;
    }
}
