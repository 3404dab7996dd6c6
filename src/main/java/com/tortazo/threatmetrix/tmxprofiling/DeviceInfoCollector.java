package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

/**
 * This collector collects device info
 */
public class DeviceInfoCollector extends Collector {
    private int cpuCores;
    private String deviceFingerprint;
    private String cpuName;
    private Map<String, String> cpuInfo;
    private String cpuSpeed;
    private String memTotal;

    public DeviceInfoCollector(long collectorMask) {
        super(collectorMask);
    }

    @Override
    public void collect(final CollectionRequest request, Map<String, String> map) throws InterruptedException {
        if (request.getCollectorTask() == null) return;
        cpuCores = SystemInfoReader.getCpuCoreCount();
        cpuSpeed = SystemInfoReader.readFileLines(cpuCores);
        if (cpuInfo == null)
            cpuInfo = SystemInfoReader.collectSelectedProperties();
        Map<String, String> cpuProperties = SystemInfoReader.getCpuInfoMap();
        if (deviceFingerprint == null)
            deviceFingerprint = SystemInfoReader.buildTelephonyFingerprint(request.getCollectorTask(), cpuInfo, cpuProperties);
        if (cpuName == null)
            cpuName = SystemInfoReader.joinIdentifiers(cpuInfo);
        if (!cpuProperties.isEmpty()) {
            memTotal = cpuProperties.containsKey("MemTotal") ? cpuProperties.get("MemTotal") : null;
            if (memTotal != null) memTotal = memTotal.replaceAll("\\D+", "");
        }
    }

    @Override
    public void putData(Map<String, String> map) {
        if (map == null) {
            return;
        }
        map.put(ParamKey.NUM_OF_CPU_CORES.getKey(), Integer.toString(cpuCores));
        if (deviceFingerprint != null)
            map.put(ParamKey.DEVICE_FINGERPRINT.getKey(), StringUtils.sanitize(deviceFingerprint));
        if (cpuName != null)
            map.put(ParamKey.CPU_NAME.getKey(), StringUtils.sanitize(cpuName));
        if (cpuSpeed != null)
            map.put(ParamKey.CPU_SPEED.getKey(), StringUtils.sanitize(cpuSpeed));
        if (memTotal != null)
            map.put(ParamKey.MEM_TOTAL.getKey(), StringUtils.sanitize(memTotal));
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICEINFO;
    }
}
