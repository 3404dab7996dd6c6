/*
 * Base fragment that restyles its custom views for a light or dark theme. The theme name comes
 * from the arguments in onViewCreated. Each later assignment to currentTheme re-runs
 * onThemeModeChanged, which walks the view tree and sends the dark flag to each known custom view
 * type. onResume repeats that pass.
 */
package com.sysabex

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { }

    /**
     * Every assignment, even of the same value, starts a restyle pass, including any subclass
     * override of onThemeModeChanged.
     */
    var currentTheme: AppTheme = AppTheme.LIGHT
        set(value) {
            field = value
            onThemeModeChanged()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws without arguments; "Dark" or "DARK" give DARK, while a missing
        // key or any other text gives LIGHT.
        currentTheme =
            if (requireArguments().getString(Constants.CURRENT_THEME_PROP)?.lowercase() == "dark") AppTheme.DARK else AppTheme.LIGHT
    }

    override fun onResume() {
        super.onResume()
        view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
        // Fragment.isVisible stays false until the view is attached to a window, so the pass from
        // onViewCreated may return early; this call styles the showing view.
        onThemeModeChanged()
    }

    override fun onPause() {
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
        super.onPause()
    }

    open fun onThemeModeChanged() {
        changeComponents(isDarkMode())
    }

    private fun changeComponents(isDarkMode: Boolean) {
        // Hidden or detached fragments are skipped, which also keeps requireView from throwing.
        if (!isVisible) {
            return
        }
        val rootView = requireView()
        val viewList = getAllChildren(rootView)
        val textViews = viewList.filterIsInstance<AMTextView>()
        val amConstraints = viewList.filterIsInstance<AMConstraintLayout>()
        val amLinearLayouts = viewList.filterIsInstance<AMLinearLayout>()
        val vSeekBars = viewList.filterIsInstance<VerticalSeekBar>()
        val hSeekBars = viewList.filterIsInstance<HorizontalSeekBar>()
        val amImages = viewList.filterIsInstance<AMImageView>()
        val amDivider = viewList.filterIsInstance<AMDivider>()

        textViews.forEach { it.setTheme(isDarkMode) }
        vSeekBars.forEach { it.setStyle(isDarkMode) }
        hSeekBars.forEach { it.setStyle(isDarkMode) }
        // Image views get the theme value rather than a flag, set before setStyle runs.
        amImages.forEach {
            it.setTheme(currentTheme)
            it.setStyle()
        }
        amConstraints.forEach { it.setStyle(isDarkMode) }
        amLinearLayouts.forEach { it.setStyle(isDarkMode) }
        amDivider.forEach { it.setStyle(isDarkMode) }
    }

    // Collects the views of the tree below v; a view without children is returned as itself
    private fun getAllChildren(v: View): ArrayList<View> {
        // An empty ViewGroup counts as a leaf and is returned alone.
        if (v !is ViewGroup || v.childCount == 0) {
            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            return viewArrayList
        }
        val result = ArrayList<View>()
        val parent: ViewGroup = v as ViewGroup
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            viewArrayList.addAll(getAllChildren(child))
            result.addAll(viewArrayList)
        }
        return result
    }

    fun isDarkMode(): Boolean = currentTheme == AppTheme.DARK
}
