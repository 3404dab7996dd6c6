/*
 * Data binding adapters that push flight data, images, styling and visibility from layout
 * attributes onto views. Most adapters forward to a custom component and ignore a null flight.
 * Images and seek bar thumbs are loaded through Glide with disk and memory caching turned off, and
 * fall back to a drawable looked up by name. The thumb adapter records each SeekBar's pending
 * Glide target, so that a later bind or a cancelled status first clears the older request. This
 * keeps a stale bitmap from replacing the current thumb.
 */
package com.map.presentation

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import java.util.WeakHashMap

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.sysabex.AMTextView
import com.sysabex.TextViewStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.map.Resource
import com.map.components.AirplaneComponent
import com.map.components.StatusDetailComponent
import com.map.components.SwitchComponent
import com.map.components.TextViewWithPoint
import com.map.components.VerticalAirplaneComponent
import com.map.data.Assets
import com.map.data.FlightStatus
import com.map.data.Status
import com.map.data.status
import com.map.utils.Utils

/**
 * This class provide custom binding to make possible load data and styling via DataBinding,
 * defining this bindings to given some easy access to some component parameters
 *
 */

object CustomBindings {

    /**
     * Keyed weakly by SeekBar, so an entry goes away once its view is collected. Each seek bar
     * holds at most its latest thumb target.
     */
    private val thumbTargets = WeakHashMap<SeekBar, CustomTarget<Bitmap>>()

    @BindingAdapter("flight", "assets", "resource")
    @JvmStatic
    fun setFlight(
        airplaneComponent: AirplaneComponent,
        flight: FlightStatus?,
        assets: Assets,
        resource: Resource
    ) {
        // A null flight leaves the component showing what it had before.
        flight?.let { airplaneComponent.setInformation(flight, assets, resource) }
    }

    @BindingAdapter("flight", "assets")
    @JvmStatic
    fun setFlight(
        verticalAirplaneComponent: VerticalAirplaneComponent,
        flight: FlightStatus?,
        assets: Assets,
    ) {
        flight?.let { verticalAirplaneComponent.setInformation(flight, assets) }
    }

    @BindingAdapter("status")
    @JvmStatic
    fun setStatus(
        statusDetailComponent: StatusDetailComponent,
        flight: FlightStatus?
    ) {
        flight?.let { statusDetailComponent.setStatus(it) }
    }

