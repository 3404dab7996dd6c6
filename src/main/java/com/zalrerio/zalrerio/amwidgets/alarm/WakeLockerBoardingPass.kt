/*
 * Keeps one process-wide partial wake lock that holds the CPU awake for at most two seconds.
 * acquire first frees any lock still held, then takes a fresh one. release frees it if it is still
 * held and always clears the reference.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.content.Context
import android.os.PowerManager

class WakeLockerBoardingPass {

    companion object {
        private var wakeLock: PowerManager.WakeLock? = null
        @JvmStatic
        fun acquire(context: Context) {
            // Release any existing wake lock before acquiring a new one
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }

            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK or
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE,
                    "WIDGET: Wake lock acquired!")
            // After 2000 ms the lock releases itself; a later release() then finds isHeld false
            // and only nulls the field.
            wakeLock?.acquire(2000)
        }

        @JvmStatic
        fun release() {
            if (wakeLock != null && wakeLock!!.isHeld) {
                wakeLock!!.release()
            }
            wakeLock = null
        }
    }
}
