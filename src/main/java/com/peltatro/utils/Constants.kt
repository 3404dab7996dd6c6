/*
 * Compile-time constants shared by the notification code: channel texts, database and table names,
 * tags, keys for notification data and dialog arguments, and error messages.
 */
package com.peltatro.utils

class Constants {
  companion object {
    const val CHANNEL_NOTIFICATION_NAME = "Travel Hub"
    const val CHANNEL_NOTIFICATION_DESCRIPTION = "Channel AM Description"
    const val DATA_BASE_NAME = "data_base_notifications"
    const val NOTIFICATION_AM_TAG = "notifications_am"
    const val MODULE_NOTIFICATIONS_NAME = "PeltaTro"
    const val TAG_DIALOG_COMPONENT = "DialogComponent"
    /**
     * Sent with the notification permission request and matched in
     * CheckPermissions.onRequestPermissionsResult to recognise its result.
     */
    const val REQUEST_CODE_NOTIFICATIONS = 777
    const val channelId = "channelId"
    const val notificationId = 123

    // tables
    const val TABLE_NOTIFICATIONS_NAME = "AmNotifications"
    const val TABLE_CHANNEL_NAME = "AmChannel"

    // Enviar informacion a la notificacion
    const val NOTIFICATION_ID = "notificationId";
    const val NOTIFICATION_DATA = "notificationData";
    const val NOTIFICATION_CANCEL = "notificationCancel";

    // enviar informacion del dialog personalizado
    const val KEY_TITLE = "title";
    const val KEY_MESSAGE = "message";
    const val KEY_BTN_CONFIRM = "btn_confirm";
    const val KEY_BTN_CANCEL = "btn_cancel";
    const val KEY_ICON = "icon";
    const val KEY_PERMISSION = "permission";
    const val KEY_IS_DARK = "is_dark";

    // errors
    const val ERROR_CANCEL_NOTIFICATION = "It is not possible to cancel the notification.";
    const val ERROR_CHANNEL_CREATE = "Your device version does not need to create or update the channel."
  }
}
