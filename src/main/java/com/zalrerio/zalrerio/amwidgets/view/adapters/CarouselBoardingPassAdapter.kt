/*
 * Shows boarding passes as full-size carousel pages in a RecyclerView, one page per PinModel in a
 * list that can be swapped out. Each page's holder draws a QR image, priority and security badges,
 * and flight details. The label texts come from the shared ResourcePill, and the values come from
 * the item. Tapping the QR opens a boarding-pass deep link inside this same app. A caller replaces
 * the data with boardingPassUpdate, which redraws every page.
 */
package com.zalrerio.zalrerio.amwidgets.view.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.PinModel
import com.zalrerio.zalrerio.amwidgets.data.ResourcePill
import com.zalrerio.zalrerio.amwidgets.databinding.ItemBoardingPassBinding
import com.zalrerio.zalrerio.amwidgets.utils.Utils

/**
 * The list is replaced as a whole by boardingPassUpdate, and copies supplies the fixed label
 * strings used on every page.
 */
class CarouselBoardingPassAdapter (
    private var boardingPassList: List<PinModel>,
    private var copies: ResourcePill
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated without a parent, so the root gets no layout params here; bind
        // sets them instead.
        val btnBoardingPassBinding = ItemBoardingPassBinding.inflate(LayoutInflater.from(parent.context))
        return BoardingPassPillViewHolder(btnBoardingPassBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so this branch is the only one that binds.
        when(holder) {
            is BoardingPassPillViewHolder -> holder.bind(boardingPassList[position])
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount() = boardingPassList.size

    inner class BoardingPassPillViewHolder(private val binding: ItemBoardingPassBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(boardingPassItem: PinModel) {
            // The root gets MATCH_PARENT in both directions so each item fills the carousel page.
            binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)

            boardingPassItem.let {
                // A null or empty imageQR takes the else branch, which clears both the bitmap and
                // the click listener so a recycled view does not show or open the previous item.
                if(it.imageQR?.isNotEmpty() == true) {
                    // typeQR picks how imageQR is read: as text to encode, or as Base64 image
                    // bytes. Any other value yields a null bitmap and an empty image, while the
                    // tap handler is still set.
                    val bitmap = when (boardingPassItem.typeQR) {
                        "DATA_STRING" -> Utils.generateQRCode(boardingPassItem.imageQR!!)
                        "BASE64" -> Utils.decodeBase64ToBitmap(boardingPassItem.imageQR!!)
                        else -> null
                    }

                    binding.imvQR.setImageBitmap(bitmap)
                    binding.imvQR.setOnClickListener {

                        val deepLink = if (boardingPassItem.reservationCode != null && boardingPassItem.legCode != null && boardingPassItem.segmentCode != null && boardingPassItem.passengerNameNumber != null && boardingPassItem.lastName != null) {
                                "carrierapp://boardingpass/${boardingPassItem.reservationCode}/${boardingPassItem.legCode}/${boardingPassItem.segmentCode}/${boardingPassItem.passengerNameNumber}/${boardingPassItem.lastName}"
                        } else {
                            "carrierapp://boardingpass"
                        }

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(deepLink)
                            // NEW_TASK is needed because the activity is started from the
                            // application context, not from an Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // Limiting the intent to this app's own package keeps other apps from
                            // taking the link.
                            setPackage(binding.root.context.packageName)
                        }

                        println("updateAppWidget uri parse: ${Uri.parse(deepLink)}")

                        try {
                            // Checking for a handler first avoids the exception startActivity
                            // throws when nothing matches. The catch still covers any other
                            // failure at launch.
                            if(intent.resolveActivity(binding.root.context.applicationContext.packageManager) != null) {
                                binding.root.context.applicationContext.startActivity(intent)
                            } else {
                                println("updateAppWidget, No Activity found to handle the Intent")
                            }
                        } catch (exception: Exception) {
                            println("updateAppWidget exception: $exception")
                            println("updateAppWidget exception message: ${exception.message}")
                            println("updateAppWidget uri parse: ${Uri.parse(deepLink)}")
                        }
                    }

                    println("PinService: imageQR OK")
                } else {
                    binding.imvQR.setImageBitmap(null)
                    binding.imvQR.setOnClickListener(null)
                    println("PinService: imageQR: FAIL")
                }
                // Only an explicit true shows the priority badge; false and null both hide it.
                if (it.isSkyPriority == true) {
                    binding.btnPriority.visibility = View.VISIBLE
                } else {
                    binding.btnPriority.visibility = View.GONE
                }
                // These four branches pick the badge layout. When both flags are true, both labels
                // show with their plain backgrounds. When only one is true and the other is
                // explicitly false, that label shows alone with its rounded background. Every
                // other mix, including any null, hides both. Each branch sets both visibilities,
                // so a recycled view never keeps the last item's badges.
                if (it.isTsaPre == true && it.isSkyCleared == true) {
                    binding.lytTsa.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_label_tsa
                    )
                    binding.lytSky.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_label_sky
                    )
                    binding.lytTsa.visibility = View.VISIBLE
                    binding.lytSky.visibility = View.VISIBLE
                } else if (it.isTsaPre == true && it.isSkyCleared == false) {
                    binding.lytTsa.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_label_tsa_rounded
                    )
                    binding.lytTsa.visibility = View.VISIBLE
                    binding.lytSky.visibility = View.GONE
                } else if (it.isTsaPre == false && it.isSkyCleared == true) {
                    binding.lytSky.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_label_sky_rounded
                    )
                    binding.lytTsa.visibility = View.GONE
                    binding.lytSky.visibility = View.VISIBLE
                } else {
                    binding.lytTsa.visibility = View.GONE
                    binding.lytSky.visibility = View.GONE
                }
                binding.tvFlightLabel.text = copies.flight
                // Name and code are joined with one space, so a null part prints as the word null.
                binding.tvFlight.text = "${it.airlineName} ${it.airlineCode}"
                binding.tvDateLabel.text = copies.date
                binding.tvDate.text = it.atoDepartureDate
                binding.tvConfirmLabel.text = copies.confirmation
                binding.tvConfirm.text = it.atoConfirmation
                binding.tvNameUser.text = it.userName
            }
        }
    }

    /**
     * The list is replaced, not merged, and notifyDataSetChanged rebinds every visible page.
     */
    fun boardingPassUpdate(boardingPassList: List<PinModel>) {
        this.boardingPassList = boardingPassList
        notifyDataSetChanged()
    }

}
