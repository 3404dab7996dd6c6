package com.tortazo.threatmetrix.tmxprofiling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CollectorRegistry {

    private static final CollectorRegistry instance = new CollectorRegistry();

    public static final Lock lock = new ReentrantLock();
    public static final List<Collector> collectors = new ArrayList<>();
    public String crashLog;

    private CollectorRegistry() {

    }

    private void appendCrashLog(Collector collector) {
        String log = collector.getCrashLog();
        if (StringUtils.isNotEmpty(log)) {
            crashLog += log;
        }
    }

    public static CollectorRegistry getInstance() {
        return instance;
    }

    private void putCrashLog(Map<String, String> map) {
        if (StringUtils.isNotEmpty(crashLog)) {
            map.put(ParamKey.CRASH_LOG_STRING.getKey(), StringUtils.truncate(crashLog, 1024));
        }

    }

    public Map<String, String> collectInfo(long mask, boolean flag) {
        Map<String, String> result;
        try {
            lock.lock();
            result = new HashMap<>();
            for (Collector collector : collectors) {
                if (collector != null) {
                    collector.collectInto(mask, result, flag);
                }
            }

            this.putCrashLog(result);
        } finally {
            lock.unlock();
        }

        return result;
    }

    public void runCollectors(long mask, CollectionRequest request, boolean firstFlag, boolean secondFlag) throws InterruptedException {
        try {
            lock.lock();
            crashLog = "";
            for (Collector collector : collectors) {
                if (collector != null) {
                    collector.runCollector(mask, request, firstFlag, secondFlag);
                    this.appendCrashLog(collector);
                }
            }
        } finally {
            lock.unlock();
        }

    }

    public void registerCollectors(CollectorListener listener) {
        try {
            lock.lock();
            collectors.clear();
            collectors.add(new BuildInfoCollector(0L));
            collectors.add(new TimeZoneCollector(8L));
            collectors.add(new DeviceNameCollector(0L));
            collectors.add(new DisplayInfoCollector(16L));
            collectors.add(new DeviceInfoCollector(144115188075855872L));
            collectors.add(new LocaleCollector(2048L));
            collectors.add(new StorageCollector(0L));
            collectors.add(new BatteryCollector(0L));
            collectors.add(new NetworkCollector(32768L));
            collectors.add(new PackageCollector(2251799813685248L));
            collectors.add(new KernelCollector(262144L));
            collectors.add(new MemInfoCollector(8388608L, false, false));
            collectors.add(new ProcessCollector(536870912L));
            collectors.add(new ThreadCollector(0x100000000L));
            collectors.add(new SystemPropertyCollector(1125899906842624L));
            collectors.add(new PermissionCollector(288230376151711744L));
            collectors.add(new PhoneCallStatusCollector(36028797018963968L));
            collectors.add(new EmulatorCollector(0L, false, false));
            CompositeCollector compositeCollector = new CompositeCollector(67108864L, false, false, listener);
            compositeCollector.addChild(new AdvertisingIdCollector(131072L));
            compositeCollector.addChild(new DeviceSoftwareIdCollector(0L, listener));
            collectors.add(compositeCollector);
            collectors.add(new SensorCollector(33554432L, false, false));
            collectors.add(new WifiCollector(0L, true, false));
            collectors.add(new TelephonyCollector(4194304, true, false));
            collectors.add(new LocationCollector(0L, true, false));
            collectors.add(new ClipboardCollector(16384L, true, false));
            HardwareCollector hardwareCollector = new HardwareCollector(134217728L, true, true);
            hardwareCollector.addChild(new InstalledAppCollector(0L));
            collectors.add(hardwareCollector);
            collectors.add(new UserPermissionCollector(576460752303423488L, true, false));
        } finally {
            lock.unlock();
        }

    }
}
