package com.fenlavio.databinding

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.time.Duration
import com.map.data.FlightStatus
import com.map.presentation.FlightViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun textviewWithPointShowsItsVariablesAfterTheBindingsRun() {
        val binding = TextviewWithPointBinding.inflate(inflater)
        assertTrue(binding is TextviewWithPointBindingImpl)
        binding.textLeft = "MEX"
        binding.textRight = "CUN"
        binding.executePendingBindings()
        val root = binding.root as LinearLayout
        assertEquals("MEX", (root.getChildAt(0) as TextView).text.toString())
        assertEquals("CUN", (root.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aBindingFollowsTheObservableViewModelItWatches() {
        val binding = LayoutHeaderNormalBinding.inflate(inflater)
        activity.setContentView(binding.root)
        val viewModel = FlightViewModel()
        binding.viewModel = viewModel
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.ivNotificationIcon.visibility)

        viewModel.flight = FlightStatus(hasNotification = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(View.VISIBLE, binding.ivNotificationIcon.visibility)
    }
}
