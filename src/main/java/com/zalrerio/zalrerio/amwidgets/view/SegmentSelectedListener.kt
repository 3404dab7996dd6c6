/*
 * Reacts to a segment being chosen in an adapter view by copying that segment's route text and
 * passenger list into QRViewerActivity. It then moves the activity's pagination back to index 0
 * and refreshes its two adapters, so the activity's binding must already be set.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.view.View
import android.widget.AdapterView

import com.zalrerio.zalrerio.amwidgets.data.BoardingPassPill

class SegmentSelectedListener internal constructor(private val model: BoardingPassPill, private val activity: QRViewerActivity) :
    AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        model.listBPSegment?.get(position)?.segment?.let {segment ->
            val segments = activity.getSegments(segment)

            // getSegments must return at least two entries, with departure first and arrival
            // second.
            activity.binding.tvDeparture.text = segments[0]
            activity.binding.tvArrival.text = segments[1]
        }

        // The !! throws when the segment list or its passengers are null, whereas the route update
        // above is just skipped.
        activity.boardingPassList = model.listBPSegment?.get(position)?.passengers!!

        activity.setPaginationItem(0, true)
        activity.setAlphaLeftArrow(true)
        activity.setAlphaRightArrow(false)
        // With zero or one boarding pass there is nothing to page through, so the dots are hidden.
        if(activity.boardingPassList.size in 0..1) {
            activity.binding.lyPagination.visibility = View.GONE
        } else {
            activity.binding.lyPagination.visibility = View.VISIBLE
        }

        activity.adapterBoardingPassPill?.boardingPassUpdate(activity.boardingPassList)
        activity.adapterPagination?.dotsUpdate(activity.paginationList)
    }
}
