/*
 * Checks the root paths listed in the request source, then records how many the check returned and
 * their joined text for the result map.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.List;
import java.util.Map;

public class RootDetectionCollector extends Collector {
    public String rootPathString;
    public String rootPathCount;

    public RootDetectionCollector(long collectorInterval, boolean isBlocking, boolean requiresPermission) {
        super(collectorInterval, isBlocking, requiresPermission);
    }

    @Override
    public void collect(CollectionRequest profileRequest, Map<String, String> transactionHeader) throws InterruptedException {
        // Collection is skipped if the request lacks a task or a source, or if the source lists no
        // root paths; values from an earlier collect stay in place.
        if(profileRequest.getCollectorTask() == null) {
            return;
        }
        if(profileRequest.getSource() == null) {
            return;
        }
        if (profileRequest.getSource().rootPaths.isEmpty())
            return;

        List<String> rootListString = DeviceInfo.checkRootPaths(profileRequest.getCollectorTask(), profileRequest.getSource().rootPaths );
        // The count is the size of the list returned by checkRootPaths, stored as a decimal
        // string.
        rootPathCount = String.valueOf(rootListString.size());
        rootPathString = TextHelper.join(rootListString,";", true);
    }

    @Override
    public void fillResults(Map<String, String> ch) {
        if(ch == null)
            return;
        ch.put(ProfileKey.ROOT_DETECTION_PATH_COUNT.getKey(), rootPathCount);
        // The paths were joined with semicolons in collect and are cut here to at most 2048
        // characters.
        ch.put(ProfileKey.ROOT_DETECTION_PATH_STR.getKey(), TextHelper.truncate(rootPathString, 2048));
    }

    @Override
    public CollectorType getCollectorType(){
        return CollectorType.COLLECTOR_TYPE_ROOT_DETECTION;
    }

}
