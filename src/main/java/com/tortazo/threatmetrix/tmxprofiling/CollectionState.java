package com.tortazo.threatmetrix.tmxprofiling;

import com.tortazo.threatmetrix.TMXStatusCode;

/**
 * All statistics about the last profile operation will be saved here.
 */
public class CollectionState {
    private static final CollectionState INSTANCE = new CollectionState();

    private int count = 0;
    private long lastAttemptTime = 0L;
    private long startTime = 0;
    private long endTime = 0;
    private String result = null;
    private TMXStatusCode statusCode = TMXStatusCode.TMX_OK;

    public static CollectionState getInstance() {
        return INSTANCE;
    }

    public TMXStatusCode getStatusCode() {
        return statusCode;
    }

    public int getCount() {
        return count;
    }

    public void recordAttempt() {
        ++count;
        lastAttemptTime = ApiLevelGate.Clock.now();
    }

    public long getTimeSinceLastAttempt() {
        return ApiLevelGate.Clock.now() - lastAttemptTime;
    }

    public long getDurationMillis() {
        if (endTime == 0) {
            return 0;
        } else {
            return endTime - startTime;
        }
    }

    /**
     * Sets the attempt count.
     *
     * @param countReceived new attempt count.
     */
    public void setCount(int countReceived) {
        count = countReceived;
    }

    public long getLastAttemptTime() {
        return lastAttemptTime;
    }

    /**
     * Stores the result and status; the last attempt time becomes the start time
     * and the current time the end time.
     * @param result
     * @param status
     */
    public void recordResult(String result, TMXStatusCode status) {
            startTime = this.lastAttemptTime; 
            this.endTime = ApiLevelGate.Clock.now();    
            this.result = result; 
            this.statusCode = status; 
    }

    /**
     * Returns the last stored result.
     *
     * @return result string.
     */
    public String getResult() {
        
        return result; 
    }
}
