/*
 * Immutable record of one motion sample: gravity, acceleration and gyroscope readings on three
 * axes, a timestamp, a touch flag, and for background samples the time difference MotionManager
 * uses in place of the computed gap.
 */
package app.challenge;

class SensorSample2 {

    private final float gravityX;
    private final float gravityY;
    private final float gravityZ;

    private final float gyroX;
    private final float gyroY;
    private final float gyroZ;

    private final float accelX;
    private final float accelY;
    private final float accelZ;

    private final int touchFlag;
    private final long time;
    private final boolean background_event;
    private final long time_diff;

    /**
     * Parameters arrive as acceleration, gravity, gyroscope, while getAgx to getAgz return gravity
     * and getAx to getAz return acceleration, so callers must keep this argument order.
     */
    SensorSample2(float accelX, float accelY, float accelZ, float gravityX, float gravityY, float gravityZ, float gyroX, float gyroY, float gyroZ, long time,
                 int touchFlag, boolean background_event, long time_diff) {
        this.gravityX = gravityX;
        this.gravityY = gravityY;
        this.gravityZ = gravityZ;

        // gyroscope values are stored scaled by 100
        this.gyroX = gyroX * 100;
        this.gyroY = gyroY * 100;
        this.gyroZ = gyroZ * 100;

        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;

        this.time = time;
        this.touchFlag = touchFlag;
        this.background_event = background_event;
        this.time_diff = time_diff;
    }

    public float getAgx() {
        return gravityX;
    }

    public float getAgy() {
        return gravityY;
    }

    public float getAgz() {
        return gravityZ;
    }

    public float getAx() {
        return accelX;
    }

    public float getAy() {
        return accelY;
    }

    public float getAz() {
        return accelZ;
    }

    /**
     * Returns the scaled value; a raw reading of 0.0125 comes back as 1.25.
     */
    public float getGx() {
        return gyroX;
    }

    public float getGy() {
        return gyroY;
    }

    public float getGz() {
        return gyroZ;
    }

    public long getTime() {
        return time;
    }
    /**
     * MotionManager reads this only for background samples past index 0 of a batch.
     */
    public long getTime_diff() {return time_diff;}

    public int getTouchFlag() { return touchFlag; }

    public boolean isBackground_event() { return background_event; }
}
