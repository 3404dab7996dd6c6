/*
 * Picks one of three layouts for a home-screen widget from the size the launcher reports. It runs
 * on each update and on each resize. Both paths go through one helper that reads the widget's
 * minimum width and height, turns them into capped column and row counts, and pushes the matching
 * RemoteViews to the AppWidgetManager.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.zalrerio.zalrerio.amwidgets.R
import kotlin.ranges.coerceAtMost

class ReSizeAppWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Resizing passes the new bundle here, but the helper rereads the options from the manager
     * instead.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        // The reported sizes are multiplied by density so they can be compared with the pixel cell
        // sizes below.
        val density = context.resources.displayMetrics.density
        val minWidthDp = (minWidth * density).toInt()
        val minHeightDp = (minHeight * density).toInt()

        val cellWidth = context.resources.getDimensionPixelSize(R.dimen.widget_cell_width)
        val cellHeight = context.resources.getDimensionPixelSize(R.dimen.widget_cell_height)

        // Adding half a cell before integer division rounds to the nearest count; for example, 500
        // pixels with a 140-pixel cell gives (500+70)/140 = 4.
        val numCols = (minWidthDp + (cellWidth / 2)) / cellWidth
        val numRows = (minHeightDp + (cellHeight / 2)) / cellHeight

        println("updateAppWidget -> numCols: $numCols - numRows: $numRows")

        val maxCols = numCols.coerceAtMost(5)
        val maxRows = numRows.coerceAtMost(2)

        // A wide layout is chosen only when there are five capped columns; with fewer columns,
        // even two rows fall back to the default.
        val layoutId = if (maxCols == 5 && maxRows == 2) {
            R.layout.appwidget_re_size_widget_2x5 // Cambia a este layout si quieres mostrar 2x5
        } else if (maxCols == 5) {
            R.layout.appwidget_re_size_widget_1x5 // Layout para 1 fila
        } else {
            R.layout.appwidget_re_size_widget_default // Layout para el tamaño mínimo
        }

        val views = RemoteViews(context.packageName, layoutId)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
