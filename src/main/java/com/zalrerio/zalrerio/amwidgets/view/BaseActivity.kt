/*
 * Base activity that pins the font scale to 1, holds the trace handed over through
 * TraceFieldInterface, and reports each start and stop to ApplicationStateMonitor.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace

open class BaseActivity : AppCompatActivity(), TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun attachBaseContext(newBase: Context) {
        val overrideConfiguration = Configuration(newBase.resources.configuration)
        // The configuration is copied first, so newBase is left unchanged. With fontScale at 1,
        // text keeps its layout size whatever font-size setting the system uses.
        overrideConfiguration.fontScale = 1f
        val context = newBase.createConfigurationContext(overrideConfiguration)
        super.attachBaseContext(context)
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

}
