/*
 * Keeps one process-wide partial wake lock, separate from any other class's, that stays held for
 * at most two seconds. acquire replaces a held lock with a new one. release frees the lock only
 * while it is held and then always drops the reference.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.content.Context
import android.os.PowerManager

class WakeLockerFlightStatusNew {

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
            // The timeout frees the lock by itself, so missing a release() leaves it held no
            // longer than 2000 ms.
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