    /**
     * With requireAll = false, either attribute may be bound alone. A missing value arrives as
     * false, and a missing status arrives as null.
     */
    @BindingAdapter(value = ["strikeLine", "status"], requireAll = false)
    @JvmStatic
    fun setStrikeLine(textView: TextView, value: Boolean, status: Status? = null) {
        status?.let {
            // Only CANCELLED changes the color. Any other status leaves the current text color as
            // it is.
            if (status == Status.CANCELLED) {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        com.fenlavio.R.color.gray_flight_details
                    )
                )
            }
        }

        println("setStrikeLine -> value: $value")
        println("setStrikeLine -> status: $status")

        if (value) {
            // OR sets only the strike-through bit, and the AND with its inverse below clears only
            // that bit, so other paint flags are kept.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    @BindingAdapter(
        value = ["uriImage", "defaultImg", "typeImage"],
        requireAll = false
    )
    @JvmStatic
    fun setUriImage(
        imageView: ImageView,
        uriImage: String?,
        defaultImg: String?,
        typeImage: String?,
    ) {

        println("setUriImage -> uriImage: $uriImage")
        println("setUriImage -> defaultImg: $defaultImg")


        // Resolves a fallback drawable id or null. With no typeImage, defaultImg is a drawable
        // name passed to getIdentifier, which yields 0 when no drawable has that name. With
        // "model_airplane", defaultImg is matched against a fixed key table, and an unknown key
        // gives null. Any other typeImage gives null.
        val default = when {
            typeImage.isNullOrEmpty() -> defaultImg?.let {
                imageView.context.resources.getIdentifier(
                    defaultImg, "drawable", imageView.context.packageName
                )
            }
            typeImage == "model_airplane" -> {
                when (defaultImg) {
                    "TH_FLIGHTSTATUS_738_7S8" -> com.fenlavio.R.drawable.img_737_8
                    "TH_FLIGHTSTATUS_788" -> com.fenlavio.R.drawable.img_787_8
                    "TH_FLIGHTSTATUS_789" -> com.fenlavio.R.drawable.img_787_9
                    "TH_FLIGHTSTATUS_7M8_7M7" -> com.fenlavio.R.drawable.img_737_8_max
                    "TH_FLIGHTSTATUS_7M9" -> com.fenlavio.R.drawable.img_737_9_max
                    "TH_FLIGHTSTATUS_E90" -> com.fenlavio.R.drawable.img_e190
                    else -> null
                }
            }
            else -> null
        }

        // Caching is disabled, so every bind fetches the image again.
        val options: RequestOptions =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)

        // A 0 id means the name was not found, so no error drawable is set.
        default?.let{ if(it!=0) options.error(it) }
        // An empty or null URI makes the fallback id the load source. A failed URI load shows the
        // error drawable.
        Glide.with(imageView)
            .load(if(uriImage.isNullOrEmpty()) default else uriImage)
            .apply(options)
            .into(imageView)
    }

    @BindingAdapter(
        value = ["thumb", "thumbRotation", "flightStatus", "thumbSize", "defaultImg", "percentage", "thumbTheme"],
        requireAll = false
    )
    @JvmStatic
    fun setThumb(
        seekBar: SeekBar,
        uriThumb: String?,
        thumbRotation: Float? = null,
        flightStatus: FlightStatus? = null,
        thumbSize: Int = 24,
        defaultImg: String? = null,
        percentage: Int? = null,
        thumbTheme: Int? = null,
    ) {
        println("setThumb -> init")

        // Stays 0 unless a rule below changes it. For example, percentage 5 with thumbRotation 90
        // gives -25, and percentage 50 with thumbRotation 90 gives 0.
        var drawableThumbRotation = 0f
        val default =
            defaultImg?.let {
                seekBar.context.resources.getIdentifier(
                    defaultImg,
                    "drawable",
                    seekBar.context.packageName
                )
            }

        println("setThumb -> flightStatus: ${flightStatus?.let { it.status() }}")
        println("setThumb -> flightStatus: ${flightStatus?.flightNumber}")

        // A null flightStatus counts as UNKNOWN, which is never treated as cancelled.
        if ((flightStatus?.let { it.status() } ?: Status.UNKNOWN) == Status.CANCELLED) {
            println("setThumb -> CANCELLED")
            seekBar.progress = 0
            seekBar.thumbOffset = 200
            Glide.with(seekBar).clear(seekBar)
            // Removing and clearing the pending target stops a late bitmap from putting a thumb
            // back after it is set to null on the next line.
            thumbTargets.remove(seekBar)?.let { Glide.with(seekBar.context).clear(it) }
            seekBar.thumb = null
            println("setThumb -> BREAK")
            return
        } else println("setThumb -> NOT CANCEL")

        // A given percentage takes precedence over the explicit rotation
        if (percentage != null) {
            if (percentage in 1..10) drawableThumbRotation = -25F
        } else thumbRotation?.let { drawableThumbRotation = thumbRotation }

        // override scales the loaded bitmap to thumbSize on both sides, 24 by default.
        val options: RequestOptions =
            RequestOptions()
                .override(thumbSize,thumbSize)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)

        default?.let{ if(it!=0) options.error(it) }

        // The request is bound to the context, not to the SeekBar, so Glide does not cancel it on
        // a rebind. That is why the target is tracked in thumbTargets.
        val thumbTarget = Glide.with(seekBar.context)
            .asBitmap()
           .load(if(uriThumb.isNullOrEmpty()) default else uriThumb)
            .apply(options)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The rotation is the value captured when this bind ran.
                    val rotatedBitmap = Utils.rotateBitmap(resource, drawableThumbRotation)
                    seekBar.thumb = BitmapDrawable(seekBar.context.resources, rotatedBitmap)
                }

                // The thumb drawable is left in place, because nothing here holds the bitmap
                // beyond that drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        // put returns the target this one replaces. Clearing it ensures that only the newest
        // request can set the thumb.
        thumbTargets.put(seekBar, thumbTarget)?.let { Glide.with(seekBar.context).clear(it) }

        //region Define progress value
        when {
            // Maps the percentage to a fixed step, so 40 becomes 50 and 99 becomes 75. A null,
            // negative or over-100 value matches no branch and leaves the progress unchanged.
            percentage == 0 -> seekBar.progress = 0
            percentage in 1..10 -> seekBar.progress = 10
            percentage in 11..33 -> seekBar.progress = 25
            percentage in 34..66 -> seekBar.progress = 50
            percentage in 67..99 -> seekBar.progress = 75
            percentage == 100 -> seekBar.progress = 100
        }
        println("setThumb -> fin")

        //endregion
    }

    @BindingAdapter("checked")
    @JvmStatic
    fun setCheck(switchComponent: SwitchComponent, isChecked: Boolean) {
        switchComponent.setCheck(isChecked)
    }

    @BindingAdapter("text")
    @JvmStatic
    fun setText(switchComponent: SwitchComponent, text: String? = "") {
        // Turns a null text into an empty string before it reaches the component.
        switchComponent.setText(text ?: "")
    }

    @BindingAdapter("textLeft", "textRight")
    @JvmStatic
    fun setText(textView: TextViewWithPoint, textLeft: String, textRight: String) {
        textView.setData(textLeft, textRight)
    }

    @BindingAdapter(value = ["flightStatusStyle"])
    @JvmStatic
    fun setTextViewStatusStyle(
        textView: TextView,
        flightStatus: FlightStatus?
    ) {
        val currentStatus = flightStatus?.let { it.status() } ?: Status.UNKNOWN
        // Only AMTextView instances get a style; other TextViews are left unchanged.
        if (currentStatus == Status.CANCELLED) (textView as? AMTextView)?.updateStyle(TextViewStyle.SECONDARY)
        else (textView as? AMTextView)?.updateStyle(TextViewStyle.PRIMARY)
    }

    @BindingAdapter(value = ["hideIfModelNotSupported"])
    @JvmStatic
    fun setVisibilityForModel(
        view: View,
        modelAirPlane: String?
    ) {
        // These keys are the same ones that setUriImage maps to airplane drawables.
        val listModelsSupported = listOf(
            "TH_FLIGHTSTATUS_738_7S8",
            "TH_FLIGHTSTATUS_788",
            "TH_FLIGHTSTATUS_789",
            "TH_FLIGHTSTATUS_7M8_7M7",
            "TH_FLIGHTSTATUS_7M9",
            "TH_FLIGHTSTATUS_E90"
        )
        // A null or unlisted model becomes GONE, so the view takes no layout space.
        view.visibility = if(listModelsSupported.contains(modelAirPlane)) View.VISIBLE else View.GONE
    }

}
