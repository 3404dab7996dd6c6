package com.telsavo.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Html.fromHtml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.dalmelor.R
import com.dalmelor.databinding.DialogWarningPermissionsBrightnessBinding
import com.telsavo.data.Resource
import com.telsavo.utils.Constants

/**
 * Asks the user to let the app change the system settings. Accept opens the settings screen and
 * leaves the dialog up: when the user comes back with the permission, onGranted runs.
 */
class WarningPermissionsBrightnessDialog : DialogFragment() {

    private lateinit var binding: DialogWarningPermissionsBrightnessBinding
    private var onAccept: () -> Unit = {}
    private var onDeny: () -> Unit = {}
    private var onGranted: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogWarningPermissionsBrightnessBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() = with(binding) {
        val args = requireArguments()
        val resource = args.getParcelable<Resource>(Constants.ARG_RESOURCE) ?: Resource()
        if (resource.permissionMessage.isNotEmpty()) permissionMessage.text = fromHtml(resource.permissionMessage, FROM_HTML_MODE_COMPACT)
        if (resource.acceptButton.isNotEmpty()) btnOk.text = fromHtml(resource.acceptButton, FROM_HTML_MODE_COMPACT)
        if (resource.denyButton.isNotEmpty()) btnCancel.text = fromHtml(resource.denyButton, FROM_HTML_MODE_COMPACT)

        if (args.getBoolean(Constants.ARG_IS_DARK_MODE)) {
            val context = root.context
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_primary))
            permissionMessage.setTextColor(ContextCompat.getColor(context, R.color.background_gray))
            btnOk.setTextColor(ContextCompat.getColor(context, R.color.blue))
            btnCancel.setTextColor(ContextCompat.getColor(context, R.color.blue))
        }

        btnOk.setOnClickListener { onAccept.invoke() }
        btnCancel.setOnClickListener {
            onDeny.invoke()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Settings.System.canWrite(requireContext())) {
            onGranted.invoke()
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            resource: Resource,
            isDarkMode: Boolean,
            onAccept: () -> Unit,
            onDeny: () -> Unit,
            onGranted: () -> Unit
        ) = WarningPermissionsBrightnessDialog().apply {
            arguments = bundleOf(Constants.ARG_RESOURCE to resource, Constants.ARG_IS_DARK_MODE to isDarkMode)
            this.onAccept = onAccept
            this.onDeny = onDeny
            this.onGranted = onGranted
        }
    }
}
