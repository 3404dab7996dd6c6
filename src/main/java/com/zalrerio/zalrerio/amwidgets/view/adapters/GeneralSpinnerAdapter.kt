/*
 * Supplies spinner rows from a fixed string array, using one row layout for both the closed view
 * and the dropdown. Row 0 can act as a hint that cannot be selected: when
 * changeColorDropdownAndDisablePositionZero is set, isEnabled rejects it, and the dropdown draws
 * it in colorPosition0 and the other rows in color. In the closed view, row 0 always gets
 * colorPosition0 through setGothamBold. The gravity settings and title only change alignment and
 * padding.
 */
package com.zalrerio.zalrerio.amwidgets.view.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalrerio.zalrerio.amwidgets.R
import com.fullstory.FS

/**
 * color and colorPosition0 are colour resource IDs, resolved through the context on every bind.
 */
class GeneralSpinnerAdapter(
    private val context: Context,
    private val listItemsTxt: Array<String>,
    private val color: Int,
    private val colorPosition0: Int,
    private val changeColorDropdownAndDisablePositionZero: Boolean = false,
    private val title: String? = null,
    private val gravityList: GravityPosition? = GravityPosition.START,
    private val gravityLabel: GravityPosition? = GravityPosition.START,
    private val tituloBold: Boolean
) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Stored in the row's tag so recycled rows skip findViewById.
     */
    class ItemRowHolder(row: View) {
        val label: TextView = row.findViewById(R.id.title)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_spinner_pill, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemRowHolder
        }

        holder.label.text = listItemsTxt[position]
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // Reset to START before the gravityList choice, so a recycled row never keeps END when
        // gravityList is CENTER or null.
        holder.label.gravity = Gravity.START

        // When the flag is false, the dropdown never sets a colour and rows keep the layout's
        // colour.
        if (changeColorDropdownAndDisablePositionZero) {
            holder.label.setTextColor(
                ContextCompat.getColor(
                    context, if (isFirstPosition(position)) colorPosition0 else color
                )
            )
        }

        when (gravityList) {
            GravityPosition.START -> holder.label.gravity = Gravity.START
            GravityPosition.END -> holder.label.gravity = Gravity.END
            else -> {}
        }


        // A non-null title only adds padding; its text is never shown. At density 2.0, the 16 dp
        // sides give 32 px and the 8 dp bottom gives 16 px, with the +0.5 rounding to the nearest
        // pixel.
        if (title != null) {
            val paddingInDp = 16
            val scale = context.resources.displayMetrics.density
            val paddingInPx =
                (paddingInDp * scale + 0.5f).toInt()

            holder.label.setPadding(
                paddingInPx,
                paddingInPx,
                paddingInPx,
                (8 * scale + 0.5f).toInt()
            )
        }


        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_spinner_pill, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemRowHolder
        }

        holder.label.text = listItemsTxt[position]

        // Row 0 is always styled by setGothamBold, whether or not it is a disabled hint.
        if (position == 0) {
            setGothamBold(holder.label, listItemsTxt[position])
        } else {
            holder.label.setTextColor(context.resources.getColor(color))
        }


        // No reset comes first here, so for CENTER or null a recycled row keeps whatever gravity
        // it had.
        when (gravityLabel) {
            GravityPosition.START -> holder.label.gravity = Gravity.START
            GravityPosition.END -> holder.label.gravity = Gravity.END
            else -> {}
        }


        if (title != null) {
            val paddingInDp = 16
            val scale = context.resources.displayMetrics.density
            val paddingInPx =
                (paddingInDp * scale + 0.5f).toInt()

            holder.label.setPadding(
                paddingInPx,
                paddingInPx,
                paddingInPx,
                (8 * scale + 0.5f).toInt()
            )
        }





        return view
    }

    /**
     * Row 0 is disabled only when the flag is set; every other row is always enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        return !isFirstPosition(position)
    }


    private fun isFirstPosition(position: Int): Boolean {
        return position == 0 && changeColorDropdownAndDisablePositionZero
    }

    /**
     * Every row returns a null item and id 0, so callers must read the chosen text from
     * listItemsTxt by position.
     */
    override fun getItem(i: Int): Any? = null

    override fun getItemId(i: Int): Long = 0

    override fun getCount(): Int = listItemsTxt.size


    /**
     * Only when tituloBold is set does the text become a spannable, with the derived font value
     * spanning its full length. The colorPosition0 colour is applied in every case.
     */
    private fun setGothamBold(textView: TextView, text: String) {
        if (tituloBold) {
            val gothamBoldTypeface = FS.typefaceCreateDerived(
                ResourcesCompat.getFont(context, R.font.garnett_regular),
                Typeface.NORMAL
            )

            val spannable = SpannableStringBuilder(text)
            spannable.setSpan(
                gothamBoldTypeface,
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            textView.text = spannable
        }
        textView.setTextColor(ContextCompat.getColor(context, colorPosition0));
    }

}
