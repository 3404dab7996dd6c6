/*
 * Shows one boarding-pass page per passenger of the selected segment in a RecyclerView, with a
 * spinner on each page that lists every segment name. Picking a different spinner entry calls
 * updateDestination. That method swaps currentPassengers for that segment's passengers, rebinds
 * every page and scrolls back to the first one. selectedDestinationIndex is the shared state that
 * keeps the spinner selection, the passenger list and the departure/arrival labels in step.
 * Tapping the QR image builds a view intent from the passenger's booking fields and starts it
 * inside the package returned by Utils.getPackAppName.
 */
package com.zalrerio.zalrerio.amwidgets.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.ItemPassenger
import com.zalrerio.zalrerio.amwidgets.data.ListSegments
import com.zalrerio.zalrerio.amwidgets.data.ResourcePill
import com.zalrerio.zalrerio.amwidgets.databinding.ItemBoardingPassBinding
import com.zalrerio.zalrerio.amwidgets.utils.Utils

/**
 * onItemSelect receives the passenger's fare family and background colour on each spinner
 * selection, but only when both are non-null.
 */
class BoardingPassAdapterV2(
    private val context: Context,
    private var listSegments: List<ListSegments>,
    private var copies: ResourcePill,
    private val recyclerView: RecyclerView,
    val onItemSelect: (String, String) -> Unit
) :
    RecyclerView.Adapter<BoardingPassAdapterV2.MasterViewHolder>() {
    /**
     * Index into listSegments for the segment whose passengers are shown. It starts at the first
     * segment and changes only through updateDestination.
     */
    var selectedDestinationIndex = 0
    /**
     * Copy of the selected segment's passengers. It is an empty list, giving zero pages, when
     * listSegments is empty or the first segment has no passengers.
     */
    private var currentPassengers: MutableList<ItemPassenger> =
        listSegments.getOrNull(0)?.passengers?.toMutableList()
            ?: mutableListOf<ItemPassenger>()

    inner class MasterViewHolder(val binding: ItemBoardingPassBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Binds the page at pasajeroPosition. It returns early when listSegments is empty. When no
        // passenger exists at that position, it still sets up the spinner but leaves the passenger
        // views untouched.
        @SuppressLint("ClickableViewAccessibility")
        fun bind(passengers: List<ItemPassenger>, pasajeroPosition: Int) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Each page fills the RecyclerView in both directions, so one boarding pass takes the
            // whole visible area.
            itemView.layoutParams = layoutParams
            val context = binding.root.context
            val passenger = passengers.getOrNull(pasajeroPosition)

            // A null segment name shows as "-", so the spinner keeps one row per segment and each
            // row position equals its listSegments index.
            val label = listSegments.map { seg -> seg.segmentName ?: "-" }

            if (label.isEmpty()) {
                return
            }

            // With a single segment there is nothing to choose, so the spinner is hidden.
            if (label.size != 1) {
                binding.spinnerIata.visibility = View.VISIBLE
            } else {
                binding.spinnerIata.visibility = View.GONE
            }
            val spinnerAdapter =
                ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, label)

            binding.spinnerIata.adapter = spinnerAdapter
            // Restores the stored segment when a recycled page is rebound; false turns off the
            // selection animation.
            binding.spinnerIata.setSelection(selectedDestinationIndex, false)

            binding.spinnerIata.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Only a changed position reloads passengers. Without this check, every
                        // selection event, including one for the segment already shown, would call
                        // notifyDataSetChanged and rebind every page.
                        if (selectedDestinationIndex != position) {
                            updateDestination(position)
                        }

                        // The row text, for example "MEX - JFK", is split by updateCities into
                        // departure and arrival.
                        val selectedItem = parent?.getItemAtPosition(position).toString()
                        updateCities(selectedItem, binding)

                        // passenger is the one captured when this page was bound, not a value read
                        // from currentPassengers at selection time.
                        val colorPrimary = passenger?.backgroundColors?.backgroundColor
                        val fareFamily = passenger?.fareFamily

                        if (fareFamily != null && colorPrimary != null) {
                            onItemSelect(fareFamily, colorPrimary)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            if (passenger != null) {
                run {
                    // typeQR chooses the image. DATA_STRING text is drawn as a new QR code and
                    // BASE64 is decoded to a bitmap. URL, any other type, or a null or empty
                    // imageQR give null.
                    val decodedQR: Bitmap? = if (passenger.imageQR.isNullOrEmpty()) null else when (passenger.typeQR) {
                        "URL" -> {
                            null
                        }

                        "DATA_STRING" -> {
                            passenger.imageQR?.let { Utils.generateQRCode(it) }
                        }

                        "BASE64" -> {
                            passenger.imageQR?.let { Utils.decodeBase64ToBitmap(it) }
                        }

                        else -> {
                            null
                        }
                    }

                    if (decodedQR != null) {
                        binding.imvQR.setImageBitmap(decodedQR)
                    } else {
                        // A null result shows the placeholder, so a recycled page never keeps the
                        // previous passenger's code.
                        binding.imvQR.setImageResource(R.drawable.square_unknown)
                    }

                    binding.imvQR.setOnClickListener {
                        actionQR(passenger)
                    }

                    showButtons(passenger, binding)


                    binding.tvFlightLabel.text = copies?.flight
                    binding.tvFlight.text = passenger.airlineName + " " + passenger.airlineCode

                    binding.tvDateLabel.text = copies?.date
                    binding.tvDate.text = passenger.atoDepartureDate


                    binding.tvConfirmLabel.text = copies?.confirmation
                    binding.tvConfirm.text = passenger.atoConfirmation



                    binding.tvNameUser.text = passenger.userName


                    // getOrNull passes null for an out-of-range index, which updateCities turns
                    // into empty labels.
                    if (label.isNotEmpty()) {
                        updateCities(label.getOrNull(selectedDestinationIndex), binding)
                    }



                }
            }


        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterViewHolder {
        val binding = ItemBoardingPassBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MasterViewHolder(binding)
    }

    /**
     * Every page reads the same list; position picks the passenger.
     */
    override fun onBindViewHolder(holder: MasterViewHolder, position: Int) {
        holder.bind(currentPassengers, position)
    }

    /**
     * One page per passenger of the selected segment.
     */
    override fun getItemCount(): Int {
        return currentPassengers.size
    }

    /**
     * Replaces currentPassengers with the passengers of the segment at destinationIndex, or an
     * empty list when the index is out of range. It then redraws every page and returns to the
     * first passenger.
     */
    fun updateDestination(destinationIndex: Int) {
        selectedDestinationIndex = destinationIndex
        currentPassengers = listSegments.getOrNull(destinationIndex)?.passengers?.toMutableList()
            ?: mutableListOf<ItemPassenger>()
        notifyDataSetChanged()

        // Posted so the scroll runs on a later pass of the main thread, after the data change has
        // been queued.
        recyclerView.post {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Fills the departure and arrival views from a "departure - arrival" label. A null binding
     * does nothing, and a null, empty or differently shaped label clears both views.
     */
    fun updateCities(selectedItem: String?, binding: ItemBoardingPassBinding?) {
        if (binding == null) return

        if (selectedItem.isNullOrEmpty()) {
            binding.apply {
                tvDeparture.setText("")
                tvArrival.setText("")
            }
            return
        }

        // Split "departure - arrival" into the two city labels
        val parts = selectedItem.split(" - ")
        // Exactly two parts are required. "A - B - C" splits into three and "A-B" stays as one,
        // and both cases clear the labels.
        if (parts.size == 2) {
            binding.apply {
                tvDeparture.setText(parts[0].trim())
                tvArrival.setText(parts[1].trim())
            }
        } else {
            binding.apply {
                tvDeparture.setText("")
                tvArrival.setText("")
            }
        }
    }


    private fun showButtons(passenger: ItemPassenger, binding: ItemBoardingPassBinding) {
        // A null isSkyPriority counts as false and hides the button.
        if (passenger.isSkyPriority == true) {
            binding.btnPriority.visibility = View.VISIBLE
        } else {
            binding.btnPriority.visibility = View.GONE
        }


        // With both badges, the square-edged backgrounds sit side by side; with only one, its
        // rounded variant is used. A null flag equals neither true nor false, so any null flag
        // falls to the last branch and hides both badges.
        if (passenger.isTsaPre == true && passenger.isSkyCleared == true) {
            binding.lytTsa.background =
                ContextCompat.getDrawable(context, R.drawable.bg_label_tsa)
            binding.lytSky.background =
                ContextCompat.getDrawable(context, R.drawable.bg_label_sky)
            binding.lytTsa.visibility = View.VISIBLE
            binding.lytSky.visibility = View.VISIBLE
        } else if (passenger.isTsaPre == true && passenger.isSkyCleared == false) {
            binding.lytTsa.background =
                ContextCompat.getDrawable(context, R.drawable.bg_label_tsa_rounded)
            binding.lytTsa.visibility = View.VISIBLE
            binding.lytSky.visibility = View.GONE
        } else if (passenger.isTsaPre == false && passenger.isSkyCleared == true) {
            binding.lytSky.background =
                ContextCompat.getDrawable(context, R.drawable.bg_label_sky_rounded)
            binding.lytTsa.visibility = View.GONE
            binding.lytSky.visibility = View.VISIBLE
        } else {
            binding.lytTsa.visibility = View.GONE
            binding.lytSky.visibility = View.GONE
        }
    }

    /**
     * Builds a deep link from five passenger fields joined by "/", or the bare scheme if any of
     * them is null. For example, reservation ABC123, leg 1, segment 2, name number 1.1 and last
     * name DOE give scheme/ABC123/1/2/1.1/DOE.
     */
    private fun actionQR(passenger: ItemPassenger) {
        val packageName = Utils.getPackAppName(context)

        val scheme = "carrierapp://boardingpass"
        val typeDeepLink = "updateAppWidget DeepLink uri : "
        val typeDeepLinkParse = "updateAppWidget DeepLink uri parse: "
        val SEPARATOR = "/"


        val reservationCode = passenger.reservationCode
        val legCode = passenger.legCode
        val segmentCode = passenger.segmentCode
        val passengerNameNumber = passenger.passengerNameNumber
        val lastName = passenger.lastName
        val uriParse =
            if (reservationCode != null && legCode != null && segmentCode != null && passengerNameNumber != null && lastName != null) {
                scheme + SEPARATOR + reservationCode + SEPARATOR + legCode + SEPARATOR + segmentCode + SEPARATOR +
                        passengerNameNumber + SEPARATOR + lastName
            } else {
                scheme
            }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uriParse)
        // NEW_TASK is needed because the activity is started from the application context rather
        // than an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Resolution is limited to the package from Utils.getPackAppName, so only that app can
        // receive the link.
        intent.setPackage(packageName)

        // The booking code and last name are left out of the log
        println("$typeDeepLink$scheme")
        println("$typeDeepLinkParse${Uri.parse(scheme)}")

        try {
            // If nothing in that package handles the link, nothing is started. Any exception from
            // startActivity is only printed, never rethrown.
            if (intent.resolveActivity(context.applicationContext.packageManager) != null) {
                context.applicationContext.startActivity(intent)
            } else {
                println("updateAppWidget, No Activity found to handle the Intent")
            }
        } catch (e: Exception) {
            println("updateAppWidget exception: $e")
            println("updateAppWidget exception message: ${e.message}")
        }
    }
}
