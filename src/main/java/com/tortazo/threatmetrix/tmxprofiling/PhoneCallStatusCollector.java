/*
 * Reports whether a call is in progress. collect reads the current audio mode from the
 * AudioManager of the request's context and sets inCallStatus to 1 for in-call or in-communication
 * mode and to 0 otherwise. fillResults then writes that number as a string under the
 * IN_CALL_STATUS key.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;
import android.media.AudioManager;

import java.util.Map;

public class PhoneCallStatusCollector extends Collector {

    public int inCallStatus; // 0-no call, 1-in call

    public PhoneCallStatusCollector(long timeoutInMs) {
        super(timeoutInMs);
    }

    @Override
    public void collect(CollectionRequest request, Map<String, String> contentMap) throws InterruptedException {
        // With no context holder the previous value is kept, which is 0 on a new instance because
        // int fields start at zero.
        if (request.getCollectorTask() == null) {
            return;
        }

        // set defult value to 0 -> no call
        inCallStatus = 0;

        Object service = request.getCollectorTask().context.getSystemService(Context.AUDIO_SERVICE);
        // If the audio service is missing or of another type, the status stays 0.
        if (!(service instanceof AudioManager)) {
            return;
        }

        AudioManager audioManager = (AudioManager) service;
        int mode = audioManager.getMode();

        // MODE_IN_COMMUNICATION covers VoIP and audio or video chat calls, so those count as calls
        // too.
        if (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION) {
            inCallStatus = 1;
        }
    }

    @Override
    public void fillResults(Map<String, String> dataMap) {
        if (dataMap == null)
            return;

        // The int is written as text, e.g. 1 becomes "1".
        dataMap.put(ProfileKey.IN_CALL_STATUS.getKey(), String.valueOf(inCallStatus));
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_PHONE_CALL;
    }
}
