/*
 * Shows a non-cancelable warning dialog with a transparent window background, inflated from a view
 * binding when the dialog is created. Its message and both button labels come from Resource
 * strings rendered as compact HTML. Each button runs its own caller-supplied callback and then
 * dismisses the dialog.
 */
package com.ixletra.components

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Html.fromHtml
import android.view.LayoutInflater

import com.ixdanex.databinding.DialogWarningPermissionsBinding
import com.ixletra.data.Resource

class WarningPermissionsDialog(
    private val context: Context,
    private val resource: Resource,
    private val onSettings: () -> Unit,
    private val onCancel: () -> Unit
) : Dialog(context) {

    /**
     * Assigned in onCreate, so initView must only run after inflation.
     */
    private lateinit var binding: DialogWarningPermissionsBinding

    init {
        // Back presses and outside touches do not dismiss the dialog, so the user leaves through
        // the two buttons.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWarningPermissionsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initView()
    }

    private fun initView() = with(binding) {
        warningMessage.text = fromHtml(resource.permissionMessage, FROM_HTML_MODE_COMPACT)
        btnSettings.text = fromHtml(resource.settings, FROM_HTML_MODE_COMPACT)
        btnCancel.text = fromHtml(resource.cancel, FROM_HTML_MODE_COMPACT)

        // The callback runs before dismiss, while the dialog is still showing.
        btnSettings.setOnClickListener {
            onSettings.invoke()
            dismiss()
        }
        btnCancel.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
    }
}
