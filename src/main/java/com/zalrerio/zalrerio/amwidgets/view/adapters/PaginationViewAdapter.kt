/*
 * A RecyclerView adapter that shows one pagination dot per PaginationItem. Each dot loads a
 * selected or unselected drawable through Glide, depending on the item's current flag. dotsUpdate
 * replaces the whole list and rebinds every row.
 */
package com.zalrerio.zalrerio.amwidgets.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.PaginationItem
import com.zalrerio.zalrerio.amwidgets.databinding.ItemPaginationBoardingPassBinding
import com.bumptech.glide.Glide

class PaginationViewAdapter(var dots: List<PaginationItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PaginationViewHolder(private val binding: ItemPaginationBoardingPassBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dot: PaginationItem) {
            binding.root.apply {
                var resId: Int
                binding.currentPagination.let {
                    // The image and background are reset first, so a recycled view shows nothing
                    // from its previous dot while Glide loads the new one.
                    it.background = null
                    it.setImageDrawable(null)
                    resId = if (dot.current) {
                        R.drawable.item_pagination_selected
                    } else {
                        R.drawable.item_pagination_unselected
                    }
                    Glide.with(it.context)
                        .load(AppCompatResources.getDrawable(context, resId))
                        .into(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPaginationBoardingPassBinding.inflate(LayoutInflater.from(parent.context))
        return PaginationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PaginationViewHolder instances are bound; any other holder type is silently
        // skipped.
        when (holder) {
            is PaginationViewHolder -> holder.bind(dots[position])
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        return dots.size
    }

    /**
     * notifyDataSetChanged rebinds every row and recomputes the count, so changing just the
     * current flag still refreshes all dots.
     */
    fun dotsUpdate(dotsList: List<PaginationItem>) {
        dots = dotsList
        notifyDataSetChanged()
    }
}
