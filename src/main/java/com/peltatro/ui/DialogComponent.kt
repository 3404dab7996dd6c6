package com.peltatro.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.react.bridge.WritableNativeMap
import com.peltatro.databinding.DialogComponentBinding
import com.peltatro.utils.CheckPermissions.StatusPermissions
import com.peltatro.utils.Constants

/* The library's dialog: title, message, confirm and cancel buttons; the pressed button comes back to the callback
   as {status: ACCEPTED | DENIED}. With permission, confirming opens the app's notification settings. */
class DialogComponent : DialogFragment() {
  private var _binding: DialogComponentBinding? = null
  private val binding get() = _binding!!
  private var callback: ((WritableNativeMap) -> Unit)? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = DialogComponentBinding.inflate(inflater, container, false)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val args = requireArguments()
    with(binding) {
      tvTitle.text = args.getString(Constants.KEY_TITLE)
      tvMsj.text = args.getString(Constants.KEY_MESSAGE)
      args.getString(Constants.KEY_BTN_CONFIRM)?.let { btnConfirm.text = it }
      args.getString(Constants.KEY_BTN_CANCEL)?.let { btnCancel.text = it }
      val icon = args.getString(Constants.KEY_ICON)?.let { resources.getIdentifier(it, "drawable", requireContext().packageName) }
      if (icon != null && icon != 0) imvIcon.setImageResource(icon)
      if (args.getBoolean(Constants.KEY_IS_DARK)) {
        constrainCard.setBackgroundColor(Color.BLACK)
        listOf(tvTitle, tvSubTitle, tvMsj).forEach { it.setTextColor(Color.WHITE) }
      }
      btnConfirm.setOnClickListener {
        if (args.getBoolean(Constants.KEY_PERMISSION)) {
          startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
        }
        close(StatusPermissions.ACCEPTED)
      }
      btnCancel.setOnClickListener { close(StatusPermissions.DENIED) }
    }
  }

  private fun close(status: StatusPermissions) {
    val result = WritableNativeMap()
    result.putString("status", status.name)
    callback?.invoke(result)
    dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  companion object {
    fun newInstance(
      title: String?,
      message: String?,
      btnConfirm: String?,
      btnCancel: String?,
      isDark: Boolean? = false,
      icon: String? = null,
      permission: Boolean? = true,
      callback: (WritableNativeMap) -> Unit
    ): DialogComponent {
      val dialog = DialogComponent()
      dialog.callback = callback
      dialog.arguments = Bundle().apply {
        putString(Constants.KEY_TITLE, title)
        putString(Constants.KEY_MESSAGE, message)
        putString(Constants.KEY_BTN_CONFIRM, btnConfirm)
        putString(Constants.KEY_BTN_CANCEL, btnCancel)
        putBoolean(Constants.KEY_IS_DARK, isDark == true)
        putString(Constants.KEY_ICON, icon)
        putBoolean(Constants.KEY_PERMISSION, permission == true)
      }
      return dialog
    }
  }
}
