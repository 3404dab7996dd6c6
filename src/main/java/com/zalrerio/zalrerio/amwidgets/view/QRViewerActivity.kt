/*
 * The first boarding-pass viewer, opened by PinService: a segment spinner over the stored PIN_DATA
 * (BoardingPassPill), the chosen segment's passengers in a carousel with their QR codes, and a row of
 * pagination dots. SegmentSelectedListener reacts to the spinner; back is blocked.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.BoardingPassPill
import com.zalrerio.zalrerio.amwidgets.data.PaginationItem
import com.zalrerio.zalrerio.amwidgets.data.PinModel
import com.zalrerio.zalrerio.amwidgets.data.ResourcePill
import com.zalrerio.zalrerio.amwidgets.databinding.ActivityQrviewerBinding
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.view.adapters.CarouselBoardingPassAdapter
import com.zalrerio.zalrerio.amwidgets.view.adapters.GeneralSpinnerAdapter
import com.zalrerio.zalrerio.amwidgets.view.adapters.PaginationViewAdapter

class QRViewerActivity : BaseActivity() {
    lateinit var binding: ActivityQrviewerBinding
    var boardingPassList: List<PinModel> = ArrayList()
    var paginationList: List<PaginationItem> = ArrayList()
    var adapterBoardingPassPill: CarouselBoardingPassAdapter? = null
    var adapterPagination: PaginationViewAdapter? = null
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(QRViewerBackBlocker())
        binding = ActivityQrviewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val manager = SharedPreferencesManager.createInstante(this)
        val model = manager.get("PIN_DATA", BoardingPassPill::class.java)
        val copies = manager.get("resourceBPPill", ResourcePill::class.java)
        binding.imvClose.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finish() }
        if (model?.listBPSegment.isNullOrEmpty() || copies == null) return
        loadData(model!!, copies)
    }

    private fun loadData(model: BoardingPassPill, copies: ResourcePill) {
        val segments = model.listBPSegment!!.map { it.segment ?: "" }
        binding.spinnerIata.adapter = GeneralSpinnerAdapter(
            this, segments.toTypedArray(), R.color.white, R.color.white, tituloBold = false
        )

        adapterBoardingPassPill = CarouselBoardingPassAdapter(boardingPassList, copies)
        binding.rvBoardingPass.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvBoardingPass.adapter = adapterBoardingPassPill
        PagerSnapHelper().attachToRecyclerView(binding.rvBoardingPass)

        adapterPagination = PaginationViewAdapter(paginationList)
        binding.rvPagination.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvPagination.adapter = adapterPagination

        binding.spinnerIata.onItemSelectedListener = SegmentSelectedListener(model, this)
        binding.imvTurnLeft.setOnClickListener { turnTo(currentPosition - 1) }
        binding.imvTurnRight.setOnClickListener { turnTo(currentPosition + 1) }
    }

    private fun turnTo(position: Int) {
        if (position !in boardingPassList.indices) return
        binding.rvBoardingPass.smoothScrollToPosition(position)
        setPaginationItem(position, false)
        setAlphaLeftArrow(position == 0)
        setAlphaRightArrow(position == boardingPassList.size - 1)
    }

    fun getSegments(completeSegment: String): List<String> = Utils.getSegments(completeSegment)

    /** Marks the dot at position; on the first fill the caller hands the list to the adapter itself. */
    fun setPaginationItem(position: Int, isFirst: Boolean) {
        currentPosition = position
        paginationList = boardingPassList.indices.map { PaginationItem(it == position) }
        if (!isFirst) adapterPagination?.dotsUpdate(paginationList)
    }

    /** Dims the left arrow on the first passenger. */
    fun setAlphaLeftArrow(isDisabled: Boolean) {
        binding.imvTurnLeft.alpha = if (isDisabled) 0.4f else 1f
    }

    /** Dims the right arrow on the last passenger. */
    fun setAlphaRightArrow(isDisabled: Boolean) {
        binding.imvTurnRight.alpha = if (isDisabled) 0.4f else 1f
    }
}
