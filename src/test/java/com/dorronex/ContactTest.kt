package com.dorronex

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.facebook.react.bridge.Callback
import com.zalrerio.zalrerio.MainActivity
import com.zalrerio.zalrerio.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactTest {
  /** The phone's contacts: Ana Lopez (id 42) with three numbers. */
  class Contacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
      if (uri == Phone.CONTENT_URI) MatrixCursor(arrayOf(Phone.NUMBER, Phone.TYPE)).apply {
        if (args?.single() == "42") {
          addRow(arrayOf("+52 55 1234 5678", Phone.TYPE_MOBILE))
          addRow(arrayOf("(201) 555-0123", Phone.TYPE_HOME))
          addRow(arrayOf("+52 12", Phone.TYPE_OTHER))
        }
      } else MatrixCursor(arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER))
        .apply { addRow(arrayOf("Ana Lopez", "42", 1)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
  }

  private val app = RuntimeEnvironment.getApplication() as MainApplication
  private val manager = app.reactNativeHost.reactInstanceManager
  private val module = manager.getNativeModule("ContactController") as ContactModule
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  private val answers = mutableListOf<String>()
  private val events = mutableListOf<String>()
  private val callback = Callback { args -> answers.add(args[0].toString()) }

  init {
    Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
    manager.currentReactContext.addJSEventListener { _, name, data -> events.add("$name $data") }
  }

  private fun pick(resultCode: Int, contact: Uri?) {
    module.openContact(callback)
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_PICK to ContactsContract.Contacts.CONTENT_URI, picker.intent.action to picker.intent.data)
    shadowOf(activity).receiveResult(picker.intent, resultCode, contact?.let { Intent().setData(it) })
  }

  @Test
  fun pickedContactComesBackWithItsFormattedNumbers() {
    pick(Activity.RESULT_OK, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42"))
    assertEquals("""{"success":true,"text":"Permission enabled","type":"contact"}""", answers.single())
    assertEquals("""ContactSelected {"success":true,"type":"contact","text":"Permission enabled","data":{"name":"Ana Lopez","phone":[""" +
      """{"type":"mobile","phone":"5512345678","code":"52"},""" +
      """{"type":"home","phone":"2015550123","code":null,"error":"noCountryCode"},""" +
      """{"type":"other","phone":"+52 12","code":null,"error":"invalidPhoneNumber"}]}}""", events.single())
  }

  @Test
  fun cancelledPickAndPermissionAreReported() {
    pick(Activity.RESULT_CANCELED, null)
    assertEquals("""ContactSelected {"success":false,"type":"contact","text":"Contact failed","errorDescription":"canceled"}""", events.single())
    module.isReadContactsPermissionGranted(callback)
    shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    module.isReadContactsPermissionGranted(callback)
    assertEquals(listOf("The contact is not available", null), answers.drop(1).map { Regex("errorDescription\":\"([^\"]*)").find(it)?.groupValues?.get(1) })
  }
}
