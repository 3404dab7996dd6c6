/*
 * Content provider whose only real work is in onCreate. Outside the app's main process, it gives
 * WebView a data directory suffix equal to the process name, keeping WebView data from different
 * processes apart. The static initializer sets the two log strings through initStrings, and
 * onCreate uses them only when that setup throws. The data methods return fixed zero, empty or
 * null results.
 */
package com.lormeto.cyfsecurity;

import logging.Log;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;

import app.challenge.StringDecoder;

public class CYFWebViewInitProvider
  extends ContentProvider
{
  private static final String emptyString = "";
  static String logPrefix;
  static String logTag;
  
  static
  {
    initStrings(false);
  }
  
  /**
   * With phase2 true it first runs the false path and then assigns both strings again, so either
   * argument leaves the same two fields set.
   */
  public static void initStrings(boolean phase2)
  {
    if (phase2) {
      initStrings(false);
    }
    logPrefix = StringDecoder.decode("");
    logTag = StringDecoder.decode("");
  }
  
  @Override
  public int delete(Uri uri, String s, String[] strings)
  {
    return 0;
  }
  
  @Override
  public String getType(Uri uri)
  {
    return "";
  }
  
  @Override
  public Uri insert(Uri uri, ContentValues contentvalues)
  {
    return null;
  }
  
  // Gives WebView a separate data directory in processes other than the main one.
  @Override
  public boolean onCreate()
  {
    try
    {
      Context context = getContext();
      if (context != null)
      {
        String s = Application.getProcessName();
        // The main process is named after the package, so it keeps WebView's default data
        // directory.
        if (!context.getPackageName().equals(s)) {
          WebView.setDataDirectorySuffix(s);
        }
      }
    }
    catch (Exception exception)
    {
      Log.e(logTag, logPrefix + exception.getLocalizedMessage());
    }
    // Returning false tells the system the provider did not load successfully.
    return false;
  }
  
  @Override
  public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1)
  {
    return null;
  }
  
  @Override
  public int update(Uri uri, ContentValues contentvalues, String s, String[] strings)
  {
    return 0;
  }
}
