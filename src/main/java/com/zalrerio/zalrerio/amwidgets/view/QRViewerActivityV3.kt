/*
 * Shows a horizontally paged list of boarding pass segments inside an expanded bottom sheet, with
 * previous/next buttons and a row of dots kept in step with the shared index currentPosition.
 * onCreate inflates the layout, looks up the React Native context, reads the model and resource
 * from Utils and, only when both exist, expands the sheet and then calls loadData and actions in
 * that order. updateIndicator and updateButtonState only read currentPosition, so each path that
 * moves it (the buttons, the adapter callback) sets it before calling them. The screen closes
 * through the back button, the remove-pin views, the close icon, or a local CLOSE_OTHER_ACTIVITY
 * broadcast, and some of these paths send events to React Native first.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.alarm.ViewFloatingService
import com.zalrerio.zalrerio.amwidgets.data.ListBoardingPass
import com.zalrerio.zalrerio.amwidgets.data.ListSegments
import com.zalrerio.zalrerio.amwidgets.data.ResourcePill
import com.zalrerio.zalrerio.amwidgets.databinding.ActivityQrviewerV3Binding
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.view.adapters.BoardingPassAdapterV2
import com.zalrerio.zalrerio.amwidgets.viewmodel.ColorManager
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.google.android.material.bottomsheet.BottomSheetBehavior

class QRViewerActivityV3 : BaseActivity() {
    private lateinit var binding: ActivityQrviewerV3Binding
    private lateinit var adapter: BoardingPassAdapterV2
    /**
     * Starts empty and is replaced by the model's segment list in loadData; the adapter receives
     * this same list.
     */
    private var dataList: List<ListSegments> = ArrayList()
    private var context: Context? = null
    private var reactContext: ReactContext? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var currentQualifier: String = "default"
    private val callback = QRViewerV3BackBlocker()
    /**
     * Zero-based index of the selected pass; the button handlers keep it between 0 and itemCount -
     * 1.
     */
    var currentPosition: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Register BackPressed
        onBackPressedDispatcher.addCallback(callback)
        onBackPressedDispatcher.addCallback(callback)
        // Register close receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            closeReceiver,
            IntentFilter("CLOSE_OTHER_ACTIVITY")
        )

        binding = ActivityQrviewerV3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val context: Context = this
        this.context = context
        // The cast throws ClassCastException if the application is not a ReactApplication;
        // currentReactContext can be null when React has not started, which is why the event
        // senders below guard it with let.
        reactContext =
            ((this.context?.applicationContext) as ReactApplication).reactNativeHost.getReactInstanceManager()
                .currentReactContext

        currentQualifier = Utils.getCurrentLayoutQualifier(context)
        val (model, resource) = Utils.getResourceBoardingPass(context)

        // Returning here leaves the lateinit adapter and bottomSheetBehavior unset and wires no
        // click handlers, so updateButtonState and setupIndicator must not be reached in this
        // case.
        if (model == null || resource == null) {
            return
        }
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, as they do for a CoordinatorLayout child.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // loadData runs before actions so the adapter exists before any click handler can fire.
        loadData(model, resource)
        actions()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    private fun adjustBottomSheetBehavior() {
        val config = this.resources.configuration
        val displayMetrics = this.resources.displayMetrics

        // Detect the size of the screen based on dp and dpi
        val screenType: String =
            if (config.smallestScreenWidthDp < 600 && displayMetrics.densityDpi < 480) {
                // Small screens.
                if (config.screenWidthDp >= 360 && config.screenHeightDp >= 600) {
                    "PREDETERMINED_SIZE"
                } else {
                    "MIN_SIZE"
                }
            } else {
                // Large screens.
                "MAX_SIZE"
            }

        // Detect the size of the fontScale
        val fontSize: String =
            if (0.85f <= config.fontScale && config.fontScale <= 0.95f) {
                "MIN_SIZE"
            } else if (1.06f <= config.fontScale && config.fontScale <= 1.5f) {
                "MAX_SIZE"
            } else {
                "PREDETERMINED_SIZE"
            }

        // Calculate the ratio and multiplier to determine the size of the BottomSheet based on the type of device and font size.
        val (maxHeightRatio, peekHeightMultiplier) = when {
            //Small Devices
            screenType == "MIN_SIZE" || fontSize == "MIN_SIZE" -> 0.90f to 2
            screenType == "MAX_SIZE" || fontSize == "MAX_SIZE" -> 0.85f to 2.5
            // others
            else -> 0.7f to 2.8
        }

        // Adjust the height of the BottomSheet
        val maxHeight = (displayMetrics.heightPixels * maxHeightRatio).toInt()
        binding.bottomSheetLayout.layoutParams.height = maxHeight
        binding.bottomSheetLayout.requestLayout()

        // Adjust the peekHeight of the BottomSheet; the multiplier is truncated to an integer
        val peekHeight = displayMetrics.heightPixels / (peekHeightMultiplier as Number).toInt()
        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Print debug information
        println(
            "ScreenSize: $screenType, " +
                    "FontSize: $fontSize, " +
                    "maxHeight: $maxHeight, " +
                    "peekHeight: ${bottomSheetBehavior.peekHeight}, " +
                    "maxHeightRatio: $maxHeightRatio, " +
                    "peekHeightMultiplier: $peekHeightMultiplier"
        )
    }

    /**
     * Checks the nullable arguments again and also rejects a null listBPSegment; any exception is
     * caught and printed, so setup may stop partway with only some listeners attached.
     */
    private fun loadData(model: ListBoardingPass?, resource: ResourcePill?) {
        println("loadData init")
        try {
            val listBPSegment = model?.listBPSegment
            if (model == null || listBPSegment == null) {
                println("Model or list is null")
                return
            }

            if (resource == null) {
                println("Resource is null")
                return
            }
            dataList = listBPSegment
            val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.rvBoardingPass.layoutManager = layoutManager

            // The callback receives a background color (bg) from the adapter, publishes it to
            // ColorManager, resets to the first pass, redraws the buttons and dots, and tints the
            // sheet when its background is a GradientDrawable.
            adapter =
                BoardingPassAdapterV2(this, dataList, resource, binding.rvBoardingPass) { ff, bg ->
                    currentPosition = 0
                    ColorManager.updateColor(bg)
                    updateButtonState()
                    setupIndicator()
                    (binding.bottomSheetLayout.background as? GradientDrawable)?.setColor(
                        Utils.getColorHex(
                            bg
                        )
                    ) ?: run {
                        println("background no work")
                    }
                    println("updateColorBgAdapter: $bg")
                }

            binding.rvBoardingPass.adapter = adapter
            // PagerSnapHelper settles each swipe on a single pass, so one item lines up with one
            // indicator dot.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.rvBoardingPass)
            // Applies the stored background color first; the adapter callback can replace it
            // later.
            updateColorBg()
            setupIndicator()
            updateButtonState()

            // PassScrollListener receives the layout manager and this activity, giving it access
            // to the public currentPosition, updateButtonState and setupIndicator.
            binding.rvBoardingPass.addOnScrollListener(
                PassScrollListener(
                    layoutManager,
                    this
                )
            )
            binding.rvBoardingPass.viewTreeObserver.addOnGlobalLayoutListener {
                val params = binding.rvBoardingPass.layoutParams
                params.height = binding.rvBoardingPass.computeVerticalScrollRange()
                binding.rvBoardingPass.layoutParams = params
            }

            // At position 0 the click does nothing, so the index never goes negative.
            binding.btnPrevious.setOnClickListener {
                if (currentPosition > 0) {
                    currentPosition--
                    binding.rvBoardingPass.smoothScrollToPosition(currentPosition)
                    updateIndicator()
                    updateButtonState()
                }
            }

            binding.btnNext.setOnClickListener {
                // Bounds the index at the last item; with 3 passes a click at position 2 is
                // ignored.
                if (currentPosition < adapter.getItemCount() - 1) {
                    currentPosition++
                    binding.rvBoardingPass.smoothScrollToPosition(currentPosition)
                    updateIndicator()
                    updateButtonState()
                }
            }

        } catch (error: Exception) {
            println("An error occurred: ${error.message}")
            error.printStackTrace()
        }
    }

    /**
     * Rebuilds the dots from scratch, one per adapter item, then marks the current one active.
     */
    fun setupIndicator() {
        try {
            // Clearing first keeps repeated calls, such as from the adapter callback, from adding
            // extra dots.
            binding.lyIndicator.removeAllViews()
            val itemCount = adapter.getItemCount()

            if (itemCount <= 0) return // No crear el indicador si no hay elementos

            for (i in 0 until itemCount) {
                val indicator = ImageView(this)
                indicator.setImageResource(R.drawable.indicator_inactive)

                // 25 and 8 are raw pixels, not dp, so the dots look smaller on denser screens.
                val params = LinearLayout.LayoutParams(25, 25)
                params.setMargins(8, 0, 8, 0)
                params.gravity = Gravity.CENTER_HORIZONTAL

                indicator.layoutParams = params

                binding.lyIndicator.addView(indicator)
            }

            updateIndicator()

        } catch (e: Exception) {
            println("Error al configurar el indicador: ${e.message}")
        }
    }

    /**
     * The dot at child index i stands for item i; if currentPosition is outside 0..childCount-1,
     * every dot shows as inactive.
     */
    private fun updateIndicator() {
        try {
            for (i in 0 until binding.lyIndicator.childCount) {
                val indicator = binding.lyIndicator.getChildAt(i)
                if (indicator is ImageView) {
                    if (i == currentPosition) {
                        indicator.setImageResource(R.drawable.indicator_active)
                    } else {
                        indicator.setImageResource(R.drawable.indicator_inactive)
                    }
                }
            }
        } catch (e: Exception) {
            println("updateIndicator: Error al actualizar el indicador: ${e.message}")
        }
    }

    /**
     * Reads the saved background color through SharedPreferencesManager, publishes it to
     * ColorManager and tints the sheet, logging instead when the background is not a
     * GradientDrawable.
     */
    private fun updateColorBg() {
        val manager = SharedPreferencesManager.createInstante(this)
        val color = Utils.getColorBackground(this, manager)
        println("updateColorBg: $color")
        ColorManager.updateColor(color)
        (binding.bottomSheetLayout.background as? GradientDrawable)?.setColor(
            Utils.getColorHex(
                color
            )
        )
            ?: run {
                println("background no work")
            }
    }

    /**
     * With 0 or 1 passes both arrows are hidden; otherwise each arrow is enabled by the bounds of
     * currentPosition and tinted white or bg_disabled, so at position 0 of 3 Previous is grey and
     * Next is white.
     */
    fun updateButtonState() {
        val itemCount = adapter.getItemCount()

        if (itemCount <= 1) {
            binding.btnPrevious.visibility = View.GONE
            binding.btnNext.visibility = View.GONE
        } else {
            binding.btnPrevious.visibility = View.VISIBLE
            binding.btnNext.visibility = View.VISIBLE

            binding.btnPrevious.isEnabled = currentPosition > 0
            binding.btnNext.isEnabled = currentPosition < adapter.getItemCount() - 1

            val whiteColor = ContextCompat.getColor(this, R.color.white)
            val disabledColor = ContextCompat.getColor(this, R.color.bg_disabled)

            binding.btnPrevious.setColorFilter(if (binding.btnPrevious.isEnabled) whiteColor else disabledColor)
            binding.btnNext.setColorFilter(if (binding.btnNext.isEnabled) whiteColor else disabledColor)
        }
    }

    private fun actions() {
        val manager = SharedPreferencesManager.createInstante(this)
        // Notifies React Native first, then opens the app's own launch activity and finishes this
        // one.
        binding.btnBack.setOnClickListener {
            onBackButtonPressedBPPill()
            val packageName = this.context?.applicationInfo?.packageName
            val launchIntent = if (packageName != null) {
                this.context?.packageManager?.getLaunchIntentForPackage(packageName)
            } else {
                null
            }
            startActivity(launchIntent)
            finish()
        }
        // The text and the icon both lead to the same removePin sequence.
        binding.tvRemovePinTop.setOnClickListener {
            removePin()

        }
        binding.imvRemovePinTop.setOnClickListener {
            removePin()
        }

        // Pushes the stored background color back to ColorManager before closing, replacing any
        // color the adapter callback set.
        binding.imvClose.setOnClickListener {
            val color = Utils.getColorBackground(this, manager)
            ColorManager.updateColor(color)
            finishAndRemoveTask()
            finish()
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; on this action it closes the activity
     * and removes its task.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "CLOSE_OTHER_ACTIVITY") {
                finishAndRemoveTask()
                finish()
            }
        }
    }

    /**
     * Clears the stored pill and notifies React Native, stops the floating service, and only then
     * finishes the activity.
     */
    private fun removePin() {
        onDeletedBoardingPassPill()
        stopService()
        finishAndRemoveTask()
        finish()
    }

    /**
     * Does nothing when the React context is null.
     */
    private fun onBackButtonPressedBPPill() {
        reactContext?.let {
            Utils.sendEvent(
                it, 0,
                "onBackButtonPressedBPPill", Utils.buildWritableMap()
            )
        }
    }

    /**
     * The saved boarding pass pill data is cleared even when no React context exists; the event is
     * sent only when it does.
     */
    private fun onDeletedBoardingPassPill() {
        context?.let { it1 ->
            Utils.clearSharedPreferencesBoardingPassPill(it1)
        }
        reactContext?.let {
            Utils.sendEvent(
                reactContext!!,
                0,
                "onDeletedBoardingPassPill",
                Utils.buildWritableMap()
            )
        }
    }

    /**
     * The inner stopService(intent) resolves to Context.stopService(Intent), not to this method,
     * because the argument lists differ.
     */
    private fun stopService() {
        val intent = Intent(this, ViewFloatingService::class.java)
        stopService(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the LocalBroadcastManager does not keep a
        // reference to the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
    }

    override fun onResume() {
        super.onResume()
    }

}
